/*
 * Shows 47 tappable icons in six groups and, on a tap, either opens the matching installed app or
 * offers to start WebsScrin with that entry's name and web address. Each tap listener records the
 * group in mainpositions and the entry in positions, copies the package name from that group's
 * check array into urlCheck, and asks isPackageAvailable whether the package is installed. If it
 * is, openApp builds its launch intent; if not, the shared dialog's yes button builds a WebsScrin
 * intent from the group's name and URL arrays. Both paths show a loading overlay and call
 * showInterstitial, whose dismiss or error callback hides the overlay and starts whatever intent
 * the field holds at that moment. Five native banners and one native ad inside the dialog start
 * loading when the view is created and are destroyed with it.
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
 * A simple {@link Fragment} subclass.
 */
public class TicketFragment extends Fragment{

    /**
     * Outer and inner layouts of the loading overlay. They are hidden in onCreateView, shown by
     * openApp and the dialog's yes button, and hidden again by either interstitial callback that
     * navigates.
     */
    LinearLayout ll_pd_ticket, ll_main_pd_ticket;


    /**
     * Label shown with the spinner as part of the same overlay; all four overlay views are always
     * switched together.
     */
    TextView tv_pb_ticket;
    private ProgressBar spinner;

    /**
     * Intent waiting to be started. openApp or the yes button sets it, and the interstitial
     * callbacks read it only later, when the ad is dismissed or fails.
     */
    private Intent intent;

    /**
     * Each banner slot is a pair: the add_nb layout gets the add100 background only after its ad
     * loads, and the matching native_banner_container layout receives the rendered ad view.
     */
    LinearLayout add_nb1_ticket, native_banner_container1_ticket, add_nb2_ticket, native_banner_container2_ticket;
    LinearLayout add_nb3_ticket, native_banner_container3_ticket, add_nb0_ticket, native_banner_container0_ticket;
    LinearLayout add_nb4_ticket, native_banner_container4_ticket;


    /**
     * Banner ads are kept in fields so that onDestroyView can destroy every one of them. Each
     * field is assigned in its Shownativebanner method, which onCreateView always calls.
     */
    private NativeBannerAd nativeBannerAd0;
    private NativeBannerAd nativeBannerAd1;
    private NativeBannerAd nativeBannerAd2;
    private NativeBannerAd nativeBannerAd3;
    private NativeBannerAd nativeBannerAd4;

    //dialog
    private NativeAd nativeAd_od;
    /**
     * One dialog, built once per view in createDialog and shown again for every tap whose package
     * is not installed. Its yes button reads positions and mainpositions when it is clicked, not
     * when the dialog opens.
     */
    public Dialog mdialod;
    /**
     * Yes starts the web route and no only dismisses. add_ll_od is the wrapper that gets the
     * add300 background once the dialog's native ad loads.
     */
    Button yes_od, no_od;
    LinearLayout add_ll_od;

    /**
     * mainpositions picks the group (0 bus, 1 cab, 2 flight, 3 hotel, 4 movies, 5 trains) and
     * positions the index inside that group's three parallel arrays. Each tap listener overwrites
     * both before anything reads them.
     */
    int positions, mainpositions;
    /**
     * Holds an Android package name taken from one of the urlCheckArray tables, not a web address;
     * isPackageAvailable and openApp both use it.
     */
    String urlCheck;
    /**
     * Bus group, 11 entries, reached by icons 1 to 11 (positions 0 to 10). The same index must
     * name the same provider in busName, urlCheckArrayB and busUrl, so an entry added or removed
     * here must be changed in all three arrays and in the listeners.
     */
    String[] busName = {"Abhibus", "BMTC", "Bus India",
            "Kerala SRTC", "Patel Travels",  "Paytm",
            "RedBus", "Srinath Travels", "TNSRTC",
            "TravelYaari",  "Yatra"};

