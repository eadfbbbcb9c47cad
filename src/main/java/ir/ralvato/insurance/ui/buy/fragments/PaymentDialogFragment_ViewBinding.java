package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

/**
 * Binds PaymentDialogFragment's fields to views in the given root. Each view id must exist in that
 * layout with a compatible type.
 */
public class PaymentDialogFragment_ViewBinding implements Unbinder {

    public PaymentDialogFragment_ViewBinding(final PaymentDialogFragment target, View source) {
        target.lay_adapters_root = b_2.b(source, R.id.lay_adapters_root, "field 'lay_adapters_root'", LinearLayout.class);
        // The scroll view id is taken from the calligraphy library's R class rather than the app's
        // own R class.
        target.scrollView = b_2.b(source, uk.co.chrisjenx.calligraphy.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
        target.lay_pin = b_2.b(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
        target.txt_price = b_2.b(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_price_main = b_2.b(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
        target.txt_fee_title = b_2.b(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
        target.root_hotel = b_2.b(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
        target.img_hotel = b_2.b(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
        target.txt_title = b_2.b(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.rating_bar = b_2.b(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.txt_discount = b_2.b(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
        target.txt_board_price = b_2.b(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
        target.txt_online_price = b_2.b(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
        target.lay_map = b_2.b(source, R.id.lay_map, "field 'lay_map'", android.widget.LinearLayout.class);
        target.lst_tickets = b_2.b(source, R.id.lst_tickets, "field 'lst_tickets'", RecyclerView.class);

        // The buy button has no field of its own. Its click is routed only to togglePaymentWay.
        b_2.a(source, R.id.btn_buy, "method 'togglePaymentWay'").setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.togglePaymentWay();
            }
        });
    }
}
