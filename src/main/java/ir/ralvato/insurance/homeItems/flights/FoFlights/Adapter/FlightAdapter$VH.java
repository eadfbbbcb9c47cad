/*
 * Holds the views of one FoFlights row card. Besides the first group of airline, airport, time and
 * connection views, it has a second matching group with the _ret suffix under lay_return. It also
 * has pin and price views, and no fee root view.
 */
package ir.ralvato.insurance.homeItems.flights.FoFlights.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.rey.material.widget.LinearLayout;

public class FlightAdapter$VH extends RecyclerView.ViewHolder {
  /**
   * Package-private so FlightAdapter$VH_ViewBinding in the same package can assign them, and null
   * until that binding runs.
   */
  CardView root;
  ImageView img_departure_airline;
  TextView txt_origin_abb;
  LinearLayout lay_connections;
  TextView txt_destination_abb;
  TextView txt_departure_time;
  TextView txt_connection;
  TextView txt_arrive_time;
  LinearLayout lay_return;
  ImageView img_return_airline;
  TextView txt_origin_abb_ret;
  LinearLayout lay_connections_ret;
  TextView txt_destination_abb_ret;
  TextView txt_departure_time_ret;
  TextView txt_connection_ret;
  TextView txt_arrive_time_ret;
  LinearLayout lay_pin;
  ImageView img_pin;
  TextView txt_price;
  TextView txt_price_main;
  TextView txt_fee_title;

  /**
   * Takes the row's item view, which the superclass requires.
   */
  protected FlightAdapter$VH(View itemView) {
    super(itemView);
  }

}
