/*
 * Fills the hotel row holder's card root, icon and title from a row view by id. A lookup throws,
 * naming the field, if its view is missing or has the wrong type.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class HotelSearchAdapter$VH_ViewBinding implements Unbinder {
  public HotelSearchAdapter$VH_ViewBinding(HotelSearchAdapter.VH target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  /**
   * unbind does nothing, and the holder keeps its views.
   */
  @Override
  public void unbind() {
  }
}
