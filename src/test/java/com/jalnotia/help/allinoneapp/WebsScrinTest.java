/*
 * Takes the intent that a food tile's yes starts from MainActivity and launches WebsScrin with it.
 * It then checks the title taken from "Name", the address loaded from "Urls", and that followed
 * links stay inside the WebView.
 */
package com.jalnotia.help.allinoneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebsScrinTest {
    @Test
    public void showsTheSiteThatATileAsksFor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_ss1_food).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_od).performClick();
        // The idle lets the interstitial answer, so the WebsScrin intent has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(main).getNextStartedActivity();

        WebsScrin screen = Robolectric.buildActivity(WebsScrin.class, request).setup().get();
        assertEquals("Behrouz Biryani", screen.getTitle().toString());
        WebView webView = (WebView) screen.findViewById(R.id.web_view);
        assertEquals("https://www.behrouzbiryani.com/", shadowOf(webView).getLastLoadedUrl());
        // A plain WebViewClient returns false here, so the WebView itself loads the link instead
        // of handing it to another app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.box8.in/"));
    }
}
