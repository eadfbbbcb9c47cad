/*
 * Finds the header row's text view by id and assigns it to PaxBaggageAdapter.HeaderVH; a missing
 * or non-TextView view throws, and unbind does nothing.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class PaxBaggageAdapter$HeaderVH_ViewBinding implements Unbinder {
  public PaxBaggageAdapter$HeaderVH_ViewBinding( final PaxBaggageAdapter.HeaderVH target,
      View source) {
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
