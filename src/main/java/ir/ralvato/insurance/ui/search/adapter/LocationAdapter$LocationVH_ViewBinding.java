/*
 * Fills the location row holder's single text field from a row view by id. The lookup throws,
 * naming the field, if the view is missing or is not a TextView.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class LocationAdapter$LocationVH_ViewBinding implements Unbinder {
  public LocationAdapter$LocationVH_ViewBinding(LocationAdapter.LocationVH target, View source) {
    target.txt_airport_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
