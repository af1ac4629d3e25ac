/*
 * Shows 21 tappable shop icons. A tap either launches the matching installed app or offers to open
 * the shop's site in WebsScrin through a reusable confirmation dialog. Each tap stores its index
 * in positions and its package name in urlCheck. openApp or the dialog's yes button then builds a
 * pending intent in the shared intent field, shows a loading overlay and calls showInterstitial.
 * The intent is started only from that ad's dismiss or error callback. Three native banners load
 * when the view is created, and a native ad loads inside the dialog; all of them are released in
 * onDestroyView.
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

public class ShoppingFragment extends Fragment {
    /**
     * Pending navigation target, set by openApp or the dialog's yes button and read only by the
     * interstitial callbacks. Each new tap overwrites it before any earlier one has been started.
     */
    private Intent intent;
    ImageView ll_ss1_shopping;
    ImageView ll_ss4_shopping;
    ImageView ll_ss6_shopping;
    ImageView ll_ss9_shopping;
    ImageView ll_ss3_shopping;
    ImageView ll_ss2_shopping;
    ImageView ll_ss5_shopping;
    ImageView ll_ss7_shopping;
    ImageView ll_ss8_shopping;
    /**
     * Null until the first tap; showInterstitial replaces it on every call.
     */
    private InterstitialAd interstitialAd;
    /**
     * ll_main_pd_shopping, ll_pd_shopping, spinner and tv_pb_shopping form one loading overlay.
     * They are always made visible or invisible together.
     */
    LinearLayout ll_main_pd_shopping;
    LinearLayout ll_pd_shopping;
    private ProgressBar spinner;
    TextView tv_pb_shopping;
    ImageView ll_ss10_shopping;
    ImageView ll_ss11_shopping;
    ImageView ll_ss12_shopping;
    ImageView ll_ss13_shopping;
    ImageView ll_ss14_shopping;
    ImageView ll_ss15_shopping;
    ImageView ll_ss16_shopping;
    ImageView ll_ss17_shopping;
    ImageView ll_ss18_shopping;
    ImageView ll_ss19_shopping;
    ImageView ll_ss20_shopping;
    ImageView ll_ss21_shopping;
    Button no_od;
    /**
     * Built once in createDialog and shown again by any tap whose package is not installed. Its
     * yes button reads whatever positions holds at the moment it is clicked.
     */
    public Dialog mdialod;
    Button yes_od;

     /**
      * The ad instances are held in fields so that onDestroyView can release them.
      */
     private NativeAd nativeAd_od;
     private NativeBannerAd nativeBannerAd;
     private NativeBannerAd nativeBannerAd0;
     private NativeBannerAd nativeBannerAd2;
    /**
     * Each banner has two layouts: an outer layout whose background changes once the ad loads, and
     * an inner container that receives the rendered ad view.
     */
    LinearLayout add_nb_shopping;
    LinearLayout native_banner_container_shopping;
    LinearLayout add_nb0_shopping;
    LinearLayout native_banner_container0_shopping;
    LinearLayout add_nb2_shopping;
    LinearLayout native_banner_container2_shopping;
    LinearLayout add_ll_od;
    /**
     * Index shared by the three parallel arrays below, in the range 0 to 20. It is set by each
     * icon tap and read later by the dialog's yes button, so it always reflects the most recent
     * tap.
     */
    int positions;
    /**
     * Package name of the most recent tap. openApp reads it, so it must be assigned before openApp
     * runs.
     */
    String urlCheck;
    /**
     * shopName, urlCheckArray and shopUrl are parallel: entry i in each describes the same shop,
     * and each holds 21 entries, one per icon. Adding a shop means extending all three arrays and
     * adding a view and a listener with the next index.
     */
    String[] shopName = new String[]{"Abof", "Ajio", "Amazon", "ebay", "Flipkart", "Homeshop18", "infibeam", "Jabong", "Koovs", "Myntra", "Olx", "Paytm Mall", "Pepperfry", "Shopclues", "Snapdeal", "Tatacliq","vistaprint", "Voonik", "Yebhi", "Zivame","Zopper"};
    /**
     * These are package names, not URLs. They are passed to isPackageAvailable and
     * getLaunchIntentForPackage.
     */
    String[] urlCheckArray = new String[]{"com.abof.android", "com.ril.ajio", "in.amazon.mShop.android.shopping", "com.ebay.mobile", "com.flipkart.android", "com.homeshop18.activity", "com.infibeam.infibeamapp",  "com.jabong.android", "com.koovs.fashion", "com.myntra.android",  "com.olx.southasia",  "com.paytmmall", "com.app.pepperfry", "com.shopclues",  "com.snapdeal.main",  "com.tul.tatacliq", "com.tul.tat",  "com.mrvoonik.android", "com.yebhi", "com.zivame.consumer", "com.zopper.isdrm.sales"};
    /**
     * Sent as the "Urls" extra to WebsScrin when the user confirms opening the site.
     */
    String[] shopUrl = new String[]{"https://www.abof.com/", "https://www.ajio.com/", "https://www.amazon.in/", "https://in.ebay.com/", "https://www.flipkart.com/", "https://www.homeshop18.com/", "https://www.infibeam.com/", "https://www.jabong.com/", "https://www.koovs.com/", "https://www.myntra.com/","https://www.olx.in/", "https://paytmmall.com/", "https://www.pepperfry.com/#","https://www.shopclues.com/","https://www.snapdeal.com/", "https://www.tatacliq.com/","https://www.vistaprint.in/?GP=02%2f18%2f2019+04%3a08%3a56&GPS=5315527466&GNF=0","https://www.voonik.com/","http://www.yebhi.com/","https://www.zivame.com/","https://www.zopper.com/"};
    /**
     * Inflates the layout and binds every view. It hides the overlay, starts the three banner
     * loads, builds the dialog, and finally wires each icon to a fixed array index. The inflated
     * view is returned to the host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_shopping,container,false);
        ll_ss1_shopping=view.findViewById(R.id.ll_ss1_shopping);
        ll_ss2_shopping=view.findViewById(R.id.ll_ss2_shopping);
        ll_ss3_shopping=view.findViewById(R.id.ll_ss3_shopping);
        ll_ss4_shopping=view.findViewById(R.id.ll_ss4_shopping);
        ll_ss5_shopping=view.findViewById(R.id.ll_ss5_shopping);
        ll_ss6_shopping=view.findViewById(R.id.ll_ss6_shopping);
        ll_ss7_shopping=view.findViewById(R.id.ll_ss7_shopping);
        ll_ss8_shopping=view.findViewById(R.id.ll_ss8_shopping);
        ll_ss9_shopping=view.findViewById(R.id.ll_ss9_shopping);
        ll_ss10_shopping=view.findViewById(R.id.ll_ss10_shopping);
        ll_ss11_shopping=view.findViewById(R.id.ll_ss11_shopping);
        ll_ss12_shopping=view.findViewById(R.id.ll_ss12_shopping);
        ll_ss13_shopping=view.findViewById(R.id.ll_ss13_shopping);
        ll_ss14_shopping=view.findViewById(R.id.ll_ss14_shopping);
        ll_ss15_shopping=view.findViewById(R.id.ll_ss15_shopping);
        ll_ss16_shopping=view.findViewById(R.id.ll_ss16_shopping);
        ll_ss17_shopping=view.findViewById(R.id.ll_ss17_shopping);
        ll_ss18_shopping=view.findViewById(R.id.ll_ss18_shopping);
        ll_ss19_shopping=view.findViewById(R.id.ll_ss19_shopping);
        ll_ss20_shopping=view.findViewById(R.id.ll_ss20_shopping);
        ll_ss21_shopping=view.findViewById(R.id.ll_ss21_shopping);
        add_nb_shopping=view.findViewById(R.id.add_nb_shopping);
        native_banner_container_shopping=view.findViewById(R.id.native_banner_container_shopping);
        add_nb0_shopping=view.findViewById(R.id.add_nb0_shopping);
        native_banner_container0_shopping=view.findViewById(R.id.native_banner_container0_shopping);
        add_nb2_shopping=view.findViewById(R.id.add_nb2_shopping);
        native_banner_container2_shopping=view.findViewById(R.id.native_banner_container2_shopping);
        spinner = view.findViewById(R.id.progressBar_shopping);
        // The overlay starts hidden. openApp and the dialog's yes button reveal it, and the
        // interstitial callbacks hide it again.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_shopping = view.findViewById(R.id.tv_pb_shopping);
        tv_pb_shopping.setVisibility(View.INVISIBLE);
        ll_pd_shopping = view.findViewById(R.id.ll_pd_shopping);
        ll_pd_shopping.setVisibility(View.INVISIBLE);
        ll_main_pd_shopping = view.findViewById(R.id.ll_main_pd_shopping);
        ll_main_pd_shopping.setVisibility(View.INVISIBLE);
        // The banner callbacks add views into containers bound above, so the findViewById calls
        // have to come first.
        Shownativebanner0();
        Shownativebanner2();
        Shownativebanner();
        // The dialog is built before any listener is attached, so mdialod is never null when a tap
        // calls show().
        createDialog();
         // Every icon listener below follows the same steps with its own index. For example,
         // ll_ss3_shopping sets positions to 2 and checks urlCheckArray[2]. If that package is
         // installed, openApp launches it; otherwise the dialog appears, and its yes button uses
         // shopName[2] and shopUrl[2].
         ll_ss1_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positions is set before the check because the dialog's yes handler reads it
                // later, after this method has returned.
                positions=0;
                 urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    // The same dialog object is reused. Showing it does not reset positions, so
                    // yes acts on this tap's index.
                    mdialod.show();
                }


            }
        });

         ll_ss2_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=1;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }


             }
         });
         ll_ss3_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=2;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });

         ll_ss4_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=3;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         ll_ss5_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=4;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         ll_ss6_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=5;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         ll_ss7_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=6;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         ll_ss8_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=7;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         ll_ss9_shopping.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 positions=8;
                 urlCheck = urlCheckArray[positions];
                 if(isPackageAvailable(urlCheck)){
                     openApp();
                 }else {
                     mdialod.show();
                 }

             }
         });
         // From here on, icon number n maps to index n minus one; for example, ll_ss10_shopping
         // uses index 9.
         ll_ss10_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=9;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });

         ll_ss11_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=10;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss12_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=11;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });

         ll_ss13_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=12;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss14_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=13;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });


         ll_ss15_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=14;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });


         ll_ss16_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=15;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss17_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=16;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss18_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=17;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss19_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=18;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         ll_ss20_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=19;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });
         // The last icon uses index 20, the highest valid index of the 21-entry arrays.
         ll_ss21_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positions=20;
                urlCheck = urlCheckArray[positions];
                if(isPackageAvailable(urlCheck)){
                    openApp();
                }else {
                    mdialod.show();
                }

            }
        });



        return  view;

    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException. The flags value of 0 asks for no extra package details. Any other
     * exception is not caught here.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean installed = false;
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Shows the overlay and resolves the launch intent for urlCheck. The app is not started here;
     * showInterstitial's callbacks start it once the ad is dismissed or fails.
     */
    public void openApp() {
        ll_main_pd_shopping.setVisibility(View.VISIBLE);
        ll_pd_shopping.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_shopping.setVisibility(View.VISIBLE);
        // Stored in the field rather than a local, because the ad listener reads it
        // asynchronously.
        intent = getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);
        showInterstitial();
    }

    /**
     * Creates a banner with the placement id from R.string.native_banner and starts an
     * asynchronous load. On success it renders the HEIGHT_100 template into container0 and sets
     * the add100 background on add_nb0_shopping. onError does nothing, so a failed load leaves the
     * container empty and the background unchanged.
     */
    private void Shownativebanner0() {
        nativeBannerAd0  = new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering uses the nativeBannerAd0 field, which is the instance created and
                // loaded just above.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container0_shopping.addView(adView);
                add_nb0_shopping.setBackgroundResource(R.drawable.add100);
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
     * Same flow as Shownativebanner0, using its own NativeBannerAd instance and the container2 and
     * add_nb2 layouts.
     */
    private void Shownativebanner2() {
        nativeBannerAd2  = new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
        nativeBannerAd2.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd2, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container2_shopping.addView(adView);
                add_nb2_shopping.setBackgroundResource(R.drawable.add100);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd2.loadAd();
    }

    /**
     * Same flow again, for the unsuffixed container and outer layout. Each of the three methods
     * keeps a separate ad instance, so each container gets its own load.
     */
    private void Shownativebanner() {
        nativeBannerAd  = new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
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
                native_banner_container_shopping.addView(adView);
                add_nb_shopping.setBackgroundResource(R.drawable.add100);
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
     * Builds the confirmation dialog once per view. Yes prepares a WebsScrin intent from the
     * current positions, and no only dismisses. It also loads a native ad into the dialog, so the
     * ad stays in place across every later showing.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());
        // The platform requires window features to be requested before setContentView is called.
        mdialod.requestWindowFeature(1);
        mdialod.setContentView(R.layout.openweb_dialog);
        mdialod.setCancelable(true);
        // These lookups search the dialog's content, which exists only after setContentView above.
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);
        // Builds the in-app browser intent from the index stored by the last tap. For example,
        // with positions at 4 it sends Position 4, Name shopName[4] and Urls shopUrl[4]. Like
        // openApp, it then shows the overlay and defers navigation to showInterstitial.
        yes_od.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ll_main_pd_shopping.setVisibility(View.VISIBLE);
                ll_pd_shopping.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_shopping.setVisibility(View.VISIBLE);
                intent = new Intent(getActivity(), WebsScrin.class);
                intent.putExtra("Position", positions);
                intent.putExtra("Name", shopName[positions]);
                intent.putExtra("Urls", shopUrl[positions]);
                showInterstitial();
                // The dialog closes right after the ad load starts, leaving the fragment's overlay
                // visible until an ad callback hides it.
                mdialod.dismiss();
            }
        });
        no_od.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mdialod.dismiss();
            }
        });
        // Uses a separate placement id, R.string.native_add, and the larger HEIGHT_300 template.
        // It loads only once, when the dialog is built.
        nativeAd_od  = new NativeAd(getActivity(),getResources().getString(R.string.native_add));
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                View adView_od = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // The container is looked up in the dialog, not the fragment's view, because it
                // belongs to the openweb_dialog layout.
                LinearLayout nativeAdContainer_od = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer_od.addView(adView_od);
                // The add300 background is applied only after a successful load, mirroring how the
                // banners handle their outer layouts.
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
     * Creates a new InterstitialAd on every call and loads it. The pending intent is started only
     * from onInterstitialDismissed or onError. If neither callback fires, the overlay stays
     * visible and no activity is started. Two quick clicks each call this; the earlier load is
     * released, so only the last click's intent is started.
     */
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        // Uses the placement id from R.string.interestial_add. The listener below is tied to this
        // new instance.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The overlay is hidden before navigating, so it is not left showing when the
                // fragment becomes visible again.
                ll_main_pd_shopping.setVisibility(View.INVISIBLE);
                ll_pd_shopping.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_shopping.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Shows the library's error message, then follows the same path as a dismissal, so
                // navigation still happens without an ad.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_shopping.setVisibility(View.INVISIBLE);
                ll_pd_shopping.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_shopping.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, so the overlay stays up only for the
                // duration of the load.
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
        // The load is asynchronous; this method returns at once, and navigation waits for the
        // callbacks above.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The four native ads are always created in onCreateView, so they are non-null here. The
        // interstitial exists only after a tap, which is why it alone is checked for null.
        nativeBannerAd0.destroy();
        nativeBannerAd2.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
    }
}
