/*
 * Binds TakmiliInsuranceView's four widget fields to views in the given root by id, each cast to
 * the field's declared type. A missing or mistyped view throws, with the field named in the
 * message. unbind has no body.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.id.R;

public class TakmiliInsuranceView_ViewBinding implements Unbinder {
    public TakmiliInsuranceView_ViewBinding(TakmiliInsuranceView target, View view) {
        // The field uses the material library's Button type, so the view with id btn_search must
        // be of that type for the cast to succeed.
        target.mButton = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'mButton'", Button.class);
        target.edit_national_code = Utils.findRequiredViewAsType(view, R.id.edit_national_code, "field 'edit_national_code'", EditText.class);
        target.inner_toolbar_page_title = Utils.findRequiredViewAsType(view, R.id.inner_toolbar_page_title, "field 'inner_toolbar_page_title'", TextView.class);
        target.inner_toolbar_pre_page = Utils.findRequiredViewAsType(view, R.id.inner_toolbar_pre_page, "field 'inner_toolbar_pre_page'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
