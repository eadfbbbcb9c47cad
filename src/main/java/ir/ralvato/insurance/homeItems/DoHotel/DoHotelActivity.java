/*
 * Hosts the hotel search form by placing a DoHotelFragment into a container layout, with the base
 * context wrapped by Calligraphy.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DoHotelActivity extends AppCompatActivity {
	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the context here lets Calligraphy apply its font handling to every view this
		// activity inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);
		// Only a fresh start adds the fragment; after recreation the fragment manager restores the
		// existing one, so adding again would stack a second copy.
		if (savedInstanceState == null) {
			DoHotelFragment fragment = new DoHotelFragment();
			FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
			fm.add(R.id.frameLayout_container, fragment);
			fm.commit();
		}
	}
}
