/*
 * Hosts FoHotelFragment in the shared container layout, wrapping the base context with Calligraphy
 * so its font handling applies to this screen.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FoHotelActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Adds the fragment only on first creation, because after a restart the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FoHotelFragment fragment = new FoHotelFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout_container, fragment);
            ft.commit();
        }
    }
}
