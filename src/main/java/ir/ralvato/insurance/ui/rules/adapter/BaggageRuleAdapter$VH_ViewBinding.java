/*
 * Binds the six text views of a baggage row to a BaggageRuleAdapter.VH by looking each one up by
 * id in the row view.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class BaggageRuleAdapter$VH_ViewBinding implements Unbinder {
  public BaggageRuleAdapter$VH_ViewBinding( final BaggageRuleAdapter.VH target,
      View source) {
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted field name appears in that error message.
    target.txt_airline = Utils.findRequiredViewAsType(source, R.id.txt_airline, "field 'txt_airline'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_adult_baggage = Utils.findRequiredViewAsType(source, R.id.txt_adult_baggage, "field 'txt_adult_baggage'", TextView.class);
    target.txt_child_baggage = Utils.findRequiredViewAsType(source, R.id.txt_child_baggage, "field 'txt_child_baggage'", TextView.class);
    target.txt_infant_baggage = Utils.findRequiredViewAsType(source, R.id.txt_infant_baggage, "field 'txt_infant_baggage'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
