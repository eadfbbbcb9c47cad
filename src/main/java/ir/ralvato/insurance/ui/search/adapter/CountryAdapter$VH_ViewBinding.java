/*
 * Fills the two text fields and the icon of a CountryAdapter row holder by resource id. Each
 * lookup is required and fails naming the field if the id is missing or the view has the wrong
 * type, and unbind does nothing.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class CountryAdapter$VH_ViewBinding implements Unbinder {

  public CountryAdapter$VH_ViewBinding(final CountryAdapter.VH target, View source) {
    target.txt_country_name =
        Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.txt_country_code =
        Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
