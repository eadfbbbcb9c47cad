/*
 * Wires the eight views of one transfer route row into the fields of RouteAdapter.VH, so VH code
 * can use them directly after ButterKnife.bind runs in its constructor.
 */
package ir.ralvato.insurance.ui.main.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.id.R;

/**
 * Binds each VH field to its view in adapter_transfer_route by id. Utils.findRequiredViewAsType receives the field
 * name, which serves as a label for that field in the lookup.
 */
public class RouteAdapter$VH_ViewBinding implements Unbinder {
  public RouteAdapter$VH_ViewBinding(RouteAdapter.VH target, View source) {
    // Each lookup throws if the inflated row lacks the id or the view has another type, so the
    // layout and these casts must change together.
    target.img_org = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'img_org'", ImageView.class);
    target.btn_choose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btn_choose'", Button.class);
    target.txt_transfer_price = Utils.findRequiredViewAsType(source, R.id.txt_transfer_price, "field 'txt_transfer_price'", TextView.class);
    target.txt_pure_price = Utils.findRequiredViewAsType(source, R.id.txt_pure_price, "field 'txt_pure_price'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_cars = Utils.findRequiredViewAsType(source, R.id.txt_cars, "field 'txt_cars'", TextView.class);
    target.img_car = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'img_car'", ImageView.class);
    target.txt_facilities = Utils.findRequiredViewAsType(source, R.id.txt_facilities, "field 'txt_facilities'", TextView.class);
  }

  /**
   * Leaves every VH field in place, so the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
