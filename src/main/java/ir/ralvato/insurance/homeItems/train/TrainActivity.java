/*
 * Screen that wraps its context for Calligraphy fonts and shows a ComingSoonFragment inside the
 * activity_container frame.
 */
package ir.ralvato.insurance.homeItems.train;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TrainActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, lets views inflated later get the Calligraphy font
        // handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already added, so adding it again would stack a second copy.
        if(savedInstanceState==null) {
            ComingSoonFragment soon= new ComingSoonFragment();
            FragmentTransaction ftr=this.getSupportFragmentManager().beginTransaction();
            ftr.add(R.id.frameLayout_container,soon);
            ftr.commit();
        }
    }
}