    /**
     * Package names checked with the package manager for the bus group; a listener copies one into
     * urlCheck.
     */
    String[] urlCheckArrayB = {"com.app.abhibus", "com.bmtc.mybmtc", "com.busindia",
            "com.mygovtschemestech.keralartc", "com.infinityinfoway.pttbus", "net.one97.paytm",
            "in.redbus.android", "com.infinityinfoway.shrinathbus", "com.latest.india.la",
            "com.travelyaari", "com.yatra.base"};


    /**
     * Web addresses sent as the "Urls" extra to WebsScrin when the bus entry's app is missing and
     * the user accepts the dialog.
     */
    String[] busUrl = {"https://www.abhibus.com/", "http://www.mybmtc.com/", "http://busindia.com/",
            "https://www.keralartc.com/", "https://pateltoursandtravels.com/", "https://paytm.com/bus-tickets",
            "https://www.redbus.in/bus-tickets/", "http://www.shrinath.biz/", "http://www.tnstc.in/TNSTCOnline/",
            "https://www.travelyaari.com/", "https://www.yatra.com/bus-booking"};

    /**
     * Cab group, 3 entries, reached by icons 12 to 14 with mainpositions 1; cabName,
     * urlCheckArrayC and cabUrl are parallel by index.
     */
    String[] cabName = {"Meru Cabs", "Ola Cabs", "Uber"};

    String[] urlCheckArrayC = {"com.winit.merucab", "com.olacabs.customer", "com.ubercab"};

    String[] cabUrl = {"https://www.meru.in/", "https://www.olacabs.com/", "https://www.uber.com/in/en/"};

    /**
     * Flight group, 9 entries, reached by icons 15 to 23 with mainpositions 2; flightName,
     * urlCheckArrayF and flightUrl are parallel by index.
     */
    String[] flightName = {"Cheap Flights", "ClearTrip", "Expedia",
            "Goibibo", "Ixigo", "JetRadar",
            "MakeMyTrip", "Via.com", "Yatra"};

    String[] urlCheckArrayF = {"com.cf.flightsearch", "com.cleartrip.android", "com.expedia.bookings",
            "com.goibibo", "com.ixigo", "com.jetradar",
            "com.makemytrip", "app.via", "com.yatra.base"};

    String[] flightUrl = {"https://www.in.cheapflights.com/", "https://www.cleartrip.com/flights", "https://www.expedia.co.in/Flights",
            "https://www.goibibo.com/flights/", "https://www.ixigo.com/flights", "https://www.jetradar.com/flights/",
            "https://www.makemytrip.com/flights/", "https://in.via.com/", "https://www.yatra.com/flights"};

    /**
     * Hotel group, 12 entries, reached by icons 24 to 35 with mainpositions 3; hotelName,
     * urlCheckArrayH and hotelUrl are parallel by index.
     */
    String[] hotelName = {"Agoda", "Booking.com", "ClearTrip",
            "Expedia", "Goibibo", "Ixigo",
            "MakeMyTrip", "Oyo", "RedBus",
            "Trivago", "Via.com", "Yatra"};

    String[] urlCheckArrayH = {"com.agoda.mobile.consumer", "com.booking", "com.cleartrip.android",
            "com.expedia.bookings", "com.goibibo", "com.ixigo",
            "com.makemytrip", "com.oyo.consumer", "in.redbus.android",
            "com.trivago", "app.via", "com.yatra.base"};

    String[] hotelUrl = {"https://www.agoda.com/en-gb/?cid=-218",
            "https://www.booking.com/index.en-gb.html?label=gen173nr-1DCAEoggI46AdIM1gEaGyIAQGYAQm4ARfIAQzYAQPoAQGIAgGoAgM;sid=703158499c44102787b0af07d23330f6;keep_landing=1&sb_price_type=total&",
            "https://www.cleartrip.com/hotels", "https://www.expedia.co.in/Hotels",
            "https://www.goibibo.com/hotels/", "https://www.ixigo.com/hotels",
            "https://www.makemytrip.com/hotels/", "https://www.oyorooms.com/", "https://www.redbus.in/hotels/",
            "https://www.trivago.in/", "https://in.via.com/hotels", "https://www.yatra.com/hotels"};

