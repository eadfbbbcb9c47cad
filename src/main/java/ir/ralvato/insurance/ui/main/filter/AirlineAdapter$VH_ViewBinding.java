/*
 * Looks up the chk, img_airline and txt_airline_name views of one airline row by id and stores
 * them in the holder's fields. Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;

public class AirlineAdapter$VH_ViewBinding implements Unbinder {
  public AirlineAdapter$VH_ViewBinding(AirlineAdapter.VH vh, View view) {
    vh.chk = Utils.findRequiredViewAsType(view, R.id.chk, "field 'chk'", CheckBox.class);
    vh.img_airline = Utils.findRequiredViewAsType(view, R.id.img_airline, "field 'img_airline'", ImageView.class);
    vh.txt_airline_name = Utils.findRequiredViewAsType(view, R.id.txt_airline_name, "field 'txt_airline_name'", TextView.class);
  }

  /**
   * There is nothing to release, because the constructor keeps no reference to the holder or the
   * view.
   */
  @Override
  public void unbind() {
  }
}
