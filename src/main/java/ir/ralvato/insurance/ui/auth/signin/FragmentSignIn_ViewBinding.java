/*
 * ButterKnife binding for FragmentSignIn, reached through ButterKnife.bind. The constructor looks
 * up each view by id and assigns it to the fragment's package-visible fields. It also wires the
 * sign-in button to signIn and the country code row to openCodeDialog. A missing id makes the
 * lookup throw.
 */
package ir.ralvato.insurance.ui.auth.signin;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FragmentSignIn_ViewBinding implements Unbinder {

    public FragmentSignIn_ViewBinding(final FragmentSignIn target, View view) {
        super();
        target.coordinator = Utils.findRequiredViewAsType(view, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.img_country_code = Utils.findRequiredViewAsType(view, R.id.img_country_code, "field 'img_country_code'", ImageView.class);
        target.txt_country = Utils.findRequiredViewAsType(view, R.id.txt_country, "field 'txt_country'", TextView.class);
        target.edt_mobile = Utils.findRequiredViewAsType(view, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(view, R.id.edt_password, "field 'edt_password'", EditText.class);
        // One lookup serves both the field and the click listener; the description string names
        // both in the error raised if the id is absent.
        View button = Utils.findRequiredView(view, R.id.btn_sign_in, "field 'btn_sign_in' and method 'signIn'");
        target.btn_sign_in = Utils.castView(button, R.id.btn_sign_in, "field 'btn_sign_in'", Button.class);
        // Debouncing drops repeat clicks arriving before the main thread moves on, so a quick
        // double tap starts one sign-in.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        View codeLayout = Utils.findRequiredView(view, R.id.lay_code, "method 'openCodeDialog'");
        codeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCodeDialog();
            }
        });
    }

    /**
     * Clears nothing: fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
