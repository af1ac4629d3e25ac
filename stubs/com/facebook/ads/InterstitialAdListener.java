// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
