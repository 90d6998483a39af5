/*
 * Keeps at most one preloaded interstitial ad and shows it on demand, with a shared flag that
 * stops a second ad from opening while one is on screen. preLoadAds replaces whatever is queued
 * with a fresh request. showAds either shows a loaded ad or, when none is ready, only starts a new
 * load. After an ad closes, the next one is requested and the caller's callback runs.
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

public class MainXpAds {
    private static volatile MainXpAds mainXpAds;
    /**
     * Static, so every reference to this class shares it; setQueue swaps it out, and showAds
     * rebuilds it if it is null.
     */
    private static Queue<InterstitialAd> queue = new ArrayDeque<>();
    /**
     * True from the moment show() displays an ad until that ad closes or fails; showAds does
     * nothing while it is set.
     */
    private static boolean adsIsShow = false;


    public Queue<InterstitialAd> getQueue() {
        return queue;
    }

    public static void setQueue(Queue<InterstitialAd> queue) {
        MainXpAds.queue = queue;
    }

    public static MainXpAds getInstance() {
        if (mainXpAds == null) {
            synchronized (MainXpAds.class) {
                if (mainXpAds == null) {
                    mainXpAds = new MainXpAds();
                }
            }
        }

        return mainXpAds;
    }

    /**
     * Clearing first keeps the queue to a single ad. The new ad loads asynchronously, so it is
     * queued before it is ready.
     */
    public void preLoadAds(Context context){
        queue.clear();

        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_splash1));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        queue.add(interstitialAd);
    }

    /**
     * The callback fires only after a shown ad closes; on every early return here it is never
     * called, so callers must not wait on it to continue.
     */
    public void showAds(Context context, MainXpAdsCallback mainXpAdsCallback){
        if (adsIsShow || CommonUtil.isOutsideApp(context)){
            return;
        }

        if (queue == null){
            queue = new ArrayDeque<>();
            preLoadAds(context);
            return;
        }

        // Nothing is queued, so start loading and skip showing this time; a later call can then
        // show the ad.
        if (queue.isEmpty()){
            preLoadAds(context);
            return;
        }

        show(context, mainXpAdsCallback);
    }

    private void show(Context context, MainXpAdsCallback mainXpAdsCallback){
                // Polling removes the ad either way; an ad still loading is dropped and replaced
                // by a new request in the else branch.
                InterstitialAd interstitialAd = queue.poll();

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

                            // Preload before notifying the caller so the next showAds already has
                            // an ad loading.
                            preLoadAds(context);
                            if (mainXpAdsCallback != null){
                                mainXpAdsCallback.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                    });

                    interstitialAd.show();
                    // Set right away as well as in onAdOpened, so calls that arrive before the
                    // open event are also blocked.
                    adsIsShow = true;

                } else {
                    preLoadAds(context);
                }
    }
}
