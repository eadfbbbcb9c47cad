/*
 * Fills the six view fields of FoInsuranceAdapter.VH from a row of the same insurance search
 * layout that DoInsuranceAdapter inflates. ButterKnife.bind in the holder constructor finds this
 * class by the holder's binary name plus _ViewBinding and runs it.
 */
package ir.ralvato.insurance.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FoInsuranceAdapter$VH_ViewBinding implements Unbinder {
  public FoInsuranceAdapter$VH_ViewBinding(FoInsuranceAdapter.VH holder, View source) {
    // Each lookup throws if its id is missing from the row or its view has another type, and the
    // quoted field name appears in that error message.
    holder.mInsLogoImageView = Utils.findRequiredViewAsType(source, R.id.img_ins_logo_item, "field 'mInsLogoImageView'", ImageView.class);
    holder.mInsTypeTextViewFa = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_fa, "field 'mInsTypeTextViewFa'", TextView.class);
    holder.mInsTypeTextViewEn = Utils.findRequiredViewAsType(source, R.id.txt_insurance_type_en, "field 'mInsTypeTextViewEn'", TextView.class);
    holder.mInsPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriceTextView'", TextView.class);
    holder.mBtnLayInsIssuing = Utils.findRequiredViewAsType(source, R.id.btn_insurance_issuing, "field 'mBtnLayInsIssuing'", LinearLayout.class);
    holder.mBtnInsPriceDetails = Utils.findRequiredViewAsType(source, R.id.btn_insurance_price_details, "field 'mBtnInsPriceDetails'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
