/*
 * Hosts the CIP search form: it inflates the shared container layout, binds its toolbar with
 * ButterKnife, sets the toolbar title from two string resources, and adds a CipFragment on first
 * creation. The toolbar's back control is wired by CipActivity_ViewBinding to onClockBack, which
 * finishes the activity.
 */
package ir.ralvato.insurance.homeItems.cip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

public class CipActivity extends AppCompatActivity {

    LinearLayout mPageToolbar;

    TextView mPageTitle;

    private void setupTitle() {
        mPageToolbar.setVisibility(View.VISIBLE);
        String serviceName = getResources().getString(R.string.cip);
        String title = getResources().getString(R.string.airport_) + " " + serviceName;
        mPageTitle.setText(title);
    }

    public void onClockBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must run before setupTitle, which reads mPageToolbar and mPageTitle; they stay null
        // until this binds them.
        ButterKnife.bind(this);

        setupTitle();

        // Fresh start only; on recreation the restored fragment is already in the container.
        if (savedInstanceState == null) {
            Fragment fragment = new CipFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout_container, fragment);
            ft.commit();
        }
    }
}
