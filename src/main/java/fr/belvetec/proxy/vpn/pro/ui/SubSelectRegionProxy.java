/*
 * Subclass of SelectRegionProxyActivity that changes nothing; onCreate simply defers to the
 * parent.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.os.Bundle;

public class SubSelectRegionProxy extends SelectRegionProxyActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
