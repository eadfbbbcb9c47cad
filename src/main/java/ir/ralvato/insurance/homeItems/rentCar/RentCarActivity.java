package ir.ralvato.insurance.homeItems.rentCar;

import a.b.d.a.u;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.e_2;

import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RentCarActivity extends e_2 {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here lets Calligraphy fonts reach every inflated view.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding again would stack a second copy.
        if(savedInstanceState==null) {
            ComingSoonFragment soon= new ComingSoonFragment();
            u ftr=this.B().a();
            ftr.a(R.id.frameLayout_container,soon);
            ftr.a();
        }
    }
}