    /**
     * Movies group, 6 entries, reached by icons 36 to 41 with mainpositions 4; moviesName,
     * urlCheckArrayM and moviesUrl are parallel by index.
     */
    String[] moviesName = {"BookMyShow", "Cinepolis", "Jazz Cinemas",
            "Justickets", "PVR Cinemas", "TicketNew"};

    String[] urlCheckArrayM = {"com.bt.bms", "com.ia.cinepolis.india", "com.latest.india.la",
            "in.justickets.android", "com.net.pvr", "ticketnew.android.ui"};

    String[] moviesUrl = {"https://in.bookmyshow.com/movies", "http://www.cinepolisindia.com/",
            "https://www.jazzcinemas.com/", "https://www.justickets.in/", "https://www.pvrcinemas.com/",
            "https://www.ticketnew.com/"};

    /**
     * Train group, 6 entries, reached by icons 42 to 47 with mainpositions 5; trainName,
     * urlCheckArrayT and trainUrl are parallel by index.
     */
    String[] trainName = {"ClearTrip", "Goibibo",
            "IRCTC", "Ixigo", "MakeMyTrip", "Yatra"};

    String[] urlCheckArrayT = {"com.cleartrip.android", "com.goibibo",
            "cris.org.in.prs.ima", "com.ixigo.train.ixitrain", "com.makemytrip", "com.yatra.base"};

    String[] trainUrl = {"https://www.cleartrip.com/trains", "https://www.goibibo.com/trains/",
            "https://www.irctc.co.in/nget/train-search", "https://www.ixigo.com/trains",
            "https://www.makemytrip.com/railways/", "https://www.yatra.com/trains"};




    /**
     * At most one interstitial is held. It is null until the first tap, and showInterstitial
     * destroys and replaces it on every later tap, which is why onDestroyView checks it for null.
     */
    private InterstitialAd interstitialAd;
    /**
     * The 47 icons, numbered across groups in the order of the arrays: 11 bus + 3 cab + 9 flight +
     * 12 hotel + 6 movies + 6 trains = 47.
     */
    ImageView ll_ss1_ticket, ll_ss2_ticket, ll_ss3_ticket, ll_ss4_ticket, ll_ss5_ticket, ll_ss6_ticket, ll_ss7_ticket, ll_ss8_ticket, ll_ss9_ticket, ll_ss10_ticket;
    ImageView ll_ss11_ticket, ll_ss12_ticket, ll_ss13_ticket, ll_ss14_ticket, ll_ss15_ticket, ll_ss16_ticket, ll_ss17_ticket, ll_ss18_ticket, ll_ss19_ticket, ll_ss20_ticket;
    ImageView ll_ss21_ticket, ll_ss22_ticket, ll_ss23_ticket, ll_ss24_ticket, ll_ss25_ticket, ll_ss26_ticket, ll_ss27_ticket, ll_ss28_ticket, ll_ss29_ticket, ll_ss30_ticket;
    ImageView ll_ss31_ticket, ll_ss32_ticket, ll_ss33_ticket, ll_ss34_ticket, ll_ss35_ticket, ll_ss36_ticket, ll_ss37_ticket, ll_ss38_ticket, ll_ss39_ticket, ll_ss40_ticket;
    ImageView ll_ss41_ticket, ll_ss42_ticket, ll_ss43_ticket, ll_ss44_ticket, ll_ss45_ticket, ll_ss46_ticket, ll_ss47_ticket;


