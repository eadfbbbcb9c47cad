/*
 * Fills every view field of a flight row holder from the row's view tree, looking each one up by
 * id and checking its class. All lookups run in the constructor in field order, so once the
 * binding object exists the holder is fully populated. The first missing or mistyped view throws
 * and stops the whole binding.
 */
package ir.ralvato.insurance.homeItems.FoFlights.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class FlightAdapter$VH_ViewBinding implements Unbinder {
  /**
   * source is the view searched for each id. The target's fields are assigned unconditionally, so
   * binding the same holder twice simply reassigns them.
   */
  public FlightAdapter$VH_ViewBinding(FlightAdapter$VH target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // The class passed for lay_connections, lay_return, lay_connections_ret and lay_pin is the
    // material library's LinearLayout imported above. A plain platform LinearLayout under these
    // ids therefore fails the type check.
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    // The return-leg views are bound like the outbound ones. They must exist in the layout even
    // for a row with no return flight, because every lookup here is required.
    target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
    target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
    target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
    target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
    target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
    target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
    target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
    target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves every field of the holder pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
