/*
 * Finds the flight page's fields in its layout and assigns them to the fragment. Clicks on the
 * time and date text views are wired to openTimePicker and openDatePicker.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class FragmentFlightDescription_ViewBinding implements Unbinder {
  public FragmentFlightDescription_ViewBinding(FragmentFlightDescription target, View source) {
    target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
    // This id comes from the calligraphy library's R class, so the layout must use that id for its
    // scroll view.
    target.scrollView = Utils.findRequiredViewAsType(source, uk.co.chrisjenx.calligraphy.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.edt_flight_number = Utils.findRequiredViewAsType(source, R.id.edt_flight_number, "field 'edt_flight_number'", EditText.class);
    target.edt_airlines = Utils.findRequiredViewAsType(source, R.id.edt_airlines, "field 'edt_airlines'", EditText.class);
    target.spn_airlines = Utils.findRequiredViewAsType(source, R.id.spn_airlines, "field 'spn_airlines'", Spinner.class);
    View view;
    // The view is looked up as a plain View so it can take the click listener, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.txt_flight_time, "field 'txt_flight_time' and method 'openTimePicker'");
    target.txt_flight_time = Utils.castView(view, R.id.txt_flight_time, "field 'txt_flight_time'", TextView.class);
    // ButterKnife's debouncing listener drops quick repeat clicks, so a double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_flight_date, "field 'txt_flight_date' and method 'openDatePicker'");
    target.txt_flight_date = Utils.castView(view, R.id.txt_flight_date, "field 'txt_flight_date'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePicker();
      }
    });
    target.edt_address_fa = Utils.findRequiredViewAsType(source, R.id.edt_address_fa, "field 'edt_address_fa'", EditText.class);
    target.edt_description = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edt_description'", EditText.class);
  }

  /**
   * unbind is empty, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
