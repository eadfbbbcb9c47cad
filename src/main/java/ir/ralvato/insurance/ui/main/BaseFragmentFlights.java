/*
 * Shared base for the flight search fragments. It holds the bound form and result views and the
 * chosen airport codes and dates, builds the passenger and class spinners, and turns the form into
 * a ReqFAvailability for the hosting MainActivity. onAttach must run first because it sets
 * activity and monthNames. setupResultList needs the views to be bound, since it wires
 * swipe-to-refresh and calls setupSpinners. A refresh calls searchFlights, which picks a trip type
 * and calls submitSearch, which checks the form with isFormFilled before it builds the request.
 * showSearchForm and showFlightsList cross-fade between the form and the results and toggle the
 * activity's tabs and paging.
 */
package ir.ralvato.insurance.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqFAvailability;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BaseFragmentFlights extends Fragment {
	
	//region :: Butterknife
	public RelativeLayout rly_root;
	/**
	 * Like every view field in this class, this is assigned by BaseFragmentFlights_ViewBinding
	 * from the inflated layout and stays null until that binding runs.
	 */
	public RelativeLayout lay_flights_list;
	public ScrollView lay_input_args;

	//region :: other informations
	public HorizontalScrollView scroller_flights_info;
	public TextView txt_title_origin_city;
	public TextView txt_title_destination_comeback_city;
	public TextView txt_title_destination_city;
	public TextView txt_title_origin_comeback_city;
	public TextView txt_flights_count;
	//endregion


	//region :: search form
	public RadioButton rdb_one_way;
	public RadioButton rdb_comeBack;
	public RadioButton rdb_multi_ways;

	public Spinner spn_adt;
	public Spinner spn_child;
	public Spinner spn_infant;
	public Spinner spn_flight_class;

	//region :: way 1
	public TextView txt_origin;
	public TextView txt_destination;
	public ImageView img_reverse;
	public TextView txt_move_date;
	public TextView txt_move_date_title;
	//endregion

	//region :: way 2
	public LinearLayout lay_another_trip;
	public LinearLayout lay_come_back_date;
	public TextView txt_origin_2;
	public TextView txt_destination_2;
	public ImageView img_reverse_2;
	public TextView txt_move_date_2;
	public TextView txt_come_back_date;
	//endregion
	//endregion

	//region :: result list
	public SwipeRefreshLayout lay_swipe;
	public RecyclerView lst_flight;
	public TextView txt_result_time;
	public LinearLayout lay_pin;
	public TextView txt_pin_count;
	//endregion

	//region :: simple vars
	public MainActivity activity;
	/**
	 * The codes are what submitSearch sends, and the second pair is used only for multi way trips.
	 * An empty string means nothing is chosen yet, which isFormFilled treats as missing.
	 */
	public String originCity = "", destinationCity = "", originCity2 = "", destinationCity2 = "",
			originCode = "", originCode2 = "", destinationCode = "", destinationCode2 = "";
	/**
	 * Dates are stored as yyyy-MM-dd, as setDefaultDates builds them. dFlightDate replaces
	 * moveDate when isDFlight is true, and comeBackDate also serves as the second leg's date in
	 * multi way searches.
	 */
	public String moveDate = "", comeBackDate = "", dFlightDate = "";

	/**
	 * Static and shared by every instance; filled in onAttach(Context) and indexed by Calendar.MONTH (0
	 * to 11) in setDefaultDates.
	 */
	public static String[] monthNames;

	/**
	 * startRefresh sets isLoading and stopRefresh clears it. isRefreshLocked makes the swipe
	 * gesture cancel itself in setupResultList.
	 */
	public boolean isLoading, isRefreshLocked, isPinMode;

	public long lastRequestTime = 0, lastUpdateTime = 0, lastSearchTime = 0, lastPinTime = 0;
	//endregion

	//region :: simple vars 2nd
	public enum ResultType {
		ALL_RESULT,
		FILTER_RESULT,
		PIN_RESULT
	}

	/**
	 * Plain int constants compared against in submitSearch; one way sends only the first leg, come
	 * back also sends the first leg reversed, and multi way also sends the second codes.
	 */
	public int tripTypeOneWay = 0, tripTypeComeBack = 1, tripTypeMultiWay = 2;
	//endregion

	//region :: other informations
	private void addInfoView(LinearLayout lay_flights_info, String text, boolean isRed) {
		// Inflated with no parent, so XML layout params on the root are ignored. The view is
		// inserted at index 0, so labels end up in the reverse of the order they are added.
		TextView txt_info = (TextView) LayoutInflater.from(activity).inflate(R.layout.a_text_view, null, false);
		txt_info.setText(text);
		// isRed picks the yellow color resource for the highlighted values; all other labels are
		// white.
		txt_info.setTextColor(isRed ? ContextCompat.getColor(activity, R.color.yellow) : Color.WHITE);

		lay_flights_info.addView(txt_info, 0);
	}
	//endregion

	private void setupSpinners() {

		//region :: spn adt
		String[] passengers = new String[9];
		// Adult choices are 1 to 9, so position p means p + 1 adults.
		for (int i = 0; i < passengers.length; i++) passengers[i] = String.valueOf(i + 1);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.row_spn, passengers);
		adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		spn_adt.setAdapter(adapter);
		//endregion

		//region :: spn flight class

		String[] flight_classes = getResources().getStringArray(R.array.flight_class);
		ArrayAdapter<String> flight_class_adapter = new ArrayAdapter<>(activity, R.layout.row_spn, flight_classes);
		flight_class_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		spn_flight_class.setAdapter(flight_class_adapter);
		//endregion

		//region :: spn child and infant
		updatePassengerSpinners(0); // init default spns
		// Each change of adult count rebuilds both dependent spinners from the new position.
		spn_adt.setOnItemSelectedListener((adapterView, view, i, l) -> updatePassengerSpinners(i));
		spn_adt.setSelection(0);
		//endregion
	}

	/**
	 * Rebuilds the infant and child spinners for selectedIndex + 1 adults. It writes each count
	 * into the TextView at child index 1 of the spinner's parent RelativeLayout, so the layout
	 * must provide that view.
	 */
	private void updatePassengerSpinners(int selectedIndex) {
		int newAdultCount = selectedIndex + 1;

		//region :: spn infant
		String[] infants = new String[newAdultCount + 1];
		for (int i = 0; i < infants.length; i++) infants[i] = String.valueOf(i);

		((TextView) ((RelativeLayout) spn_adt.getParent()).getChildAt(1)).setText(String.valueOf(newAdultCount));

		ArrayAdapter<String> infant_adapter = new ArrayAdapter<>(activity, R.layout.row_spn, infants);
		infant_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		spn_infant.setAdapter(infant_adapter);
		spn_infant.setOnItemSelectedListener((adapterView, view, i2, l2) ->
				((TextView) ((RelativeLayout) spn_infant.getParent()).getChildAt(1)).setText(String.valueOf(i2)));
		//endregion

		//region :: spn child
		String[] child = new String[10 - newAdultCount];
		for (int i = 0; i < child.length; i++) child[i] = String.valueOf(i);
		ArrayAdapter<String> child_adapter = new ArrayAdapter<>(activity, R.layout.row_spn, child);
		child_adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		spn_child.setAdapter(child_adapter);
		spn_child.setOnItemSelectedListener((adapterView, view, i2, l2) ->
				((TextView) ((RelativeLayout) spn_child.getParent()).getChildAt(1)).setText(String.valueOf(i2)));
		//endregion
	}

	/**
	 * Checks that each value the trip type sends is set, in both the stored strings and the
	 * visible TextViews. isDFlight is tested first and uses the one-way rules with dFlightDate in
	 * place of moveDate. Returns false when no trip radio button is checked.
	 */
	private boolean isFormFilled(boolean isDFlight) {
		if (isDFlight || rdb_one_way.isChecked())
			return !originCode.isEmpty() && !destinationCode.isEmpty() && !txt_origin.getText().toString().isEmpty() && !txt_destination.getText().toString().isEmpty()
					&& !txt_move_date.getText().toString().isEmpty() && (isDFlight ? !dFlightDate.isEmpty() : !moveDate.isEmpty());

		else if (rdb_comeBack.isChecked())
			return !originCode.isEmpty() && !destinationCode.isEmpty() && !moveDate.isEmpty() && !comeBackDate.isEmpty() && !txt_origin.getText().toString().isEmpty()
					&& !txt_destination.getText().toString().isEmpty() && !txt_move_date.getText().toString().isEmpty() && !txt_come_back_date.getText().toString().isEmpty();

		else if (rdb_multi_ways.isChecked())
			return !originCode.isEmpty() && !destinationCode.isEmpty() && !originCode2.isEmpty() && !destinationCode2.isEmpty()
					&& !moveDate.isEmpty() && !comeBackDate.isEmpty() && !txt_origin.getText().toString().isEmpty()
					&& !txt_destination.getText().toString().isEmpty() && !txt_origin_2.getText().toString().isEmpty() && !txt_destination_2.getText().toString().isEmpty()
					&& !txt_move_date.getText().toString().isEmpty() && !txt_move_date_2.getText().toString().isEmpty();

		return false;
	}

	/**
	 * Clears the activity's loading-pending state, fades the form in after 100 ms, and shrinks the
	 * list over 200 ms. Tabs and paging come back only in the list animation's end action.
	 */
	public void showSearchForm() {

		activity.setLoadingPending(false);

		new Handler().postDelayed(() -> {
			lay_input_args.setVisibility(View.VISIBLE);
			lay_input_args.animate().alpha(1f).scaleX(1).scaleY(1).setDuration(300);
		}, 100);

		lay_flights_list.animate().alpha(0f).scaleX(0.4f).scaleY(0.4f).setDuration(200).withEndAction(() -> {
			activity.setResultsVisible(false);
			lay_flights_list.setVisibility(View.GONE);
			activity.tabs.setVisibility(View.VISIBLE);
			activity.viewPager.setPagingEnabled(true);
		});
	}

	/**
	 * The list fades in after 150 ms while the form shrinks over 300 ms. The form's end action
	 * hides the tabs and disables paging.
	 */
	public void showFlightsList() {

		new Handler().postDelayed(() -> {
			lay_flights_list.setVisibility(View.VISIBLE);
			lay_flights_list.animate().alpha(1f).scaleX(1).scaleY(1).setDuration(200);
		}, 150);

		lay_input_args.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(300).withEndAction(() -> {
			lay_input_args.setVisibility(View.GONE);
			activity.tabs.setVisibility(View.GONE);
			activity.viewPager.setPagingEnabled(false);
		});
	}

	/**
	 * Only asks the activity to cancel its pending search requests.
	 */
	public void resetActivity() {
		activity.cancelSearch();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be MainActivity; any other activity makes this cast throw
		// ClassCastException.
		this.activity = (MainActivity) getActivity();
		// monthNames is static, so every instance shares the last array loaded. setDefaultDates
		// indexes it, so it must run after attach.
		BaseFragmentFlights.monthNames = getResources().getStringArray(R.array.months);
	}

	protected void submitRequest(TokenView tokenView) {
		// Only registers tokenView as the activity's token listener; nothing is sent here.
		activity.setTokenListener(tokenView);
	}

	public void startRefresh() {
		// Turns the spinner on only if it is not already showing. stopRefresh is the counterpart
		// and also dismisses the ViewUtils progress.
		if (!lay_swipe.isRefreshing()) lay_swipe.setRefreshing(true);
		isLoading = true;
	}

	public void stopRefresh() {
		if (lay_swipe.isRefreshing()) lay_swipe.setRefreshing(false);
		isLoading = false;
		ViewUtils.dismissProgress();
	}

	/**
	 * Stops with a short toast if the form is incomplete. Otherwise it builds parallel origin,
	 * destination and date lists with one entry per leg, reads the spinners, and sends the request
	 * to activity.searchFlights for isDFlight or to activity.refreshFlights otherwise.
	 */
	public void submitSearch(boolean isDFlight, int tripType) {

		if (!isFormFilled(isDFlight)) {
			Toast.makeText(activity, "fill all fields", Toast.LENGTH_SHORT).show();
			return;
		}

		List<String> origin = new ArrayList<>();
		origin.add(originCode);
		// Come back adds the first leg reversed: originCode A and destinationCode B give origin
		// [A, B] and destination [B, A]. Multi way adds the second leg's codes instead.
		if (tripType == tripTypeComeBack) origin.add(destinationCode);
		else if (tripType != tripTypeOneWay) origin.add(originCode2);

		List<String> destination = new ArrayList<>();
		destination.add(destinationCode);
		if (tripType == tripTypeComeBack) destination.add(originCode);
		else if (tripType != tripTypeOneWay) destination.add(destinationCode2);

		List<String> dates = new ArrayList<>();
		if (isDFlight) dates.add(dFlightDate);
		else {
			dates.add(moveDate);
			// The second date goes in only when it is set and the trip is not one way, so a come
			// back search with D1 and D2 sends [D1, D2].
			if (!comeBackDate.isEmpty() && tripType != tripTypeOneWay) dates.add(comeBackDate);
		}

		// Adult positions start at 1 person and child and infant positions at 0, matching the
		// arrays built in updatePassengerSpinners.
		int adtCount = spn_adt.getSelectedItemPosition() + 1;
		int childCount = spn_child.getSelectedItemPosition();
		int infantCount = spn_infant.getSelectedItemPosition();
		String flightClass = spn_flight_class.getSelectedItem().toString();

		ReqFAvailability body = new ReqFAvailability(origin, destination, dates, adtCount, childCount, infantCount, flightClass);

		if (isDFlight) activity.searchFlights(body);
		else activity.refreshFlights(body);
	}

	public void searchFlights(boolean isDFlight) {
		int tripType;
		// A FragmentDFlights is always searched as one way, whatever the radio buttons show. Other
		// fragments use the checked button and fall back to multi way when neither one way nor
		// come back is checked.
		if (this instanceof FragmentDFlights || rdb_one_way.isChecked()) tripType = tripTypeOneWay;
		else if (rdb_comeBack.isChecked()) tripType = tripTypeComeBack;
		else tripType = tripTypeMultiWay;
		submitSearch(isDFlight, tripType);
	}

	/**
	 * Sets the default origin and a departure of tomorrow. The isDFlight path stores dFlightDate
	 * and shows it in the Persian calendar. The other path stores moveDate plus a come back date
	 * and shows both using monthNames.
	 */
	protected void setDefaultDates(boolean isDFlight) {
		String defaultPersianDate = "";

		Calendar moveCal = Calendar.getInstance();
		moveCal.add(Calendar.DAY_OF_YEAR, 1);

		if (isDFlight) {
			originCode = getString(R.string.default_dflight_origin_abb);
			originCity = getString(R.string.default_dflight_origin_city);

			int year = moveCal.get(Calendar.YEAR);
			// Adds 1 because Calendar.MONTH is 0-based, while the stored string and DateConverter
			// both use 1 to 12. For example, day 5 of March gives month 3 and a string ending in
			// -03-05.
			int month = moveCal.get(Calendar.MONTH) + 1;
			int day = moveCal.get(Calendar.DAY_OF_MONTH);

			dFlightDate = year + "-" + ViewUtils.padTwoDigits(month) + "-" + ViewUtils.padTwoDigits(day);

			persian.calendar.util.DateConverter dateConverter = new persian.calendar.util.DateConverter();
			dateConverter.setGregorianDate(year, month, day);
			int[] persianDate = dateConverter.gregorianToPersian(year, month, day);
			// The converted array is read as [year, month, day] and shown as weekday, day, month
			// name and year.
			defaultPersianDate = dateConverter.getWeekDayName(persianDate[0], persianDate[1], persianDate[2]) + " " + persianDate[2] + " " + dateConverter.getMonthName(persianDate[1]) + " " + persianDate[0];

		} else {
			originCode = getString(R.string.default_flight_origin_abb);
			originCity = getString(R.string.default_flight_origin_city);

			int year = moveCal.get(Calendar.YEAR);
			// Kept 0-based so it can index monthNames directly; only the stored string adds 1.
			int month = moveCal.get(Calendar.MONTH);
			int day = moveCal.get(Calendar.DAY_OF_MONTH);

			moveDate = year + "-" + ViewUtils.padTwoDigits(month + 1) + "-" + ViewUtils.padTwoDigits(day);
			// The shown text keeps the Gregorian year and day and uses the resource month name,
			// without converting the date.
			defaultPersianDate = year + " " + monthNames[month] + " " + ViewUtils.padTwoDigits(day);


			//region :: come back date
			Calendar cameBackCal = Calendar.getInstance();
			// Counted one week from today, not from the departure, so it falls six days after the
			// default move date.
			cameBackCal.add(Calendar.WEEK_OF_YEAR, 1);

			int year2 = cameBackCal.get(Calendar.YEAR);
			int month2 = cameBackCal.get(Calendar.MONTH) + 1;
			int day2 = cameBackCal.get(Calendar.DAY_OF_MONTH);

			comeBackDate = year2 + "-" + ViewUtils.padTwoDigits(month2) + "-" + ViewUtils.padTwoDigits(day2);
			// month2 is already 1-based, hence the -1 when indexing monthNames.
			String defaultPersianDate2 = year2 + " " + monthNames[month2 - 1] + " " + ViewUtils.padTwoDigits(day2);
			txt_come_back_date.setText(defaultPersianDate2);
			//endregion
		}

		txt_move_date.setText(defaultPersianDate);
	}

	/**
	 * Rebuilds the strip above the results. It shows the total passengers (adults plus children
	 * plus infants), the class and the move date, and the second date for come back or multi way.
	 * Because addInfoView inserts at index 0, the last label added comes first in the layout.
	 */
	public void updatePassengerSummary(boolean isDFlight) {
		int passengerCount = spn_adt.getSelectedItemPosition() + 1 + spn_child.getSelectedItemPosition() + spn_infant.getSelectedItemPosition();
		String flightClass = spn_flight_class.getSelectedItem().toString();

		LinearLayout lay_info = (LinearLayout) scroller_flights_info.getChildAt(0);
		lay_info.removeAllViews();
		addInfoView(lay_info, passengerCount + "", true);
		addInfoView(lay_info, getString(R.string.passenger), false);
		addInfoView(lay_info, flightClass, true);
		addInfoView(lay_info, getString(R.string.in_date_of), false);
		addInfoView(lay_info, txt_move_date.getText().toString(), true);

		if (!isDFlight) {
			if (rdb_comeBack.isChecked()) {
				addInfoView(lay_info, getString(R.string.into), false);
				addInfoView(lay_info, txt_come_back_date.getText().toString(), true);
			} else if (rdb_multi_ways.isChecked()) {
				addInfoView(lay_info, getString(R.string.and), false);
				addInfoView(lay_info, txt_move_date_2.getText().toString(), true);
			}
		}

		// Rotating the scroller by 180 and its content by -180 keeps the text upright while
		// mirroring its placement and scrolling.
		scroller_flights_info.setRotation(180);
		lay_info.setRotation(-180);
	}

	/**
	 * Must run after the views are bound. It sets the list's layout manager and the refresh
	 * gesture, then builds the spinners.
	 */
	public void setupResultList(boolean isDFlight) {
		lst_flight.setLayoutManager(new LinearLayoutManager(activity));
		lay_swipe.setColorSchemeResources(R.color.colorAccent);
		// A swipe while locked drops the spinner at once. While idle it starts a new search, and
		// while a load is in progress it calls stopRefresh instead.
		lay_swipe.setOnRefreshListener(() -> {
			if (isRefreshLocked) lay_swipe.setRefreshing(false);
			else if (!isLoading) {
				startRefresh();
				searchFlights(isDFlight);
			} else stopRefresh();
		});

		txt_flights_count.setTypeface(Typeface.DEFAULT);

		setupSpinners();
	}

	/**
	 * Swaps the shown text and the codes of the leg whose button was tapped, chosen by view id;
	 * any other id does nothing.
	 */
	public void reverse(ImageView view) {
		String origin_temp;
		switch (view.getId()) {

			case R.id.img_reverse:
				origin_temp = txt_origin.getText().toString();
				txt_origin.setText(txt_destination.getText().toString());
				txt_destination.setText(origin_temp);
				origin_temp = originCode;
				originCode = destinationCode;
				destinationCode = origin_temp;
				break;

			case R.id.img_reverse_2:
				origin_temp = txt_origin_2.getText().toString();
				txt_origin_2.setText(txt_destination_2.getText().toString());
				txt_destination_2.setText(origin_temp);
				origin_temp = originCode2;
				originCode2 = destinationCode2;
				destinationCode2 = origin_temp;
				break;
		}
	}
}
