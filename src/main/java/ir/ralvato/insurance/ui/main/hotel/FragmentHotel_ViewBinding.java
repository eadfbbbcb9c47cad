/*
 * Binds the hotel search screen's views to FragmentHotel's fields and attaches its click handlers.
 * Each view is looked up under the root and checked against the field's type, so a missing id or a
 * different widget class fails at bind time with a message naming the field. The city/hotel field
 * and the two date fields are both stored and clickable, and the tapped TextView is passed to the
 * handler. The search button only gets a listener.
 */
package ir.ralvato.insurance.ui.main.hotel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class FragmentHotel_ViewBinding implements Unbinder {
    public FragmentHotel_ViewBinding(final FragmentHotel target, View source) {
        target.rly_root = Utils.findRequiredViewAsType(source, R.id.rly_root, "field 'rly_root'", RelativeLayout.class);
        View view;
        // This view is both a field and a click target, so it is found once, cast for the field,
        // then given the listener, all through the same reference.
        view = Utils.findRequiredView(source, R.id.txt_city_or_hotel, "field 'txt_city_or_hotel' and method 'gotToSearchActivity'");
        target.txt_city_or_hotel = Utils.castView(view, R.id.txt_city_or_hotel, "field 'txt_city_or_hotel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "gotToSearchActivity", 0);
                target.gotToSearchActivity((TextView) v);
            }
        });
        // The entrance and exit dates both call openDatePicker, and the tapped TextView passed in
        // is the only thing that tells the handler which of the two was pressed.
        view = Utils.findRequiredView(source, R.id.txt_entrance_date, "field 'txt_entrance_date' and method 'openDatePicker'");
        target.txt_entrance_date = Utils.castView(view, R.id.txt_entrance_date, "field 'txt_entrance_date'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "openDatePicker", 0);
                target.openDatePicker((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_exit_date, "field 'txt_exit_date' and method 'openDatePicker'");
        target.txt_exit_date = Utils.castView(view, R.id.txt_exit_date, "field 'txt_exit_date'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "openDatePicker", 0);
                target.openDatePicker((TextView) v);
            }
        });
        target.spn_room_count = Utils.findRequiredViewAsType(source, R.id.spn_room_count, "field 'spn_room_count'", Spinner.class);
        target.lay_people_count = Utils.findRequiredViewAsType(source, R.id.lay_people_count, "field 'lay_people_count'", LinearLayout.class);
        target.lay_swipe = Utils.findRequiredViewAsType(source, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
        target.txt_flights_count = Utils.findRequiredViewAsType(source, R.id.txt_flights_count, "field 'txt_flights_count'", TextView.class);
        // The lst_hotel field takes the RecyclerView whose id is lst_flight, and txt_flights_count
        // and lay_flights_list are also read by those ids, so the layout must contain views under
        // exactly these names.
        target.lst_hotel = Utils.findRequiredViewAsType(source, R.id.lst_flight, "field 'lst_hotel'", RecyclerView.class);
        target.prg_load = Utils.findRequiredViewAsType(source, R.id.prg_load, "field 'prg_load'", ProgressView.class);
        target.lay_flights_list = Utils.findRequiredViewAsType(source, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
        target.lay_input_args = Utils.findRequiredViewAsType(source, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);
        target.txt_city_or_hotel_searched = Utils.findRequiredViewAsType(source, R.id.txt_city_or_hotel_searched, "field 'txt_city_or_hotel_searched'", TextView.class);
        // The search button is not kept in a field; only its debounced listener holds the target,
        // so a rapid double tap calls getHotels once.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'getHotels'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getHotels();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
