/*
 * Hosts the flight search screen. It sets a container layout and, on a fresh start only, adds a
 * FlightSearchFragment into the container's frame.
 */
package ir.ralvato.insurance.homeItems.FoFlights;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightSearchFragment;
import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FoFlightActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets text views inflated in this activity use
        // that library's font settings.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // When savedInstanceState is non-null, the fragment manager restores the earlier fragment
        // itself. Adding another here would put a second search fragment in the same frame.
        if (savedInstanceState == null) {
            FlightSearchFragment flightSearchFragment = new FlightSearchFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout_container,flightSearchFragment);
            transaction.commit();
        }
    }
}
