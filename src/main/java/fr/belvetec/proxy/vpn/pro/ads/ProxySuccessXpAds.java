/*
 * Follows the same one-slot interstitial scheme as MainXpAds, but with its own ad unit, queue and
 * showing flag, so the two never block each other. It takes no callback. showAds shows a loaded ad
 * or only starts loading one, and closing an ad requests the next.
 */
package fr.belvetec.proxy.vpn.pro.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import fr.belvetec.proxy.vpn.pro.R;
import fr.belvetec.proxy.vpn.pro.util.CommonUtil;

import java.util.ArrayDeque;
import java.util.Queue;

public class ProxySuccessXpAds {
    private static volatile ProxySuccessXpAds proxySuccessXpAds;
    /**
     * Static, and holds at most one ad because preLoadAds clears it before adding.
     */
    private static Queue<InterstitialAd> queue = new ArrayDeque<>();
    /**
     * Stops showAds from opening a second ad until the shown one closes or fails to load.
     */
    private static boolean adsIsShow = false;


    public static ProxySuccessXpAds getInstance() {
        if (proxySuccessXpAds == null) {
            synchronized (ProxySuccessXpAds.class) {
                if (proxySuccessXpAds == null) {
                    proxySuccessXpAds = new ProxySuccessXpAds();
                }
            }
        }

        return proxySuccessXpAds;
    }

    public void preLoadAds(Context context){
        queue.clear();

        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_splash2));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        queue.add(interstitialAd);
    }

    /**
     * Unless preLoadAds ran earlier, the first call only starts a load; nothing is shown until a
     * later call finds the ad loaded.
     */
    public void showAds(Context context){
        if (adsIsShow || CommonUtil.isOutsideApp(context)){
            return;
        }

        if (queue == null){
            queue = new ArrayDeque<>();
            preLoadAds(context);
            return;
        }

        if (queue.isEmpty()){
            preLoadAds(context);
            return;
        }

        show(context);
    }

    private void show(Context context){
                InterstitialAd interstitialAd = queue.poll();

                // An ad that is queued but not yet loaded is discarded and a new request started,
                // so a call made too soon restarts loading.
                if (interstitialAd != null && interstitialAd.isLoaded()){
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            adsIsShow = true;
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            adsIsShow = false;
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            adsIsShow = false;

                            // Requests the next ad as soon as this one closes, so it can be ready
                            // for the following showAds.
                            preLoadAds(context);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                    });

                    interstitialAd.show();
                    // Also set here, before onAdOpened fires, so a repeated call right after
                    // show() returns early.
                    adsIsShow = true;

                } else {
                    preLoadAds(context);
                }
    }
}
