package ir.ralvato.insurance.ui.main.flights;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

/**
 * Fills each VH field from the item layout by resource id. The text label names the field for the
 * lookup's own messages, and the class is the type the view is expected to have.
 */
public class FlightAdapter$VH_ViewBinding implements Unbinder {
    public FlightAdapter$VH_ViewBinding(FlightAdapter.VH target, View source) {
        // Every id looked up here must exist in the layout inflated for VH, and its view must
        // match the listed class. Otherwise binding fails when the holder is created.
        target.root = b_2.b(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = b_2.b(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = b_2.b(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        target.lay_connections = b_2.b(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = b_2.b(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = b_2.b(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
        target.txt_connection = b_2.b(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
        target.txt_arrive_time = b_2.b(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
        target.lay_return = b_2.b(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
        target.img_return_airline = b_2.b(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
        target.txt_origin_abb_ret = b_2.b(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
        target.lay_connections_ret = b_2.b(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
        target.txt_destination_abb_ret = b_2.b(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
        target.txt_departure_time_ret = b_2.b(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
        target.txt_connection_ret = b_2.b(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
        target.txt_arrive_time_ret = b_2.b(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
        // The pin container uses the same LinearLayout type as the connection rows, so the adapter
        // can hide it or give it a click listener.
        target.lay_pin = b_2.b(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.img_pin = b_2.b(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
        target.txt_price = b_2.b(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_price_main = b_2.b(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = b_2.b(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    }
}
