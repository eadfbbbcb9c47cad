/*
 * Assigns each view field of DoFlightAdapter's row holder by finding its id in the inflated row
 * and checking its type. Two fields, lay_connections and lay_pin, use the LinearLayout from
 * com.rey.material.widget imported here, not the Android one, so the layout must use that widget
 * for them or the type check fails. Any missing id throws when the holder is built, before the
 * first bind, and the quoted field name only serves the exception message.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class DoFlightAdapter$VH_ViewBinding implements Unbinder {
    public DoFlightAdapter$VH_ViewBinding(DoFlightAdapter.VH target, View source) {
        // The card is bound here, but the adapter sets its click listener on the holder's
        // itemView.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
        // This text shows the charter or systemy label, not connection details.
        target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
        target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
        // The adapter recolours this area's background for closed, short-capacity and normal rows.
        target.rly_fee_root = Utils.findRequiredViewAsType(source, R.id.rly_fee_root, "field 'rly_fee_root'", RelativeLayout.class);
        target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        // This is the second price line, which the adapter also reuses for the capacity-shortage
        // message.
        target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    }

    /**
     * Nothing is released on unbind, so the holder keeps its views.
     */
    @Override
    public void unbind() {

    }
}
