/*
 * Binds the hotel filter sheet's views into a FilterHotelBSDialogFragment, filling its fields and
 * attaching click listeners. The online-reservation row and all seven rate rows send taps to
 * perform with the tapped LinearLayout. The apply and cancel buttons call applyFilters and
 * cancelFilters. Every view is required, so binding during setupDialog fails at once if the
 * inflated layout lacks any id.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;

public class FilterHotelBSDialogFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws, quoting the field or method name, when the id is missing or the view has
   * another type. Because lay_1_rate through lay_7_rate are all required, the layout must contain
   * all seven rows, even though updateRateViews shows only those in the rate list.
   */
  public FilterHotelBSDialogFragment_ViewBinding(final FilterHotelBSDialogFragment target,
      View source) {
    View view;
    // perform toggles whatever CheckBox is this row's child at index 1, so this row needs one
    // there just like the rate rows.
    view = Utils.findRequiredView(source, R.id.lay_show_online, "field 'lay_show_online' and method 'perform'");
    target.lay_show_online = Utils.castView(view, R.id.lay_show_online, "field 'lay_show_online'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // The checkbox gets no listener of its own here; applyFilters reads its state directly.
    target.chk_online_reserve = Utils.findRequiredViewAsType(source, R.id.chk_online_reserve, "field 'chk_online_reserve'", CheckBox.class);
    // The section container is bound as a field only; updateRateViews decides its visibility.
    target.lay_root_rate = Utils.findRequiredViewAsType(source, R.id.lay_root_rate, "field 'lay_root_rate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_1_rate, "field 'lay_1_rate' and method 'perform'");
    target.lay_1_rate = Utils.castView(view, R.id.lay_1_rate, "field 'lay_1_rate'", LinearLayout.class);
    // Debounced so that a quick double tap does not toggle the rate twice before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_rate, "field 'lay_2_rate' and method 'perform'");
    target.lay_2_rate = Utils.castView(view, R.id.lay_2_rate, "field 'lay_2_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_3_rate, "field 'lay_3_rate' and method 'perform'");
    target.lay_3_rate = Utils.castView(view, R.id.lay_3_rate, "field 'lay_3_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_4_rate, "field 'lay_4_rate' and method 'perform'");
    target.lay_4_rate = Utils.castView(view, R.id.lay_4_rate, "field 'lay_4_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_5_rate, "field 'lay_5_rate' and method 'perform'");
    target.lay_5_rate = Utils.castView(view, R.id.lay_5_rate, "field 'lay_5_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_6_rate, "field 'lay_6_rate' and method 'perform'");
    target.lay_6_rate = Utils.castView(view, R.id.lay_6_rate, "field 'lay_6_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_7_rate, "field 'lay_7_rate' and method 'perform'");
    target.lay_7_rate = Utils.castView(view, R.id.lay_7_rate, "field 'lay_7_rate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Apply and cancel are bound to methods only, and neither method receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFilters();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
