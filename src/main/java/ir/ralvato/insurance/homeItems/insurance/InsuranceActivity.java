/*
 * Hosts the insurance home screen. On creation it has the application's injector fill its
 * view-model factory and builds an AuthViewModel from it. On a fresh start it adds an
 * InsuranceView fragment, seeded with the current login state, to the container layout.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.viewmodels.AuthViewModel;

public class InsuranceActivity extends AppCompatActivity implements InsuranceMarker {

    /**
     * Assigned by InsuranceActivityMembersInjector and later read by InsuranceView in onResume; it
     * must be set before the view model is built below.
     */
    public android.arch.lifecycle.ViewModelProvider.Factory viewModelFactory;
    private AuthViewModel authViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        ((App)getApplication()).getApiService().inject(this);

        authViewModel =
                android.arch.lifecycle.ViewModelProviders.of(this, viewModelFactory)
                        .get(AuthViewModel.class);

        // After re-creation the fragment manager restores the fragment already added, so adding
        // one here again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment mHomeViewFragment = InsuranceView
                    .newInstance(authViewModel.isLoggedIn(),this);
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout_container, mHomeViewFragment);
            ft.commit();
        }
    }
}
