/*
 * Fills the ten @BindView fields of a HotelReportAdapter$VH from its row view. The constructor
 * does all the work in one pass: each Utils.findRequiredViewAsType call finds a view by ID inside
 * source and casts it to TextView. The holder is ready for use as soon as this object exists.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class HotelReportAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Assigns the target's package-private fields directly, so this class has to stay in the
   * holder's package. A missing ID, or a view of another class, makes ButterKnife throw, and the
   * quoted field name appears in that error message.
   */
  public HotelReportAdapter$VH_ViewBinding(HotelReportAdapter$VH target, View source) {
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_entrance_date = Utils.findRequiredViewAsType(source, R.id.txt_entrance_date, "field 'txt_entrance_date'", TextView.class);
    target.txt_exit_date = Utils.findRequiredViewAsType(source, R.id.txt_exit_date, "field 'txt_exit_date'", TextView.class);
    target.txt_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
    target.txt_voucher_number = Utils.findRequiredViewAsType(source, R.id.txt_voucher_number, "field 'txt_voucher_number'", TextView.class);
    target.txt_purchase_type = Utils.findRequiredViewAsType(source, R.id.txt_purchase_type, "field 'txt_purchase_type'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_show_ticket = Utils.findRequiredViewAsType(source, R.id.txt_show_ticket, "field 'txt_show_ticket'", TextView.class);
    target.txt_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
    target.txt_rules = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'txt_rules'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
