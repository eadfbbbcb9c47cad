/*
 * Fills the twelve @BindView fields of a TransferReportAdapter$VH from its row view. Everything
 * happens in the constructor: each Utils.findRequiredViewAsType call finds a view by ID inside
 * source and casts it to TextView. The holder is ready to be filled once this object exists, and
 * no separate setup call is needed.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TransferReportAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Writes straight into the target's package-private fields, so this class has to stay in the
   * holder's package. If the row layout lacks any of these twelve IDs, or holds a view of another
   * class under one of them, ButterKnife throws, and its error message names the quoted field.
   */
  public TransferReportAdapter$VH_ViewBinding(TransferReportAdapter$VH target, View source) {
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_invoice_number = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txt_invoice_number'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_purchase_date = Utils.findRequiredViewAsType(source, R.id.txt_purchase_date, "field 'txt_purchase_date'", TextView.class);
    target.txt_buyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txt_buyer'", TextView.class);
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
