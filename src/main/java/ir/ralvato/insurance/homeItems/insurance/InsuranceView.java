/*
 * Fragment for the insurance home page. Three buttons each open an insurance screen, and a drawer
 * menu starts other activities. The login flag arrives in the arguments from newInstance and is
 * read again from the activity's AuthViewModel in onResume. That flag decides which drawer items
 * appear. The host must be an InsuranceActivity, because onResume casts to it to reach its
 * viewModelFactory.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.support.v4.app.Fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.aboutus.AboutUsActivity;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.contactus.ContactUsActivity;
import ir.ralvato.insurance.ui.report.ReportActivity;
import ir.ralvato.insurance.ui.track.TrackActivity;
import ir.ralvato.insurance.viewmodels.AuthViewModel;

public class InsuranceView extends Fragment implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Argument key under which newInstance stores the login flag.
     */
    private static final String KEY_HOME_VIEW_ACTIVITY = "KEY_HOME_VIEW_ACTIVITY";

    private boolean loggedIn;


    Button btn_do_ins;

    Button btn_fo_ins;

    Button btn_takmili_ins;

    Toolbar mToolbar;

    TextView mTxtAppVersion;

    DrawerLayout mDrawerLayout;

    NavigationView mNavigationView;

    ImageView drawer_btn;

    private void setupClickListeners() {
        // The same gravity constant is used here and in onPause and the menu handler, so opening
        // and closing act on one drawer edge.
        drawer_btn.setOnClickListener(view -> mDrawerLayout.openDrawer(8388613));
        btn_do_ins.setOnClickListener(view -> DoInsuranceView.start(getActivity()));
        btn_fo_ins.setOnClickListener(view -> FoInsuranceView.start(getActivity()));
        btn_takmili_ins.setOnClickListener(view -> TakmiliInsuranceView.start(getActivity()));

    }

    /**
     * Hides the reports item first, then shows it only for a logged-in user and retitles the login
     * item as logout. For example, loggedIn false leaves reports hidden and the login title as
     * inflated.
     */
    private void updateMenu() {
        Menu menu = mNavigationView.getMenu();
        MenuItem searchMenuItem = menu.findItem(R.id.reports);
        MenuItem loginMenuItem = menu.findItem(R.id.login);
        searchMenuItem.setVisible(false);
        if (loggedIn) {
            searchMenuItem.setVisible(true);
            loginMenuItem.setTitle(getResources().getString(R.string.logout));

        } else {
            searchMenuItem.setVisible(false);
        }
    }


    /**
     * The flag goes into the arguments Bundle, which the framework restores when it re-creates the
     * fragment; onCreateView reads it back from there.
     */
    public static Fragment newInstance(boolean isLoggedIn, InsuranceActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HOME_VIEW_ACTIVITY, isLoggedIn);
        Fragment fragment = new InsuranceView();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state is read again and the menu refreshed every time this method runs, so a
        // sign-in from the drawer is reflected on return.
        loggedIn = android.arch.lifecycle.ViewModelProviders.of(getActivity(), ((InsuranceActivity) getActivity()).viewModelFactory)
                .get(AuthViewModel.class).isLoggedIn();
        updateMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the drawer on pause means that returning from a started activity shows the page
        // with the drawer shut.
        mDrawerLayout.closeDrawer(8388613);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.insurance_home_page, container, false);
        // Fills the widget fields through InsuranceView_ViewBinding; they must be bound before
        // onViewCreated sets up listeners on them.
        ButterKnife.bind(this, view);
        // The state the screen was created with; onResume reads it again before updateMenu uses it.
        loggedIn = getArguments().getBoolean(KEY_HOME_VIEW_ACTIVITY);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        PackageInfo pInfo = null;
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        // For example, a versionName of 1.2 is shown as "App Version: 1.2".
        String app_version = "App Version: " + version;
        mTxtAppVersion.setText(app_version);
        // Registered here so drawer taps reach onNavigationItemSelected below.
        mNavigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each handled id either picks one activity to start or only closes the drawer. An
        // unlisted id leaves intent null, so nothing starts. Every path returns true, which marks
        // the tapped item as selected.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.track_order:
                intent = new Intent(getActivity(), TrackActivity.class);
                break;
            // Guest and search stay on this page: they only close the drawer and start nothing.
            case R.id.guest_user:
            case R.id.search:
                mDrawerLayout.closeDrawer(8388613);
                return true;
            case R.id.reports:
                intent = new Intent(getActivity(), ReportActivity.class);
                break;
            case R.id.contact_us:
                intent = new Intent(getActivity(), ContactUsActivity.class);
                break;
            case R.id.login:
                intent = new Intent(getActivity(), AuthActivity.class);
                break;
            case R.id.about_us:
                intent = new Intent(getActivity(), AboutUsActivity.class);
        }

        if (intent != null)
            startActivity(intent);

        return true;
    }
}
