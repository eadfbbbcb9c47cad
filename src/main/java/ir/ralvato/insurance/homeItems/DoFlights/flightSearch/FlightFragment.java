/*
 * Drives a flight search form by binding the layout, filling the passenger and class spinners, and
 * routing every tap through the FlightActions presenter, which calls back into the FlightView
 * methods here. Picked airports come back through onActivityResult and picked dates through the
 * date dialog's callback. Each is shown on screen and cached in originAbb, destinationAbb or
 * departureDate. A search tap goes to the presenter and returns as submitSearch, which reads those
 * cached values and the spinner positions into a FlightSearchRequest and hands it back to be
 * opened as results.
 */
package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.homeItems.DoFlights.DoFlightActivity;
import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

import java.util.ArrayList;
import java.util.List;

public class FlightFragment extends Fragment implements FlightView {

    public TextView originText;
    public TextView destinationText;
    public TextView dateText;
    public Spinner classSpinner;
    public Spinner infantSpinner;
    public Spinner childSpinner;
    public Spinner adultSpinner;
    public Button searchButton;
    private LinearLayout originLayout;
    private LinearLayout destinationLayout;
    private LinearLayout dateLayout;
    private FlightActions actions;
    private DoFlightActivity activity;
    /**
     * Filled only by showOrigin, showDestination and showDate; submitSearch refuses to build a
     * request while any of them is still null.
     */
    private String originAbb, destinationAbb, departureDate;

    private void setupSpinners() {
        // Adult choices are the strings "1" to "9", so an adult spinner position is one less than
        // the adult count.
        String[] passengers = new String[9];
        for (int i = 0; i < passengers.length; i++) {
            passengers[i] = String.valueOf(i + 1);
        }

        // Adult spinner
        ArrayAdapter<String> adultAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, passengers);
        adultAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        adultSpinner.setAdapter(adultAdapter);

