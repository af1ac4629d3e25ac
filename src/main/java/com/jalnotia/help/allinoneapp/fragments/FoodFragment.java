/*
 * Shows 22 image tiles, each tied to one index in three parallel arrays that hold a display name,
 * an app package and a web address. A tap stores that index and package in fields, then checks
 * whether the package is installed. If it is, the fragment prepares that app's launch intent; if
 * not, it shows a reusable dialog whose yes button prepares an intent for WebsScrin carrying the
 * name and address. Either way a progress overlay appears and an interstitial ad is loaded, and
 * only that ad's dismiss or error callback starts the stored intent. Three native banner ads and
 * one native ad inside the dialog are loaded when the view is built and released in onDestroyView.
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
 * Every ad, the dialog and each package lookup take their context from getActivity(), so all of
 * that work must run while the fragment is attached.
 */
public class FoodFragment extends Fragment {

    /**
     * Index of the most recently tapped tile, from 0 to 21. It stays set after the click returns,
     * because the dialog's yes button reads it later to pick the name and address.
     */
    int positions;

    /**
     * The first banner pair: add_nb_food gets the add100 background once this ad loads, and
     * native_banner_container_food receives the rendered ad view.
     */
    private NativeBannerAd nativeBannerAd;
    LinearLayout add_nb_food,native_banner_container_food;

    /**
     * Second banner, drawn into native_banner_container0_food, with add_nb0_food restyled on load.
     */
    private NativeBannerAd nativeBannerAd0;
    LinearLayout add_nb0_food,native_banner_container0_food;

    /**
     * Third banner, drawn into native_banner_container2_food, with add_nb2_food restyled on load.
     */
    private NativeBannerAd nativeBannerAd2;
    LinearLayout add_nb2_food,native_banner_container2_food;


    /**
     * Native ad shown inside the web dialog; add_ll_od is the dialog layout that gets the add300
     * background when it loads.
     */
    private NativeAd nativeAd_od;
    LinearLayout add_ll_od;

    /**
     * Built once by createDialog and shown again on every tap whose package is missing, so its
     * listeners must read the current tap from fields, not from captured values.
     */
    public Dialog mdialod;
    Button yes_od,no_od;

    /**
     * Tile k (counting from 1) is wired to array index k - 1, so ll_ss1_food uses index 0 and
     * ll_ss22_food uses index 21.
     */
    ImageView ll_ss1_food,ll_ss2_food,ll_ss3_food,ll_ss4_food,ll_ss5_food,ll_ss6_food,ll_ss7_food,ll_ss8_food,ll_ss9_food,ll_ss10_food,ll_ss11_food,ll_ss12_food,ll_ss13_food,ll_ss14_food,ll_ss15_food,ll_ss16_food,ll_ss17_food,ll_ss18_food,ll_ss19_food,ll_ss20_food,ll_ss21_food,ll_ss22_food;

    /**
     * Together with spinner and tv_pb_food these form the waiting overlay: hidden when the view is
     * built, shown when a navigation is queued, hidden again by the interstitial's dismiss or
     * error callback.
     */
    LinearLayout ll_main_pd_food,ll_pd_food;
    private ProgressBar spinner;
    TextView tv_pb_food;
    /**
     * The pending destination: either the launch intent of an installed app or a WebsScrin intent.
     * It is only written here and is started later by the interstitial listener, so the value it
     * holds at callback time is the one that runs.
     */
    private Intent intent;
    /**
     * At most one interstitial exists at a time; showInterstitial destroys the old one before it
     * builds a new one, and onDestroyView releases the last one.
     */
    private InterstitialAd interstitialAd;


    /**
     * Sent as the "Name" extra. Index i here must describe the same service as urlCheckArray[i]
     * and foodUrl[i]; all three arrays hold 22 entries, one per tile.
     */
    String[] foodName ={"Behrouz Biryani","Box8","Burger King","Cure.fit","Domino's","Dunkin Donuts","Faasos","Firangi Bake","FoodCloud","FoodPanda","FreshMenu","Frsh","innerChef","KFC","Mad Over Donuts","McDonalds","Mojo Pizza","Oven Story","Pizza Hut","Swiggy","Uber Eats","Zomato"};
    /**
     * Holds a package name, not a URL: the entry of urlCheckArray for the tapped tile, which
     * openApp reads to build the launch intent.
     */
    String urlCheck;
    /**
     * Package names passed to PackageManager. The same package can sit at more than one index;
     * each such tile then opens that one app when it is installed, while its web fallback still
     * uses its own index in foodUrl.
     */
    String[] urlCheckArray={"com.behrouzbiryani","com.poncho","in.burgerkingindia.android","fit.cure.android","com.Dominos","com.done.faa",
            "com.done.faasos","com.done.faa","com.done.faa","com.india.foodpanda.android","com.freshmenu","com.done.faa","com.innerchef.Activities"
            ,"com.yum.kfc","com.done.faa","com.il.mcdelivery","com.mojopizza","in.ovenstory","com.yum.pizzahut",
            "in.swiggy.android","com.ubercab.eats","com.application.zomato"};

