/*
 * Fills the single text field of an AirportAdapter internal row holder from its item view; the
 * lookup fails naming the field if the id is absent or the view is not a TextView.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class AirportAdapter$InternalVH_ViewBinding implements Unbinder {

  public AirportAdapter$InternalVH_ViewBinding(final AirportAdapter.InternalVH target,
      View source) {
    target.txt_airport_name_fa =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
