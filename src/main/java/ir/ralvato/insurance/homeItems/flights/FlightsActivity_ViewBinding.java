/*
 * Fills the two view fields of FlightsActivity from the layout ids viewpager and tab. It throws if
 * either view is missing or has the wrong type.
 */
package ir.ralvato.insurance.homeItems.flights;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

public class FlightsActivity_ViewBinding implements Unbinder {
  public FlightsActivity_ViewBinding(FlightsActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
