// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /** The only type is HEIGHT_100: a placeholder 100dp high. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return StandInAd.placeholder(context, 100);
    }
}
