package ir.ralvato.insurance.ui.main.dflights;

import android.view.View;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.main.BaseFragmentFlights_ViewBinding;

/**
 * Wires the search button, date field and both airport fields to the fragment's click handlers.
 */
public class FragmentDFlights_ViewBinding extends BaseFragmentFlights_ViewBinding {
	public FragmentDFlights_ViewBinding(final FragmentDFlights target, View source) {
		super(target, source);
		b_2.a(source, R.id.btn_search, "method 'getFlights'").setOnClickListener(new a_2() {
			@Override
			public void a(View clicked) {
				target.getFlights();
			}
		});
		b_2.a(source, R.id.txt_move_date, "method 'openDatePicker'").setOnClickListener(new a_2() {
			@Override
			public void a(View clicked) {
				// The casts throw if these ids are bound to something other than a TextView.
				target.openDatePicker((TextView) b_2.a(clicked, "doClick", 0, "openDatePicker", 0));
			}
		});
		b_2.a(source, R.id.txt_origin, "method 'gotToSearchActivity'").setOnClickListener(new a_2() {
			@Override
			public void a(View clicked) {
				target.gotToSearchActivity((TextView) b_2.a(clicked, "doClick", 0, "gotToSearchActivity", 0));
			}
		});
		// Origin and destination share one handler, which checks the view id to tell them apart.
		b_2.a(source, R.id.txt_destination, "method 'gotToSearchActivity'").setOnClickListener(new a_2() {
			@Override
			public void a(View clicked) {
				target.gotToSearchActivity((TextView) b_2.a(clicked, "doClick", 0, "gotToSearchActivity", 0));
			}
		});
	}
}
