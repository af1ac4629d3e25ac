/*
 * Drives the category pages of a fresh MainActivity and checks the two outcomes a tile tap can
 * have. One is a confirm dialog whose yes starts WebsScrin with the tile's position, name and
 * address. The other is a direct start of an installed app's launcher activity. Both paths go
 * through runInterstitial, which expects the page's overlay shown and nothing started until the
 * main looper idles, then the overlay hidden and one intent started. openPage must run first on
 * each page, because it records the overlay id that runInterstitial inspects.
 */
package com.jalnotia.help.allinoneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Taps on each category page, as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPagesTest {
    private MainActivity activity;
    /**
     * Id of the current page's overlay; it is set by openPage and read by runInterstitial.
     */
    private int overlay;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so each test begins with no
        // dialogs and no started intents from an earlier one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void food() throws Exception {
        openPage(0, R.id.ll_main_pd_food);
        checkWebsite(R.id.ll_ss5_food, 4, "Domino's", "https://www.dominos.co.in/");
        checkInstalledApp(R.id.ll_ss20_food, "in.swiggy.android");
    }

    @Test
    public void healthAlwaysOffersTheWebsite() {
        openPage(1, R.id.ll_main_pd_health);
        // Only the website path is checked on this page.
        checkWebsite(R.id.ll_ss13_health, 12, "WebMD", "https://www.webmd.com/default.htm");
    }

    @Test
    public void news() throws Exception {
        openPage(2, R.id.ll_main_pd_news);
        checkWebsite(R.id.ll_ss3_news, 2, "BBC", "https://www.bbc.com/");
        checkInstalledApp(R.id.ll_ss14_news, "com.zeenews.hindinews");
    }

    @Test
    public void recharge() throws Exception {
        openPage(3, R.id.ll_main_pd_recharge);
        checkWebsite(R.id.ll_ss12_recharge, 11, "Paytm", "https://paytm.com/");
        checkInstalledApp(R.id.ll_ss1_recharge, "com.myairtelapp");
    }

    @Test
    public void shopping() throws Exception {
        openPage(4, R.id.ll_main_pd_shopping);
        checkWebsite(R.id.ll_ss21_shopping, 20, "Zopper", "https://www.zopper.com/");
        checkInstalledApp(R.id.ll_ss5_shopping, "com.flipkart.android");
    }

    @Test
    public void social() throws Exception {
        openPage(5, R.id.ll_main_pd_social);
        checkWebsite(R.id.ll_ss2_social, 1, "Flickr", "https://www.flickr.com/");
        checkInstalledApp(R.id.ll_ss15_social, "com.google.android.youtube");
    }

    @Test
    public void sportsLastTile() throws Exception {
        openPage(6, R.id.ll_main_pd_sport);
        checkWebsite(R.id.ll_ss11_sport, 10, "Yahoo Sports", "https://sports.yahoo.com/");
        checkInstalledApp(R.id.ll_ss1_sport, "com.cricbuzz.android");
    }

    @Test
    public void ticketGroupsSendTheirOwnSites() throws Exception {
        openPage(7, R.id.ll_main_pd_ticket);
        // The Position extra does not follow tile numbers: ll_ss1 gives 0, ll_ss13 gives 1,
        // ll_ss31 gives 7 and ll_ss40 gives 4.
        checkWebsite(R.id.ll_ss1_ticket, 0, "Abhibus", "https://www.abhibus.com/");
        checkWebsite(R.id.ll_ss13_ticket, 1, "Ola Cabs", "https://www.olacabs.com/");
        checkWebsite(R.id.ll_ss17_ticket, 2, "Expedia", "https://www.expedia.co.in/Flights");
        checkWebsite(R.id.ll_ss31_ticket, 7, "Oyo", "https://www.oyorooms.com/");
        checkWebsite(R.id.ll_ss40_ticket, 4, "PVR Cinemas", "https://www.pvrcinemas.com/");
        checkWebsite(R.id.ll_ss47_ticket, 5, "Yatra", "https://www.yatra.com/trains");
        checkInstalledApp(R.id.ll_ss36_ticket, "com.bt.bms");
    }

    @Test
    public void utility() throws Exception {
        openPage(8, R.id.ll_main_pd_utility);
        checkWebsite(R.id.ll_ss6_utility, 5, "Quikr", "https://www.quikr.com/");
        checkInstalledApp(R.id.ll_ss5_utility, "com.google.android.apps.maps");
        // Packages installed by earlier calls stay installed, so by this call both packages on
        // this page are known to the package manager.
        checkInstalledApp(R.id.ll_ss1_utility, "com.bikewale.app");
    }

    private void openPage(int page, int overlayId) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        // Idling lets the page change finish before any tile on the new page is clicked.
        idle();
        overlay = overlayId;
    }

    /** No closes the dialog and starts nothing; yes opens the tile's site in WebsScrin. */
    private void checkWebsite(int tile, int position, String name, String url) {
        activity.findViewById(tile).performClick();
        // The test keeps this reference: the second tap below is expected to reshow this same
        // Dialog, since yes is clicked on it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_od).performClick();
        // Runs anything that No posted, so the null check below also covers a delayed start.
        idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes and returns the next started intent; null means No
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(tile).performClick();
        dialog.findViewById(R.id.yes_od).performClick();
        // Yes is expected to close the dialog at once, before any idle.
        assertFalse(dialog.isShowing());
        Intent started = runInterstitial();
        assertEquals(WebsScrin.class.getName(), started.getComponent().getClassName());
        // The default is -1, so a missing Position extra fails even when the expected position is
        // 0.
        assertEquals(position, started.getIntExtra("Position", -1));
        assertEquals(name, started.getStringExtra("Name"));
        assertEquals(url, started.getStringExtra("Urls"));
    }

    private void checkInstalledApp(int tile, String packageName) throws Exception {
        // Registers the package, an activity named packageName + ".Main" and a MAIN/LAUNCHER
        // filter, so a launch-intent lookup for the package resolves to exactly that component.
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packageManager.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);

        activity.findViewById(tile).performClick();
        assertEquals(main, runInterstitial().getComponent());
    }

    /** The overlay shows until the interstitial is closed, then the pending intent starts. */
    private Intent runInterstitial() {
        // Right after the tap the overlay covers the page and nothing has started; the ad's answer
        // is still queued on the main looper.
        assertEquals(View.VISIBLE, activity.findViewById(overlay).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // StandInAd posts its load answer, and InterstitialAd.show() reports displayed and then
        // dismissed in one call, so a single idle is expected to carry the flow through to the
        // started intent.
        idle();
        // INVISIBLE rather than GONE is what the page sets once the interstitial ends.
        assertEquals(View.INVISIBLE, activity.findViewById(overlay).getVisibility());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, including posted ad answers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
