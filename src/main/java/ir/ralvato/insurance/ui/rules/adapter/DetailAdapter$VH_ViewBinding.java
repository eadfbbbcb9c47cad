/*
 * Looks up the airline logo image and six text views of a flight detail row by id and stores them
 * on a DetailAdapter.VH.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DetailAdapter$VH_ViewBinding implements Unbinder {
  public DetailAdapter$VH_ViewBinding( final DetailAdapter.VH target, View source) {
    // Each lookup throws if the id is absent or the view has a different type; img_airline must be
    // an ImageView and the rest TextViews.
    target.img_airline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'img_airline'", ImageView.class);
    target.txt_elaps = Utils.findRequiredViewAsType(source, R.id.txt_elaps, "field 'txt_elaps'", TextView.class);
    target.txt_flight_no = Utils.findRequiredViewAsType(source, R.id.txt_flight_no, "field 'txt_flight_no'", TextView.class);
    target.txt_dept_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_dept_date_and_time, "field 'txt_dept_date_and_time'", TextView.class);
    target.txt_dept_airport = Utils.findRequiredViewAsType(source, R.id.txt_dept_airport, "field 'txt_dept_airport'", TextView.class);
    target.txt_arr_date_and_time = Utils.findRequiredViewAsType(source, R.id.txt_arr_date_and_time, "field 'txt_arr_date_and_time'", TextView.class);
    target.txt_arr_airport = Utils.findRequiredViewAsType(source, R.id.txt_arr_airport, "field 'txt_arr_airport'", TextView.class);
  }

  /**
   * unbind leaves the fields set, so nothing here releases the views.
   */
  @Override
  public void unbind() {
  }
}
