/*
 * Shows thirteen tappable site images, each tied by index to a display name and a URL held in two
 * parallel arrays. A tap stores its index in a shared field and opens one reused confirmation
 * dialog. Confirming builds an Intent for WebsScrin carrying that index, name and URL, shows a
 * progress overlay, and requests an interstitial ad. The activity is started only from the ad's
 * dismissed or error callback, so the Intent must already be built when showInterstitial runs. Two
 * native banners and a native ad inside the dialog load on their own when the view is created, and
 * onDestroyView releases all of them.
 */
package com.jalnotia.help.allinoneapp.fragments;

import android.app.Dialog;
import android.content.Intent;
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

public class HealthFragment extends Fragment {
    /**
     * The n-th image view sets positions to n-1 when tapped, so view order here must match the
     * order of the two arrays below.
     */
    ImageView ll_ss1_health, ll_ss2_health, ll_ss3_health, ll_ss4_health, ll_ss5_health, ll_ss6_health, ll_ss7_health
            ,ll_ss8_health, ll_ss9_health, ll_ss10_health, ll_ss11_health, ll_ss12_health, ll_ss13_health;
    /**
     * ll_main_pd_health, ll_pd_health, spinner and tv_pb_health together form the progress
     * overlay. The add_nb views only get a background once their banner loads; the native_banner
     * containers receive the rendered ad views.
     */
    LinearLayout ll_pd_health,ll_main_pd_health, native_banner_container_health,native_banner_container0_health,add_nb_health,add_nb0_health;
    /**
     * healthName and healthUrl are read with the same index, so both must keep thirteen entries in
     * matching order. Adding a site needs an entry in each array plus a new image view and
     * listener.
     */
    String[] healthName = new String []{"1 mg", "EverydayHealth", "Forest Essentials", "HealthKart", "HealthLine", "JulyoClinic"
            , "MedicineNet", "Medilife", "Netmeds", "NIH", "Practo", "Thyrocare", "WebMD"};
    String[] healthUrl = new String []{"https://www.1mg.com/","https://www.everydayhealth.com/", "https://www.forestessentialsindia.com/"
            ,"https://www.healthkart.com/","https://www.healthline.com/", "http://ww3.julyoclinic.com/","https://www.medicinenet.com/script/main/hp.asp"
            ,"https://www.medlife.com/","https://www.netmeds.com/","https://www.nih.gov/","https://www.practo.com/","https://www.thyrocare.com/"
            ,"https://www.webmd.com/default.htm"};
    /**
     * Set in the dialog's yes handler and consumed later in the interstitial callbacks, so it
     * always holds the most recently confirmed choice.
     */
    private Intent intent;
    private NativeBannerAd nativeBannerAd;
    private NativeBannerAd nativeBannerAd0;
    private InterstitialAd interstitialAd;
    /**
     * Index of the last tapped image. It is read only when the user confirms, so with one shared
     * dialog only the latest tap counts.
     */
    int positions;
    public Dialog mdialod;
    Button yes_od, no_od;

    LinearLayout add_ll_od;
    private NativeAd nativeAd_od;
    String urlCheck;
    private ProgressBar spinner;
    TextView tv_pb_health ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        View view= inflater.inflate(R.layout.fragment_health, container, false);

        ll_ss1_health = view.findViewById(R.id.ll_ss1_health);
        ll_ss2_health = view.findViewById(R.id.ll_ss2_health);
        ll_ss3_health = view.findViewById(R.id.ll_ss3_health);
        ll_ss4_health = view.findViewById(R.id.ll_ss4_health);
        ll_ss5_health = view.findViewById(R.id.ll_ss5_health);
        ll_ss6_health = view.findViewById(R.id.ll_ss6_health);
        ll_ss7_health = view.findViewById(R.id.ll_ss7_health);
        ll_ss8_health = view.findViewById(R.id.ll_ss8_health);
        ll_ss9_health = view.findViewById(R.id.ll_ss9_health);
        ll_ss10_health = view.findViewById(R.id.ll_ss10_health);
        ll_ss11_health = view.findViewById(R.id.ll_ss11_health);
        ll_ss12_health = view.findViewById(R.id.ll_ss12_health);
        ll_ss13_health = view.findViewById(R.id.ll_ss13_health);
        //spinner
        spinner = view.findViewById(R.id.progressBar_health);
        // The whole overlay starts hidden and is revealed only after the user confirms a site.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_health = view.findViewById(R.id.tv_pb_health);
        tv_pb_health.setVisibility(View.INVISIBLE);
        //progressdialog
        ll_pd_health = view.findViewById(R.id.ll_pd_health);
        ll_pd_health.setVisibility(View.INVISIBLE);
        ll_main_pd_health = view.findViewById(R.id.ll_main_pd_health);
        ll_main_pd_health.setVisibility(View.INVISIBLE);

