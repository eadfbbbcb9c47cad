/*
 * Binds the passenger, unit fee, quantity and total fee text views of a fee row to
 * FeeCountAdapter.VH by id.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FeeCountAdapter$VH_ViewBinding implements Unbinder {
  public FeeCountAdapter$VH_ViewBinding( final FeeCountAdapter.VH target, View source) {
    // Every lookup is required: a missing id or a non-TextView view throws while the holder is
    // being built.
    target.txt_passenger = Utils.findRequiredViewAsType(source, R.id.txt_passenger, "field 'txt_passenger'", TextView.class);
    target.txt_unit_fee = Utils.findRequiredViewAsType(source, R.id.txt_unit_fee, "field 'txt_unit_fee'", TextView.class);
    target.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    target.txt_all_fee = Utils.findRequiredViewAsType(source, R.id.txt_all_fee, "field 'txt_all_fee'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
