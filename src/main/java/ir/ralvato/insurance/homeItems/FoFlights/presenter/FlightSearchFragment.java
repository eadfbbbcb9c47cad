/*
 * Drives a flight search form: origin, destination and date for one or two legs, passenger counts
 * and cabin class, built into a FlightSearchRequest. Taps are forwarded to a FlightSearchPresenter
 * obtained in onViewCreated, and the presenter calls back through FlightSearchView to open airport
 * searches or date pickers. Airport picks return through onActivityResult under request codes 0 to
 * 3. The show callbacks store the chosen codes and formatted dates in fields. onSearchValidated
 * checks those fields against the selected trip type, then builds parallel origin, destination and
 * date lists and passes the request back to the presenter.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.homeItems.FoFlights.FoFlightActivity;
import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightSearchFragment extends Fragment implements FlightSearchView {

	/**
	 * Cast from the host in onAttach, so a host of any other type fails there with
	 * ClassCastException; used as the context for adapters, dialogs, intents and toasts.
	 */
	private FoFlightActivity activity;

	private LinearLayout originLayout1;
	public TextView originText1;
	private LinearLayout destinationLayout1;
	public TextView destinationText1;
	private LinearLayout dateLayout1;
	public TextView dateText1;
	public TextView dateTitle1;
	private LinearLayout originLayout2;
	public TextView originText2;
	private LinearLayout destinationLayout2;
	public TextView destinationText2;
	private LinearLayout dateLayout2;
	public TextView dateText2;
	public TextView dateTitle2;
	public Spinner adultSpinner;
	public Spinner childSpinner;
	public Spinner infantSpinner;
	public Spinner flightClassSpinner;
	public Button searchButton;

    public RadioButton oneWayRadio;
    public RadioButton roundTripRadio;
    public RadioButton multiCityRadio;
	/**
	 * Indexed by the zero-based Calendar month; static, so all instances share it and each attach
	 * reloads it.
	 */
	public static String[] monthNames;

    /**
     * Null until a show callback sets it. returnDate is filled from the second date field, which
     * multi-city mode also shows, and becomes an empty string when showDate1 invalidates it.
     */
    private String firstOriginCode;
    private String firstDestinationCode;
    private String firstDate;
    private String returnDate;
    private String secondOriginCode;
    private String secondDestinationCode;

	private FlightSearchPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fo_flight, container, false);


		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled searches or results without data are ignored, leaving earlier selections in
		// place.
		if (resultCode == Activity.RESULT_OK && data != null) {
			RspAirport selectedAirport = data.getParcelableExtra("AIRPORT_ITEM");

			// These codes must match the ones passed to startActivityForResult by the four search
			// openers; any other code is ignored.
			switch (requestCode) {
				case 0:
					presenter.onOriginAirport1Selected(selectedAirport);
					break;

				case 1:
					presenter.onDestinationAirport1Selected(selectedAirport);
					break;

				case 2:
					presenter.onOriginAirport2Selected(selectedAirport);
					break;

				case 3:
					presenter.onDestinationAirport2Selected(selectedAirport);
					break;
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (FoFlightActivity) getActivity();
		monthNames = getResources().getStringArray(R.array.months);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views must be bound before listeners are attached to them; bindViews also builds the
		// spinners.
		bindViews(view);
		setupClickListeners();

		// Assigned after the click listeners are registered, which works because each listener
		// reads the field only when tapped.
		presenter = App.getInstance().getApiService().getFoFlightPresenter();
		presenter.attachView(this);
	}

	/**
	 * The adult list runs 1 to 9, so an adult count is its position plus one. The child and infant
	 * spinners depend on it and are rebuilt on every adult selection, starting from a single
	 * adult.
	 */
	private void setupSpinners() {
		// Adult spinner (1-9)
		String[] adultCounts = new String[9];
		for (int i = 0; i < adultCounts.length; i++) {
			adultCounts[i] = String.valueOf(i + 1);
		}
		ArrayAdapter<String> adultAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, adultCounts);
		adultAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		adultSpinner.setAdapter(adultAdapter);

		// Flight class spinner
		String[] classes = getResources().getStringArray(R.array.flight_class);
		ArrayAdapter<String> classAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, classes);
		classAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		flightClassSpinner.setAdapter(classAdapter);

		// Initialize passenger spinners
		updatePassengerSpinners(0);

		adultSpinner.setOnItemSelectedListener((s, view, position, id) -> updatePassengerSpinners(position));

		adultSpinner.setSelection(0);
	}

	/**
	 * Infants range from 0 to the adult count and children from 0 to nine minus adults, so adults
	 * plus children never exceed nine. Example: position 2 gives 3 adults, infant options 0 to 3
	 * and child options 0 to 6.
	 */
	private void updatePassengerSpinners(int adultPosition) {
		int maxAdults = adultPosition + 1;

		String[] infantCounts = new String[maxAdults + 1];
		for (int i = 0; i < infantCounts.length; i++) {
			infantCounts[i] = String.valueOf(i);
		}
		((TextView) ((RelativeLayout) adultSpinner.getParent()).getChildAt(1)).setText(String.valueOf(maxAdults));
		ArrayAdapter<String> infantAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, infantCounts);
		infantAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		infantSpinner.setAdapter(infantAdapter);
		// Infant and child positions equal their counts because both lists start at 0.
		infantSpinner.setOnItemSelectedListener((s, view, position, id) -> {
			((TextView) ((RelativeLayout) infantSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position));
		});
		int maxChildren = 9 - maxAdults;
		String[] childCounts = new String[maxChildren + 1];
		for (int i = 0; i < childCounts.length; i++) {
			childCounts[i] = String.valueOf(i);
		}

		ArrayAdapter<String> childAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, childCounts);
		childAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		childSpinner.setAdapter(childAdapter);
		childSpinner.setOnItemSelectedListener((s, view, position, id) -> {
			((TextView) ((RelativeLayout) childSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position));
		});

	}

	/**
	 * Each listener only forwards the tap to the presenter and changes no field here.
	 */
	private void setupClickListeners() {
		originLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onOriginClick1();
			}
		});

		destinationLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onDestinationClick1();
			}
		});

		dateLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onDateClick1();
			}
		});

		originLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onOriginClick2();
			}
		});

		destinationLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onDestinationClick2();
			}
		});

		dateLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onDateClick2();
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onSearchClick();
			}
		});
	}

	/**
	 * Keeps the three radios mutually exclusive by hand: checking one unchecks the others, whose
	 * own callbacks then see isChecked false and do nothing.
	 */
	private void setupTripTypeRadios(View view) {
		oneWayRadio = view.findViewById(R.id.rdb_one_way);
		roundTripRadio = view.findViewById(R.id.rdb_comeBack);
		multiCityRadio = view.findViewById(R.id.rdb_multi_ways);

		// Reads second-leg and title views that bindViews binds after this method, which works
		// because the listener only fires on a later check change.
		CompoundButton.OnCheckedChangeListener listener = (checkbox, isChecked) -> {
			if (isChecked) {
				oneWayRadio.setChecked(oneWayRadio == checkbox);
				roundTripRadio.setChecked(roundTripRadio == checkbox);
				multiCityRadio.setChecked(multiCityRadio == checkbox);

				// Second-leg origin and destination show only in multi-city mode; the second date
				// shows for round trip and multi-city and hides for one way.
				ViewUtils.animateVisibility(originLayout2, multiCityRadio.isChecked());

				ViewUtils.animateVisibility(destinationLayout2, multiCityRadio.isChecked());

				if (oneWayRadio.isChecked()) {
					ViewUtils.animateVisibility(dateLayout2, roundTripRadio.isChecked());
				}
				if (roundTripRadio.isChecked()) {
					ViewUtils.animateVisibility(dateLayout2, roundTripRadio.isChecked());
				} else if (multiCityRadio.isChecked()) {
					ViewUtils.animateVisibility(dateLayout2, multiCityRadio.isChecked());
				}

				// Both titles use move_date in multi-city mode; otherwise the first reads go_date
				// and the second return_date.
				dateTitle1.setText(multiCityRadio.isChecked() ? R.string.move_date : R.string.go_date);
				dateTitle2.setText(!multiCityRadio.isChecked() ? R.string.return_date : R.string.move_date);
			}
		};

		((LinearLayout) oneWayRadio.getParent()).setOnClickListener(v -> oneWayRadio.setChecked(true));
		((LinearLayout) roundTripRadio.getParent()).setOnClickListener(v -> roundTripRadio.setChecked(true));
		((LinearLayout) multiCityRadio.getParent()).setOnClickListener(v -> multiCityRadio.setChecked(true));

		// Attached after the row tap handlers above, which let a tap anywhere on a radio's parent
		// LinearLayout check it; the layout's initial checked state does not run the listener.
		oneWayRadio.setOnCheckedChangeListener(listener);
		roundTripRadio.setOnCheckedChangeListener(listener);
		multiCityRadio.setOnCheckedChangeListener(listener);
	}

	private void bindViews(View view) {
		setupTripTypeRadios(view);

		originLayout1 = view.findViewById(R.id.lay_origin_1);
		originText1 = view.findViewById(R.id.txt_origin_1);

		destinationLayout1 = view.findViewById(R.id.lay_destination_1);
		destinationText1 = view.findViewById(R.id.txt_destination_1);

		dateLayout1 = view.findViewById(R.id.lay_date_1);
		dateText1 = view.findViewById(R.id.txt_date_1);
		dateTitle1 = view.findViewById(R.id.txt_date_1_title);

		originLayout2 = view.findViewById(R.id.lay_origin_2);
		originText2 = view.findViewById(R.id.txt_origin_2);

		destinationLayout2 = view.findViewById(R.id.lay_destination_2);
		destinationText2 = view.findViewById(R.id.txt_destination_2);

		dateLayout2 = view.findViewById(R.id.lay_date_2);
		dateText2 = view.findViewById(R.id.txt_date_2);
		dateTitle2 = view.findViewById(R.id.txt_date_2_title);

		flightClassSpinner = view.findViewById(R.id.spn_flight_class);
		infantSpinner = view.findViewById(R.id.spn_infant);
		childSpinner = view.findViewById(R.id.spn_child);
		adultSpinner = view.findViewById(R.id.spn_adt);

		searchButton = view.findViewById(R.id.btn_search);

		// Must follow the spinner lookups above, since it sets adapters and listeners on those
		// fields.
		setupSpinners();
	}

	/**
	 * Offers dates from tomorrow to the same day one year later, preselecting tomorrow. The array
	 * starts at tomorrow as {year, zero-based month, day}, so pressing OK without moving the
	 * picker reports tomorrow.
	 */
	@Override
	public void showDatePicker1() {

		Calendar now = Calendar.getInstance();
		now.add(Calendar.DAY_OF_YEAR, 1);

		final int day = now.get(Calendar.DAY_OF_MONTH);
		final int month = now.get(Calendar.MONTH);
		final int year = now.get(Calendar.YEAR);

		final int[] selectedDate = new int[]{year, month, day};

		final long minMillis = now.getTimeInMillis();

		final DatePickerDialog dialogBuilder = new DatePickerDialog(activity);
		final Dialog dialog = dialogBuilder;

		dialogBuilder.dateRange(day, month, year, day, month, year + 1);
		dialogBuilder.date(minMillis);

		// The array keeps its {year, month, day} order, so dy goes to slot 0, my to slot 1 and d
		// to slot 2.
		dialogBuilder.onDateChangedListener((i, y, m, d, my, dy) -> {
			selectedDate[0] = dy;
			selectedDate[1] = my;
			selectedDate[2] = d;
		});

		dialogBuilder.cancelable(true);
		dialogBuilder.cornerRadius(20.0F);
		dialogBuilder.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

		dialogBuilder.positiveAction("OK");
		dialogBuilder.positiveActionClickListener(v -> {
			now.set(Calendar.YEAR, selectedDate[0]);
			now.set(Calendar.MONTH, selectedDate[1]);
			now.set(Calendar.DAY_OF_MONTH, selectedDate[2]);
			// The presenter gets the array, in the same order that showDate1 reads.
			presenter.onDate1Selected(selectedDate);
			dialog.dismiss();
		});

		dialogBuilder.negativeAction("Cancel");
		dialogBuilder.negativeActionClickListener(view -> dialog.dismiss());

		dialogBuilder.show();
	}

	/**
	 * Same picker as showDatePicker1, reporting through onReturnDateSelected. Its earliest date is
	 * also tomorrow, not the first date; order against the first date is only checked when
	 * showDate1 runs.
	 */
	@Override
	public void showDatePicker2() {
		Calendar now = Calendar.getInstance();
		now.add(Calendar.DAY_OF_YEAR, 1);

		final int day = now.get(Calendar.DAY_OF_MONTH);
		final int month = now.get(Calendar.MONTH);
		final int year = now.get(Calendar.YEAR);

		final int[] selectedDate = new int[]{year, month, day};

		final long minMillis = now.getTimeInMillis();

		final DatePickerDialog dialogBuilder = new DatePickerDialog(activity);
		final Dialog dialog = dialogBuilder;

		dialogBuilder.dateRange(day, month, year, day, month, year + 1);
		dialogBuilder.date(minMillis);

		dialogBuilder.onDateChangedListener((i, y, m, d, my, dy) -> {
			selectedDate[0] = dy;
			selectedDate[1] = my;
			selectedDate[2] = d;
		});

		dialogBuilder.cancelable(true);
		dialogBuilder.cornerRadius(20.0F);
		dialogBuilder.actionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

		dialogBuilder.positiveAction("OK");
		dialogBuilder.positiveActionClickListener(v -> {
			now.set(Calendar.YEAR, selectedDate[0]);
			now.set(Calendar.MONTH, selectedDate[1]);
			now.set(Calendar.DAY_OF_MONTH, selectedDate[2]);
			presenter.onReturnDateSelected(selectedDate);
			dialog.dismiss();
		});

		dialogBuilder.negativeAction("Cancel");
		dialogBuilder.negativeActionClickListener(view -> dialog.dismiss());

		dialogBuilder.show();
	}

	@Override
	public void openOriginSearch1() {
		String title = getString(R.string.origin_airport);
		Intent searchIntent = SearchActivity.createIntent(activity, 1, "All", title, R.drawable.ic_take_off);
		// Request code 0 routes the result to onOriginAirport1Selected; the other openers use 1, 2
		// and 3 the same way.
		startActivityForResult(searchIntent, 0);
	}

	@Override
	public void openDestinationSearch1() {
		String title = getString(R.string.destination_airport);
		Intent searchIntent = SearchActivity.createIntent(activity, 1, "All", title, R.drawable.ic_landing);
		startActivityForResult(searchIntent, 1);
	}

	@Override
	public void openOriginSearch2() {
		String title = getString(R.string.origin_airport);
		Intent searchIntent = SearchActivity.createIntent(activity, 1, "All", title, R.drawable.ic_take_off);
		startActivityForResult(searchIntent, 2);
	}

	@Override
	public void openDestinationSearch2() {
		String title = getString(R.string.destination_airport);
		Intent searchIntent = SearchActivity.createIntent(activity, 1, "All", title, R.drawable.ic_landing);
		startActivityForResult(searchIntent, 3);
	}

	/**
	 * Shows a toast and stops when a required value is missing: first origin, destination and date
	 * always, the second date unless one way, and second-leg airports in multi-city. returnDate is
	 * also tested for empty because showDate1 clears it to "".
	 */
	@Override
	public void onSearchValidated() {

		if (firstOriginCode == null || firstDestinationCode == null || firstDate == null) {
			Toast.makeText(activity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
			return;
		}
		if ((returnDate == null || returnDate.isEmpty()) && !oneWayRadio.isChecked()) {
			Toast.makeText(activity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
			return;
		}
		if (multiCityRadio.isChecked()) {
			if (secondOriginCode == null || secondDestinationCode == null) {
				Toast.makeText(activity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// Builds parallel lists with one entry per leg. Round trip swaps the first leg into the
		// second-leg fields: origin X and destination Y give origins [X, Y], destinations [Y, X]
		// and dates [firstDate, returnDate]. One way gives single-entry lists.
		List<String> originCode = new ArrayList<>();
		originCode.add(firstOriginCode);

		if (!oneWayRadio.isChecked()) {
			if (roundTripRadio.isChecked())
				secondOriginCode = firstDestinationCode; //this value is hidden but not null in round trip
			originCode.add(secondOriginCode);
		}


		List<String> destinationCode = new ArrayList<>();
		destinationCode.add(firstDestinationCode);
		if (!oneWayRadio.isChecked()) {
			if (roundTripRadio.isChecked())
				secondDestinationCode = firstOriginCode; //again this value is hidden but not null in round trip
			destinationCode.add(secondDestinationCode);
		}

		List<String> date = new ArrayList<>();
		date.add(firstDate);
		if (!oneWayRadio.isChecked()) {
			date.add(returnDate);
		}

		// Adults are position plus one, while children and infants equal their positions; the
		// class is the displayed text of the selected entry.
		int adultCount = adultSpinner.getSelectedItemPosition() + 1;
		int childCount = childSpinner.getSelectedItemPosition();
		int infantCount = infantSpinner.getSelectedItemPosition();
		String flightClass = flightClassSpinner.getSelectedItem().toString();

		FlightSearchRequest request = new FlightSearchRequest(originCode, destinationCode, date, adultCount, childCount, infantCount, flightClass);
		presenter.performSearch(request);
	}

	/**
	 * Shows formatted airport and city names and keeps the airport code for the request; the three
	 * sibling methods do the same for their own text and code.
	 */
	@Override
	public void showOriginAirport1(RspAirport airport) {
		String airportName = ViewUtils.formatOptionalLabel(airport.getAirportName(), false);
		String cityName = ViewUtils.formatLabel(airport.getCityName());

		String displayText = airportName + cityName;
		originText1.setText(displayText);
		firstOriginCode = airport.getAirportCode();
	}

	@Override
	public void showDestinationAirport1(RspAirport airport) {
		String airportName = ViewUtils.formatOptionalLabel(airport.getAirportName(), false);
		String cityName = ViewUtils.formatLabel(airport.getCityName());

		String displayText = airportName + cityName;
		destinationText1.setText(displayText);

		firstDestinationCode = airport.getAirportCode();
	}

	@Override
	public void showOriginAirport2(RspAirport airport) {
		String airportName = ViewUtils.formatOptionalLabel(airport.getAirportName(), false);
		String cityName = ViewUtils.formatLabel(airport.getCityName());

		String displayText = airportName + cityName;
		originText2.setText(displayText);
		secondOriginCode = airport.getAirportCode();
	}

	@Override
	public void showDestinationAirport2(RspAirport airport) {
		String airportName = ViewUtils.formatOptionalLabel(airport.getAirportName(), false);
		String cityName = ViewUtils.formatLabel(airport.getCityName());

		String displayText = airportName + cityName;
		destinationText2.setText(displayText);

		secondDestinationCode = airport.getAirportCode();
	}

	/**
	 * Shows year, month name and day, and stores yyyy-MM-dd with a 1-based month, so {Y, 0, 7}
	 * becomes Y-01-07.
	 */
	@Override
	public void showDate1(int[] selectedDate) {
		int month = selectedDate[1];
		dateText1.setText(selectedDate[0] + " " + monthNames[month] + " " + selectedDate[2]);
		firstDate = selectedDate[0] + "-" + ViewUtils.padTwoDigits((month + 1)) + "-" + ViewUtils.padTwoDigits(selectedDate[2]);

		// A return date earlier than the new first date is cleared, so search asks for a new one.
		// Both calendars hold the month one above Calendar's zero-based value, d by adding 1 and
		// the other by reading the stored string, so they compare like for like. Example: stored
		// Y-03-10 against new {Y, 2, 12} compares day 10 with day 12 in month 3, so the return
		// date is cleared.
		if (returnDate != null && !returnDate.equals("")) {
			Calendar d = Calendar.getInstance();
			d.set(Calendar.YEAR, selectedDate[0]);
			d.set(Calendar.MONTH, selectedDate[1] + 1);
			d.set(Calendar.DAY_OF_MONTH, selectedDate[2]);
			String[] split = returnDate.split("-");
			Calendar returnDayCal = Calendar.getInstance();
			returnDayCal.set(Calendar.YEAR, Integer.parseInt(split[0]));
			//here i dont use +1 because of java months counting from zero ,for example november is 10 in java
			returnDayCal.set(Calendar.MONTH, Integer.parseInt(split[1]));
			returnDayCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
			if (returnDayCal.getTimeInMillis() < d.getTimeInMillis()) {
				dateText2.setText("");
				returnDate = "";
			}
		}
	}

	/**
	 * Same format as showDate1, but with no comparison against the first date.
	 */
	@Override
	public void showReturnDate(int[] selectedDate) {
		int month = selectedDate[1];
		dateText2.setText(selectedDate[0] + " " + monthNames[month] + " " + selectedDate[2]);
		returnDate = selectedDate[0] + "-" + ViewUtils.padTwoDigits((month + 1)) + "-" + ViewUtils.padTwoDigits(selectedDate[2]);
	}

	@Override
	public void showFlightResults(FlightSearchRequest request) {
		ResultView.startFoFlightResults(activity, request);
	}

}
