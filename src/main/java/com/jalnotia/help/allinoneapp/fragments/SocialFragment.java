/*
 * Shows fifteen image tiles, each tied by index to three parallel arrays: a display name, an
 * Android package name and a web address. A tap stores that index in positions and the package in
 * urlCheck. If the package is installed, openApp builds its launch intent; otherwise a dialog
 * offers to open the web address in WebsScrin. Either path keeps the chosen Intent in the shared
 * intent field and calls showInterstitial, which starts that Intent only after the full-screen ad
 * is dismissed or fails to load, with a progress overlay covering the wait. Two native banners and
 * a native ad inside the dialog load on their own, and onDestroyView releases all of them.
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

public class SocialFragment extends Fragment {
    /**
     * Fifteen tiles; each listener below uses its tile's zero-based index, so the tile ending in n
     * maps to array index n-1.
     */
    ImageView ll_ss1_social, ll_ss2_social, ll_ss3_social, ll_ss4_social, ll_ss5_social, ll_ss6_social, ll_ss7_social, ll_ss8_social, ll_ss9_social, ll_ss10_social, ll_ss11_social, ll_ss12_social, ll_ss13_social, ll_ss14_social, ll_ss15_social;
    /**
     * Index i of this array, urlCheckArray and socialUrl must describe the same service, because
     * the dialog's Yes button reads all of them with the same positions value; this one is sent as
     * the "Name" extra.
     */
    String[] socialName = {"Facebook", "Flickr", "Google+", "Instagram", "LinkedIn", "Periscope", "Pinterest", "Quora", "Reddit", "Snapchat", "Tumblr", "Twitter", "Vine", "WhatsApp", "YouTube"};
    /**
     * Package names checked through PackageManager; the entry at index i decides whether tile i
     * launches an installed app or falls back to the dialog.
     */
    String[] urlCheckArray = {"com.facebook.katana", "com.yahoo.mobile.client.android.flickr", "com.google.android.apps.plus", "com.instagram.android", "com.linkedin.android", "tv.periscope.android", "com.pinterest", "com.quora.android", "com.reddit.frontpage", "com.snapchat.android", "com.tumblr", "com.twitter.android", "co.vine.android", "com.whatsapp", "com.google.android.youtube"};
    /**
     * Web fallback sent as the "Urls" extra. All three arrays need at least fifteen entries, since
     * the last tile reads index 14 and a shorter array would throw ArrayIndexOutOfBoundsException.
     */
    String[] socialUrl = {"https://www.facebook.com/",
            "https://www.flickr.com/",
            "https://plus.google.com/discover",
            "https://www.instagram.com/accounts/login/?hl=en",
            "https://in.linkedin.com/",
            "https://www.pscp.tv/",
            "https://in.pinterest.com/",
            "https://www.quora.com/",
            "https://www.reddit.com/",
            "https://accounts.snapchat.com/accounts/login?continue=https%3A%2F%2Faccounts.snapchat.com%2Faccounts%2Fwelcome",
            "https://www.tumblr.com/",
            "https://twitter.com/login",
            "https://help.twitter.com/en/using-twitter/vine-faqs",
            "https://www.whatsapp.com/",
            "https://www.youtube.com/"};
    /**
     * Pending navigation, written by openApp or the Yes button and read later by the interstitial
     * callbacks, so a second tap before the ad finishes replaces what will be started.
     */
    private Intent intent;
    /**
     * Package of the most recently tapped tile; openApp reads it to build the launch intent.
     */
    String urlCheck;
    /**
     * Index of the most recently tapped tile; the Yes button reads it when pressed, not when the
     * dialog opened.
     */
    int positions;
    /**
     * Built once in createDialog and reused for every tile whose package is missing.
     */
    public Dialog mdialod;
    /**
     * The pd layouts form the waiting overlay; the nb and od layouts hold the banner and dialog
     * ads and get a backdrop drawable once an ad renders.
     */
    LinearLayout add_ll_od, native_banner_container_social, native_banner_container0_social,
            add_nb_social, add_nb0_social, ll_main_pd_social, ll_pd_social;
    Button yes_od, no_od;
    TextView tv_pb_social;
    private ProgressBar spinner;
    private InterstitialAd interstitialAd;
    /**
     * Kept as fields so onDestroyView can release them; each renders into its own container.
     */
    private NativeBannerAd nativeBannerAd, nativeBannerAd0;
    private NativeAd nativeAd_od;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        ll_ss1_social = view.findViewById(R.id.ll_ss1_social);
        ll_ss2_social = view.findViewById(R.id.ll_ss2_social);
        ll_ss3_social = view.findViewById(R.id.ll_ss3_social);
        ll_ss4_social = view.findViewById(R.id.ll_ss4_social);
        ll_ss5_social = view.findViewById(R.id.ll_ss5_social);
        ll_ss6_social = view.findViewById(R.id.ll_ss6_social);
        ll_ss7_social = view.findViewById(R.id.ll_ss7_social);
        ll_ss8_social = view.findViewById(R.id.ll_ss8_social);
        ll_ss9_social = view.findViewById(R.id.ll_ss9_social);
        ll_ss10_social = view.findViewById(R.id.ll_ss10_social);
        ll_ss11_social = view.findViewById(R.id.ll_ss11_social);
        ll_ss12_social = view.findViewById(R.id.ll_ss12_social);
        ll_ss13_social = view.findViewById(R.id.ll_ss13_social);
        ll_ss14_social = view.findViewById(R.id.ll_ss14_social);
        ll_ss15_social = view.findViewById(R.id.ll_ss15_social);

        // The four overlay views start hidden and are shown only while an interstitial request is
        // pending.
        spinner = view.findViewById(R.id.progressBar_social);
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_social = view.findViewById(R.id.tv_pb_social);
        tv_pb_social.setVisibility(View.INVISIBLE);
        ll_pd_social = view.findViewById(R.id.ll_pd_social);
        ll_pd_social.setVisibility(View.INVISIBLE);
        ll_main_pd_social = view.findViewById(R.id.ll_main_pd_social);
        ll_main_pd_social.setVisibility(View.INVISIBLE);

        add_nb_social = view.findViewById(R.id.add_nb_social);
        native_banner_container_social = view.findViewById(R.id.native_banner_container_social);
        add_nb0_social = view.findViewById(R.id.add_nb0_social);
        native_banner_container0_social = view.findViewById(R.id.native_banner_container0_social);
        // Both banner requests return at once; the views appear later, if at all, from the
        // listener callbacks.
        Shownativebanner0();
        Shownativebanner();


        // Must run before any tile can be tapped, because every listener calls mdialod.show(); it
        // also starts loading the dialog's native ad so it may be ready when the dialog first
        // opens.
        createDialog();
        // For example, tapping this tile sets positions to 0 and urlCheck to urlCheckArray[0]; if
        // that package is installed openApp runs, else the dialog opens with index 0 ready for the
        // Yes button.
        ll_ss1_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 0;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }


            }
        });
        ll_ss2_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 1;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }

            }
        });
        ll_ss3_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 2;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }

            }
        });
        ll_ss4_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 3;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss5_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 4;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss6_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 5;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss7_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 6;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss8_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 7;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss9_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 8;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss10_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 9;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss11_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 10;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss12_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 11;
                urlCheck = urlCheckArray[positions];

                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss13_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 12;

                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss14_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 13;

                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        // Index 14 is the last valid index of the three arrays.
        ll_ss15_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 14;

                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();

                } else {
                    mdialod.show();
                }
            }
        });
        return view;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, so the result
     * is true only when the lookup returns normally; flag 0 asks for no extra package details.
     * getActivity() must be non-null, which holds while the click handlers run on an attached
     * fragment.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean app_installed;
        try {
            PackageManager pm = getActivity().getPackageManager();
            pm.getPackageInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Does not start the app itself: it shows the overlay, stores the launch intent for urlCheck,
     * and leaves the start to the interstitial callbacks.
     */
    public void openApp() {

        ll_main_pd_social.setVisibility(View.VISIBLE);
        ll_pd_social.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_social.setVisibility(View.VISIBLE);
        // getLaunchIntentForPackage returns the package's launcher entry, or null when it has
        // none.
        intent = getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);

        showInterstitial();

    }

    /**
     * Creates a banner with the placement id from the native_banner2 resource, attaches a listener
     * and requests it. On load it renders a 100-high view into the second container and sets the
     * add100 backdrop; on error nothing changes and the container stays empty.
     */
    private void Shownativebanner0() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                // addView appends, so the container holds only this one ad because each instance
                // loads once per created view.
                native_banner_container0_social.addView(adView);
                add_nb0_social.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd0.loadAd();
    }


    /**
     * Same flow as Shownativebanner0, using the same placement resource but filling the first
     * container.
     */
    private void Shownativebanner() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_social.addView(adView);
                add_nb_social.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }


    /**
     * Builds the web-fallback dialog and starts its native ad load; it runs once per created view,
     * so the dialog and its ad are shared by every tile.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // feature is requested.
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Back or an outside tap dismisses without navigating and leaves intent as it was.
        mdialod.setCancelable(true);
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);

        // For example, with positions 13 the Intent to WebsScrin carries "Position" 13, "Name"
        // socialName[13] and "Urls" socialUrl[13]; the keys must match what WebsScrin reads.
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_main_pd_social.setVisibility(View.VISIBLE);
                ll_pd_social.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_social.setVisibility(View.VISIBLE);
                intent = new Intent(getActivity(), WebsScrin.class);
                intent.putExtra("Position", positions);
                intent.putExtra("Name", socialName[positions]);
                intent.putExtra("Urls", socialUrl[positions]);
                showInterstitial();
                // The dialog closes right after the ad request starts; navigation still waits for
                // an ad callback.
                mdialod.dismiss();
            }
        });
        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialod.dismiss();
            }
        });

        // Uses the native_add placement; it renders into a container inside the dialog whether or
        // not the dialog is showing.
        nativeAd_od = new NativeAd(getActivity(), getResources().getString(R.string.native_add));
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Inflate Native Ad into Container

                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // Looked up in the dialog rather than the fragment view, because this container
                // belongs to the openweb_dialog layout.
                LinearLayout nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adView);
                add_ll_od.setBackgroundResource(R.drawable.add300);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd_od.loadAd();
    }

    //Method to  show interstialed
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            // Destroying the previous ad stops its listener from starting an older intent after
            // this request begins.
            interstitialAd.destroy();
        }
        // A fresh ad is made on every call with no caching, so every tap waits for a network load
        // before navigating.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Runs after the user closes the ad: the overlay is hidden first, then the stored
            // intent starts.
            @Override
            public void onInterstitialDismissed(Ad ad) {

                ll_main_pd_social.setVisibility(View.INVISIBLE);
                ll_pd_social.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_social.setVisibility(View.INVISIBLE);
                startActivity(intent);

            }

            // A failed load still hides the overlay and navigates after a toast, so a missing ad
            // never blocks the user.
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_social.setVisibility(View.INVISIBLE);
                ll_pd_social.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_social.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // Shows the ad as soon as it loads; navigation follows in onInterstitialDismissed.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; until a callback fires the overlay stays visible.
        interstitialAd.loadAd();

    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        // The banners and dialog ad are always made in onCreateView, so they exist here; the
        // interstitial exists only after a first tap, hence its null check.
        super.onDestroyView();
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
