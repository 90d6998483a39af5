/*
 * Lets a caller of MainXpAds resume once a shown interstitial closes.
 */
package fr.belvetec.proxy.vpn.pro.ads;

public interface MainXpAdsCallback {
    void onAdClosed();
}
