/*
 * Holds the views of one row card in the DoFlights flight list so they can be filled without fresh
 * lookups. DFlightAdapter$VH_ViewBinding assigns every field from the row's layout.
 */
package ir.ralvato.insurance.homeItems.flights.DoFlights.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import com.rey.material.widget.LinearLayout;

public class DFlightAdapter$VH extends RecyclerView.ViewHolder {
  /**
   * Package-private so the binding class in the same package can assign them; each one is null
   * until that binding runs.
   */
  CardView root;
  ImageView img_departure_airline;
  TextView txt_origin_abb;
  TextView txt_destination_abb;
  LinearLayout lay_connections;
  TextView txt_departure_time;
  TextView txt_connection;
  TextView txt_arrive_time;
  RelativeLayout rly_fee_root;
  LinearLayout lay_pin;
  ImageView img_pin;
  TextView txt_price;
  TextView txt_price_main;
  TextView txt_fee_title;

  /**
   * Takes the row's item view, which the superclass requires.
   */
  protected DFlightAdapter$VH(View itemView) {
    super(itemView);
  }

}
