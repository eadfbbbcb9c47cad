/*
 * Wires the flight search screen's click targets to FragmentFlights once the base binding has run
 * on the same root view. Each lookup fails at once if the layout lacks the id, so every id listed
 * here must exist in the layout. The search button calls getFlights, three date fields share
 * openDatePicker and four place fields share gotToSearchActivity. Each shared handler receives the
 * tapped view, which is how it tells the fields apart.
 */
package ir.ralvato.insurance.ui.main.flights;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.main.BaseFragmentFlights_ViewBinding;

public class FragmentFlights_ViewBinding extends BaseFragmentFlights_ViewBinding {
    public FragmentFlights_ViewBinding(final FragmentFlights target, View source) {
        // The base binding runs first with the same target and root. This class adds only click
        // listeners and stores no fields of its own.
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'getFlights'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap on search calls getFlights once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getFlights();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_move_date, "method 'openDatePicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checks that the clicked view can be cast to TextView, the parameter type of
                // openDatePicker, and fails with a message naming both methods if it cannot,
                // before the cast on the next line.
                Utils.castParam(v, "doClick", 0, "openDatePicker", 0);
                target.openDatePicker((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_come_back_date, "method 'openDatePicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "openDatePicker", 0);
                target.openDatePicker((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_move_date_2, "method 'openDatePicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "openDatePicker", 0);
                target.openDatePicker((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_origin, "method 'gotToSearchActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "gotToSearchActivity", 0);
                target.gotToSearchActivity((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destination, "method 'gotToSearchActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "gotToSearchActivity", 0);
                target.gotToSearchActivity((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_origin_2, "method 'gotToSearchActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "gotToSearchActivity", 0);
                target.gotToSearchActivity((TextView) v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destination_2, "method 'gotToSearchActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Utils.castParam(v, "doClick", 0, "gotToSearchActivity", 0);
                target.gotToSearchActivity((TextView) v);
            }
        });

    }
}
