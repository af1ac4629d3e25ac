// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /** The only type is HEIGHT_300: a placeholder 300dp high. */
    public static View render(Context context, NativeAd ad, Type type) {
        return StandInAd.placeholder(context, 300);
    }
}
