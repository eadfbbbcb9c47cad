/*
 * Binds BaseFragmentFlights to its inflated layout in Butterknife's generated style. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target,
 * and it routes the two reverse buttons to target.reverse. Every lookup is required, so a layout
 * missing any of these ids fails while the binding is built, not later. unbind does nothing.
 */
package ir.ralvato.insurance.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

/**
 * An instance must be built with the fragment and its root view before the fragment's view methods
 * run, since those read these fields directly.
 */
public class BaseFragmentFlights_ViewBinding implements Unbinder {
	public BaseFragmentFlights_ViewBinding(final BaseFragmentFlights target, View source) {

		// When source has no view with the id, Butterknife's findRequiredViewAsType throws
		// IllegalStateException, and the quoted field name appears in its message.
		target.rly_root = Utils.findRequiredViewAsType(source, R.id.rly_root, "field 'rly_root'", RelativeLayout.class);
		target.lay_flights_list = Utils.findRequiredViewAsType(source, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
		target.lay_input_args = Utils.findRequiredViewAsType(source, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);

		// region :: other informations
		target.scroller_flights_info = Utils.findRequiredViewAsType(source, R.id.scroller_flights_info, "field 'scroller_flights_info'", HorizontalScrollView.class);
		target.txt_title_origin_city = Utils.findRequiredViewAsType(source, R.id.txt_title_origin_city, "field 'txt_title_origin_city'", TextView.class);
		target.txt_title_destination_comeback_city = Utils.findRequiredViewAsType(source, R.id.txt_title_destination_comeback_city, "field 'txt_title_destination_comeback_city'", TextView.class);
		target.txt_title_destination_city = Utils.findRequiredViewAsType(source, R.id.txt_title_destination_city, "field 'txt_title_destination_city'", TextView.class);
		target.txt_title_origin_comeback_city = Utils.findRequiredViewAsType(source, R.id.txt_title_origin_comeback_city, "field 'txt_title_origin_comeback_city'", TextView.class);
		target.txt_flights_count = Utils.findRequiredViewAsType(source, R.id.txt_flights_count, "field 'txt_flights_count'", TextView.class);
		//endregion



		// region :: search form
		target.rdb_one_way = Utils.findRequiredViewAsType(source, R.id.rdb_one_way, "field 'rdb_one_way'", RadioButton.class);
		target.rdb_comeBack = Utils.findRequiredViewAsType(source, R.id.rdb_comeBack, "field 'rdb_comeBack'", RadioButton.class);
		target.rdb_multi_ways = Utils.findRequiredViewAsType(source, R.id.rdb_multi_ways, "field 'rdb_multi_ways'", RadioButton.class);

		target.spn_adt = Utils.findRequiredViewAsType(source, R.id.spn_adt, "field 'spn_adt'", Spinner.class);
		target.spn_child = Utils.findRequiredViewAsType(source, R.id.spn_child, "field 'spn_child'", Spinner.class);
		target.spn_infant = Utils.findRequiredViewAsType(source, R.id.spn_infant, "field 'spn_infant'", Spinner.class);
		target.spn_flight_class = Utils.findRequiredViewAsType(source, R.id.spn_flight_class, "field 'spn_flight_class'", Spinner.class);

		// region :: way 1
		target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
		target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
		// Looked up as a plain View first so that the same object is stored in img_reverse and
		// also gets the click listener. The description names both the field and the method
		// because both need this view.
		View reverse1_1 = Utils.findRequiredView(source, R.id.img_reverse, "field 'img_reverse' and method 'reverse'");
		target.img_reverse = Utils.castView(reverse1_1, R.id.img_reverse, "field 'img_reverse'", ImageView.class);
		// Butterknife's DebouncingOnClickListener drops clicks that arrive before it re-enables
		// itself on the main thread, so a fast double tap swaps only once.
		reverse1_1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				Utils.castParam(p0, "doClick", 0, "reverse", 0);
				// reverse tells this button from img_reverse_2 by its id, so passing the clicked
				// view is what selects the first leg.
				target.reverse((ImageView) p0);
			}
		});

		target.txt_move_date = Utils.findRequiredViewAsType(source, R.id.txt_move_date, "field 'txt_move_date'", TextView.class);
		target.txt_move_date_title = Utils.findRequiredViewAsType(source, R.id.txt_move_date_title, "field 'txt_move_date_title'", TextView.class);
		//endregion

		//region :: way 2
		target.lay_another_trip = Utils.findRequiredViewAsType(source, R.id.lay_another_trip, "field 'lay_another_trip'", LinearLayout.class);
		target.lay_come_back_date = Utils.findRequiredViewAsType(source, R.id.lay_come_back_date, "field 'lay_come_back_date'", LinearLayout.class);
		target.txt_origin_2 = Utils.findRequiredViewAsType(source, R.id.txt_origin_2, "field 'txt_origin_2'", TextView.class);
		target.txt_destination_2 = Utils.findRequiredViewAsType(source, R.id.txt_destination_2, "field 'txt_destination_2'", TextView.class);
		// Wired the same way as img_reverse; for this id, reverse swaps the second leg's fields.
		View reverse1_2 = Utils.findRequiredView(source, R.id.img_reverse_2, "field 'img_reverse_2' and method 'reverse'");
		target.img_reverse_2 = Utils.castView(reverse1_2, R.id.img_reverse_2, "field 'img_reverse_2'", ImageView.class);
		reverse1_2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				Utils.castParam(p0, "doClick", 0, "reverse", 0);
				target.reverse((ImageView) p0);
			}
		});
		target.txt_move_date_2 = Utils.findRequiredViewAsType(source, R.id.txt_move_date_2, "field 'txt_move_date_2'", TextView.class);
		target.txt_come_back_date = Utils.findRequiredViewAsType(source, R.id.txt_come_back_date, "field 'txt_come_back_date'", TextView.class);
		//endregion
		//endregion



		//region :: result list
		target.lay_swipe = Utils.findRequiredViewAsType(source, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
		target.lst_flight = Utils.findRequiredViewAsType(source, R.id.lst_flight, "field 'lst_flight'", RecyclerView.class);
		target.txt_result_time = Utils.findRequiredViewAsType(source, R.id.txt_result_time, "field 'txt_result_time'", TextView.class);
		target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
		target.txt_pin_count = Utils.findRequiredViewAsType(source, R.id.txt_pin_count, "field 'txt_pin_count'", TextView.class);
		//endregion
	}

	@Override
	public void unbind() {
	}
}
