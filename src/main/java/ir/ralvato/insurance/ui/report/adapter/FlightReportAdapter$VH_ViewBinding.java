/*
 * Fills all twelve TextView fields of a FlightReportAdapter$VH by finding each id inside the given
 * row view. It uses the same ids as the FlightDReportAdapter$VH binding, so both holders can read
 * rows inflated from one layout. The lookups run in field order, and the first one that fails
 * stops the rest.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FlightReportAdapter$VH_ViewBinding implements Unbinder {
  public FlightReportAdapter$VH_ViewBinding(FlightReportAdapter$VH target, View view) {
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent or the view is not a TextView.
    target.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_airline = Utils.findRequiredViewAsType(view, R.id.txt_airline, "field 'txt_airline'", TextView.class);
    target.txt_e_ticket_no = Utils.findRequiredViewAsType(view, R.id.txt_e_ticket_no, "field 'txt_e_ticket_no'", TextView.class);
    target.txt_reference_id = Utils.findRequiredViewAsType(view, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
    target.txt_purchase_date_and_time = Utils.findRequiredViewAsType(view, R.id.txt_purchase_date_and_time, "field 'txt_purchase_date_and_time'", TextView.class);
    target.txt_buyer = Utils.findRequiredViewAsType(view, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
    target.txt_purchase_type = Utils.findRequiredViewAsType(view, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
    target.txt_ticket_type = Utils.findRequiredViewAsType(view, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(view, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_show_ticket = Utils.findRequiredViewAsType(view, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
    target.txt_refund = Utils.findRequiredViewAsType(view, R.id.txt_refund, "field 'txt_refund'", TextView.class);
    target.txt_rules = Utils.findRequiredViewAsType(view, R.id.txt_rules, "field 'txt_rules'", TextView.class);
  }

  public void unbind() {
  }
}
