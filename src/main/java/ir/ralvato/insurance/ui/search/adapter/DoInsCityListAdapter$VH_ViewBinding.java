/*
 * Fills the city row holder's two text fields and divider from a row view by id. A lookup throws,
 * naming the field, if its view is missing or has the wrong type.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DoInsCityListAdapter$VH_ViewBinding implements Unbinder {
  public DoInsCityListAdapter$VH_ViewBinding(DoInsCityListAdapter.VH target, View source) {
    target.txtCityName = Utils.findRequiredViewAsType(source, R.id.txt_city_name, "field 'txtCityName'", TextView.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * unbind does nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
