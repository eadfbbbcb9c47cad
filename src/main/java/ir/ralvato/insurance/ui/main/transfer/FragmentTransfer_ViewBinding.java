/*
 * Binds FragmentTransfer's public view fields to their ids in the inflated layout and wires its
 * click handlers. Each lookup goes through findRequiredView, so a missing id fails at bind time.
 * The origin and destination labels call gotToSearchActivity, the two date labels call
 * openDatePicker, and the search button calls searchRoutes. Every click goes through
 * DebouncingOnClickListener, which drops quick repeat taps, so one tap cannot open two pickers or
 * send two searches. The constructor sets fields on the fragment directly, so it must run after
 * inflation and before the fragment's setup code reads those fields.
 */
package ir.ralvato.insurance.ui.main.transfer;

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
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class FragmentTransfer_ViewBinding implements Unbinder {
    public FragmentTransfer_ViewBinding(final FragmentTransfer fragment, View view) {
        fragment.rdb_with_return = Utils.findRequiredViewAsType(view, R.id.rdb_with_return, "field 'rdb_with_return'", RadioButton.class);
        fragment.rdb_without_return = Utils.findRequiredViewAsType(view, R.id.rdb_without_return, "field 'rdb_without_return'", RadioButton.class);
        fragment.lay_origin = Utils.findRequiredViewAsType(view, R.id.lay_origin, "field 'lay_origin'", LinearLayout.class);
        fragment.lay_destination = Utils.findRequiredViewAsType(view, R.id.lay_destination, "field 'lay_destination'", LinearLayout.class);
        // The same view is kept as a field and also given a click handler, so one lookup serves
        // both.
        View view2 = Utils.findRequiredView(view, R.id.txt_origin, "field 'txt_origin' and method 'gotToSearchActivity'");
        fragment.txt_origin = Utils.castView(view2, R.id.txt_origin, "field 'txt_origin'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to the TextView that gotToSearchActivity
                // expects, which lets the method tell origin from destination by id.
                fragment.gotToSearchActivity(Utils.castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_destination, "field 'txt_destination' and method 'gotToSearchActivity'");
        fragment.txt_destination = Utils.castView(view2, R.id.txt_destination, "field 'txt_destination'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.gotToSearchActivity(Utils.castParam(p0, "doClick", 0, "gotToSearchActivity", 0));
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_dept_date, "field 'txt_dept_date' and method 'openDatePicker'");
        fragment.txt_dept_date = Utils.castView(view2, R.id.txt_dept_date, "field 'txt_dept_date'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both date labels share openDatePicker, which chooses its branch from the id of
                // the clicked view.
                fragment.openDatePicker(Utils.castParam(p0, "doClick", 0, "openDatePicker", 0));
            }
        });
        fragment.spn_dept_hour = Utils.findRequiredViewAsType(view, R.id.spn_dept_hour, "field 'spn_dept_hour'", Spinner.class);
        fragment.spn_dept_minute = Utils.findRequiredViewAsType(view, R.id.spn_dept_minute, "field 'spn_dept_minute'", Spinner.class);
        fragment.lay_return_date_titles = Utils.findRequiredViewAsType(view, R.id.lay_return_date_titles, "field 'lay_return_date_titles'", LinearLayout.class);
        fragment.lay_return_date = Utils.findRequiredViewAsType(view, R.id.lay_return_date, "field 'lay_return_date'", LinearLayout.class);
        view2 = Utils.findRequiredView(view, R.id.txt_ret_date, "field 'txt_ret_date' and method 'openDatePicker'");
        fragment.txt_ret_date = Utils.castView(view2, R.id.txt_ret_date, "field 'txt_ret_date'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.openDatePicker(Utils.castParam(p0, "doClick", 0, "openDatePicker", 0));
            }
        });
        fragment.spn_ret_hour = Utils.findRequiredViewAsType(view, R.id.spn_ret_hour, "field 'spn_ret_hour'", Spinner.class);
        fragment.spn_ret_minute = Utils.findRequiredViewAsType(view, R.id.spn_ret_minute, "field 'spn_ret_minute'", Spinner.class);
        fragment.lay_swipe = Utils.findRequiredViewAsType(view, R.id.lay_swipe, "field 'lay_swipe'", SwipeRefreshLayout.class);
        // These three fields use ids with different names, txt_flights_count,
        // txt_city_or_hotel_searched and lst_flight, so the layout must declare those ids.
        fragment.txt_route_count = Utils.findRequiredViewAsType(view, R.id.txt_flights_count, "field 'txt_route_count'", TextView.class);
        fragment.txt_route_searched = Utils.findRequiredViewAsType(view, R.id.txt_city_or_hotel_searched, "field 'txt_route_searched'", TextView.class);
        fragment.lst_route = Utils.findRequiredViewAsType(view, R.id.lst_flight, "field 'lst_route'", RecyclerView.class);
        fragment.prg_load = Utils.findRequiredViewAsType(view, R.id.prg_load, "field 'prg_load'", ProgressView.class);
        fragment.lay_flights_list = Utils.findRequiredViewAsType(view, R.id.lay_flights_list, "field 'lay_flights_list'", RelativeLayout.class);
        fragment.lay_input_args = Utils.findRequiredViewAsType(view, R.id.lay_input_args, "field 'lay_input_args'", ScrollView.class);
        // The search button is only wired to a click and kept in no field.
        view2 = Utils.findRequiredView(view, R.id.btn_search, "method 'searchRoutes'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.searchRoutes();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
