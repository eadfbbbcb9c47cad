/*
 * Looks up the fourteen views of a flight row by id and stores them in the package-private fields
 * of a DFlightAdapter$VH. Its name is the holder's class name plus "_ViewBinding", which is the
 * form ButterKnife.bind uses to locate a binding class.
 */
package ir.ralvato.insurance.homeItems.DoFlights.Adapter;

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
     * Each lookup is required, so the given view must contain all fourteen ids with the stated
     * types. A missing id, or a view of another class, throws an exception that names the field
     * through the quoted text.
     */
    public DFlightAdapter$VH_ViewBinding(DFlightAdapter$VH target, View view) {
        target.root = Utils.findRequiredViewAsType(view,R.id.root,"field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(view,R.id.img_departure_airline,"field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(view,R.id.txt_origin_abb,"field 'txt_origin_abb'", TextView.class);
        // The expected type is the com.rey.material LinearLayout, so the layout must declare that
        // widget here and at lay_pin; a plain android LinearLayout fails the type check.
        target.lay_connections = Utils.findRequiredViewAsType(view,R.id.lay_connections,"field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = Utils.findRequiredViewAsType(view,R.id.txt_destination_abb,"field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = Utils.findRequiredViewAsType(view,R.id.txt_departure_time,"field 'txt_departure_time'", TextView.class);
        target.txt_connection = Utils.findRequiredViewAsType(view,R.id.txt_connection,"field 'txt_connection'", TextView.class);
        target.txt_arrive_time = Utils.findRequiredViewAsType(view,R.id.txt_arrive_time,"field 'txt_arrive_time'", TextView.class);
        // The fee block is a RelativeLayout, and txt_price, txt_price_main and txt_fee_title are
        // bound next as separate text views.
        target.rly_fee_root = Utils.findRequiredViewAsType(view,R.id.rly_fee_root,"field 'rly_fee_root'", RelativeLayout.class);
        target.lay_pin = Utils.findRequiredViewAsType(view,R.id.lay_pin,"field 'lay_pin'", LinearLayout.class);
        target.img_pin = Utils.findRequiredViewAsType(view,R.id.img_pin,"field 'img_pin'", ImageView.class);
        target.txt_price = Utils.findRequiredViewAsType(view,R.id.txt_price,"field 'txt_price'", TextView.class);
        target.txt_price_main = Utils.findRequiredViewAsType(view,R.id.txt_price_main,"field 'txt_price_main'", TextView.class);
        target.txt_fee_title = Utils.findRequiredViewAsType(view,R.id.txt_fee_title,"field 'txt_fee_title'", TextView.class);
    }

    @Override public void unbind() {

    }
}
