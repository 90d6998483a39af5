/*
 * Shows an ad through the MainXpAds singleton on top of its own layout. When the ad's close
 * callback fires, it starts SubMain and finishes, so this screen does not stay on the back stack.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.content.Intent;
import android.os.Bundle;

import fr.belvetec.proxy.vpn.pro.R;
import fr.belvetec.proxy.vpn.pro.ads.MainXpAds;
import fr.belvetec.proxy.vpn.pro.ads.MainXpAdsCallback;

public class XpAdsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xp_ads);
        MainXpAds.getInstance().showAds(this, new MainXpAdsCallback() {
            @Override
            public void onAdClosed() {
                // The only navigation away from this screen happens in onAdClosed.
                startActivity(new Intent(XpAdsActivity.this, SubMain.class));
                finish();
            }
        });
    }
}
