/*
 * Shows two hotel search forms as swipeable tabs: the first page is built from
 * FillHotelAltFragment and the second from FillHotelFragment. ButterKnife fills the pager and tab
 * strip from the layout. A pager adapter then creates the pages, and the tab strip is linked to
 * the pager last.
 */
package ir.ralvato.insurance.homeItems.hotel;

import android.support.v4.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.homeItems.hotel.fillhotel.FillHotelFragment;
import ir.ralvato.insurance.homeItems.hotel.fillhotelalt.FillHotelAltFragment;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HotelsActivity extends AppCompatActivity {

    public CustomViewPager viewPager;
    public SmartTabLayout tabs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binding looks up viewPager and tabs in that
        // layout, and both are used below.
        ButterKnife.bind(this);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator creator = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
        creator.add(R.string.hotel_fo, FillHotelAltFragment.class);
        creator.add(R.string.hotel_do, FillHotelFragment.class);
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems pages = creator.create();
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(supportFragmentManager, pages);
        // A limit of 4 is more than the two pages, so swiping away does not destroy either page.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
    }
}
