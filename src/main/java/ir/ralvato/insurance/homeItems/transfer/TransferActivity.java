/*
 * Screen that wraps its context for Calligraphy fonts and hosts the TransferView form fragment in
 * the activity_container frame.
 */
package ir.ralvato.insurance.homeItems.transfer;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TransferActivity extends AppCompatActivity {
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
        // Only on a fresh start: after recreation the fragment manager restores TransferView
        // itself, so adding it again would stack a second form.
        if(savedInstanceState==null) {
            TransferView transfer= new TransferView();
            FragmentTransaction ftr=this.getSupportFragmentManager().beginTransaction();
            ftr.add(R.id.frameLayout_container,transfer);
            ftr.commit();
        }
    }
}