    /**
     * Sent as the "Urls" extra to WebsScrin. An entry is used only when the package at the same
     * index is missing and the user presses yes in the dialog.
     */
    String[] foodUrl ={"https://www.behrouzbiryani.com/","https://box8.in/category","https://www.bk.com/",
            "https://www.cure.fit/","https://www.dominos.co.in/","http://www.dunkinindia.com/","https://order.faasos.io/",
            "https://www.firangibake.com/","https://www.foodcloud.in/","https://www.foodpanda.in/","https://www.freshmenu.com/",
            "http://www.frsh.com/#/","https://www.innerchef.com/","https://online.kfc.co.in/home","https://www.madoverdonuts.com/",
            "https://www.mcdelivery.co.in/order/burgers-wraps/659/5306",
            "https://mojopizza.in/category","https://www.ovenstory.in/","https://online.pizzahut.co.in/home",
            "https://www.swiggy.com/bangalore/restaurants",
            "https://www.ubereats.com/en-IN/?ad_id=297446899366&adg_id=5853510375958700004390668966&adgroup_id=58700004390668966&adgroup_name=UberEats%3EExact&campaign_id=71700000041155971&cid=156737586271700000041155971&cre=297446899366&dev=cc&dev_m=&ext_id=&fi_id=&gclid=EAIaIQobChMIj7PntOPC4AIVQhqPCh3VhA_3EAAYASAAEgICjfD_BwE&gclsrc=aw.ds&kw=uber+eatsuber+eats&kw_id=p36918065332&kwid=kwd-125079392186p36918065332&lint_id=&lphy_id=9062189&match=ee&net=gg&placement=&pos=1t1&ran=1004091624022361445&tar=&target=&utm_campaign=search-google-brand_77_-99_in-national_e_txt_acq_cpc_en-in_uber+eats_kwd-125079392186_297446899366_58535103759_e_c_track-apr27generalupdate_restructuresearch-google-brand_77_-99_IN-National_e_dsk_acq_cpc_en_CNT_UberEats_Exact_NewCities&utm_medium=&utm_source=AdWords_Brandgoogle&utm_term=uber+eats",
            "https://www.zomato.com/surat/order-food-online?utm_source=Google&utm_medium=CPC&utm_term=zomato&utm_campaign=Gsearch_P-Web_O-NA_C-Brand_A-NewUser_SC-Generic_L-Surat&gclid=EAIaIQobChMIsd3Ji7vC4AIVTY2PCh0YKARYEAAYASAAEgLARvD_BwE"};

