// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * What the stand-in's ads share: a load answers later on the main thread, with onAdLoaded, or with
 * onError while failLoads is set; an ad destroyed before then answers nothing.
 */
public abstract class StandInAd implements Ad {
    /** Only a test sets this: every load then fails. */
    public static boolean failLoads;

    static final String FAILED_LOAD = "No fill: the ad stand-in was told to fail every load";

    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failLoads) {
                    listener.onError(StandInAd.this, new AdError(FAILED_LOAD));
                } else {
                    listener.onAdLoaded(StandInAd.this);
                }
            }
        });
    }

    /** Releases the ad: a load still pending then answers no one. */
    public void destroy() {
        listener = null;
    }

    /** The rendered ad: a plain box of the given height that shows the word "Ad". */
    static View placeholder(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
