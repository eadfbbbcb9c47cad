/*
 * Fills the country row holder's English and Farsi name fields, divider and flag image from a row
 * view by id. Each lookup throws, naming the field in its message, if its view is missing or has
 * the wrong type.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FoInsCountryListAdapter$VH_ViewBinding implements Unbinder {
  public FoInsCountryListAdapter$VH_ViewBinding(FoInsCountryListAdapter.VH target, View source) {
    target.txt_country_name_en = Utils.findRequiredViewAsType(source, R.id.txt_country_name_en, "field 'txt_country_name_en'", TextView.class);
    target.txt_country_name_fa = Utils.findRequiredViewAsType(source, R.id.txt_country_name_fa, "field 'txt_country_name_fa'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  /**
   * unbind releases nothing.
   */
  @Override
  public void unbind() {
  }
}
