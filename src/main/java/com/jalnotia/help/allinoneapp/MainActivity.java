/*
 * Builds the start screen as a swipeable pager. The page count and titles come from the categories
 * string array, while getItem maps each position to a category fragment, so the two must stay in
 * step. getCount follows the array length, so a longer array would add pages that all reach the
 * default branch.
 */
package com.jalnotia.help.allinoneapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalnotia.help.allinoneapp.fragments.FoodFragment;
import com.jalnotia.help.allinoneapp.fragments.HealthFragment;
import com.jalnotia.help.allinoneapp.fragments.NewsFragment;
import com.jalnotia.help.allinoneapp.fragments.RechargeFragment;
import com.jalnotia.help.allinoneapp.fragments.ShoppingFragment;
import com.jalnotia.help.allinoneapp.fragments.SocialFragment;
import com.jalnotia.help.allinoneapp.fragments.SportsFragment;
import com.jalnotia.help.allinoneapp.fragments.TicketFragment;
import com.jalnotia.help.allinoneapp.fragments.UtilityFragment;

/**
 * The launcher screen: one page for each category, titled from R.array.categories in the same
 * order as getItem.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final so the anonymous adapter can read it; the array is read once, when the activity is
        // created.
        final String[] titles = getResources().getStringArray(R.array.categories);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, tagged by
        // pager id and position, and calls getItem only for a page it has not made yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new FoodFragment();
                    case 1: return new HealthFragment();
                    case 2: return new NewsFragment();
                    case 3: return new RechargeFragment();
                    case 4: return new ShoppingFragment();
                    case 5: return new SocialFragment();
                    case 6: return new SportsFragment();
                    case 7: return new TicketFragment();
                    // Position 8 lands here, as would any position past the ninth title.
                    default: return new UtilityFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are indexed in the same order as getItem, so page 2 shows titles[2] over
                // the NewsFragment.
                return titles[position];
            }
        });
    }
}
