/*
 * Fills the view fields of a VerifyDoInsAdapter.VH by looking up eight views by id in the inflated
 * row. It writes straight into the holder's package-private fields, so it must stay in the same
 * package. ButterKnife.bind in the holder finds this class by adding "_ViewBinding" to the
 * holder's class name, so renaming either one breaks binding at runtime.
 */
package ir.ralvato.insurance.form.verifyInfo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class VerifyDoInsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id, or a view of another type, raises an exception that
   * quotes the given "field '...'" text.
   */
  public VerifyDoInsAdapter$VH_ViewBinding(VerifyDoInsAdapter.VH target, View source) {
    target.mNameFamilyTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_bir_date, "field 'mBirthDateTextView'", TextView.class);
    target.mNationalCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_national_code, "field 'mNationalCodeTextView'", TextView.class);
    target.mVisaTypeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_visa_type, "field 'mVisaTypeTextView'", TextView.class);
    target.mPassNumberTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_pass_number, "field 'mPassNumberTextView'", TextView.class);
    target.mFinalPriceTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_final_price, "field 'mFinalPriceTextView'", TextView.class);
    target.mPersonItemTitle = Utils.findRequiredViewAsType(source, R.id.person_item_title, "field 'mPersonItemTitle'", TextView.class);
    // This container is bound only so the adapter can hide it; the VerifyFoInsAdapter binding has
    // no such field.
    target.mPssNumberLayout = Utils.findRequiredViewAsType(source, R.id.lay_pass_number, "field 'mPssNumberLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
