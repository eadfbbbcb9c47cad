package ir.ralvato.insurance.homeItems.insurance;

import a.b.d.a.i_2;

import android.os.Bundle;
import android.support.v7.app.e_2;

import butterknife.ButterKnife;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.viewmodels.AuthViewModel;

/**
 * Hosts the insurance home screen in R.id.frameLayout_container and passes it the login state read
 * from AuthViewModel.
 */
public class InsuranceActivity extends e_2 implements InsuranceMarker {

    public android.arch.lifecycle.p.a_2 viewModelFactory;
    private AuthViewModel authViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.a(this);
        ((App)getApplication()).getApiService().inject(this);

        authViewModel =
                android.arch.lifecycle.q.a(this, viewModelFactory)
                        .a(AuthViewModel.class);

        // The home fragment is added only on a fresh start, so it is not added a second time when
        // the activity is recreated.
        if (savedInstanceState == null) {
            i_2 mHomeViewFragment = InsuranceView
                    .newInstance(authViewModel.isLoggedIn(),this);
            a.b.d.a.u ft = B().a();
            ft.a(R.id.frameLayout_container, mHomeViewFragment);
            ft.a();
        }
    }
}
