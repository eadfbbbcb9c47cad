/*
 * Looks up each DetailActivity view field by id in the given root, casts it to the field's type,
 * and then connects the buy button to buyTicket. Every lookup is required, so a layout that is
 * missing an id or holds a different view type fails here rather than later with a null field.
 */
package ir.ralvato.insurance.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

public class DetailActivity_ViewBinding implements Unbinder {
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    View view;
    target.txt_flight_duration = Utils.findRequiredViewAsType(source, R.id.txt_flight_duration, "field 'txt_flight_duration'", TextView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.lay_connections1 = Utils.findRequiredViewAsType(source, R.id.lay_connections1, "field 'lay_connections1'", LinearLayout.class);
    target.lay_connections2 = Utils.findRequiredViewAsType(source, R.id.lay_connections2, "field 'lay_connections2'", LinearLayout.class);
    // Has to be a CustomViewPager, because the activity calls setPagingEnabled on it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    // Only the click is bound for btn_buy; no field keeps this view.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'buyTicket'");
    // Rapid repeat taps are dropped, so a burst of taps reaches buyTicket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyTicket();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
