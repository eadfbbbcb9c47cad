package ir.ralvato.insurance.homeItems.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.id.R;

/**
 * Binds the search screen's button, input and toolbar views by id.
 */
public class TakmiliInsuranceView_ViewBinding implements Unbinder {
    public TakmiliInsuranceView_ViewBinding(TakmiliInsuranceView target, View view) {
        // The button type is the com.rey.material Button, not android.widget.Button.
        target.mButton = b_2.b(view, R.id.btn_search, "field 'mButton'", Button.class);
        target.edit_national_code = b_2.b(view, R.id.edit_national_code, "field 'edit_national_code'", EditText.class);
        target.inner_toolbar_page_title = b_2.b(view, R.id.inner_toolbar_page_title, "field 'inner_toolbar_page_title'", TextView.class);
        target.inner_toolbar_pre_page = b_2.b(view, R.id.inner_toolbar_pre_page, "field 'inner_toolbar_pre_page'", ImageView.class);
    }
}
