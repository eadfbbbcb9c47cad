/*
 * Fills the six view fields of DoInsuranceAdapter.VH from an inflated item row. ButterKnife.bind,
 * called in the holder's constructor, finds this class by the holder's binary name plus
 * _ViewBinding and runs this constructor. The fields are therefore set before onBindViewHolder
 * reads them.
 */
package ir.ralvato.insurance.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DoInsuranceAdapter$VH_ViewBinding implements Unbinder {
  public DoInsuranceAdapter$VH_ViewBinding(DoInsuranceAdapter.VH holder, View source) {
    // Each lookup throws if the id is absent from the row or its view is not of the requested
    // type, and the quoted field name appears in that error message.
    holder.mInsLogoImageView = Utils.findRequiredViewAsType(source, R.id.img_ins_logo_item, "field 'mInsLogoImageView'", ImageView.class);
    holder.mInsTypeTextViewFa = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_fa, "field 'mInsTypeTextViewFa'", TextView.class);
    holder.mInsTypeTextViewEn = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_en, "field 'mInsTypeTextViewEn'", TextView.class);
    holder.mInsPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriceTextView'", TextView.class);
    holder.mBtnLayInsIssuing = Utils.findRequiredViewAsType(source, R.id.btn_insurance_issuing, "field 'mBtnLayInsIssuing'", LinearLayout.class);
    holder.mBtnLayInsPriceDetails = Utils.findRequiredViewAsType(source, R.id.btn_insurance_price_details, "field 'mBtnLayInsPriceDetails'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
