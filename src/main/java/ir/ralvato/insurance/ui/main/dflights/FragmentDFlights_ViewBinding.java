/*
 * Binds the fragment's click handlers after the base class binding: the search button runs
 * getFlights, the date field runs openDatePicker, and the origin and destination fields both run
 * gotToSearchActivity with the clicked TextView.
 */
package ir.ralvato.insurance.ui.main.dflights;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.main.BaseFragmentFlights_ViewBinding;

public class FragmentDFlights_ViewBinding extends BaseFragmentFlights_ViewBinding {
	public FragmentDFlights_ViewBinding(final FragmentDFlights target, View source) {
		super(target, source);
		// findRequiredView throws if the id is missing from the layout, and
		// DebouncingOnClickListener drops a click that comes right after another.
		Utils.findRequiredView(source, R.id.btn_search, "method 'getFlights'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.getFlights();
			}
		});
		Utils.findRequiredView(source, R.id.txt_move_date, "method 'openDatePicker'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.openDatePicker((TextView) Utils.castParam(clicked, "doClick", 0, "openDatePicker", 0));
			}
		});
		// Both airport fields share one handler, which tells them apart by the view id.
		Utils.findRequiredView(source, R.id.txt_origin, "method 'gotToSearchActivity'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.gotToSearchActivity((TextView) Utils.castParam(clicked, "doClick", 0, "gotToSearchActivity", 0));
			}
		});
		Utils.findRequiredView(source, R.id.txt_destination, "method 'gotToSearchActivity'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.gotToSearchActivity((TextView) Utils.castParam(clicked, "doClick", 0, "gotToSearchActivity", 0));
			}
		});
	}
}
