/*
 * Looks up every view of a flight row and stores it in the matching FoFlightAdapter.VH field.
 * ButterKnife.bind, called at the start of the holder constructor, runs this constructor. All
 * fields are therefore filled before that constructor sets bold typefaces and before any bind.
 * Each lookup throws if its id is absent from the inflated layout or its view is not of the
 * requested type, and the error names the quoted field.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class FoFlightAdapter$VH_ViewBinding implements Unbinder {
  public FoFlightAdapter$VH_ViewBinding(FoFlightAdapter.VH holder, View source) {
    holder.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    holder.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    holder.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // The LinearLayout containers here are the material library's class, the same one the holder
    // fields declare. A row that uses another LinearLayout class for these ids fails the type
    // check.
    holder.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    holder.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    holder.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    holder.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    holder.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    // The return-leg views are looked up even for results without a return. The adapter only hides
    // their container, so the layout must always contain them.
    holder.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
    holder.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
    holder.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
    holder.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
    holder.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
    holder.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
    holder.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
    holder.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
    holder.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    holder.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    // Both price views are required: the adapter writes the final fee into txt_price and shows or
    // hides txt_price_main for the higher main price.
    holder.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    holder.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    holder.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
