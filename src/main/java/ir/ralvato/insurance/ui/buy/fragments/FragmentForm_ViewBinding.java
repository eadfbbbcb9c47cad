/*
 * Finds the person-details views of FragmentForm and assigns them to its fields. These are a title
 * spinner, name fields, nationality and citizenship rows, ID and passport fields, two birth-date
 * groups, passport expiry inputs and baggage spinners. A required view that is missing or of the
 * wrong type makes the lookup fail. Both country rows send their clicks to one chooseCountry
 * method.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class FragmentForm_ViewBinding implements Unbinder {
  public FragmentForm_ViewBinding(FragmentForm target, View source) {
    target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
    // The scroll view id comes from the calligraphy library's R class rather than the app's.
    target.scrollView = Utils.findRequiredViewAsType(source, uk.co.chrisjenx.calligraphy.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.txt_person_details = Utils.findRequiredViewAsType(source, R.id.txt_person_details, "field 'txt_person_details'", TextView.class);
    target.spn_title = Utils.findRequiredViewAsType(source, R.id.spn_title, "field 'spn_title'", Spinner.class);
    target.edt_first_name_en = Utils.findRequiredViewAsType(source, R.id.edt_first_name_en, "field 'edt_first_name_en'", EditText.class);
    target.edt_last_name_en = Utils.findRequiredViewAsType(source, R.id.edt_last_name_en, "field 'edt_last_name_en'", EditText.class);
    // One local view is reused for each view that needs both a field and a click listener.
    View view;
    // The row is found as a plain View for the listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.lay_nationality, "field 'lay_nationality' and method 'chooseCountry'");
    target.lay_nationality = Utils.castView(view, R.id.lay_nationality, "field 'lay_nationality'", LinearLayout.class);
    // The clicked row is passed along, so the single chooseCountry method serves both the
    // nationality and citizenship rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountry(v);
      }
    });
    target.img_nationality = Utils.findRequiredViewAsType(source, R.id.img_nationality, "field 'img_nationality'", ImageView.class);
    target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txt_nationality'", TextView.class);
    // Same pattern as the nationality row, using the same target method.
    view = Utils.findRequiredView(source, R.id.lay_citizenship, "field 'lay_citizenship' and method 'chooseCountry'");
    target.lay_citizenship = Utils.castView(view, R.id.lay_citizenship, "field 'lay_citizenship'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountry(v);
      }
    });
    target.img_citizenship = Utils.findRequiredViewAsType(source, R.id.img_citizenship, "field 'img_citizenship'", ImageView.class);
    target.txt_citizenship = Utils.findRequiredViewAsType(source, R.id.txt_citizenship, "field 'txt_citizenship'", TextView.class);
    target.edt_national_code = Utils.findRequiredViewAsType(source, R.id.edt_national_code, "field 'edt_national_code'", EditText.class);
    target.edt_passport_no = Utils.findRequiredViewAsType(source, R.id.edt_passport_no, "field 'edt_passport_no'", EditText.class);
    // Two birth-date groups are bound, each a container holding a year text field and month and
    // day spinners.
    target.lay_solar_bd = Utils.findRequiredViewAsType(source, R.id.lay_solar_bd, "field 'lay_solar_bd'", LinearLayout.class);
    target.edt_year_solar = Utils.findRequiredViewAsType(source, R.id.edt_year_solar, "field 'edt_year_solar'", EditText.class);
    target.spn_month_solar = Utils.findRequiredViewAsType(source, R.id.spn_month_solar, "field 'spn_month_solar'", Spinner.class);
    target.spn_day_solar = Utils.findRequiredViewAsType(source, R.id.spn_day_solar, "field 'spn_day_solar'", Spinner.class);
    target.lay_gregorian_bd = Utils.findRequiredViewAsType(source, R.id.lay_gregorian_bd, "field 'lay_gregorian_bd'", LinearLayout.class);
    target.edt_year = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'edt_year'", EditText.class);
    target.spn_month = Utils.findRequiredViewAsType(source, R.id.spn_month, "field 'spn_month'", Spinner.class);
    target.spn_day = Utils.findRequiredViewAsType(source, R.id.spn_day, "field 'spn_day'", Spinner.class);
    // Passport expiry uses the same year-field and month and day spinner shape as the birth dates.
    target.edt_year_passport_exp = Utils.findRequiredViewAsType(source, R.id.edt_year_passport_exp, "field 'edt_year_passport_exp'", EditText.class);
    target.spn_month_passport_exp = Utils.findRequiredViewAsType(source, R.id.spn_month_passport_exp, "field 'spn_month_passport_exp'", Spinner.class);
    target.spn_day_passport_exp = Utils.findRequiredViewAsType(source, R.id.spn_day_passport_exp, "field 'spn_day_passport_exp'", Spinner.class);
    target.edt_first_name_fa = Utils.findRequiredViewAsType(source, R.id.edt_first_name_fa, "field 'edt_first_name_fa'", EditText.class);
    target.edt_last_name_fa = Utils.findRequiredViewAsType(source, R.id.edt_last_name_fa, "field 'edt_last_name_fa'", EditText.class);
    // One baggage container holds a single spinner; the other holds an inbound and an outbound
    // spinner.
    target.lay_baggage = Utils.findRequiredViewAsType(source, R.id.lay_baggage, "field 'lay_baggage'", LinearLayout.class);
    target.spn_baggage = Utils.findRequiredViewAsType(source, R.id.spn_baggage, "field 'spn_baggage'", Spinner.class);
    target.lay_baggage_in_out = Utils.findRequiredViewAsType(source, R.id.lay_baggage_in_out, "field 'lay_baggage_in_out'", LinearLayout.class);
    target.spn_baggage_inbound = Utils.findRequiredViewAsType(source, R.id.spn_baggage_inbound, "field 'spn_baggage_inbound'", Spinner.class);
    target.spn_baggage_outbound = Utils.findRequiredViewAsType(source, R.id.spn_baggage_outbound, "field 'spn_baggage_outbound'", Spinner.class);
  }

  /**
   * unbind is empty, so the form's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
