/*
 * Sets the birth date and price text fields of FoInsurancePriDetailsAdapter.VH from a row.
 * ButterKnife.bind in the holder constructor invokes it, and each lookup throws if its id is
 * missing from the layout or of another type.
 */
package ir.ralvato.insurance.result.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FoInsurancePriDetailsAdapter$VH_ViewBinding implements Unbinder {
  public FoInsurancePriDetailsAdapter$VH_ViewBinding(FoInsurancePriDetailsAdapter.VH holder,
      View source) {
    holder.mInsBirTxtView = Utils.findRequiredViewAsType(source, R.id.txt_bir_details_price, "field 'mInsBirTxtView'", TextView.class);
    holder.mInsPriTxtView = Utils.findRequiredViewAsType(source, R.id.txt_insurance_price, "field 'mInsPriTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
