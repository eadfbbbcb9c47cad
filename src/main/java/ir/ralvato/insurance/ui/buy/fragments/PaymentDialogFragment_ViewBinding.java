/*
 * Connects PaymentDialogFragment's view fields to the views of the inflated dialog layout and
 * wires the buy button to togglePaymentWay. Each lookup goes through findRequiredViewAsType, which
 * throws an exception naming the field if the id is missing or the view has another type, so the
 * layout must contain every listed id with the expected class. All the work happens in the
 * constructor at bind time. unbind does nothing, so the fields and the click listener stay in
 * place after it is called.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {

    /**
     * Called through ButterKnife.bind with the fragment and its root view. Assignments run in
     * order, and the first failed lookup stops all binding after it.
     */
    public PaymentDialogFragment_ViewBinding(final PaymentDialogFragment target, View source) {
        // lay_adapters_root, lay_connections, lay_return, lay_connections_ret and lay_pin are
        // checked against the rey material LinearLayout. lay_map is checked against the framework
        // LinearLayout, matching the field types.
        target.lay_adapters_root = Utils.findRequiredViewAsType(source, R.id.lay_adapters_root, "field 'lay_adapters_root'", LinearLayout.class);
        // This id comes from the calligraphy library's R class, not from the app's R.
        target.scrollView = Utils.findRequiredViewAsType(source, uk.co.chrisjenx.calligraphy.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
        target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
        target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
        target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
        target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
        target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
        target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
        target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
        target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
        target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
        target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
        target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
        target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
        target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
        target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
        target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
        target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
        target.root_hotel = Utils.findRequiredViewAsType(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
        target.img_hotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
        target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
        target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
        target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", android.widget.LinearLayout.class);
        target.lst_tickets = Utils.findRequiredViewAsType(source, R.id.lst_tickets, "field 'lst_tickets'", RecyclerView.class);

        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first one, so rapid taps call togglePaymentWay once.
        Utils.findRequiredView(source, R.id.btn_buy, "method 'togglePaymentWay'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.togglePaymentWay();
            }
        });
    }

    /**
     * Releases nothing: the target's fields keep their views and the buy button keeps its
     * listener.
     */
    @Override
    public void unbind() {
    }
}
