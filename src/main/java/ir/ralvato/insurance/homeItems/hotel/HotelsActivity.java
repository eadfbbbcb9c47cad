package ir.ralvato.insurance.homeItems.hotel;

import a.b.d.a.n;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.e_2;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.homeItems.hotel.fillhotel.FillHotelFragment;
import ir.ralvato.insurance.homeItems.hotel.fillhotelalt.FillHotelAltFragment;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This activity has two tabs, with the foreign hotel form first and the domestic one second.
 */
public class HotelsActivity extends e_2 {

    public CustomViewPager viewPager;
    public SmartTabLayout tabs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped so that Calligraphy can apply its fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This binding fills viewPager and tabs, and it must run before they are used below.
        ButterKnife.a(this);

        n supportFragmentManager = B();
        com.ogaclejapan.smarttablayout.e.c.c_2.a_2 creator = com.ogaclejapan.smarttablayout.e.c.c_2.a(this);
        creator.a(R.string.hotel_fo, FillHotelAltFragment.class);
        creator.a(R.string.hotel_do, FillHotelFragment.class);
        com.ogaclejapan.smarttablayout.e.c.c_2 pages = creator.a();
        com.ogaclejapan.smarttablayout.e.c.b_2 adapter = new com.ogaclejapan.smarttablayout.e.c.b_2(supportFragmentManager, pages);
        // The limit of 4 is above the page count, so both tab pages stay in memory.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
    }
}
