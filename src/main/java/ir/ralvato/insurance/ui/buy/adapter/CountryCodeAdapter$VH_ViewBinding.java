/*
 * Fills a country code row holder's text and flag fields by finding each required view by id in
 * the row and casting it to the field's type.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ir.ralvato.insurance.id.R;

public class CountryCodeAdapter$VH_ViewBinding implements Unbinder {
  public CountryCodeAdapter$VH_ViewBinding(CountryCodeAdapter.VH target, View source) {
    target.txt_code_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_code_name, "field 'txt_code_name'", TextView.class);
    target.img_flag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
  }

  /**
   * Clears nothing; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
