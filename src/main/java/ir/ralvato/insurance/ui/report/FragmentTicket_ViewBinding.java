/*
 * Assigns all thirty-five view fields of FragmentTicket from a source view in a single constructor
 * pass, and has no other state. The order of lookups differs from the field order in
 * FragmentTicket, which does no harm because each lookup stands on its own. Changing a field's
 * type or id in either file means changing the matching line here, or the lookup fails at bind
 * time.
 */
package ir.ralvato.insurance.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

/**
 * Assigns every bound view of FragmentTicket from the given source view; each id must exist in
 * that layout with the stated view type, since findRequiredViewAsType receives the expected class and a field
 * description for each lookup.
 */
public class FragmentTicket_ViewBinding implements Unbinder {
  /**
   * The binding keeps no reference to target or source. Every field is assigned during
   * construction, so the fragment's views are usable as soon as this returns. If one id is missing
   * or has another view type, the constructor stops at that line and the later fields stay unset.
   */
  public FragmentTicket_ViewBinding(FragmentTicket target, View source) {
    // These are the lay_1 section views, in the same order as declared in FragmentTicket.
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_date_of_issuance = Utils.findRequiredViewAsType(source, R.id.txt_date_of_issuance, "field 'txt_date_of_issuance'", TextView.class);
    target.txt_national_id_passport_number = Utils.findRequiredViewAsType(source, R.id.txt_national_id_passport_number, "field 'txt_national_id_passport_number'", TextView.class);
    target.txt_passport_expire = Utils.findRequiredViewAsType(source, R.id.txt_passport_expire, "field 'txt_passport_expire'", TextView.class);
    target.txt_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_ticket_no, "field 'txt_ticket_no'", TextView.class);
    target.txt_pnr = Utils.findRequiredViewAsType(source, R.id.txt_pnr, "field 'txt_pnr'", TextView.class);
    // The lay_2_dom group is bound before lay_2, unlike the declaration order. Each lookup is
    // independent, so the order has no effect.
    target.lay_2_dom = Utils.findRequiredViewAsType(source, R.id.lay_2_dom, "field 'lay_2_dom'", LinearLayout.class);
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_flight_no = Utils.findRequiredViewAsType(source, R.id.txt_flight_no, "field 'txt_flight_no'", TextView.class);
    target.txt_path = Utils.findRequiredViewAsType(source, R.id.txt_path, "field 'txt_path'", TextView.class);
    target.txt_departure_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_date_and_time, "field 'txt_departure_date_and_time'", TextView.class);
    target.txt_flight_class = Utils.findRequiredViewAsType(source, R.id.txt_flight_class, "field 'txt_flight_class'", TextView.class);
    // These are the lay_2 views, and the ImageView lookups pass ImageView.class so a layout swap
    // to another view type fails here.
    target.lay_2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", LinearLayout.class);
    target.img_carrier = Utils.findRequiredViewAsType(source, R.id.img_carrier, "field 'img_carrier'", ImageView.class);
    target.txt_flight_info = Utils.findRequiredViewAsType(source, R.id.txt_flight_info, "field 'txt_flight_info'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
    target.txt_baggage = Utils.findRequiredViewAsType(source, R.id.txt_baggage, "field 'txt_baggage'", TextView.class);
    // txt_come_back, then the six _ret views that mirror the lay_2 group.
    target.txt_come_back = Utils.findRequiredViewAsType(source, R.id.txt_come_back, "field 'txt_come_back'", TextView.class);
    target.img_carrier_ret = Utils.findRequiredViewAsType(source, R.id.img_carrier_ret, "field 'img_carrier_ret'", ImageView.class);
    target.txt_flight_info_ret = Utils.findRequiredViewAsType(source, R.id.txt_flight_info_ret, "field 'txt_flight_info_ret'", TextView.class);
    target.txt_origin_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_ret, "field 'txt_origin_ret'", TextView.class);
    target.txt_destination_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_ret, "field 'txt_destination_ret'", TextView.class);
    target.txt_duration_ret = Utils.findRequiredViewAsType(source, R.id.txt_duration_ret, "field 'txt_duration_ret'", TextView.class);
    target.txt_baggage_ret = Utils.findRequiredViewAsType(source, R.id.txt_baggage_ret, "field 'txt_baggage_ret'", TextView.class);
    // These are the lay_3 price views, followed by the lay_4 cancellation text and the lay_5
    // container.
    target.lay_3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay_3'", LinearLayout.class);
    target.txt_fare = Utils.findRequiredViewAsType(source, R.id.txt_fare, "field 'txt_fare'", TextView.class);
    target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txt_tax'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", LinearLayout.class);
    target.txt_cancellation_rules = Utils.findRequiredViewAsType(source, R.id.txt_cancellation_rules, "field 'txt_cancellation_rules'", TextView.class);
    target.lay_5 = Utils.findRequiredViewAsType(source, R.id.lay_5, "field 'lay_5'", LinearLayout.class);
  }

  /**
   * unbind clears nothing, so every field of the fragment keeps its view after this is called.
   */
  @Override
  public void unbind() {
  }
}
