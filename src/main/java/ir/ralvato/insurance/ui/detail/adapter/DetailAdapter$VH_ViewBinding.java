/*
 * Looks up each view of a flight-leg row by resource id and stores it in the matching field of
 * DetailAdapter.VH, which reaches this class through ButterKnife.bind in its constructor; every
 * field is filled before VH goes on to set typefaces.
 */
package ir.ralvato.insurance.ui.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DetailAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Each lookup requires the id to exist under source and the view to have the given class,
   * otherwise ButterKnife throws and the quoted field name appears in the error. The three
   * LinearLayouts are later read by child index in onBindViewHolder, so their children must keep
   * that order.
   */
  public DetailAdapter$VH_ViewBinding(DetailAdapter.VH target, View source) {
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_origin_name = Utils.findRequiredViewAsType(source, R.id.txt_origin_name, "field 'txt_origin_name'", TextView.class);
    target.lay_line_takeoff = Utils.findRequiredViewAsType(source, R.id.lay_line_takeoff, "field 'lay_line_takeoff'", LinearLayout.class);
    target.lay_leg = Utils.findRequiredViewAsType(source, R.id.lay_leg, "field 'lay_leg'", LinearLayout.class);
    target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_flight_number = Utils.findRequiredViewAsType(source, R.id.txt_flight_number, "field 'txt_flight_number'", TextView.class);
    target.txt_airplane_name = Utils.findRequiredViewAsType(source, R.id.txt_airplane_name, "field 'txt_airplane_name'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    target.txt_destination_name = Utils.findRequiredViewAsType(source, R.id.txt_destination_name, "field 'txt_destination_name'", TextView.class);
    target.lay_line_landing = Utils.findRequiredViewAsType(source, R.id.lay_line_landing, "field 'lay_line_landing'", LinearLayout.class);
    target.lay_change_plane = Utils.findRequiredViewAsType(source, R.id.lay_change_plane, "field 'lay_change_plane'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