    /**
     * Builds the view and then wires everything in a fixed order: the view lookups, hiding the
     * overlay, starting the banner loads, building the dialog, and finally the tile listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_food, container, false);

        ll_ss1_food=root.findViewById(R.id.ll_ss1_food);
        ll_ss2_food=root.findViewById(R.id.ll_ss2_food);
        ll_ss3_food=root.findViewById(R.id.ll_ss3_food);
        ll_ss4_food=root.findViewById(R.id.ll_ss4_food);
        ll_ss5_food=root.findViewById(R.id.ll_ss5_food);
        ll_ss6_food=root.findViewById(R.id.ll_ss6_food);
        ll_ss7_food=root.findViewById(R.id.ll_ss7_food);
        ll_ss8_food=root.findViewById(R.id.ll_ss8_food);
        ll_ss9_food=root.findViewById(R.id.ll_ss9_food);
        ll_ss10_food=root.findViewById(R.id.ll_ss10_food);
        ll_ss11_food=root.findViewById(R.id.ll_ss11_food);
        ll_ss12_food=root.findViewById(R.id.ll_ss12_food);
        ll_ss13_food=root.findViewById(R.id.ll_ss13_food);
        ll_ss14_food=root.findViewById(R.id.ll_ss14_food);
        ll_ss15_food=root.findViewById(R.id.ll_ss15_food);
        ll_ss16_food=root.findViewById(R.id.ll_ss16_food);
        ll_ss17_food=root.findViewById(R.id.ll_ss17_food);
        ll_ss18_food=root.findViewById(R.id.ll_ss18_food);
        ll_ss19_food=root.findViewById(R.id.ll_ss19_food);
        ll_ss20_food=root.findViewById(R.id.ll_ss20_food);
        ll_ss21_food=root.findViewById(R.id.ll_ss21_food);
        ll_ss22_food=root.findViewById(R.id.ll_ss22_food);

        spinner= root.findViewById(R.id.progressBar_food);
        // The overlay starts hidden and shows only while a navigation waits on an interstitial.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_food=root.findViewById(R.id.tv_pb_food);
        tv_pb_food.setVisibility(View.INVISIBLE);
        ll_pd_food=root.findViewById(R.id.ll_pd_food);
        ll_pd_food.setVisibility(View.INVISIBLE);
        ll_main_pd_food=root.findViewById(R.id.ll_main_pd_food);
        ll_main_pd_food.setVisibility(View.INVISIBLE);

        //============================================          native banner               ==============================================

        //1st native add
        add_nb_food =  root.findViewById(R.id.add_nb_food);
        // Every container is looked up before any banner load starts, so the load callbacks always
        // find their fields set.
        native_banner_container_food =  root.findViewById(R.id.native_banner_container_food);
        //2nd native add
        add_nb0_food =  root.findViewById(R.id.add_nb0_food);
        native_banner_container0_food =  root.findViewById(R.id.native_banner_container0_food);
        //3rd native add
        add_nb2_food =  root.findViewById(R.id.add_nb2_food);
        native_banner_container2_food =  root.findViewById(R.id.native_banner_container2_food);



        //Show Native Banner
        Shownativebanner0();
        // The three loads run on their own; each fills its own slot in whatever order the
        // responses arrive, and a failed load leaves its slot as laid out.
        Shownativebanner2();
        Shownativebanner();

        // Must run before any tile can be tapped, since every listener below calls mdialod.show()
        // when a package is missing.
        createDialog();
        // Each tile opens the installed app, or offers the web page instead
        ll_ss1_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // The tile number minus one gives the index, here 0; every listener below repeats
                // these same steps with its own index.
                positions=0;
                urlCheck=urlCheckArray[positions];
                // Installed means openApp can queue a launch intent right away; otherwise the
                // dialog asks before queuing a web page.
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    // show() returns at once; positions and urlCheck stay set so the yes button
                    // can read them later.
                    mdialod.show();
                }
            }
        });
        ll_ss2_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Index 1: the second name, package and address.
                positions=1;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss3_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // For example, tile 3 gives index 2, so urlCheck becomes urlCheckArray[2]; if that
                // package is missing, a yes press sends foodName[2] and foodUrl[2].
                positions=2;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss4_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=3;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss5_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=4;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss6_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=5;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss7_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=6;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });
        ll_ss8_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=7;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss9_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Index 8 follows the same path; the dialog stays shared, so a tap here replaces
                // the index that an earlier tap left.
                positions=8;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss10_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=9;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss11_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=10;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss12_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=11;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss13_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=12;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss14_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=13;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss15_food.setOnClickListener(new View.OnClickListener() {
            // Index 14; these listeners differ only in the constant written to positions.
            @Override
            public void onClick(View view)
            {

                positions=14;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss16_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=15;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss17_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=16;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss18_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=17;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss19_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=18;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss20_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=19;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss21_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                positions=20;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        ll_ss22_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Index 21 is the last valid entry. A 23rd tile would need a 23rd entry in all
                // three arrays, or the array read would throw ArrayIndexOutOfBoundsException.
                positions=21;
                urlCheck=urlCheckArray[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);
                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }
            }
        });

        return root;
    }

    /**
     * Returns true only when getPackageInfo finds the package; the lookup reports a missing
     * package by throwing NameNotFoundException, which the method turns into false. Flag 0 asks
     * for no extra package details.
     */
    private boolean isPackageAvailable(String packageName){
        PackageManager packageManager=this.getActivity().getPackageManager();
        // Both branches below assign this, so the starting value never reaches the return.
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    /**
     * Shows the overlay, stores the launch intent for the package in urlCheck, then hands off to
     * the interstitial. The app is not started here; the ad callback starts it.
     */
    public void openApp(){
        ll_main_pd_food.setVisibility(View.VISIBLE);
        ll_pd_food.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_food.setVisibility(View.VISIBLE);
        // Depends on urlCheck, which the tile listener sets just before calling this method.
        intent=getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);
        showInterstitial();

    }



//==========================================================         native banner          ================================================================================

