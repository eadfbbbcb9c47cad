/*
 * Assigns HotelsActivity's pager and tab strip from the view tree and fails if either id is
 * missing or has the wrong type.
 */
package ir.ralvato.insurance.homeItems.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

public class HotelsActivity_ViewBinding implements Unbinder {
    public HotelsActivity_ViewBinding(HotelsActivity activity, View view) {
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        activity.tabs = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tabs'", SmartTabLayout.class);
    }

    /**
     * Does nothing, so the activity's fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