        add_nb_health = view.findViewById(R.id.add_nb_health);
        native_banner_container_health = view.findViewById(R.id.native_banner_container_health);
        add_nb0_health = view.findViewById(R.id.add_nb0_health);
        native_banner_container0_health = view.findViewById(R.id.native_banner_container0_health);

        // Each banner adds its view only in onAdLoaded, so if a request fails its container is
        // left as it was.
        Shownativebanner0();
        Shownativebanner();

        // Builds the shared dialog before any listener can call mdialod.show(), and starts the
        // dialog's native ad loading early so it may be ready when the dialog first opens.
        createDialog();
        ll_ss1_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping ll_ss1_health gives positions 0, so confirming later sends
                // healthName[0] and healthUrl[0].
                positions = 0;
                mdialod.show();
            }
        });

        ll_ss2_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 1;
                mdialod.show();
            }
        });
        ll_ss3_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 2;
                mdialod.show();
            }
        });
        ll_ss4_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 3;
                mdialod.show();
            }
        });
        ll_ss5_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 4;
                mdialod.show();
            }
        });
        ll_ss6_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 5;
                mdialod.show();
            }
        });
        ll_ss7_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 6;
                mdialod.show();
            }
        });
        ll_ss8_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 7;
                mdialod.show();
            }
        });     ll_ss9_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 8;
                mdialod.show();
            }
        }); ll_ss10_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 9;
                mdialod.show();
            }
        });
        ll_ss11_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 10;
                mdialod.show();
            }
        }); ll_ss12_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positions = 11;
                mdialod.show();
            }
        }); ll_ss13_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 12 is the last valid index, one less than the length of either array.
                positions = 12;
                mdialod.show();
            }
        });

        return view;
    }
    private void Shownativebanner0() {
        // Requests an ad with the native_banner2 string resource; the request is asynchronous and
        // the result arrives in the listener below.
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
                // Renders at HEIGHT_100 and pairs it with the add100 background on the wrapper, so
                // size and background stay matched.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);

                // addView appends to the container; loadAd runs once per call to onCreateView, so
                // each view creation adds at most one ad here.
                native_banner_container0_health.addView(adView);
                add_nb0_health.setBackgroundResource(R.drawable.add100);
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

    private void Shownativebanner() {
        // Same steps as Shownativebanner0, but writes to nativeBannerAd and the first pair of
        // containers.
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
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);

                native_banner_container_health.addView(adView);
                add_nb_health.setBackgroundResource(R.drawable.add100);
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
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        // Android requires window features to be requested before setContentView, so these two
        // calls cannot be swapped.
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Back or an outside tap closes the dialog without navigating; positions keeps its value
        // until the next image tap overwrites it.
        mdialod.setCancelable(true);
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);

        add_ll_od = mdialod.findViewById(R.id.add_ll_od);

        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay covers the screen while the interstitial is still loading, since
                // nothing opens until an ad callback fires.
                ll_main_pd_health.setVisibility(View.VISIBLE);
                ll_pd_health.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_health.setVisibility(View.VISIBLE);
                intent =new Intent(getActivity(), WebsScrin.class);
                // The extra keys are string literals, so renaming one here means changing it
                // wherever these extras are read.
                intent.putExtra("Position",positions);
                intent.putExtra("Name",healthName[positions]);
                intent.putExtra("Urls",healthUrl[positions]);

                // Navigation is asynchronous: this call only starts the ad request, and the dialog
                // closes right away while the overlay stays up.
                showInterstitial();
                mdialod.dismiss();
            }
        });


        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdialod.dismiss();
            }
        });

        // Loads a separate ad with the native_add string resource for display inside the dialog.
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
                // The container is looked up inside the dialog's content view when the ad arrives,
                // since it belongs to openweb_dialog, not the fragment layout.
                LinearLayout nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adView);
                // Matches the HEIGHT_300 render with the add300 background, as the banners do at
                // 100.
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

    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A fresh ad object is built for each confirmation, with its own listener.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                ll_main_pd_health.setVisibility(View.INVISIBLE);
                ll_pd_health.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_health.setVisibility(View.INVISIBLE);
                startActivity(intent);

            }

            // On failure the error message is shown as a toast and navigation still goes ahead, so
            // a failed ad does not block opening the site.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(
                                getActivity(),
                                "Error: " + adError.getErrorMessage(),
                                Toast.LENGTH_LONG)
                        .show();
                ll_main_pd_health.setVisibility(View.INVISIBLE);
                ll_pd_health.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_health.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Starts the request; every outcome leads to onInterstitialDismissed or onError, which
        // both hide the overlay and start the stored Intent.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These three ads are assigned in onCreateView and createDialog, so they are present by
        // the time the view is torn down.
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        // interstitialAd stays null unless the user has confirmed a site at least once, hence the
        // check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
