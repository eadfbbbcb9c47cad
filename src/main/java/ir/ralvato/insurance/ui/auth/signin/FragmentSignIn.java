/*
 * Sign-in screen: arguments read in onAttach prefill the country code, mobile and password fields
 * and the flag image. The view then registers itself with AuthActivity. The sign-in button checks
 * the mobile number and hands the joined code and number to the activity's handleLogin. The
 * activity answers through the SignInView callbacks: a received token is saved together with the
 * current field contents, and the failure and network callbacks close the progress indicator.
 * Picking an entry in the country dialog replaces both the flag and the code prefix.
 */
package ir.ralvato.insurance.ui.auth.signin;

import android.support.v4.app.Fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.util.ViewUtils;

public class FragmentSignIn extends Fragment implements SignInView, CountryCodeDialogListener {

    /**
     * Filled by FragmentSignIn_ViewBinding when ButterKnife.bind runs in onCreateView; null before
     * that.
     */
    CoordinatorLayout coordinator;
    ImageView img_country_code;
    TextView txt_country;
    EditText edt_mobile;
    EditText edt_password;
    Button btn_sign_in;

    /**
     * Start empty and are overwritten from the fragment arguments in onAttach; countryAbb also
     * changes on each country dialog pick and is passed on when saving the session or fetching
     * user info.
     */
    private String countryAbb = "", countryCode = "", mobile = "", password = "";

    private AuthActivity activity;

    public FragmentSignIn() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Must run before the lines below, which use the view fields it assigns.
        ButterKnife.bind(this, view);

        /**
         * apply saved values
         * */
        txt_country.setText(countryCode);
        edt_mobile.setText(mobile);
        edt_password.setText(password);

        // activity is already set here because onAttach runs before onCreateView; the abbreviation
        // is substituted literally into the placeholder to build the flag image address, and the
        // image is cached on disk in all its forms.
        com.bumptech.glide.DrawableTypeRequest request = Glide.with(activity)
                .load("http://flags.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", countryAbb));
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.into(img_country_code);

        txt_country.setTypeface(Typeface.DEFAULT_BOLD);
        edt_mobile.setTypeface(Typeface.DEFAULT);
        edt_password.setTypeface(Typeface.DEFAULT);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast without a check, so the fragment can only be hosted by AuthActivity; any other host
        // throws ClassCastException.
        activity = (AuthActivity) getActivity();
        // Each key falls back to an empty string when absent.
        if (getArguments() != null) {
            countryAbb = getArguments().getString("COUNTRY_ABB", "");
            countryCode = getArguments().getString("COUNTRY_CODE", "");
            mobile = getArguments().getString("MOBILE", "");
            password = getArguments().getString("PASSWORD", "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for the login callbacks after the view exists, because those callbacks read
        // the view fields.
        activity.attachSignInView((SignInView) this);
    }

    public void openCodeDialog() {
        activity.showCountryCodeDialog(this);
    }

    /**
     * Checks stop at the first failure and show a snackbar: empty mobile first, then fewer than 10
     * characters. Only when both pass is a single leading zero dropped and written back to the
     * field, so onTokenReceived later reads the shortened number. Example: code "+98" and mobile
     * "09121234567" become "9121234567" and the login id "+989121234567".
     */
    public void signIn() {
        String code, mobile, password;
        code = txt_country.getText().toString();
        mobile = edt_mobile.getText().toString();
        password = edt_password.getText().toString();

        if (mobile.isEmpty()) {
            ViewUtils.showSnackbarResource(coordinator, R.string.fill_username);
            return;
        } else if (mobile.length() < 10) {
            ViewUtils.showSnackbarResource(coordinator, R.string.mobile_number_must_be_more_than_10);
            return;
        } else if (mobile.startsWith("0")) {
            mobile = mobile.substring(1, mobile.length());
            edt_mobile.setText(mobile);
        }

        // The password is checked only after the mobile passes, so at most one message shows per
        // tap.
        if (password.isEmpty()) {
            ViewUtils.showSnackbarResource(coordinator, R.string.fill_password);
            return;
        }

        activity.handleLogin(this, code + mobile, password);
    }

    @Override
    public void onCountryDialogSelected(CountryCode item, DialogFragment dialog) {
        // Same flag loading as onCreateView; the displayed code gains a "+" prefix, which signIn
        // then puts in front of the mobile number.
        countryAbb = item.getAbb().toLowerCase();

        com.bumptech.glide.DrawableTypeRequest request = Glide.with(activity)
                .load("http://flags.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", countryAbb));
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.into(img_country_code);

        txt_country.setText("+" + item.getCode());
        dialog.dismiss();
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Values are read from the fields when the token arrives, not taken from what signIn sent.
        String country, mobile, password;
        country = txt_country.getText().toString();
        mobile = edt_mobile.getText().toString();
        password = edt_password.getText().toString();
        activity.saveUserSession(countryAbb, country, mobile, password, token);
    }

    @Override
    public void onSignInFailure(Throwable t) {
        ViewUtils.dismissProgress();
        // The message is the same whatever the throwable holds.
        Snackbar.make(coordinator, R.string.wrong_username_or_password, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onVerificationRequired() {
        ViewUtils.dismissProgress();
        // Closes the progress indicator, then passes the current country abbreviation on for the
        // user lookup.
        activity.fetchUserInfo(countryAbb);
    }

    @Override
    public void onNetworkError() {
        // Only the progress indicator closes; no message is shown here.
        ViewUtils.dismissProgress();
    }
}
