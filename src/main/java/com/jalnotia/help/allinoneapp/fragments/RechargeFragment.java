/*
 * Shows fifteen image tiles, and each one is tied by its index to one entry in three parallel
 * arrays: a display name, a package name and a web address. A tap stores the index in positions
 * and the package in urlCheck. If the package manager finds that package, the installed app's
 * launch intent is prepared; otherwise a dialog offers to open the address in WebsScrin instead.
 * Both paths show a progress overlay and load an interstitial ad, and the prepared intent is
 * started only from that ad's dismiss or error callback. Two native banners and a native ad inside
 * the dialog load when the view is created, and onDestroyView releases them along with any
 * interstitial.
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

public class RechargeFragment extends Fragment {

    /**
     * Tile n maps to index n-1 of the arrays below, so ll_ss1_recharge uses index 0 and
     * ll_ss15_recharge uses index 14; the mapping is hard-coded in each click listener.
     */
    ImageView ll_ss1_recharge, ll_ss2_recharge, ll_ss3_recharge, ll_ss4_recharge, ll_ss5_recharge,
            ll_ss6_recharge, ll_ss7_recharge, ll_ss8_recharge, ll_ss9_recharge, ll_ss10_recharge,
            ll_ss11_recharge, ll_ss12_recharge, ll_ss13_recharge, ll_ss14_recharge, ll_ss15_recharge;

    private ProgressBar spinner;
    TextView tv_pb_recharge;
    /**
     * These two layouts form the progress overlay together with spinner and tv_pb_recharge. All
     * four start INVISIBLE, are made VISIBLE together by openApp or the dialog's yes button, and
     * are hidden together when the interstitial is dismissed or fails.
     */
    LinearLayout ll_pd_recharge, ll_main_pd_recharge;
    private InterstitialAd interstitialAd;
    /**
     * Holds the index of the last tapped tile. The dialog's yes handler reads it later to pick the
     * name and address, so each listener sets it before calling mdialod.show().
     */
    int positions;
    /**
     * Set by openApp or by the yes button, and read only by the interstitial callbacks, so the
     * intent started is whichever one was stored last when a callback fires.
     */
    private Intent intent;
    /**
     * Holds a package name, not a web address; isPackageAvailable and openApp both read it.
     */
    String urlCheck;
    /**
     * Built once per view by createDialog and reused by every tile whose package is not installed.
     */
    public Dialog mdialod;
    Button yes_od, no_od;
    private NativeAd nativeAd_od;
    LinearLayout add_ll_od;
    /**
     * nativeBannerAd0 fills native_banner_container0_recharge and marks add_nb0_recharge;
     * nativeBannerAd does the same for the pair without the 0.
     */
    private NativeBannerAd nativeBannerAd, nativeBannerAd0;
    LinearLayout native_banner_container_recharge, add_nb_recharge, native_banner_container0_recharge, add_nb0_recharge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);

        ll_ss1_recharge = view.findViewById(R.id.ll_ss1_recharge);
        ll_ss2_recharge = view.findViewById(R.id.ll_ss2_recharge);
        ll_ss3_recharge = view.findViewById(R.id.ll_ss3_recharge);
        ll_ss4_recharge = view.findViewById(R.id.ll_ss4_recharge);
        ll_ss5_recharge = view.findViewById(R.id.ll_ss5_recharge);
        ll_ss6_recharge = view.findViewById(R.id.ll_ss6_recharge);
        ll_ss7_recharge = view.findViewById(R.id.ll_ss7_recharge);
        ll_ss8_recharge = view.findViewById(R.id.ll_ss8_recharge);
        ll_ss9_recharge = view.findViewById(R.id.ll_ss9_recharge);
        ll_ss10_recharge = view.findViewById(R.id.ll_ss10_recharge);
        ll_ss11_recharge = view.findViewById(R.id.ll_ss11_recharge);
        ll_ss12_recharge = view.findViewById(R.id.ll_ss12_recharge);
        ll_ss13_recharge = view.findViewById(R.id.ll_ss13_recharge);
        ll_ss14_recharge = view.findViewById(R.id.ll_ss14_recharge);
        ll_ss15_recharge = view.findViewById(R.id.ll_ss15_recharge);

        spinner = view.findViewById(R.id.progressBar_recharge);
        // The spinner and the three overlay views below are hidden here and become visible only
        // after a tap.
        spinner.setVisibility(View.INVISIBLE);

        tv_pb_recharge = view.findViewById(R.id.tv_pb_recharge);
        tv_pb_recharge.setVisibility(View.INVISIBLE);

        ll_pd_recharge = view.findViewById(R.id.ll_pd_recharge);
        ll_pd_recharge.setVisibility(View.INVISIBLE);

        ll_main_pd_recharge = view.findViewById(R.id.ll_main_pd_recharge);
        ll_main_pd_recharge.setVisibility(View.INVISIBLE);

        add_nb_recharge = view.findViewById(R.id.add_nb_recharge);
        native_banner_container_recharge = view.findViewById(R.id.native_banner_container_recharge);

        add_nb0_recharge = view.findViewById(R.id.add_nb0_recharge);
        native_banner_container0_recharge = view.findViewById(R.id.native_banner_container0_recharge);

        // createDialog must run before any tile can be tapped, because every listener calls
        // mdialod.show(). The three ad loads started here finish asynchronously and only fill
        // their containers later.
        Shownativebanner0();
        Shownativebanner();
        createDialog();
        ll_ss1_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping tile 1 sets positions to 0 and urlCheck to urlCheckArray[0]. If
                // that package is installed, openApp prepares its launch intent; otherwise the
                // dialog opens, and its yes button then uses rechargeName[0] and rechargeUrl[0].
                positions = 0;
                // urlCheckArray is an instance field initialised at construction, so it is already
                // filled by the time any click arrives.
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss2_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss3_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss4_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss5_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss6_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss7_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss8_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss9_recharge.setOnClickListener(new View.OnClickListener() {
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

        ll_ss10_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 9;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss11_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 10;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss12_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 11;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss13_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 12;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss14_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 13;
                urlCheck = urlCheckArray[positions];
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss15_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Returns true unless getPackageInfo throws NameNotFoundException. Flags 0 ask for no extra
     * package details, because only the existence of the entry matters.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean found = true;

        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    /**
     * The caller must set urlCheck first. This method only prepares the launch; the app itself is
     * started from the interstitial listener once the ad is dismissed or fails to load.
     */
    public void openApp() {
        ll_main_pd_recharge.setVisibility(View.VISIBLE);
        ll_pd_recharge.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_recharge.setVisibility(View.VISIBLE);
        intent = getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);
        showInterstitial();
    }

    /**
     * The three arrays are parallel and must keep the same length and order as the fifteen tiles.
     * Inserting or removing an entry shifts every later tile onto the wrong name, package or
     * address.
     */
    String[] rechargeName = {"Airtel", "Amazon Pay", "Amazon Prepaid Recharge", "Bsnl",
            "Easy Mobile Recharge", "Idea", "Jio Recharge", "Just Recharge It", "Mobikwik",
            "My Recharge", "Oxigen Wallet", "Paytm", "Recharge It Now", "Tata Docomo",
            "Vodafone Recharge"};

    /**
     * Indices 1 and 2 hold the same package, so those two tiles launch the same app when it is
     * installed and differ only in the name and address used through the dialog.
     */
    String[] urlCheckArray = {"com.myairtelapp", "in.amazon.mShop.android.shopping",
            "in.amazon.mShop.android.shopping", "com.mobikwik.bsnlwallet",
            "www.easymobilerecharge.com.easymobilerecharge", "com.ideacellular.myidea",
            "com.jio.myjio", "com.justrechargeitapp.homescreen", "com.mobikwik_new",
            "com.recharge.myrecharge", "com.oxigen.oxigenwallet", "net.one97.paytm",
            "com.olr.rechargeitnow",
            "com.selfcare.tatadocomo", "com.mventus.selfcare.activity"};

    /**
     * Passed to WebsScrin as the "Urls" extra only when the matching package is not installed.
     */
    String[] rechargeUrl = {"https://www.airtel.in/", "https://www.amazon.in/gp/sva/dashboard",
            "https://www.amazon.in/hfc/mobileRecharge?tag=googinkenshoo-21&ascsubtag=6b7782aa-092a-4796-8c4a-a435fab78bdc&gclid=EAIaIQobChMI5eakiv_E4AIVkgsrCh3TMAEEEAAYASAAEgIbBPD_BwE",
            "http://www.bsnl.co.in/", "https://www.easymobilerecharge.com/",
            "https://www.ideacellular.com/", "https://www.jio.com/en-in/4g-plans",
            "https://www.justrechargeit.com/", "https://www.mobikwik.com/", "https://www.myrecharge.co.in/",
            "https://www.oxigenwallet.com/", "https://paytm.com/", "https://www.rechargeitnow.com/",
            "https://www.tatadocomo.com/en-in", "https://shop.vodafone.in/shop/prepaid/easy-online-recharge.jsp"};

    /**
     * Loads a native banner using the placement id in R.string.native_banner. On load, it renders
     * a 100-high view into native_banner_container0_recharge and sets the add100 background on its
     * wrapper. On error nothing happens, so the container stays empty.
     */
    private void Shownativebanner0() {
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // getActivity() is read when the callback fires, not when the load starts.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container0_recharge.addView(adView);
                add_nb0_recharge.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd0.loadAd();
    }

    /**
     * Does the same as Shownativebanner0 with the same placement id, but uses its own
     * NativeBannerAd and containers, so each banner is rendered and destroyed separately.
     */
    private void Shownativebanner() {
        nativeBannerAd = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_recharge.addView(adView);
                add_nb_recharge.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }

    /**
     * Builds a cancelable dialog without a title from openweb_dialog. The yes button prepares a
     * WebsScrin intent for the current positions, and the no button only dismisses. A native ad is
     * also loaded into the dialog's own container. The dialog is reused, so these listeners read
     * positions each time they fire rather than capturing it.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        mdialod.setCancelable(true);
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the dialog closes, so the fragment stays covered
                // while the interstitial loads.
                ll_main_pd_recharge.setVisibility(View.VISIBLE);
                ll_pd_recharge.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_recharge.setVisibility(View.VISIBLE);
                intent = new Intent(getActivity(), WebsScrin.class);
                // The extra keys are plain strings, so a rename has to be mirrored wherever these
                // extras are read.
                intent.putExtra("Position", positions);
                intent.putExtra("Name", rechargeName[positions]);
                intent.putExtra("Urls", rechargeUrl[positions]);
                showInterstitial();
                // Dismissing after showInterstitial is harmless because the ad load is
                // asynchronous, and no callback can run before this handler returns.
                mdialod.dismiss();

            }
        });
        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialod.dismiss();
            }
        });

        // Uses the placement id in R.string.native_add, which differs from the banners, and
        // renders a 300-high view.
        nativeAd_od = new NativeAd(getActivity(), getResources().getString(R.string.native_add));
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // The lookup works because setContentView has already run on mdialod. The view is
                // found when the ad loads rather than stored earlier.
                LinearLayout nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adView);
                add_ll_od.setBackgroundResource(R.drawable.add300);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd_od.loadAd();
    }

    /**
     * Creates a fresh InterstitialAd on every call and shows it as soon as it loads. Navigation
     * happens in either of two callbacks: on dismissal after the ad was shown, or on error when it
     * could not load. Either way the overlay is hidden first and then the stored intent is
     * started.
     */
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from R.string.interestial_add; the resource name is used exactly
        // as spelled.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The dismiss path does the same as the error path below, so the tap leads to the
                // target whether or not an ad was seen.
                ll_main_pd_recharge.setVisibility(View.INVISIBLE);
                ll_pd_recharge.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_recharge.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The library's error message is shown to the user before navigation continues, so
                // a failed ad still lets the tap through.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_recharge.setVisibility(View.INVISIBLE);
                ll_pd_recharge.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_recharge.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only once loaded, and the overlay stays up until it is
                // dismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        // The two banners and the dialog ad are always created in onCreateView, so they are
        // destroyed without a null check. The interstitial exists only after a tap, hence its
        // check.
        super.onDestroyView();
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
