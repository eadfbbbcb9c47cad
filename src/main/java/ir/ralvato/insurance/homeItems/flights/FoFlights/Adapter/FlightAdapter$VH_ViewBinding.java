/*
 * Finds every view of a FlightAdapter$VH row by its id and writes it into the holder's twenty-one
 * fields, one lookup for each field. This is the only code shown that fills the holder. Any view
 * missing from the row layout, or any view of a different class, makes construction fail, so the
 * layout and the holder's field types have to change together.
 */
package ir.ralvato.insurance.homeItems.flights.FoFlights.Adapter;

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
   * Each findRequiredViewAsType call throws if the id cannot be found or the view is not of the
   * given class. The quoted field name appears in that error message. The lookups are independent
   * of one another, so reordering them changes nothing.
   */
  public FlightAdapter$VH_ViewBinding(FlightAdapter$VH target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    // From here on, the _ret group is looked up with its own ids, so the row layout must contain
    // both groups, even when only one is shown.
    target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
    target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
    target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
    target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
    target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
    target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
    target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
    target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
    // lay_pin, lay_connections and lay_connections_ret are checked against the rey material
    // LinearLayout, so the layout must declare that class for them.
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
  }

  /**
   * Empty, so the holder still refers to its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
