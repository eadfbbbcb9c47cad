/*
 * Wires the filter bottom sheet's layout into a FilterBSDialogFragment. Each required view is
 * looked up in the inflated source view, cast to its declared type and stored in a field of the
 * target. Clickable rows and buttons get listeners that call back into the target. Eighteen rows
 * for outbound and return stop counts and time bands all funnel into the single perform method,
 * which receives the clicked LinearLayout and must tell the rows apart itself. The apply and
 * cancel buttons are bound to methods only, with no field, and all binding happens inside the
 * constructor.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;

/**
 * Holds no state of its own; every effect lands on the target and its views while the constructor
 * runs.
 */
public class FilterBSDialogFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: if the source lacks an id, or a view has the wrong type, the library
   * throws an exception whose message quotes the description string. The layout and the target's
   * fields therefore have to stay in step. Each field is assigned before its listener is attached,
   * so no click can reach the target with that field still unset.
   */
  public FilterBSDialogFragment_ViewBinding(final FilterBSDialogFragment target, View source) {
    // findRequiredViewAsType finds and casts in one step, so range_bar must be a
    // CrystalRangeSeekbar in the layout or binding fails here.
    target.range_bar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'range_bar'", CrystalRangeSeekbar.class);
    target.txt_min_price = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txt_min_price'", TextView.class);
    target.txt_max_price = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txt_max_price'", TextView.class);
    target.lay_all_airlines = Utils.findRequiredViewAsType(source, R.id.lay_all_airlines, "field 'lay_all_airlines'", LinearLayout.class);
    // Reused holder for views that need both a field and a listener, so the same instance is cast
    // into the field and given the click handler.
    View view;
    // Found untyped first so the listener can be attached to the view itself after the typed cast
    // below.
    view = Utils.findRequiredView(source, R.id.chk_all_airlines, "field 'chk_all_airlines' and method 'checkAllAirlines'");
    target.chk_all_airlines = Utils.castView(view, R.id.chk_all_airlines, "field 'chk_all_airlines'", CheckBox.class);
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, which keeps a fast double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view back into a CheckBox; the names passed to it only feed
        // the error message if that cast fails.
        target.checkAllAirlines((CheckBox) Utils.castParam(p0, "doClick", 0, "checkAllAirlines", 0));
      }
    });
    // Field-only bindings like this get no listener; the target drives these views itself.
    target.lst_airlines = Utils.findRequiredViewAsType(source, R.id.lst_airlines, "field 'lst_airlines'", RecyclerView.class);
    target.card_stop = Utils.findRequiredViewAsType(source, R.id.card_stop, "field 'card_stop'", CardView.class);
    target.txt_stop_title = Utils.findRequiredViewAsType(source, R.id.txt_stop_title, "field 'txt_stop_title'", TextView.class);
    // First of eighteen rows that all call perform: four outbound stop counts, four return stop
    // counts, five outbound and five return time bands. Each row passes its own LinearLayout,
    // which is the only way perform can tell which row was tapped.
    view = Utils.findRequiredView(source, R.id.lay_0_stop, "field 'lay_0_stop' and method 'perform'");
    target.lay_0_stop = Utils.castView(view, R.id.lay_0_stop, "field 'lay_0_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cast to LinearLayout happens at click time, so a row of another type would throw
        // only when tapped, not during binding.
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_1_stop, "field 'lay_1_stop' and method 'perform'");
    target.lay_1_stop = Utils.castView(view, R.id.lay_1_stop, "field 'lay_1_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_stop, "field 'lay_2_stop' and method 'perform'");
    target.lay_2_stop = Utils.castView(view, R.id.lay_2_stop, "field 'lay_2_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_3_stop, "field 'lay_3_stop' and method 'perform'");
    target.lay_3_stop = Utils.castView(view, R.id.lay_3_stop, "field 'lay_3_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Return-leg stop rows follow, bound the same way as the outbound ones above.
    target.card_ret_stop = Utils.findRequiredViewAsType(source, R.id.card_ret_stop, "field 'card_ret_stop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lay_ret_0_stop, "field 'lay_ret_0_stop' and method 'perform'");
    target.lay_ret_0_stop = Utils.castView(view, R.id.lay_ret_0_stop, "field 'lay_ret_0_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_1_stop, "field 'lay_ret_1_stop' and method 'perform'");
    target.lay_ret_1_stop = Utils.castView(view, R.id.lay_ret_1_stop, "field 'lay_ret_1_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_2_stop, "field 'lay_ret_2_stop' and method 'perform'");
    target.lay_ret_2_stop = Utils.castView(view, R.id.lay_ret_2_stop, "field 'lay_ret_2_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_3_stop, "field 'lay_ret_3_stop' and method 'perform'");
    target.lay_ret_3_stop = Utils.castView(view, R.id.lay_ret_3_stop, "field 'lay_ret_3_stop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Outbound time-band card and title, found before the five time-band rows that also route to
    // perform.
    target.card_dept_move = Utils.findRequiredViewAsType(source, R.id.card_dept_move, "field 'card_dept_move'", CardView.class);
    target.txt_move_title = Utils.findRequiredViewAsType(source, R.id.txt_move_title, "field 'txt_move_title'", TextView.class);
    // Time-band rows are named by their bounds, such as 0_4 and 18_24, and share perform exactly
    // as the stop rows do.
    view = Utils.findRequiredView(source, R.id.lay_0_4, "field 'lay_0_4' and method 'perform'");
    target.lay_0_4 = Utils.castView(view, R.id.lay_0_4, "field 'lay_0_4'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_4_8, "field 'lay_4_8' and method 'perform'");
    target.lay_4_8 = Utils.castView(view, R.id.lay_4_8, "field 'lay_4_8'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_8_12, "field 'lay_8_12' and method 'perform'");
    target.lay_8_12 = Utils.castView(view, R.id.lay_8_12, "field 'lay_8_12'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_12_18, "field 'lay_12_18' and method 'perform'");
    target.lay_12_18 = Utils.castView(view, R.id.lay_12_18, "field 'lay_12_18'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_18_24, "field 'lay_18_24' and method 'perform'");
    target.lay_18_24 = Utils.castView(view, R.id.lay_18_24, "field 'lay_18_24'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Return-leg time-band card, followed by its own five rows with the same wiring.
    target.card_ret_move = Utils.findRequiredViewAsType(source, R.id.card_ret_move, "field 'card_ret_move'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lay_ret_0_4, "field 'lay_ret_0_4' and method 'perform'");
    target.lay_ret_0_4 = Utils.castView(view, R.id.lay_ret_0_4, "field 'lay_ret_0_4'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_4_8, "field 'lay_ret_4_8' and method 'perform'");
    target.lay_ret_4_8 = Utils.castView(view, R.id.lay_ret_4_8, "field 'lay_ret_4_8'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_8_12, "field 'lay_ret_8_12' and method 'perform'");
    target.lay_ret_8_12 = Utils.castView(view, R.id.lay_ret_8_12, "field 'lay_ret_8_12'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_12_18, "field 'lay_ret_12_18' and method 'perform'");
    target.lay_ret_12_18 = Utils.castView(view, R.id.lay_ret_12_18, "field 'lay_ret_12_18'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ret_18_24, "field 'lay_ret_18_24' and method 'perform'");
    target.lay_ret_18_24 = Utils.castView(view, R.id.lay_ret_18_24, "field 'lay_ret_18_24'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform((LinearLayout) Utils.castParam(p0, "doClick", 0, "perform", 0));
      }
    });
    // Bound to a method only: the description names no field, and no cast is made because the
    // listener never needs a typed view.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // applyFilters takes no argument, so the clicked view is not passed on.
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cancelFilters likewise receives nothing from the click.
        target.cancelFilters();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
