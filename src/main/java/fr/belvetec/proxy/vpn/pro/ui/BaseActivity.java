/*
 * Shared AppCompat base for the app's activities; it adds no behavior of its own.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