    /**
     * Inflates the layout, binds every view, hides the overlay, starts the five banner loads,
     * builds the dialog and then wires one click listener per icon. The dialog must exist before
     * any listener can run, because a listener may call mdialod.show.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ticket, container, false);

        // Every id must exist in fragment_ticket as an ImageView, or the assignment or the later
        // setOnClickListener call fails.
        ll_ss1_ticket = v.findViewById(R.id.ll_ss1_ticket);
        ll_ss2_ticket = v.findViewById(R.id.ll_ss2_ticket);
        ll_ss3_ticket = v.findViewById(R.id.ll_ss3_ticket);
        ll_ss4_ticket = v.findViewById(R.id.ll_ss4_ticket);
        ll_ss5_ticket = v.findViewById(R.id.ll_ss5_ticket);
        ll_ss6_ticket = v.findViewById(R.id.ll_ss6_ticket);
        ll_ss7_ticket = v.findViewById(R.id.ll_ss7_ticket);
        ll_ss8_ticket = v.findViewById(R.id.ll_ss8_ticket);
        ll_ss9_ticket = v.findViewById(R.id.ll_ss9_ticket);
        ll_ss10_ticket = v.findViewById(R.id.ll_ss10_ticket);
        ll_ss11_ticket = v.findViewById(R.id.ll_ss11_ticket);
        ll_ss12_ticket = v.findViewById(R.id.ll_ss12_ticket);
        ll_ss13_ticket = v.findViewById(R.id.ll_ss13_ticket);
        ll_ss14_ticket = v.findViewById(R.id.ll_ss14_ticket);
        ll_ss15_ticket = v.findViewById(R.id.ll_ss15_ticket);
        ll_ss16_ticket = v.findViewById(R.id.ll_ss16_ticket);
        ll_ss17_ticket = v.findViewById(R.id.ll_ss17_ticket);
        ll_ss18_ticket = v.findViewById(R.id.ll_ss18_ticket);
        ll_ss19_ticket = v.findViewById(R.id.ll_ss19_ticket);
        ll_ss20_ticket = v.findViewById(R.id.ll_ss20_ticket);
        ll_ss21_ticket = v.findViewById(R.id.ll_ss21_ticket);
        ll_ss22_ticket = v.findViewById(R.id.ll_ss22_ticket);
        ll_ss23_ticket = v.findViewById(R.id.ll_ss23_ticket);
        ll_ss24_ticket = v.findViewById(R.id.ll_ss24_ticket);
        ll_ss25_ticket = v.findViewById(R.id.ll_ss25_ticket);
        ll_ss26_ticket = v.findViewById(R.id.ll_ss26_ticket);
        ll_ss27_ticket = v.findViewById(R.id.ll_ss27_ticket);
        ll_ss28_ticket = v.findViewById(R.id.ll_ss28_ticket);
        ll_ss29_ticket = v.findViewById(R.id.ll_ss29_ticket);
        ll_ss30_ticket = v.findViewById(R.id.ll_ss30_ticket);
        ll_ss31_ticket = v.findViewById(R.id.ll_ss31_ticket);
        ll_ss32_ticket = v.findViewById(R.id.ll_ss32_ticket);
        ll_ss33_ticket = v.findViewById(R.id.ll_ss33_ticket);
        ll_ss34_ticket = v.findViewById(R.id.ll_ss34_ticket);
        ll_ss35_ticket = v.findViewById(R.id.ll_ss35_ticket);
        ll_ss36_ticket = v.findViewById(R.id.ll_ss36_ticket);
        ll_ss37_ticket = v.findViewById(R.id.ll_ss37_ticket);
        ll_ss38_ticket = v.findViewById(R.id.ll_ss38_ticket);
        ll_ss39_ticket = v.findViewById(R.id.ll_ss39_ticket);
        ll_ss40_ticket = v.findViewById(R.id.ll_ss40_ticket);
        ll_ss41_ticket = v.findViewById(R.id.ll_ss41_ticket);
        ll_ss42_ticket = v.findViewById(R.id.ll_ss42_ticket);
        ll_ss43_ticket = v.findViewById(R.id.ll_ss43_ticket);
        ll_ss44_ticket = v.findViewById(R.id.ll_ss44_ticket);
        ll_ss45_ticket = v.findViewById(R.id.ll_ss45_ticket);
        ll_ss46_ticket = v.findViewById(R.id.ll_ss46_ticket);
        ll_ss47_ticket = v.findViewById(R.id.ll_ss47_ticket);

        //show progress dialog assign id
        spinner = v.findViewById(R.id.progressBar_ticket);
        // The overlay begins hidden. INVISIBLE, unlike GONE, keeps the views' space in the layout,
        // so showing them later does not shift the icons.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_ticket = v.findViewById(R.id.tv_pb_ticket);
        tv_pb_ticket.setVisibility(View.INVISIBLE);
        ll_pd_ticket = v.findViewById(R.id.ll_pd_ticket);
        ll_pd_ticket.setVisibility(View.INVISIBLE);
        ll_main_pd_ticket = v.findViewById(R.id.ll_main_pd_ticket);
        ll_main_pd_ticket.setVisibility(View.INVISIBLE);

        //assign id native banner
        add_nb1_ticket = v.findViewById(R.id.add_nb1_ticket);
        native_banner_container1_ticket = v.findViewById(R.id.native_banner_container1_ticket);
        add_nb2_ticket = v.findViewById(R.id.add_nb2_ticket);
        native_banner_container2_ticket = v.findViewById(R.id.native_banner_container2_ticket);
        add_nb3_ticket = v.findViewById(R.id.add_nb3_ticket);
        native_banner_container3_ticket = v.findViewById(R.id.native_banner_container3_ticket);
        add_nb0_ticket = v.findViewById(R.id.add_nb0_ticket);
        native_banner_container0_ticket = v.findViewById(R.id.native_banner_container0_ticket);
        add_nb4_ticket = v.findViewById(R.id.add_nb4_ticket);
        native_banner_container4_ticket = v.findViewById(R.id.native_banner_container4_ticket);




        // Each call only starts an asynchronous load, so the call order does not decide which
        // banner appears first. Every callback writes only into its own container pair.
        Shownativebanner0();
        Shownativebanner4();
        Shownativebanner1();
        Shownativebanner2();
        Shownativebanner3();




        //dialoag
        createDialog();

        //start btn perform action
        ll_ss1_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bus entry 0. Both indexes and urlCheck must be set before the branch, because
                // openApp, the dialog and the interstitial callbacks all read these fields rather
                // than parameters.
                mainpositions = 0;
                positions = 0;
                urlCheck = urlCheckArrayB[positions];
                // True only when the package manager knows the package. Every listener after this
                // one follows the same set, check and branch pattern with different constants.
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    // Installed: the app is launched after the interstitial finishes or fails.
                    openApp();
                } else {
                    // Not installed: the dialog offers the web route, and its yes handler reads
                    // the indexes just set here.
                    mdialod.show();
                }

            }
        });

        ll_ss2_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mainpositions = 0;
                // Bus entry 1; the icon number is always the bus index plus one in this group.
                positions = 1;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss3_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 2;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss4_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 3;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss5_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 4;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss6_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 5;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss7_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mainpositions = 0;
                positions = 6;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss8_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 7;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss9_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 8;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss10_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                positions = 9;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss11_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 0;
                // Last bus entry: index 10 of the 11-entry bus arrays.
                positions = 10;
                urlCheck = urlCheckArrayB[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss12_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cab group starts here: icon 12 maps to mainpositions 1, positions 0, so icon n
                // in this group uses cab index n - 12.
                mainpositions = 1;
                positions = 0;
                urlCheck = urlCheckArrayC[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss13_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 1;
                // Cab index 1, reading the second package name of urlCheckArrayC.
                positions = 1;
                urlCheck = urlCheckArrayC[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss14_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 1;
                positions = 2;
                // Last cab entry, index 2 of 3.
                urlCheck = urlCheckArrayC[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss15_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flight group starts: icon 15 maps to mainpositions 2, positions 0, so icon n
                // uses flight index n - 15, up to index 8 for icon 23.
                mainpositions = 2;
                positions = 0;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss16_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 1;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss17_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 2;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss18_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 3;
                // Flight index 3 of 0 to 8, read from urlCheckArrayF.
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss19_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 4;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss20_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 5;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss21_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 6;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss22_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 7;
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss23_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 2;
                positions = 8;
                // Last flight entry, index 8 of the 9-entry flight arrays.
                urlCheck = urlCheckArrayF[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss24_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hotel group starts: icon 24 maps to mainpositions 3, positions 0, so icon n uses
                // hotel index n - 24, up to 11 for icon 35.
                mainpositions = 3;
                positions = 0;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss25_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 1;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss26_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 2;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss27_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 3;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss28_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 4;
                // Hotel index 4 of 0 to 11; if the dialog is confirmed, hotelName[4] and
                // hotelUrl[4] become the extras.
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss29_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 5;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss30_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 6;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss31_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 7;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss32_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 8;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss33_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 9;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss34_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 10;
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss35_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 3;
                positions = 11;
                // Last hotel entry, index 11 of the 12-entry hotel arrays.
                urlCheck = urlCheckArrayH[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss36_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Movies group starts: icon 36 maps to mainpositions 4, positions 0, so icon n
                // uses movies index n - 36, up to 5 for icon 41.
                mainpositions = 4;
                positions = 0;
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss37_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 4;
                positions = 1;
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss38_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 4;
                positions = 2;
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss39_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 4;
                positions = 3;
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss40_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 4;
                positions = 4;
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss41_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 4;
                positions = 5;
                // Last movies entry, index 5 of 6.
                urlCheck = urlCheckArrayM[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss42_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Train group starts: icon 42 maps to mainpositions 5, positions 0, so icon n uses
                // train index n - 42, up to 5 for icon 47.
                mainpositions = 5;
                positions = 0;
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss43_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 5;
                positions = 1;
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss44_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 5;
                positions = 2;
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss45_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 5;
                positions = 3;
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss46_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 5;
                positions = 4;
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });

        ll_ss47_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainpositions = 5;
                positions = 5;
                // Last train entry, index 5 of the 6-entry train arrays, and the last icon of the
                // screen.
                urlCheck = urlCheckArrayT[positions];
                boolean isInstalled = isPackageAvailable(urlCheck);

                if (isInstalled) {
                    openApp();
                } else {
                    mdialod.show();
                }

            }
        });


        // The returned view becomes the fragment's view, and onDestroyView releases the ads made
        // here.
        return v;
    }




    /**
     * Answers whether a package is installed by asking the package manager for its info: a
     * successful lookup means true, and the NameNotFoundException it throws for an unknown name
     * means false.
     */
    private boolean isPackageAvailable(String packageName) {
        // getActivity is used without a check, so this may only run while the fragment is
        // attached, which is the case during a click on its own view.
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed;
        try {
            // Flags 0 requests no extra details; only whether the call throws matters, and the
            // returned info is discarded.
            packageManager.getPackageInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }



    /**
     * Shows the overlay, stores the launch intent for the package in urlCheck, and starts the
     * interstitial whose callback will start that intent. urlCheck must already be set by a tap
     * listener.
     */
    public void openApp() {

        // The overlay stays visible from here until the interstitial is dismissed or reports an
        // error.
        ll_main_pd_ticket.setVisibility(View.VISIBLE);
        ll_pd_ticket.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_ticket.setVisibility(View.VISIBLE);

        // The package manager supplies the package's own launcher intent; it is only stored here,
        // and started later by showInterstitial's callback.
        intent = getActivity().getPackageManager().getLaunchIntentForPackage(urlCheck);

        // Navigation is deferred to the ad's callbacks, so nothing after this line may expect the
        // other app to have opened.
        showInterstitial();
    }


    //native banner
    private void Shownativebanner0() {

        // Placement id comes from the native_banner string resource; all five banners share that
        // same id and differ only in the views they fill.
        nativeBannerAd0 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd0.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load failures are ignored: the container stays empty and the wrapper keeps whatever
            // background the layout gave it.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders the loaded ad at the library's 100-height template and adds it to slot
                // 0's container.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd0, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container0_ticket.addView(adView);
                // The wrapper background is set only once an ad is present, so an empty slot shows
                // no ad frame.
                add_nb0_ticket.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Starts the asynchronous load; onAdLoaded or onError runs later, possibly after the user
        // has tapped an icon.
        nativeBannerAd0.loadAd();

    }


    /**
     * Same flow as slot 0, filling container 4 and wrapper 4 from its own nativeBannerAd4.
     */
    private void Shownativebanner4() {

        nativeBannerAd4 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd4.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders nativeBannerAd4 into container 4; each slot must pass its own ad object,
                // since the view reflects that ad.
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd4, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container4_ticket.addView(adView);
                add_nb4_ticket.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd4.loadAd();

    }


    /**
     * Same flow as slot 0, filling container 1 and wrapper 1.
     */
    private void Shownativebanner1() {

        nativeBannerAd1 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd1.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd1, NativeBannerAdView.Type.HEIGHT_100);
                // Adds the rendered banner to slot 1 only after a successful load.
                native_banner_container1_ticket.addView(adView);
                add_nb1_ticket.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd1.loadAd();

    }


