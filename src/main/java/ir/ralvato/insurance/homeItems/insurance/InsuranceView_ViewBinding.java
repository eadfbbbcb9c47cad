/*
 * Binds InsuranceView's eight widget fields to views in the inflated root by id, each cast to the
 * field's type. findRequiredViewAsType throws when an id is missing or of the wrong type, naming
 * the field in its message. A layout change therefore fails at bind time rather than as a later
 * null. unbind has no body.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class InsuranceView_ViewBinding implements Unbinder {
    /**
     * view is the root passed to ButterKnife.bind in onCreateView, so every id must exist inside
     * that one layout.
     */
    public InsuranceView_ViewBinding(InsuranceView target, View view) {
        target.btn_do_ins = Utils.findRequiredViewAsType(view, R.id.btn_do_insurance, "field 'btn_do_ins'", Button.class);
        target.btn_fo_ins = Utils.findRequiredViewAsType(view, R.id.btn_fo_insurance, "field 'btn_fo_ins'", Button.class);
        target.btn_takmili_ins = Utils.findRequiredViewAsType(view, R.id.btn_takmili_insurance, "field 'btn_takmili_ins'", Button.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTxtAppVersion = Utils.findRequiredViewAsType(view, R.id.txt_app_version, "field 'mTxtAppVersion'", TextView.class);
        // The drawer and navigation view come from the same root, so the fragment's own layout
        // must contain the drawer.
        target.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(view, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
        target.drawer_btn = Utils.findRequiredViewAsType(view, R.id.drawer_btn, "field 'drawer_btn'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
