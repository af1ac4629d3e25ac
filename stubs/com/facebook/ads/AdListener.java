// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

/** The callbacks that every kind of ad shares. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