    /**
     * Same flow as slot 0, filling container 2 and wrapper 2.
     */
    private void Shownativebanner2() {

        nativeBannerAd2 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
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
                // Adds the rendered banner to slot 2 only after a successful load.
                native_banner_container2_ticket.addView(adView);
                add_nb2_ticket.setBackgroundResource(R.drawable.add100);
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
     * Same flow as slot 0, filling container 3 and wrapper 3.
     */
    private void Shownativebanner3() {

        nativeBannerAd3 = new NativeBannerAd(getActivity(), getResources().getString(R.string.native_banner));
        nativeBannerAd3.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(getActivity(), nativeBannerAd3, NativeBannerAdView.Type.HEIGHT_100);
                // Adds the rendered banner to slot 3 only after a successful load.
                native_banner_container3_ticket.addView(adView);
                add_nb3_ticket.setBackgroundResource(R.drawable.add100);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd3.loadAd();

    }


    /**
     * Builds the untitled dialog from openweb_dialog, wires its two buttons and starts loading the
     * native ad shown inside it. It runs once per created view, and every later tap reuses this
     * dialog.
     */
    protected void createDialog() {
        mdialod = new Dialog(getActivity());

        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // Back or an outside touch closes the dialog like the no button, leaving the indexes set
        // and starting nothing.
        mdialod.setCancelable(true);


        // Lookups on the dialog work only after setContentView has inflated its layout.
        yes_od = mdialod.findViewById(R.id.yes_od);
        no_od = mdialod.findViewById(R.id.no_od);

        //native add dialoag
        add_ll_od = mdialod.findViewById(R.id.add_ll_od);

        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same overlay as openApp, shown until the interstitial callback starts WebsScrin.
                ll_main_pd_ticket.setVisibility(View.VISIBLE);
                ll_pd_ticket.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_ticket.setVisibility(View.VISIBLE);
                // Web route: WebsScrin receives the entry's index, display name and address as
                // extras.
                intent = new Intent(getActivity(), WebsScrin.class);
                // "Position" is the index inside the group only; the group itself is not sent, so
                // the same number occurs in several groups.
                intent.putExtra("Position",positions);
                // Selects the group's arrays by mainpositions. For example, icon 25 set
                // mainpositions 3 and positions 1, so only the hotel branch matches and puts
                // hotelName[1] and hotelUrl[1]. A value outside 0 to 5 would add neither extra,
                // but the listeners set only 0 to 5.
                if(mainpositions == 0){
                    intent.putExtra("Name",busName[positions]);
                    intent.putExtra("Urls",busUrl[positions]);
                }
                if(mainpositions == 1){
                    intent.putExtra("Name",cabName[positions]);
                    intent.putExtra("Urls",cabUrl[positions]);
                }
                if(mainpositions == 2){
                    intent.putExtra("Name",flightName[positions]);
                    intent.putExtra("Urls",flightUrl[positions]);
                }
                if(mainpositions == 3){
                    intent.putExtra("Name",hotelName[positions]);
                    intent.putExtra("Urls",hotelUrl[positions]);
                }
                if(mainpositions == 4){
                    intent.putExtra("Name",moviesName[positions]);
                    intent.putExtra("Urls",moviesUrl[positions]);
                }
                if(mainpositions == 5){
                    intent.putExtra("Name",trainName[positions]);
                    intent.putExtra("Urls",trainUrl[positions]);
                }

                // The interstitial starts loading before the dialog closes, and the intent built
                // above is started only from its dismiss or error callback.
                showInterstitial();
                mdialod.dismiss();

            }
        });

        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the dialog; the overlay was never shown on this path, so
                // nothing needs hiding.
                mdialod.dismiss();
            }
        });

        //native add in dialog
        nativeAd_od = new NativeAd(getActivity(), getResources().getString(R.string.native_add));
        // A single native ad, using the native_add placement id, fills the dialog; it loads once
        // when the dialog is built, not each time the dialog opens.
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // On failure the dialog simply shows no ad and its wrapper keeps the layout's own
            // background.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Uses the taller 300-height template, unlike the 100-height banners on the main
                // screen.
                View adView = NativeAdView.render(getActivity(), nativeAd_od, NativeAdView.Type.HEIGHT_300);
                // The container is looked up on the dialog at callback time, since this layout
                // lives in the dialog's view tree and not in the fragment's.
                LinearLayout nativeAdContainer = mdialod.findViewById(R.id.native_main_container_ss_od);
                nativeAdContainer.addView(adView);
                // Wrapper background appears only together with a loaded ad.
                add_ll_od.setBackgroundResource(R.drawable.add300);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The load runs whether or not the dialog is ever shown, so a loaded ad may already be in
        // place on the first show.
        nativeAd_od.loadAd();




    }

    //InterStitial
    private void showInterstitial() {
        // The earlier ad is released, so only this tap can navigate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A fresh interstitial is requested for each navigation; the placement id comes from the
        // interestial_add string resource.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interestial_add));
        // Only the dismiss and error callbacks navigate; the others do nothing and leave the
        // overlay up.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The overlay is hidden before leaving so it is not still showing when the user
                // returns to this screen.
                ll_main_pd_ticket.setVisibility(View.INVISIBLE);
                ll_pd_ticket.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_ticket.setVisibility(View.INVISIBLE);

                // Starts the intent held in the field now, which is the one set by the same tap
                // that requested this ad.
                startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //if facebook failed in showing.
                Toast.makeText(getActivity(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                // A failed ad still leads to the chosen app or page: after the toast shows the
                // library's error message, this path hides the overlay and navigates exactly as
                // after a dismissal.
                ll_main_pd_ticket.setVisibility(View.INVISIBLE);
                ll_pd_ticket.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_ticket.setVisibility(View.INVISIBLE);

                // Same navigation as the dismiss path, so an ad failure never blocks opening the
                // chosen app or page.
                startActivity(intent);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, and closing it fires
                // onInterstitialDismissed, which continues the navigation.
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
        // Starts the asynchronous load; until a callback arrives, the overlay is the only feedback
        // the user sees.
        interstitialAd.loadAd();
    }

    /**
     * Releases the ads made with this view, so none calls back into the fragment once it has lost
     * its view or its activity.
     */
    @Override
    public void onDestroyView() {
        // The superclass runs first; the ad objects below stay in the fields and are only released
        // afterwards.
        super.onDestroyView();
        // All five banners and the dialog ad are created during onCreateView, so they are non-null
        // whenever this view is destroyed.
        nativeBannerAd0.destroy();
        nativeBannerAd4.destroy();
        nativeBannerAd1.destroy();
        nativeBannerAd2.destroy();
        nativeBannerAd3.destroy();
        nativeAd_od.destroy();
        // The interstitial exists only after a tap has reached showInterstitial, hence the null
        // check that the other ads do not need.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
