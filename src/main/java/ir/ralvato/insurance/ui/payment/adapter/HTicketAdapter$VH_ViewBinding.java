/*
 * ButterKnife.bind in HTicketAdapter.VH looks up this class by its name. Its constructor assigns
 * the holder's eight TextView fields from the row's views by resource id, before VH sets their
 * typefaces.
 */
package ir.ralvato.insurance.ui.payment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class HTicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id, or a view of another type, throws an exception naming
   * the field. The adapter_ticket layout must therefore contain all eight ids.
   */
  public HTicketAdapter$VH_ViewBinding(HTicketAdapter.VH target, View source) {
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_national_id = Utils.findRequiredViewAsType(source, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
    target.txt_passport_no = Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport_no'", TextView.class);
    target.txt_passport_expire_date = Utils.findRequiredViewAsType(source, R.id.txt_passport_expire_date, "field 'txt_passport_expire_date'", TextView.class);
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_ticket_no = Utils.findRequiredViewAsType(source, R.id.txt_ticket_no, "field 'txt_ticket_no'", TextView.class);
    target.txt_invoice_number = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txt_invoice_number'", TextView.class);
    target.txt_reference_id = Utils.findRequiredViewAsType(source, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
  }

  /**
   * Empty, so the holder's fields are left set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