    private void Shownativebanner0() {
        // All three banners use the same placement string; each NativeBannerAd is a separate
        // request with its own listener.
        nativeBannerAd0 =new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Empty on purpose for layout: a failed banner leaves its slot with no ad view and its
            // original background.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Render Ad

                View adview = NativeBannerAdView.render(getActivity(),nativeBannerAd0,  NativeBannerAdView.Type.HEIGHT_100);
                // The 100-unit-high template view is added to the container; add100 then restyles
                // the outer layout to match.
                native_banner_container0_food.addView(adview);
                add_nb0_food.setBackgroundResource(R.drawable.add100);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        //Load Native Ad
        nativeBannerAd0.loadAd();
    }
    /**
     * Same flow as Shownativebanner0, writing into the container and layout that carry the 2
     * suffix.
     */
    private void Shownativebanner2() {
        nativeBannerAd2 =new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
        nativeBannerAd2.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Render Ad

                View adview = NativeBannerAdView.render(getActivity(),nativeBannerAd2,  NativeBannerAdView.Type.HEIGHT_100);
                // addView appends to the container, so each successful load adds one rendered
                // view.
                native_banner_container2_food.addView(adview);
                add_nb2_food.setBackgroundResource(R.drawable.add100);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        //Load Native Ad
        nativeBannerAd2.loadAd();
    }
    /**
     * Same flow again for the first pair of layouts, the ones without a number suffix.
     */
    private void Shownativebanner() {
        nativeBannerAd =new NativeBannerAd(getActivity(),getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Render Ad

                View adview = NativeBannerAdView.render(getActivity(),nativeBannerAd,  NativeBannerAdView.Type.HEIGHT_100);
                // Renders with the same HEIGHT_100 template as the other two banners.
                native_banner_container_food.addView(adview);
                add_nb_food.setBackgroundResource(R.drawable.add100);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        //Load Native Ad
        nativeBannerAd.loadAd();
    }

//==========================================================         create dialog           =============================================================
    protected void createDialog()
    {
        // Tied to the activity's window; the dialog is built once here and reused for every
        // missing-package tap.
        mdialod = new Dialog(getActivity());
        // Android requires window features before content is set, so this call must stay ahead of
        // setContentView.
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Back or an outside tap closes the dialog without queuing any navigation, the same as
        // pressing no.
        mdialod.setCancelable(true);

//================================================       xml         ===============================================================
        yes_od = mdialod.findViewById(R.id.yes_od);
        // These views come from the dialog's own content, not from the fragment's root view.
        no_od = mdialod.findViewById(R.id.no_od);
        add_ll_od=mdialod.findViewById(R.id.add_ll_od);
//=================================Click Action===========================================================================
        yes_od.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Yes shows the same overlay as openApp, then builds a WebsScrin intent from the
                // shared index. For example, positions 4 gives Position=4, Name=foodName[4] and
                // Urls=foodUrl[4].
                ll_main_pd_food.setVisibility(View.VISIBLE);
                ll_pd_food.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_food.setVisibility(View.VISIBLE);
                intent=new Intent(getActivity(), WebsScrin.class);
                intent.putExtra("Position",positions);
                intent.putExtra("Name",foodName[positions]);
                intent.putExtra("Urls",foodUrl[positions]);
                // The interstitial starts loading before the dialog closes; closing the dialog
                // does not cancel it, because the ad callback and not the dialog starts the
                // intent.
                showInterstitial();
                mdialod.dismiss();
            }
        });

        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only closes the dialog; positions and urlCheck keep their values until the
                // next tap overwrites them.
                mdialod.dismiss();
            }
        });

        //============================================                   native add               ===============================================
        nativeAd_od =new NativeAd(getActivity(),getResources().getString(R.string.native_add));
        // Loaded once, when the dialog is built, so the ad can already be in place the first time
        // the dialog opens.
        nativeAd_od.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Render Ad

                View adview = NativeAdView.render(getActivity(),nativeAd_od,  NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer;
                // Looked up from the dialog's content view on each load.
                nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adview);
                // As with the banners, the background changes only after an ad has rendered.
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

        //Load Native Ad
        nativeAd_od.loadAd();

    }
//======================================     Interstitial ad             ==================================================================
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            // Destroying the old ad stops its listener from also starting the intent.
            interstitialAd.destroy();
        }
        // Create the interstitial.
        interstitialAd = new InterstitialAd(getActivity(),getString(R.string.interestial_add));
        // The dismiss and error callbacks both hide the overlay and start the stored intent, so
        // navigation happens whether or not an ad is shown.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The user has closed the ad, so the overlay comes down before the queued screen
                // opens.
                ll_main_pd_food.setVisibility(View.INVISIBLE);
                ll_pd_food.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_food.setVisibility(View.INVISIBLE);
                // Starts whatever intent the last openApp or yes press stored.
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // When the ad fails to load, a toast shows the SDK's error text, and the code then
                // carries on the same way as a dismissal.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
                ll_main_pd_food.setVisibility(View.INVISIBLE);
                ll_pd_food.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_food.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads; the overlay stays up behind it until it is
                // dismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The load runs in the background, so this returns at once and the listener above finishes
        // the work.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        // These four ads were created in onCreateView and createDialog, so they are set by now;
        // the interstitial exists only after a tap, hence its null check.
        super.onDestroyView();
        nativeBannerAd0.destroy();
        nativeBannerAd2.destroy();
        nativeBannerAd.destroy();
        nativeAd_od.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
