/*
 * Fills the four view fields of a CipAirportNameAdapter row holder by resource id, with
 * txtAirportNameEn bound to the txt_airport_name id. Each lookup is required and fails naming the
 * field if the id is missing or the view has the wrong type. unbind leaves the fields set.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class CipAirportNameAdapter$VH_ViewBinding implements Unbinder {

  public CipAirportNameAdapter$VH_ViewBinding(final CipAirportNameAdapter.VH target, View source) {
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtAirportNameEn =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_name, "field 'txtAirportNameEn'", TextView.class);
    target.txtAirportNameFa =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'txtAirportNameFa'", TextView.class);
    target.txtAirportCode =
        Utils.findRequiredViewAsType(source, R.id.txt_airport_code, "field 'txtAirportCode'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
