package fr.belvetec.proxy.vpn.pro.ui;

import android.content.Intent;
import android.os.Bundle;

import fr.belvetec.proxy.vpn.pro.ads.MainXpAds;

public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial loads here so that XpAdsActivity finds it ready.
        MainXpAds.getInstance().preLoadAds(this);
        startActivity(new Intent(this, XpAdsActivity.class));
        // Finishing here keeps the launcher out of the back stack.
        finish();
    }
}
