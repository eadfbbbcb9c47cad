/*
 * ButterKnife binding for FragmentSignUp. The constructor resolves every view id in the inflated
 * layout and stores each view in the fragment's package-visible field. It also hooks the sign-up
 * button to signUp and the country code row to openCodeDialog. Utils.findRequiredView throws when
 * an id is missing, so the layout must contain every id used here.
 */
package ir.ralvato.insurance.ui.auth.signup;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;

import ir.ralvato.insurance.id.R;

public class FragmentSignUp_ViewBinding implements Unbinder {

    public FragmentSignUp_ViewBinding(final FragmentSignUp target, View view) {
        super();
        // Each lookup also checks the view's class; a view of another class under that id throws
        // instead of being assigned.
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", CoordinatorLayout.class);
        target.edt_last_name = Utils.findRequiredViewAsType(view, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
        target.edt_name = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'edt_name'", EditText.class);
        // This is the material library's RadioButton, not the platform one, so the layout must use
        // that class for these ids.
        target.rdb_male = Utils.findRequiredViewAsType(view, R.id.rdb_male, "field 'rdb_male'", RadioButton.class);
        target.rdb_female = Utils.findRequiredViewAsType(view, R.id.rdb_female, "field 'rdb_female'", RadioButton.class);
        target.edt_company = Utils.findRequiredViewAsType(view, R.id.edt_company, "field 'edt_company'", EditText.class);
        target.edt_email = Utils.findRequiredViewAsType(view, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.edt_mobile = Utils.findRequiredViewAsType(view, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(view, R.id.edt_password, "field 'edt_password'", EditText.class);
        target.edt_password_confirmation = Utils.findRequiredViewAsType(view, R.id.edt_password_confirmation, "field 'edt_password_confirmation'", EditText.class);
        target.edt_address = Utils.findRequiredViewAsType(view, R.id.edt_address, "field 'edt_address'", EditText.class);
        target.img_country_code = Utils.findRequiredViewAsType(view, R.id.img_country_code, "field 'img_country_code'", ImageView.class);
        target.txt_country = Utils.findRequiredViewAsType(view, R.id.txt_country, "field 'txt_country'", TextView.class);
        // The button is looked up once, then cast for the field and given the listener.
        View button = Utils.findRequiredView(view, R.id.btn_sign_up, "field 'btn_sign_up' and method 'signUp'");
        target.btn_sign_up = Utils.castView(button, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
        // Debouncing drops repeat clicks arriving before the main thread moves on, so a quick
        // double tap sends one ReqUserApi.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUp();
            }
        });
        // The lay_code row is not stored in any field; it only carries the dialog listener.
        View codeLayout = Utils.findRequiredView(view, R.id.lay_code, "method 'openCodeDialog'");
        codeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCodeDialog();
            }
        });
    }

    /**
     * Leaves fields and listeners set; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
