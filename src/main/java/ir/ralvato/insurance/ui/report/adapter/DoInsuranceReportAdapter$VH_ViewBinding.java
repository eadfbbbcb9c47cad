/*
 * Assigns each view field of a DoInsuranceReportAdapter.VH by finding its id inside the row's
 * view; these are the same ids the Fo holder uses. findRequiredViewAsType throws
 * IllegalStateException, with the quoted field name in its message, when an id is absent or the
 * view is not of the given class, so a layout mismatch fails when the row is bound.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DoInsuranceReportAdapter$VH_ViewBinding implements Unbinder {
  public DoInsuranceReportAdapter$VH_ViewBinding(DoInsuranceReportAdapter.VH target, View view) {
    target.txtNameFamily = Utils.findRequiredViewAsType(view, R.id.rv_item_name_family, "field 'txtNameFamily'", TextView.class);
    target.txtInsuranceNumber = Utils.findRequiredViewAsType(view, R.id.rv_item_insurance_number, "field 'txtInsuranceNumber'", TextView.class);
    target.txtBuyDate = Utils.findRequiredViewAsType(view, R.id.rv_item_buy_date, "field 'txtBuyDate'", TextView.class);
    target.txtBuyer = Utils.findRequiredViewAsType(view, R.id.rv_item_buyer, "field 'txtBuyer'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(view, R.id.rv_item_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(view, R.id.rv_item_price, "field 'txtPrice'", TextView.class);
    // Both buttons are cast to Button, so the layout must declare them as Button or a subclass of
    // it.
    target.btnInsPrinting = Utils.findRequiredViewAsType(view, R.id.btn_insurance_printing, "field 'btnInsPrinting'", Button.class);
    target.btnInsRef = Utils.findRequiredViewAsType(view, R.id.btn_insurance_refund, "field 'btnInsRef'", Button.class);
  }

  public void unbind() {
  }
}
