/*
 * Binds the single text view of a domestic rule row to DomesticFlightRuleAdapter.VH, throwing if
 * the id is missing or not a TextView; unbind does nothing.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DomesticFlightRuleAdapter$VH_ViewBinding implements Unbinder {
  public DomesticFlightRuleAdapter$VH_ViewBinding( final DomesticFlightRuleAdapter.VH target,
      View source) {
    target.txt_text = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txt_text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
