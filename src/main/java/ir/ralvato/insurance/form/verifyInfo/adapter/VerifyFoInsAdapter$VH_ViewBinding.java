/*
 * Fills the seven view fields of a VerifyFoInsAdapter.VH by id; ButterKnife.bind in the holder
 * finds this class from the holder's class name plus "_ViewBinding".
 */
package ir.ralvato.insurance.form.verifyInfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class VerifyFoInsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Every view is required, so the row must contain all seven ids with these types, or binding
   * throws with the quoted field text. Unlike the VerifyDoInsAdapter binding, there is no
   * pass-number container here.
   */
  public VerifyFoInsAdapter$VH_ViewBinding(VerifyFoInsAdapter.VH target, View source) {
    target.mNameFamilyTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_name_family, "field 'mNameFamilyTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_bir_date, "field 'mBirthDateTextView'", TextView.class);
    target.mNationalCodeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_national_code, "field 'mNationalCodeTextView'", TextView.class);
    target.mVisaTypeTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_visa_type, "field 'mVisaTypeTextView'", TextView.class);
    target.mPassNumberTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_pass_number, "field 'mPassNumberTextView'", TextView.class);
    target.mFinalPriceTextView = Utils.findRequiredViewAsType(source, R.id.rv_item_final_price, "field 'mFinalPriceTextView'", TextView.class);
    target.mPersonItemTitle = Utils.findRequiredViewAsType(source, R.id.person_item_title, "field 'mPersonItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
