package ir.ralvato.insurance.homeItems.FoHotel;

import a.b.d.a.u;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.e_2;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts the hotel search fragment, with fonts applied through the Calligraphy wrapper.
 */
public class FoHotelActivity extends e_2 {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only adds the fragment on a fresh start; after recreation the restored fragment is
        // already in the container, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            FoHotelFragment fragment = new FoHotelFragment();
            u ft = B().a();
            ft.a(R.id.frameLayout_container, fragment);
            ft.a();
        }
    }
}
