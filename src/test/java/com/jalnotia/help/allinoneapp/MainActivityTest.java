/*
 * Checks MainActivity's pager end to end: nine pages with their titles and fragment classes, ads
 * in each page's banner slots and in the tile dialog, the flow when every ad load fails, and
 * leaving before ads answer. View ids are built from name patterns plus a page suffix and resolved
 * with getIdentifier. That means TITLES, SUFFIXES, FRAGMENTS and BANNER_SLOTS must all stay
 * indexed by page. StandInAd.failLoads is static and shared by every test, so loadAdsAgain resets
 * it after each one.
 */
package com.jalnotia.help.allinoneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.StandInAd;
import com.jalnotia.help.allinoneapp.fragments.FoodFragment;
import com.jalnotia.help.allinoneapp.fragments.HealthFragment;
import com.jalnotia.help.allinoneapp.fragments.NewsFragment;
import com.jalnotia.help.allinoneapp.fragments.RechargeFragment;
import com.jalnotia.help.allinoneapp.fragments.ShoppingFragment;
import com.jalnotia.help.allinoneapp.fragments.SocialFragment;
import com.jalnotia.help.allinoneapp.fragments.SportsFragment;
import com.jalnotia.help.allinoneapp.fragments.TicketFragment;
import com.jalnotia.help.allinoneapp.fragments.UtilityFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen's pages, and the ads on them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] TITLES =
            {"Food", "Health", "News", "Recharge", "Shopping", "Social", "Sports", "Ticket", "Utility"};
    /**
     * Id suffixes do not always match titles: page 6 uses "sport", not "sports".
     */
    private static final String[] SUFFIXES =
            {"food", "health", "news", "recharge", "shopping", "social", "sport", "ticket", "utility"};
    private static final Class<?>[] FRAGMENTS = {FoodFragment.class, HealthFragment.class,
            NewsFragment.class, RechargeFragment.class, ShoppingFragment.class, SocialFragment.class,
            SportsFragment.class, TicketFragment.class, UtilityFragment.class};
    /**
     * Slot infixes per page: for page 0, slot "0" gives add_nb0_food and
     * native_banner_container0_food. The ticket page's slots are numbered 0 to 4.
     */
    private static final String[][] BANNER_SLOTS = {{"", "0", "2"}, {"", "0"}, {"", "0"}, {"", "0"},
            {"", "0", "2"}, {"", "0"}, {"", "0"}, {"0", "1", "2", "3", "4"}, {"", "0"}};

    private MainActivity activity;

    @After
    public void loadAdsAgain() {
        // Runs after each test so a failing-load setting never leaks into the next test.
        StandInAd.failLoads = false;
    }

    @Test
    public void showsTheNineCategoryPages() {
        launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // getCount is the title array's length, so this pins the categories array at nine entries.
        assertEquals(9, pager.getAdapter().getCount());
        for (int page = 0; page < 9; page++) {
            openPage(page);
            assertEquals(TITLES[page], currentTitle(pager));
            Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            assertEquals(FRAGMENTS[page], fragment.getClass());
            // The exact class is compared, so a subclass of ImageView as the first tile would
            // fail.
            assertEquals(ImageView.class, fragment.getView().findViewById(id("ll_ss1_" + SUFFIXES[page])).getClass());
        }
    }

    @Test
    public void everyPageFillsItsBannerSlotsAndItsDialogSlot() {
        launch();
        for (int page = 0; page < 9; page++) {
            openPage(page);
            String suffix = SUFFIXES[page];
            for (String slot : BANNER_SLOTS[page]) {
                assertAd(view("add_nb" + slot + "_" + suffix), view("native_banner_container" + slot + "_" + suffix),
                        R.drawable.add100);
            }
            // Opening the first tile's dialog fills its ad slot; dismissing it keeps the dialog
            // from covering the next page.
            view("ll_ss1_" + suffix).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertAd(dialog.findViewById(R.id.add_ll_od), dialog.findViewById(R.id.native_main_container_ss_od),
                    R.drawable.add300);
            dialog.dismiss();
        }
    }

    @Test
    public void failedInterstitialShowsTheErrorAndStillOpensTheSite() {
        // Set before launch, so the banner loads started during setup fail as well.
        StandInAd.failLoads = true;
        launch();
        // A failed load leaves the container empty and the slot without a background.
        assertEquals(0, ((ViewGroup) view("native_banner_container0_food")).getChildCount());
        assertNull(view("add_nb0_food").getBackground());

        view("ll_ss1_food").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_od).performClick();
        idle();
        // The toast is "Error: " followed by the AdError message, StandInAd.FAILED_LOAD.
        assertEquals("Error: No fill: the ad stand-in was told to fail every load", ShadowToast.getTextOfLatestToast());
        // Even on failure the overlay is hidden and the site still opens.
        assertEquals(View.INVISIBLE, view("ll_main_pd_food").getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebsScrin.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.behrouzbiryani.com/", started.getStringExtra("Urls"));
    }

    @Test
    public void leavingBeforeTheAdsAnswerStartsNothing() {
        for (int page = 0; page < 9; page++) {
            // A new controller each round, because each round ends by destroying its activity.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
            view("ll_ss1_" + SUFFIXES[page]).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes_od).performClick();
            controller.pause().stop().destroy();
            // The posted ad answer runs only now, after destroy; StandInAd drops it if destroy()
            // cleared its listener, and the test expects no start in any case.
            idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void openPage(int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        idle();
    }

    private static String currentTitle(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PagerTitleStrip) {
                // Expects the strip's children in the order previous, current, next, so child 1
                // holds the current page's title.
                return ((TextView) ((PagerTitleStrip) pager.getChildAt(i)).getChildAt(1)).getText().toString();
            }
        }
        // Reached only without a title strip, which then fails the title assertion.
        return null;
    }

    private static void assertAd(View slot, View container, int background) {
        assertEquals(1, ((ViewGroup) container).getChildCount());
        assertEquals("Ad", ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString());
        // add100 is the background expected for banner slots, add300 for the dialog slot.
        assertEquals(background, shadowOf(slot.getBackground()).getCreatedFromResId());
    }

    private int id(String name) {
        // Returns 0 for an unknown name, so a wrong suffix surfaces as a missing view.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private View view(String name) {
        return activity.findViewById(id(name));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
