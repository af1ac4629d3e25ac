// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; show() reports it displayed, then dismissed, as if closed at once. */
public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        interstitialListener.onInterstitialDisplayed(this);
        interstitialListener.onInterstitialDismissed(this);
    }
}
