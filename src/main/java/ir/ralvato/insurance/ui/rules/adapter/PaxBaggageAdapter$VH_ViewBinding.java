/*
 * Finds the baggage row's text view by id and assigns it to PaxBaggageAdapter.VH; the lookup
 * throws if the view is absent or not a TextView.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class PaxBaggageAdapter$VH_ViewBinding implements Unbinder {
  public PaxBaggageAdapter$VH_ViewBinding( final PaxBaggageAdapter.VH target, View source) {
    target.txt_text = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txt_text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
