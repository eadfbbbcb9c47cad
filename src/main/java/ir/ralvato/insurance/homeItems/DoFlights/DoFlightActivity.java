/*
 * Opens the flight search screen: it sets a container layout and, on a fresh start only, adds a
 * FlightFragment into frameLayout_container.
 */
package ir.ralvato.insurance.homeItems.DoFlights;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightFragment;
import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DoFlightActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated later, including the
        // fragment's, pass through its font handling; it must run here, before setContentView.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager restores the FlightFragment it already holds, so
        // adding another one here would stack a second copy.
        if (savedInstanceState == null){

            FlightFragment flightFragment = new FlightFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout_container,flightFragment);
            transaction.commit();
        }


    }
}
