/*
 * Looks up each row view of DFlightAdapter$VH by its resource id and stores it in the matching
 * holder field. The row is bound once, when the binding is built, and nothing is read or changed
 * later. The holder's views can be used only after this constructor has run.
 */
package ir.ralvato.insurance.homeItems.flights.DoFlights.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class DFlightAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call throws if the id is missing from the row or the view has
   * another class. The quoted text names the field in that error. The lookups do not depend on one
   * another, so their order does not matter, and fourteen fields are bound, one for each field of
   * the holder.
   */
  public DFlightAdapter$VH_ViewBinding(DFlightAdapter$VH target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // The layout must use the rey material LinearLayout here, because a plain Android LinearLayout
    // fails the type check.
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    target.rly_fee_root = Utils.findRequiredViewAsType(source, R.id.rly_fee_root, "field 'rly_fee_root'", RelativeLayout.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
  }

  /**
   * Clears nothing, so the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
