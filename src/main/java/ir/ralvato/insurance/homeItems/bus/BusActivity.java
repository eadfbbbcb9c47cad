/*
 * Entry screen for the bus service, which shows a ComingSoonFragment inside the shared container
 * layout.
 */
package ir.ralvato.insurance.homeItems.bus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;

public class BusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new ComingSoonFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout_container, fragment);
            ft.commit();
        }
    }
}
