/*
 * Shows a grid of fourteen news sources, each of which either launches its installed app or, after
 * the user agrees in a dialog, opens its web page in WebsScrin. Every path to another screen goes
 * through the same interstitial step: a tap stores the destination in the shared intent field,
 * showInterstitial loads an ad, and that ad's dismissed or error callback starts the stored
 * intent. The parallel arrays newsName, urlCheckArray and newsUrl are all indexed by positions,
 * which each tap sets before anything else reads it. onCreateView must find the overlay views and
 * build the dialog before any tap can happen, and onDestroyView releases the ad objects made for
 * the view.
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

/**
 * A support-library fragment whose ad objects are created in onCreateView and live only as long as
 * that view, see onDestroyView.
 */
public class NewsFragment extends Fragment {
    /**
     * Fourteen tappable tiles; tile n maps to array index n minus one, which its click listener
     * writes into positions.
     */
    ImageView ll_ss1_news, ll_ss2_news, ll_ss3_news, ll_ss4_news, ll_ss5_news, ll_ss6_news, ll_ss7_news,
            ll_ss8_news, ll_ss9_news, ll_ss10_news, ll_ss11_news, ll_ss12_news, ll_ss13_news, ll_ss14_news;
    /**
     * ll_main_pd_news and ll_pd_news, together with spinner and tv_pb_news, form a loading overlay
     * that is shown while an interstitial loads and hidden again in its callbacks; the add_* and
     * native_banner_container* layouts host ad views.
     */
    LinearLayout ll_pd_news, ll_main_pd_news, add_nb_news, add_nb0_news, native_banner_container_news, native_banner_container0_news,
            add_ll_od;
    private ProgressBar spinner;
    TextView tv_pb_news;
    private InterstitialAd interstitialAd;
    /**
     * Destination chosen by the last tap, either an app launch intent or a WebsScrin intent; it is
     * read only when the interstitial closes or fails, so the value it holds at that moment is the
     * one started.
     */
    private Intent intent;
    public Dialog mdialod;
    Button yes_od, no_od;
    /**
     * Package name of the tapped source, kept in a field so openApp can build the launch intent
     * without a parameter.
     */
    String urlCheck;
    private NativeAd nativeAd_od;
    private NativeBannerAd nativeBannerAd, nativeBannerAd0;
    /**
     * Index of the last tapped tile, 0 to 13; the dialog's yes button reads it later, so it must
     * stay within the bounds of all three arrays.
     */
    int positions;
    /**
     * The three arrays here are parallel: entry i of each belongs to the same source, and all must
     * keep fourteen entries in the same order as the tiles.
     */
    String newsName[] = {"Aaj Tak", "ABP", "BBC", "Bhaskar", "Dailyhunt","Dainik Jagaran","IBNlive","India Tv News","Indiatoday","NDTV","Oneindia","Times Of India", "Yahoo", "Zee News"};
    String urlCheckArray[] = {"in.AajTak.headlines", "com.winit.starnews.hin", "bbc.mobile.news.ww",
            "com.ak.ta.dainikbhaskar.activity", "com.eterno", "com.hindi.jagran.android.activity",
            "com.divum.ibn", "com.indiatv.livetv", "com.indiatoday", "com.july.ndtv", "in.oneindia.android.tamilapp",
            "com.toi.reader.activities", "com.yahoo.mobile.client.android.finance", "com.zeenews.hindinews"};
    String newsUrl[] = {"https://aajtak.intoday.in/", "https://abpnews.abplive.in/", "https://www.bbc.com/", "https://www.bhaskar.com/",
            "https://m.dailyhunt.in/news/","https://www.jagran.com/","https://www.news18.com/","https://www.indiatvnews.com/livetv",
            "https://www.indiatoday.in/", "https://www.ndtv.com/", "https://www.oneindia.com/","https://timesofindia.indiatimes.com/",
            "https://in.news.yahoo.com/", "https://zeenews.india.com/"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ll_ss1_news = view.findViewById(R.id.ll_ss1_news);
        ll_ss2_news = view.findViewById(R.id.ll_ss2_news);
        ll_ss3_news = view.findViewById(R.id.ll_ss3_news);
        ll_ss4_news = view.findViewById(R.id.ll_ss4_news);
        ll_ss5_news = view.findViewById(R.id.ll_ss5_news);
        ll_ss6_news = view.findViewById(R.id.ll_ss6_news);
        ll_ss7_news = view.findViewById(R.id.ll_ss7_news);
        ll_ss8_news = view.findViewById(R.id.ll_ss8_news);
        ll_ss9_news = view.findViewById(R.id.ll_ss9_news);
        ll_ss10_news = view.findViewById(R.id.ll_ss10_news);
        ll_ss11_news = view.findViewById(R.id.ll_ss11_news);
        ll_ss12_news = view.findViewById(R.id.ll_ss12_news);
        ll_ss13_news = view.findViewById(R.id.ll_ss13_news);
        ll_ss14_news = view.findViewById(R.id.ll_ss14_news);

        spinner = view.findViewById(R.id.progressBar_news);
        // The whole overlay starts hidden; openApp and the dialog's yes button reveal it, and the
        // interstitial callbacks hide it again.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_news = view.findViewById(R.id.tv_pb_news) ;
        tv_pb_news.setVisibility(View.INVISIBLE);
        ll_pd_news = view.findViewById(R.id.ll_pd_news);
        ll_pd_news.setVisibility(View.INVISIBLE);
        ll_main_pd_news = view.findViewById(R.id.ll_main_pd_news);
        ll_main_pd_news.setVisibility(View.INVISIBLE);
        add_nb_news = view.findViewById(R.id.add_nb_news);
        native_banner_container_news = view.findViewById(R.id.native_banner_container_news);
        add_nb0_news = view.findViewById(R.id.add_nb0_news);
        native_banner_container0_news = view.findViewById(R.id.native_banner_container0_news);
        // Ad loads start only after the container fields above are assigned, since the load
        // callbacks write into those layouts.
        Shownativebanner0();
        Shownativebanner();
        // The dialog is built here so mdialod exists before any tile can be tapped, because a tap
        // on a source whose app is absent calls show on it.
        createDialog();

        ll_ss1_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: tapping the first tile sets index 0, so urlCheck becomes
                // urlCheckArray[0]; if that package is missing, the dialog's yes button will later
                // send newsName[0] and newsUrl[0] to WebsScrin.
                positions = 0;
                urlCheck = urlCheckArray[positions];
                // An installed app is launched behind the interstitial; otherwise the user is
                // asked through the dialog whether to open the web page instead.
                if (isPackageAvailable(urlCheck)) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        // The remaining thirteen listeners repeat the first one with the tile's own index, 1
        // through 13.
        ll_ss2_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 1;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss3_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 2;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss4_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 3;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss5_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 4;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss6_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 5;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss7_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 6;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss8_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 7;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss9_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 8;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss10_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 9;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss11_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 10;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss12_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 11;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss13_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 12;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });
        ll_ss14_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions = 13;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else{
                    mdialod.show();
                }
            }
        });

        return view;
    }

    /**
     * Returns true when the package manager has an entry for packageName. getPackageInfo throws
     * NameNotFoundException for an unknown package, which is caught so found keeps its false
     * default; flag 0 asks for no extra package details.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean found = false;
        try {
            // Needs the fragment to be attached, since getActivity supplies the package manager.
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            found = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return found;
    }

    /**
     * Shows the loading overlay, builds a launch intent for urlCheck and hands off to
     * showInterstitial, which starts that intent once the ad is dismissed or fails. Callers must
     * set urlCheck first, as the tile listeners do.
     */
    public void  openApp() {
        ll_main_pd_news.setVisibility(View.VISIBLE);
        ll_pd_news.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_news.setVisibility(View.VISIBLE);
        // The intent is only stored here, not started; starting it is left to the interstitial
        // callbacks.
        intent = getActivity().getPackageManager()
                .getLaunchIntentForPackage(urlCheck);
        showInterstitial();
    }
    /**
     * Requests a native banner for the upper slot. Nothing happens on error, so the slot keeps
     * what the layout gives it; on success the rendered 100-height view is appended to
     * native_banner_container0_news and its frame gets the ad background.
     */
    private void Shownativebanner0() {
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders with the fixed 100 height type, which matches the add100 background set
                // on the frame next.
                View adView0 = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container0_news.addView(adView0);
                add_nb0_news.setBackgroundResource(R.drawable.add100);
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
     * Same flow as Shownativebanner0 for the second slot, with its own NativeBannerAd instance and
     * containers but the same placement string resource.
     */
    private void Shownativebanner() {
        nativeBannerAd = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner2));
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
                native_banner_container_news.addView(adView);
                add_nb_news.setBackgroundResource(R.drawable.add100);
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
     * Builds the reusable prompt shown when a source's app is not installed. Its yes button routes
     * to the web page through the same overlay and interstitial path as openApp, its no button
     * only closes it, and a native ad is loaded into the dialog's own layout.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Cancelable, so back or an outside tap closes it with the same effect as the no button.
        mdialod.setCancelable(true);
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_main_pd_news.setVisibility(View.VISIBLE);
                ll_pd_news.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_news.setVisibility(View.VISIBLE);
                // positions is read at click time, so this uses the tile tapped just before the
                // dialog was shown.
                intent = new Intent(getActivity(), WebsScrin.class);
                // The extra keys Position, Name and Urls must match the keys WebsScrin reads.
                intent.putExtra("Position", positions);
                intent.putExtra("Name", newsName[positions]);
                intent.putExtra("Urls", newsUrl[positions]);
                // The interstitial is requested before the dialog closes; the overlay is already
                // visible behind it while the ad loads.
                showInterstitial();
                mdialod.dismiss();
            }
        });
        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialod.dismiss();
            }
        });
        // Loaded once when the dialog is built, not each time it is shown, so the same ad view
        // stays in the dialog across later shows.
        nativeAd_od = new NativeAd(getActivity(), getResources().getString(R.string.native_add));
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // The container is looked up in the dialog's view tree rather than the fragment's,
                // because it belongs to the openweb_dialog layout.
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

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd_od.loadAd();

    }
    /**
     * Replaces any earlier interstitial with a fresh one and loads it; the ad is shown as soon as
     * it loads, and the pending intent is started only after the ad is dismissed or on an error,
     * each of which first hides the overlay.
     */
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        // A new instance is made per call because any previous one was destroyed above.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                ll_main_pd_news.setVisibility(View.INVISIBLE);
                ll_pd_news.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_news.setVisibility(View.INVISIBLE);
                // Starts whatever intent holds at this moment, as set by openApp or the dialog's
                // yes button.
                startActivity(intent);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the user sees the error message but is still sent on, so an ad that
                // cannot load does not block navigation.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_news.setVisibility(View.INVISIBLE);
                ll_pd_news.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_news.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads, so the overlay covers only the wait between the tap
                // and the ad.
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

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
        super.onDestroyView();
        // These three are created unconditionally in onCreateView, so they are non-null here.
        nativeBannerAd0.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        // The interstitial exists only after a tap has called showInterstitial, hence the null
        // check.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
    }
}