        // Class spinner
        String[] classes = getResources().getStringArray(R.array.flight_class);
        // Class labels come straight from the flight_class string array, and submitSearch sends
        // the selected label text as the class.
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, classes);
        classAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        classSpinner.setAdapter(classAdapter);

        // Initial infant + child
        updatePassengerSpinners(0);

        // Adult selection listener
        adultSpinner.setOnItemSelectedListener((parent, view, position, id) -> updatePassengerSpinners(position));
        // The listener is set before this selection, and updatePassengerSpinners(0) has already
        // run above, so the child and infant lists start out sized for one adult.
        adultSpinner.setSelection(0);
    }

    /**
     * Keep the child and infant allowed options updated with available passengers
     *
     * @param selectedAdultIndex The current selected adult
     */
    private void updatePassengerSpinners(int selectedAdultIndex) {

        // Infant spinner
        int adultCount = selectedAdultIndex + 1;
        // Infants are capped at the adult count: there are adultCount + 1 options, 0 up to
        // adultCount. With position 2 selected, adultCount is 3 and the infant list is "0" to "3".
        int infantCount = adultCount + 1;
        String[] infants = new String[infantCount];
        for (int i = 0; i < infantCount; i++) {
            infants[i] = String.valueOf(i);
        }
        // The adult count is written into the second child of the adult spinner's parent
        // RelativeLayout, so that layout must keep a TextView at index 1 or the cast fails.
        RelativeLayout infantSpnLay = (RelativeLayout) adultSpinner.getParent();
        TextView infantTxt = (TextView) infantSpnLay.getChildAt(1);
        infantTxt.setText(String.valueOf(adultCount));
        ArrayAdapter<String> infantAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, infants);
        infantAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        infantSpinner.setAdapter(infantAdapter);
        // Each infant selection writes its position, which equals the chosen infant count, into
        // the TextView at index 1 of the infant spinner's parent.
        infantSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
            RelativeLayout adultSpnLay = (RelativeLayout) infantSpinner.getParent();
            TextView adultTxt = (TextView) adultSpnLay.getChildAt(1);
            adultTxt.setText(String.valueOf(position));
        });

        // Child spinner
        int childCount = 10 - adultCount;
        // Child options run from 0 to 9 minus the adult count, so adults plus children never
        // exceed nine. For 3 adults there are 7 options, "0" to "6". The listener below mirrors
        // the selected count into the child spinner parent's second child.
        String[] children = new String[childCount];

        for (int i = 0; i < childCount; i++) {
            children[i] = String.valueOf(i);
        }

        ArrayAdapter<String> childAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, children);
        childAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        childSpinner.setAdapter(childAdapter);
        childSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
            RelativeLayout adultSpnLay = (RelativeLayout) childSpinner.getParent();
            TextView adultTxt = (TextView) adultSpnLay.getChildAt(1);
            adultTxt.setText(String.valueOf(position));
        });
    }

    /**
     * Each listener reads the actions field when tapped, not when it is set, so assigning actions
     * later in onViewCreated works as long as no tap arrives before then.
     */
    private void setupClickListeners() {

        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.openOriginSearch();
            }
        });

        destinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.openDestinationSearch();
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.openDatePicker();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.search();
            }
        });
    }

    /**
     * The views must be found before setupSpinners runs, and setupSpinners builds its adapters
     * from activity, so onAttach must already have set that field.
     */
    private void bindViews(View view) {
        originLayout      = view.findViewById(R.id.lay_origin);
        originText        = view.findViewById(R.id.txt_origin);
        destinationLayout = view.findViewById(R.id.lay_destination);
        destinationText   = view.findViewById(R.id.txt_destination);
        dateLayout        = view.findViewById(R.id.lay_date);
        dateText          = view.findViewById(R.id.txt_date);
        classSpinner      = view.findViewById(R.id.spn_flight_class);
        infantSpinner     = view.findViewById(R.id.spn_infant);
        childSpinner      = view.findViewById(R.id.spn_child);
        adultSpinner      = view.findViewById(R.id.spn_adt);
        searchButton      = view.findViewById(R.id.btn_search);
        setupSpinners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_do_flight, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is placed in any other activity. The
        // activity serves as the Context for the adapters, intents, toasts and the date dialog.
        activity = (DoFlightActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupClickListeners();
        // attachView must follow at once, because the presenter forwards each call to its view;
        // any presenter call before it would dereference a null view.
        actions = App.getInstance().getApiService().getFlightActions();
        actions.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so an earlier choice stays in place.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        // These request codes match the ones passed to startActivityForResult: 0 from
        // openOriginSearch and 1 from openDestinationSearch. Both read the airport from the
        // "AIRPORT_ITEM" extra.
        if (requestCode == 0) {
            actions.setOrigin((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
        } else if (requestCode == 1) {
            actions.setDestination((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
        }
    }

    @Override
    public void openOriginSearch() {
        String hint = getString(R.string.origin_airport);
        // The second argument to createIntent is 0 here and in openDestinationSearch; only the
        // hint, the icon and the result request code differ.
        Intent intent = SearchActivity.createIntent(activity, 0, "Domestic", hint, R.drawable.ic_take_off);
        startActivityForResult(intent, 0);
    }

    @Override
    public void showOrigin(RspAirport airport) {
        String location = ViewUtils.formatOptionalLabel(airport.getFa_name(), false) + ViewUtils.formatLabel(airport.getCity_fa());
        originText.setText(location);
        // The airport code, not the displayed text, is what submitSearch sends as the origin.
        originAbb = airport.getAbb();
    }

    @Override
    public void openDestinationSearch() {
        String hint = getString(R.string.destination_airport);
        Intent intent = SearchActivity.createIntent(activity, 0, "Domestic", hint, R.drawable.ic_landing);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showDestination(RspAirport airport) {
        String location = ViewUtils.formatOptionalLabel(airport.getFa_name(), false) + ViewUtils.formatLabel(airport.getCity_fa());
        destinationText.setText(location);
        destinationAbb = airport.getAbb();
    }

    @Override
    public void openDatePicker() {
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                (view, year, month, day) -> {
                    DateConverter date = new DateConverter();
                    // The callback's month is raised by one before it goes into DateConverter,
                    // while the initial month from PersianCalendar is passed in unchanged. The
                    // chosen date then goes to the presenter, which calls showDate.
                    date.setPersianDate(year, month + 1, day);
                    actions.setDate(date);
                    view.dismiss();
                },
                now.getPersianYear(), now.getPersianMonth(), now.getPersianDay()
        );
        // Days before today cannot be picked.
        datePicker.setMinDate(now);
        datePicker.show(activity.getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void showDate(DateConverter date) {
        int day = date.getPersianDay();
        int month = date.getPersianMonth();
        int year = date.getPersianYear();

        // The shown text stays Persian, but the request needs a Gregorian date built as
        // year-month-day with month and day padded, so month 3 and day 5 become "03" and "05".
        int[] greDate = date.persianToGregorian(year, month, day);
        departureDate = greDate[0] + "-" +
                ViewUtils.padTwoDigits(greDate[1]) + "-" + ViewUtils.padTwoDigits(greDate[2]);

        String dateVal = date.getWeekDayName(year, month, day) + " " + day + " " + date.getMonthName(month) + " " + year;

        dateText.setText(dateVal);
    }

    @Override
    public void submitSearch() {
        // Only the presence of an origin, a destination and a date is checked here; the passenger
        // counts are already bounded by the spinner options.
        if (originAbb == null || destinationAbb == null || departureDate == null) {
            Toast.makeText(activity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
        } else {
            List<String> origins = new ArrayList<>();
            origins.add(originAbb);
            List<String> destinations = new ArrayList<>();
            destinations.add(destinationAbb);
            List<String> dates = new ArrayList<>();
            dates.add(departureDate);

            // Only the adult list starts at "1", so only its position gets one added; the child
            // and infant positions already equal their counts.
            int adultsCount = adultSpinner.getSelectedItemPosition() + 1;
            int childCount = childSpinner.getSelectedItemPosition();
            int infantCount = infantSpinner.getSelectedItemPosition();
            String flightClass = classSpinner.getSelectedItem().toString();

            // Origin, destination and date each go in as a one-element list.
            FlightSearchRequest request = new FlightSearchRequest(origins, destinations, dates, adultsCount, childCount, infantCount, flightClass);
            actions.submitSearch(request);
        }
    }

    @Override
    public void showResults(FlightSearchRequest request) {
        ResultView.startDoFlightResults(activity, request);
    }
}
