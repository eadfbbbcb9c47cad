package ir.ralvato.insurance.ui.auth;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqUserApi;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.models.api.response.RspUserInfo;
import ir.ralvato.insurance.ui.auth.signin.FragmentSignIn;
import ir.ralvato.insurance.ui.auth.signin.SignInView;
import ir.ralvato.insurance.ui.auth.signup.FragmentSignUp;
import ir.ralvato.insurance.ui.auth.signup.SignUpView;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.ui.buy.fragments.CountryCodeDialogFragment;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.AuthViewModel;

/**
 * Sign-in and sign-up screen. It hosts FragmentSignIn and FragmentSignUp, one at a time, and does
 * their requests and storage. Started for a result with NEED_SIGN_FOR_BUY_TICKET=true, it returns
 * RESULT_OK once the user is signed in.
 */
public class AuthActivity extends BaseActivity implements AuthView {

    /**
     * These fields are package-private, so AuthActivityMembersInjector in the same package can
     * assign them.
     */
    AuthPresenter presenter;
    ViewModelProvider.Factory viewModelFactory;

    private AuthViewModel authViewModel;
    private SignInView signInView;
    private SignUpView signUpView;
    /**
     * The country of the user being signed in; user info stores it with the profile.
     */
    private String countryAbb;

    @Override
    protected Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ((App) getApplication()).getApiService().inject(this);
        // The presenter gets its view before any request starts, because its callbacks go to that
        // view.
        presenter.attachView(this);
        authViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel.class);

        ((TextView) findViewById(R.id.inner_toolbar_page_title)).setText(R.string.login);
        findViewById(R.id.inner_toolbar_pre_page).setOnClickListener(v -> finish());
        findViewById(R.id.txt_tab_sign_in).setOnClickListener(v -> showSignIn());
        findViewById(R.id.txt_tab_sign_up).setOnClickListener(v -> showSignUp());

        // Only the first creation adds the sign-in page. After a recreation the FragmentManager
        // restores whichever page was shown, and replacing it would drop an open sign-up page.
        if (savedInstanceState == null) showSignIn();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The sign-in page opens with the stored country, mobile and password.
     */
    private void showSignIn() {
        Bundle args = new Bundle();
        args.putString("COUNTRY_ABB", authViewModel.getCountryAbb());
        args.putString("COUNTRY_CODE", authViewModel.getCountryCode());
        // The stored mobile and password fill the form only for a logged-in user. Otherwise the
        // fields start as empty strings.
        args.putString("MOBILE", authViewModel.isLoggedIn() ? authViewModel.getUsername() : "");
        args.putString("PASSWORD", authViewModel.isLoggedIn() ? authViewModel.getPassword() : "");
        Fragment fragment = new FragmentSignIn();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.auth_container, fragment).commit();
    }

    private void showSignUp() {
        getSupportFragmentManager().beginTransaction().replace(R.id.auth_container, new FragmentSignUp()).commit();
    }

    public void attachSignInView(SignInView view) {
        signInView = view;
    }

    public void attachSignUpView(SignUpView view) {
        signUpView = view;
    }

    public void showCountryCodeDialog(CountryCodeDialogListener listener) {
        new CountryCodeDialogFragment().setListener(listener).show(getFragmentManager(), "COUNTRY_CODE");
    }

    /**
     * The username is the country code joined to the mobile, e.g. "+989121234567".
     */
    public void handleLogin(SignInView view, String username, String password) {
        // The username and password travel as one auth value built by encodeWithSeparator.
        presenter.signIn(view, ViewUtils.encodeWithSeparator(username, password));
    }

    /**
     * Stores the credentials and the token, then lets the sign-in page ask for the user info.
     */
    public void saveUserSession(String countryAbb, String countryCode, String mobile, String password, RspToken token) {
        // The token is stored as its toString() text. The final argument is passed as it stands.
        authViewModel.saveFullCredentials(countryAbb, countryCode, mobile, password, token.toString(), false);
        // signInView must already be set through attachSignInView, or this line throws.
        signInView.onVerificationRequired();
    }

    public void fetchUserInfo(String countryAbb) {
        // Kept until onUserInfoReceived, which writes it into the profile.
        this.countryAbb = countryAbb;
        presenter.getUserInfo(authViewModel.getToken());
    }

    public void saveToken(String token) {
        authViewModel.saveToken(token);
    }

    /**
     * Called after a sign-up is accepted: the new credentials are stored and used to sign in.
     */
    public void saveCredentialsAndLogin(SignUpView view, String countryAbb, String countryCode, String mobile, String password) {
        authViewModel.saveCredentials(countryAbb, countryCode, mobile, password);
        // getAuth reads the credentials saved on the line above, so these two calls must stay in
        // this order.
        presenter.logIn(view, authViewModel.getAuth());
    }

    public void sendUserApi(ReqUserApi userApi) {
        presenter.signUp(signUpView, userApi, authViewModel.getToken());
    }

    /**
     * Brings back the sign-in page once a sign-up is complete.
     */
    public void getMenuIcons() {
        showSignIn();
    }

    @Override
    public void onTokenExpired() {
        // Gets a new token with the stored auth. The reply comes back through onTokenReceived.
        presenter.authenticate(authViewModel.getAuth());
    }

    /**
     * Only the sign-up request refreshes the token through the presenter.
     */
    @Override
    public void onTokenReceived(RspToken token) {
        // Before any sign-up page is attached the token is dropped.
        if (signUpView != null) signUpView.onTokenRefreshed(token);
    }

    /**
     * The profile is stored and the user counts as logged in from here on.
     */
    @Override
    public void onUserInfoReceived(RspUserInfo userInfo) {
        ViewUtils.dismissProgress();
        // This throws if the reply has no items.
        userInfo.getItems().setAbb(countryAbb);
        authViewModel.saveUserInfo(userInfo);

        // Only the buy flow gets RESULT_OK. Every other caller sees the default RESULT_CANCELED.
        if (getIntent().getBooleanExtra("NEED_SIGN_FOR_BUY_TICKET", false))
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUserInfoFailure(Throwable t) {
        ViewUtils.dismissProgress();
        t.printStackTrace();
        // The screen stays open after the error, so the user can try again.
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
    }
}
