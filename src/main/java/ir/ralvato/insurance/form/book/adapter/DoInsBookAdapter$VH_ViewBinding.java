/*
 * Fills the six view fields of a DoInsBookAdapter.VH from its row layout, one required lookup per
 * field by resource id. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus _ViewBinding, so the class name and field names must stay in step with
 * VH.
 */
package ir.ralvato.insurance.form.book.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DoInsBookAdapter$VH_ViewBinding implements Unbinder {

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the field in the
   * message, so a row layout without one of these ids fails when the holder is created.
   */
  public DoInsBookAdapter$VH_ViewBinding(DoInsBookAdapter.VH target, View source) {
    target.mNameFamilyTextView =
        Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mInvoiceDateTextView =
        Utils.findRequiredViewAsType(source, R.id.rv_item_invoice_date, "field 'mInvoiceDateTextView'",
            TextView.class);
    target.mEtiketNoTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_insurance_number,
        "field 'mEtiketNoTextView'", TextView.class);
    target.mInvoiceCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_invoice_code,
        "field 'mInvoiceCodeTextView'", TextView.class);
    target.mInsPrintingButton =
        Utils.findRequiredViewAsType(source, R.id.btn_insurance_printing, "field 'mInsPrintingButton'",
            Button.class);
    target.mPersonFormTitle =
        Utils.findRequiredViewAsType(source, R.id.person_form_title, "field 'mPersonFormTitle'", TextView.class);
  }

  /**
   * Releases nothing; the holder's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
