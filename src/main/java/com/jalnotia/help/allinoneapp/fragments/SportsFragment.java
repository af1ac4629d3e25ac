/*
 * Shows eleven sports tiles. Each tap either opens the matching installed app or offers that
 * service's website, with an interstitial ad shown before the move. A tap stores its index in
 * positions and its package name in urlCheck. openApp, or the dialog's yes button, then builds the
 * target intent into the shared intent field and calls showInterstitial. That ad's listener starts
 * the stored intent once the ad is dismissed or fails to load. Two native banners and a dialog
 * native ad load when the view is created, and onDestroyView releases all of them.
 */
package com.jalnotia.help.allinoneapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SportsFragment extends Fragment {

    /**
     * Tiles 1 to 11 map in order to indexes 0 to 10 of the three parallel arrays below.
     */
    ImageView ll_ss1_sport,ll_ss2_sport,ll_ss3_sport,ll_ss4_sport,ll_ss5_sport,ll_ss6_sport,ll_ss7_sport,ll_ss8_sport,ll_ss9_sport,
            ll_ss10_sport,ll_ss11_sport;
    /**
     * Part of the loading overlay; all four overlay views are shown together while an interstitial
     * loads and hidden together before navigating.
     */
    private ProgressBar spinner;
    /**
     * Recreated on every navigation, so it holds only the ad for the latest tap and stays null
     * until the first one.
     */
    private InterstitialAd interstitialAd;
    /**
     * Native ad shown inside the website dialog, loaded once when the dialog is built.
     */
    private NativeAd nativeAd_od;
    private NativeBannerAd nativeBannerAd,nativeBannerAd0;
    /**
     * The add_ views are wrappers that get a background once an ad arrives; the container views
     * receive the rendered ad view.
     */
    LinearLayout add_nb_sport,native_banner_container_sport,add_nb0_sport,native_banner_container0_sport;
    LinearLayout ll_pd_sport,ll_main_pd_sport;
    TextView tv_pb_sport;
    /**
     * Built once in createDialog and reused by every tile whose app is missing.
     */
    public Dialog mdialod;
    Button  yes_od,no_od;
    LinearLayout add_ll_od;
    /**
     * Index of the last tapped tile, written by the tile listeners and read later by the dialog's
     * yes button, so the dialog always acts on the most recent tap.
     */
    int positions;
    /**
     * sportName, urlCheckArray and sportUrl are parallel: the same index gives a service's display
     * name, package name and website, so all three must keep the same order and length.
     */
    String[] sportName={"Cricbuzz","Cricinfo","CricketNext","ESPN","FIFA","FOX Sports","Hotstar Sports",
            "NDTV Sports","Sony Liv Sports","stream.me","Yahoo Sports"};
    /**
     * Package names checked with the package manager; for example index 6 is "in.startv.hotstar",
     * whose website is sportUrl[6].
     */
    String[] urlCheckArray={"com.cricbuzz.android","com.july.cricinfo","com.divum.CricketNext",
            "com.espn.score_center","com.fifa.fifaapp.android","com.foxsports.android","in.startv.hotstar",
            "com.robo.ndtv.cricket","com.tv.sonyliv","me.stream","com.yahoo.mobile.client.android.sportacular"};
    String[] sportUrl={"https://www.cricbuzz.com/","http://www.espncricinfo.com/","https://www.news18.com/cricketnext/",
            "http://www.espn.in/","https://www.fifa.com/","https://www.foxsportsasia.com/?ref=usa","https://www.hotstar.com/sports",
            "https://sports.ndtv.com/","https://www.sonyliv.com/custompage/all_sport_page","https://www.stream.me/",
            "https://sports.yahoo.com/"};
    /**
     * Package name of the last tapped tile, read by openApp to resolve a launch intent.
     */
    String urlCheck;
    /**
     * Pending destination, either an app launch or the WebsScrin screen, started only from the
     * interstitial listener.
     */
    private Intent intent;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        View view= inflater.inflate(R.layout.fragment_sports, container, false);

        ll_ss1_sport=view.findViewById(R.id.ll_ss1_sport);
        ll_ss2_sport=view.findViewById(R.id.ll_ss2_sport);
        ll_ss3_sport=view.findViewById(R.id.ll_ss3_sport);
        ll_ss4_sport=view.findViewById(R.id.ll_ss4_sport);
        ll_ss5_sport=view.findViewById(R.id.ll_ss5_sport);
        ll_ss6_sport=view.findViewById(R.id.ll_ss6_sport);
        ll_ss7_sport=view.findViewById(R.id.ll_ss7_sport);
        ll_ss8_sport=view.findViewById(R.id.ll_ss8_sport);
        ll_ss9_sport=view.findViewById(R.id.ll_ss9_sport);
        ll_ss10_sport=view.findViewById(R.id.ll_ss10_sport);
        ll_ss11_sport=view.findViewById(R.id.ll_ss11_sport);

        spinner = view.findViewById(R.id.progressBar_sport);
        // The overlay starts hidden and appears only while an interstitial is pending.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_sport=view.findViewById(R.id.tv_pb_sport);
        tv_pb_sport.setVisibility(View.INVISIBLE);
        ll_pd_sport=view.findViewById(R.id.ll_pd_sport);
        ll_pd_sport.setVisibility(View.INVISIBLE);
        ll_main_pd_sport=view.findViewById(R.id.ll_main_pd_sport);
        ll_main_pd_sport.setVisibility(View.INVISIBLE);

        add_nb_sport=view.findViewById(R.id.add_nb_sport);
        native_banner_container_sport=view.findViewById(R.id.native_banner_container_sport);
        add_nb0_sport=view.findViewById(R.id.add_nb0_sport);
        native_banner_container0_sport=view.findViewById(R.id.native_banner_container0_sport);

        // Both banner requests start here, and each fills its own container whenever its ad
        // arrives, in any order.
        Shownativebanner0();
        Shownativebanner();
        // Must run before any tile can be tapped, because each listener calls mdialod.show when
        // the app is missing.
        createDialog();

        ll_ss1_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=0;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        // Each later tile repeats the same steps with its own index: this one uses 1, and
        // ll_ss11_sport ends at 10.
        ll_ss2_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=1;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss3_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=2;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss4_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=3;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss5_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=4;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss6_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=5;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss7_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=6;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss8_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=7;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss9_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=8;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        ll_ss10_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=9;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        // Last tile, index 10, the final entry of each array.
        ll_ss11_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=10;
                urlCheck=urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }
            }
        });
        return view;
    }
    /**
     * Reports whether a package is installed by asking for its info: a missing package raises
     * NameNotFoundException, which is caught, so status stays false.
     */
    private boolean isPackageAvailable(String packagename){
        boolean status=false;
        try {
            getActivity().getPackageManager().getPackageInfo(packagename,0);
            // Reached only when the lookup did not throw.
            status=true;
        }catch (PackageManager.NameNotFoundException e){
        }
        return status;
    }

    /**
     * Shows the overlay, resolves the app's launch intent into the shared field, and leaves the
     * actual launch to the interstitial listener.
     */
    public void openApp(){
        ll_main_pd_sport.setVisibility(View.VISIBLE);
        ll_pd_sport.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_sport.setVisibility(View.VISIBLE);
        intent= getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);
        showInterstitial();
    }

    //Start First Ad Layout
    private void Shownativebanner0() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        // Only onAdLoaded acts; a load error leaves the container and its wrapper untouched.
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Renders the banner at HEIGHT_100 into the first container and gives its wrapper the
            // add100 background.
            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                // The view is added on each load callback; the container is not cleared first.
                native_banner_container0_sport.addView(adView);
                add_nb0_sport.setBackgroundResource(R.drawable.add100);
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

    //Start Second Ad Layout
    private void Shownativebanner() {

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        // Same flow as the first banner, using the same placement string but filling the second
        // container.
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
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_sport.addView(adView);
                add_nb_sport.setBackgroundResource(R.drawable.add100);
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
     * Builds the website dialog without a title and lets back or an outside tap cancel it, which
     * acts like No.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        mdialod.setCancelable(true);

        // Looked up on the dialog after setContentView, since these views live in openweb_dialog,
        // not in the fragment's layout.
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od=mdialod.findViewById(R.id.add_ll_od);

        // Yes builds an intent for WebsScrin carrying extras "Position", "Name" and "Urls", all
        // taken from the arrays at the current positions, then hands it to showInterstitial.
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_main_pd_sport.setVisibility(View.VISIBLE);
                ll_pd_sport.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_sport.setVisibility(View.VISIBLE);
                intent=new Intent(getActivity(),WebsScrin.class);
                intent.putExtra("Position",positions);
                intent.putExtra("Name",sportName[positions]);
                intent.putExtra("Urls",sportUrl[positions]);
                // The interstitial request starts before the dialog closes; the overlay stays
                // visible behind it until the ad finishes.
                showInterstitial();
                mdialod.dismiss();
            }

        });
        // No only closes the dialog; positions and urlCheck keep their values until the next tap.
        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialod.dismiss();
            }

        });
        // Loads when the dialog is built, not when it is shown, so the ad may already be in place
        // on first display.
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
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // The container is looked up inside the dialog at load time and receives the
                // HEIGHT_300 render.
                LinearLayout adLayout = mdialod.findViewById(R.id.native_main_container_ss_od);
                adLayout.addView(adView);
                // The wrapper gets the add300 background only after a successful load.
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
    //Start Interstitial Code
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        // A fresh interstitial is made on each call, so its listener starts whatever the intent
        // field holds at that moment.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // After the user closes the ad, the overlay is hidden first and then the pending
            // intent is started.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                ll_main_pd_sport.setVisibility(View.INVISIBLE);
                ll_pd_sport.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_sport.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // A failed load still navigates: it shows the error message in a toast, hides the
            // overlay and starts the intent, so a missing ad never blocks the tap.
            @Override
            public void onError(Ad ad, AdError adError) {

                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_sport.setVisibility(View.INVISIBLE);
                ll_pd_sport.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_sport.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // Shown as soon as it loads; the overlay stays up underneath until dismissal.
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
        // Starts the request that drives the callbacks above; navigation happens only in
        // onInterstitialDismissed or onError.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        // The three native ads are always created during view creation, so they can be destroyed
        // directly. The interstitial exists only after a navigation, hence the null check.
        super.onDestroyView();
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
    }
}
