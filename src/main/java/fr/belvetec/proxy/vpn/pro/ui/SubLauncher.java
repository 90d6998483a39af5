/*
 * LauncherActivity subclass whose onCreate only calls the parent, adding no behaviour of its own.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.os.Bundle;

public class SubLauncher extends LauncherActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
