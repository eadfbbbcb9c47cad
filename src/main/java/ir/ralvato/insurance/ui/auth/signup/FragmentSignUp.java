/*
 * Registration screen: the flag starts at the "ir" abbreviation, the two gender buttons stay
 * mutually exclusive, and the sign-up button packs every field into a ReqUserApi for
 * AuthActivity.sendUserApi. AuthActivity answers through the SignUpView callbacks. Loading
 * disables the root layout, and failure or onSubmitReady re-enable it. Validation errors share one
 * snackbar, and a refreshed token is saved before the request is resent. onSubmitReady passes the
 * entered credentials on for login, and a received token is saved before user info is fetched.
 */
package ir.ralvato.insurance.ui.auth.signup;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.rey.material.widget.RadioButton;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.models.api.request.ReqUserApi;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class FragmentSignUp extends Fragment implements SignUpView, CountryCodeDialogListener {

    /**
     * Bound by FragmentSignUp_ViewBinding; root is both the snackbar anchor and the view toggled
     * while a request is pending.
     */
    CoordinatorLayout root;

    EditText edt_last_name;
    EditText edt_name;
    RadioButton rdb_male;
    RadioButton rdb_female;
    EditText edt_company;
    EditText edt_email;
    EditText edt_mobile;
    EditText edt_password;
    EditText edt_password_confirmation;
    EditText edt_address;
    ImageView img_country_code;
    TextView txt_country;
    Button btn_sign_up;

    /**
     * Set to "ir" in onCreateView and replaced by each country dialog pick; sent with the
     * credentials and the user info request.
     */
    private String countryAbb = "";

    private AuthActivity activity;

    public FragmentSignUp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);

        /**
         * handle gender radio group
         * */
        CompoundButton.OnCheckedChangeListener listener = (CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                rdb_male.setChecked(rdb_male == buttonView);
                rdb_female.setChecked(rdb_female == buttonView);
            }
        };
        ((LinearLayout) rdb_male.getParent()).setOnClickListener((View v) -> rdb_male.setChecked(true));
        ((LinearLayout) rdb_female.getParent()).setOnClickListener((View v) -> rdb_female.setChecked(true));

        rdb_male.setOnCheckedChangeListener(listener);
        rdb_female.setOnCheckedChangeListener(listener);

        txt_country.setTypeface(Typeface.DEFAULT_BOLD);
        edt_mobile.setTypeface(Typeface.DEFAULT);

        // The flag starts as the "ir" image, while txt_country keeps the layout's text until a
        // dialog pick; activity is usable here because onAttach runs first.
        countryAbb = "ir";
        com.bumptech.glide.DrawableTypeRequest request = Glide.with(activity)
                .load("http://flags.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", countryAbb));
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.into(img_country_code);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AuthActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.attachSignUpView((SignUpView) this);
    }

    @Override
    public void onCountryDialogSelected(CountryCode item, DialogFragment dialog) {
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
    public void onShowLoading() {
        // Stays disabled until onSignUpFailure or onSubmitReady re-enables it.
        root.setEnabled(false);
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // The token is stored in its toString form, before user info is requested.
        activity.saveToken(token.toString());
        activity.fetchUserInfo(countryAbb);
    }

    @Override
    public void onValidationErrors(List<String> errors) {
        // Each error gets its own line, with a trailing newline after the last; an empty list
        // gives empty snackbar text.
        StringBuilder text = new StringBuilder();
        for (String s : errors) {
            text.append(s).append("\n");
        }
        ViewUtils.showSnackbarText(root, text.toString());
    }

    @Override
    public void onTokenRefreshed(RspToken token) {
        // Saving first means the resent request goes out after the new token is stored; signUp
        // rereads every field, so any edits made meanwhile are included.
        activity.saveToken(token.toString());
        signUp();
    }

    @Override
    public void onSignUpFailure(Throwable t) {
        root.setEnabled(true);
        Snackbar.make(root, t.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitReady() {
        root.setEnabled(true);
        // Country abbreviation, displayed code and raw mobile text go on unchanged; unlike signIn,
        // no leading zero is dropped here.
        activity.saveCredentialsAndLogin(this, countryAbb, txt_country.getText().toString()
                , edt_mobile.getText().toString(), edt_password.getText().toString());
    }

    public void openCodeDialog() {
        activity.showCountryCodeDialog(this);
    }

    public void signUp() {
        // Gender is 1 when male is checked and 0 otherwise, so no selection sends 0; no field is
        // checked before sending.
        ReqUserApi userApi = new ReqUserApi(edt_name.getText().toString(), edt_last_name.getText().toString()
                , rdb_male.isChecked() ? 1 : 0, edt_company.getText().toString(), edt_email.getText().toString()
                , edt_mobile.getText().toString(), edt_password.getText().toString(), edt_password_confirmation.getText().toString()
                , edt_address.getText().toString(), txt_country.getText().toString());
        activity.sendUserApi(userApi);
    }

    @Override
    public void onSignUpComplete() {
        // Completion only triggers the activity's getMenuIcons call.
        activity.getMenuIcons();
    }
}
