/*
 * Fills the four view fields of an AirportAdapter external row holder from its item view by
 * resource id. Each lookup is required, so the row layout must hold all four ids with matching
 * view types, or construction fails naming the field. unbind leaves the fields set.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class AirportAdapter$ExternalVH_ViewBinding implements Unbinder {

  public AirportAdapter$ExternalVH_ViewBinding(final AirportAdapter.ExternalVH target,
      View source) {
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_airport_name =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_name, "field 'txt_airport_name'", TextView.class);
    target.txt_airport_name_fa =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txt_airport_name_fa'", TextView.class);
    target.txt_airport_code =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_code, "field 'txt_airport_code'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
