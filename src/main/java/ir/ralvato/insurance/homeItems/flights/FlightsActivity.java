/*
 * Hosts a two-tab pager whose pages are the foreign and domestic flight search fragments. The
 * pager and tab strip are bound from the content layout, then the tab strip is tied to the pager
 * so that tabs and pages stay in step.
 */
package ir.ralvato.insurance.homeItems.flights;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.ralvato.insurance.homeItems.flights.search.SearchFragment;
import ir.ralvato.insurance.homeItems.flights.ui.FlightSearchFragment;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FlightsActivity extends AppCompatActivity {

    public CustomViewPager viewPager;
    public SmartTabLayout tabs;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context with Calligraphy lets views inflated in this activity get its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since the binding finds viewPager and tabs in the content
        // that call sets.
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.foreign_flights, FlightSearchFragment.class)
                .add(R.string.domestic_flights, SearchFragment.class)
                .create();

        FragmentPagerItemAdapter mAdapter = new FragmentPagerItemAdapter(fragmentManager, pages);

        // A limit of four is more than the two pages, so neither page is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mAdapter);
        // Comes after setAdapter because the tab strip builds its tabs from the titles of the
        // pager's adapter.
        tabs.setViewPager(viewPager);
    }
}
