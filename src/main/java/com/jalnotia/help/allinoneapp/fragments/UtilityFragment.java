/*
 * Shows nine tiles, each tied by index to one entry in three parallel arrays, and sends a tap
 * either to the installed app or, if the user agrees in a dialog, to an in-app web screen. Each
 * tap handler stores the tile index in positions and the package name in urlCheck, and openApp and
 * the dialog's yes button read those fields to build the shared intent field. Both paths then call
 * showInterstitial, which shows a loading overlay until an interstitial ad is dismissed or fails,
 * and only then starts the stored intent. Two native banners and a native ad inside the dialog
 * start loading when the view is created, and onDestroyView releases them.
 */
package com.jalnotia.help.allinoneapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotia.help.allinoneapp.R;
import com.jalnotia.help.allinoneapp.WebsScrin;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class UtilityFragment extends Fragment {
    /**
     * The one dialog built by createDialog, reused for every tile, so its yes button reads
     * positions when it is pressed rather than holding on to a tile.
     */
    public Dialog mdialod;
    ImageView ll_ss1_utility, ll_ss2_utility,
            ll_ss3_utility, ll_ss4_utility, ll_ss5_utility, ll_ss6_utility,
            ll_ss7_utility, ll_ss8_utility, ll_ss9_utility;
    LinearLayout ll_pd_utility, ll_main_pd_utility, add_ll_od, add_nb_utility,
            native_banner_container_utility,
            add_nb0_utility, native_banner_container0_utility;
    Button yes_od, no_od;
    /**
     * Index of the last tapped tile, 0 to 8; it picks the entry in each of the three arrays below,
     * so those arrays must keep the same order and length as the tiles.
     */
    int positions;
    /**
     * Package name of the last tapped tile; openApp uses it to look up the launch intent.
     */
    String urlCheck;
    private NativeAd nativeAd_od;
    private NativeBannerAd nativeBannerAd, nativeBannerAd0;
    /**
     * Pending target, set just before showInterstitial and started by its callbacks; a later tap
     * replaces it.
     */
    private Intent intent;
    private ProgressBar spinner;
    TextView tv_pb_utility;
    /**
     * Display name passed to the web screen as the "Name" extra, indexed by positions.
     */
    String[] utilityName = {"BikeWale", "Dictionary", "IRCTC", "Job", "Map", "Quikr", "way2sms", "Technical", "Translate"};
    /**
     * Package names checked for installation, one per tile; some entries hold the same string, so
     * those tiles get the same installed result.
     */
    String[] urlCheckArray = {"com.bikewale.app"
            , "com.dictionary", "cris.org.in.prs.ima", "com.latest.india.la", "com.google.android.apps.maps", "com.quikr", "com.latest.india.la", "com.latest.india.la", "com.google.android.apps.translate"};
    /**
     * Page passed as the "Urls" extra when the package is not installed and the user chooses yes.
     */
    String[] utilityUrl = {"https://www.bikewale.com/", "https://www.dictionary.com/", "https://www.irctc.co.in/nget/train-search", "https://findfreejob.com/"
            , "https://www.google.co.in/maps/@22.4168315,71.319661,7z", "https://www.quikr.com/", "http://www.way2sms.com/", "http://www.hinglishinfo.com/",
            "https://www.google.com/search?q=google+translate&oq=google+transla&aqs=chrome.0.0j69i60j69i57j0l3.6741j0j4&sourceid=chrome&ie=UTF-8"};
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_utility, container, false);
        ll_ss1_utility = rootView.findViewById(R.id.ll_ss1_utility);
        ll_ss2_utility = rootView.findViewById(R.id.ll_ss2_utility);
        ll_ss3_utility = rootView.findViewById(R.id.ll_ss3_utility);
        ll_ss4_utility = rootView.findViewById(R.id.ll_ss4_utility);
        ll_ss5_utility = rootView.findViewById(R.id.ll_ss5_utility);
        ll_ss6_utility = rootView.findViewById(R.id.ll_ss6_utility);
        ll_ss7_utility = rootView.findViewById(R.id.ll_ss7_utility);
        ll_ss8_utility = rootView.findViewById(R.id.ll_ss8_utility);
        ll_ss9_utility = rootView.findViewById(R.id.ll_ss9_utility);

        // The four overlay views start hidden, are shown together while an interstitial loads, and
        // are hidden again in its callbacks.
        spinner = rootView.findViewById(R.id.progressBar_utility);
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_utility = rootView.findViewById(R.id.tv_pb_utility);
        tv_pb_utility.setVisibility(View.INVISIBLE);
        ll_pd_utility = rootView.findViewById(R.id.ll_pd_utility);
        ll_pd_utility.setVisibility(View.INVISIBLE);
        ll_main_pd_utility = rootView.findViewById(R.id.ll_main_pd_utility);
        ll_main_pd_utility.setVisibility(View.INVISIBLE);

        add_nb_utility = rootView.findViewById(R.id.add_nb_utility);
        native_banner_container_utility = rootView.findViewById(R.id.native_banner_container_utility);

        add_nb0_utility = rootView.findViewById(R.id.add_nb0_utility);
        native_banner_container0_utility = rootView.findViewById(R.id.native_banner_container0_utility);
        // Both banners and the dialog's ad start loading here, so the dialog's ad may already be
        // rendered the first time the dialog opens.
        Shownativebanner0();
        Shownativebanner();
        // Must run before any tile can be tapped, since each else branch calls mdialod.show().
        createDialog();

        // Each tile repeats the same steps with its own index; for example the fifth tile sets
        // positions to 4, checks urlCheckArray[4], and either launches that app or offers the page
        // at utilityUrl[4].
        ll_ss1_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 0;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss2_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 1;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss3_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 2;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss4_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 3;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss5_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 4;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss6_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 5;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss7_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 6;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss8_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 7;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss9_utility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 8;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        return rootView;
    }

    /**
     * Asks the package manager for the package's info with no flags; a successful lookup means
     * installed, and NameNotFoundException means not installed. No other exception is caught.
     */
    private boolean isPackageAvailable(String appPackageName) {
        // Uses getActivity(), so the check relies on the fragment being attached when a tile is
        // tapped.
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(appPackageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Shows the loading overlay, stores the installed app's launch intent in intent, and leaves it
     * to showInterstitial to start it after the ad.
     */
    public void openApp() {
        ll_main_pd_utility.setVisibility(View.VISIBLE);
        ll_pd_utility.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_utility.setVisibility(View.VISIBLE);
        // Reads urlCheck as set by the latest tile tap; the returned intent is started as it is by
        // the interstitial callbacks.
        intent = getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);
        showInterstitial();
    }

    /**
     * Loads the first native banner; the container and its background change only on success, so
     * after an error the slot keeps its inflated layout.
     */
    private void Shownativebanner0() {
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // HEIGHT_100 rendering pairs with the add100 background set on the wrapper.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container0_utility.addView(adView);
                add_nb0_utility.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        nativeBannerAd0.loadAd();
    }

    /**
     * Same steps as Shownativebanner0 but into the second container and wrapper; each banner keeps
     * its own NativeBannerAd so each can be destroyed on its own.
     */
    private void Shownativebanner() {
        nativeBannerAd = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_utility.addView(adView);
                add_nb_utility.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Builds the install-or-web dialog once and starts loading its native ad; its buttons act on
     * whichever tile was tapped last.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        // Window features must be requested before setContentView, or the platform throws.
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Being cancelable lets back or an outside tap close the dialog without navigating.
        mdialod.setCancelable(true);
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_main_pd_utility.setVisibility(View.VISIBLE);
                ll_pd_utility.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_utility.setVisibility(View.VISIBLE);
                // Builds the web screen intent from the three arrays at the current positions; for
                // example positions 2 passes Position 2, utilityName[2] and utilityUrl[2].
                intent = new Intent(getActivity(), WebsScrin.class);
                intent.putExtra("Position", positions);
                intent.putExtra("Name", utilityName[positions]);
                intent.putExtra("Urls", utilityUrl[positions]);
                // showInterstitial returns before its ad loads, so the dialog is dismissed before
                // any callback starts the intent.
                showInterstitial();
                mdialod.dismiss();
            }
        });
        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; positions and urlCheck keep the tapped tile's values
                // until the next tap.
                mdialod.dismiss();
            }
        });
        // Uses its own placement string, unlike the two banners which share one; the ad loads once
        // and stays in the dialog for every later opening.
        nativeAd_od = new NativeAd(getActivity(), getResources().getString(R.string.native_add));
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // Looked up through the dialog rather than the fragment view, since this container
                // lives in the dialog's layout.
                LinearLayout nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adView);
                // add300 pairs with the HEIGHT_300 rendering above.
                add_ll_od.setBackgroundResource(R.drawable.add300);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        nativeAd_od.loadAd();
    }

    // Loads an interstitial and starts the pending intent once it is dismissed or fails to load.
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // The overlay is hidden before the intent starts, so it is not still showing when the
            // user comes back.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                ll_main_pd_utility.setVisibility(View.INVISIBLE);
                ll_pd_utility.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_utility.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the user sees the library's error message but still navigates, so an
                // ad that will not load cannot block the tap.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_utility.setVisibility(View.INVISIBLE);
                ll_pd_utility.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_utility.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads; the overlay stays visible beneath it until the ad is
                // dismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        // loadAd returns at once; navigation waits for onInterstitialDismissed or onError.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The three native ads are destroyed without a check because onCreateView creates all
        // three each time it runs; the interstitial exists only after a tap, hence its null check.
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
