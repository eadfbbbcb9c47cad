/*
 * Collects flight number, airline, date, time, address and description as one page of the purchase
 * form. isReady checks the fields and getItem writes them into the booking request. Typing three
 * or more characters in the airline box asks the host activity to search. The results fill a
 * spinner, and picking one sets airlineId and writes the name back into the box. The host must be
 * a BuyTicketActivity attached before the views are created, since initViews calls into it and
 * registers this page.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.response.RspSearchAirline;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.callbacks.ItemProvider;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

public class FragmentFlightDescription extends Fragment implements ItemProvider {

    LinearLayout lay_root;
    NestedScrollView scrollView;
    EditText edt_flight_number;
    EditText edt_airlines;
    Spinner spn_airlines;
    TextView txt_flight_date;
    TextView txt_flight_time;
    EditText edt_address_fa;
    EditText edt_description;

    /**
     * Set in onAttach by casting the host activity, which fails if the host is any other type.
     */
    private BuyTicketActivity activity;
    /**
     * flightTime is kept as "HH:mm" and starts at "00:00". flightDate is a Gregorian "yyyy-MM-dd"
     * string and stays null until a date is picked.
     */
    private String flightTime, flightDate;
    /**
     * Set only by a spinner selection and cleared by any hand edit of the airline text.
     */
    private String airlineId;
    private boolean searching;
    /**
     * True when the next text change comes from the spinner writing the chosen name back. That
     * change must neither start a search nor clear airlineId.
     */
    private boolean airlineSelected;
    /**
     * Records that the user touched the spinner, which stops results from opening the dropdown on
     * their own.
     */
    private boolean spinnerTouched;

    public FragmentFlightDescription() {
        flightTime = "00:00";
    }

    private void initViews() {
        txt_flight_time.setText(flightTime);
        // Returning false lets the spinner still handle the touch normally.
        spn_airlines.setOnTouchListener((View view, MotionEvent event) -> {
            spinnerTouched = true;
            return false;
        });
        edt_airlines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!airlineSelected)
                    airlineId = null;
                // Text under three characters, or the name write-back, ends here with the flag
                // reset so the next real edit can search. For example, "ab" stops here while "abc"
                // goes on to search.
                if (s.toString().length() < 3 || airlineSelected) {
                    spn_airlines.clearFocus();
                    edt_airlines.requestFocus();
                    airlineSelected = false;
                    return;
                }

                // If an earlier search is still pending when a new query arrives, the activity's
                // presenter is released before the new submitForm call.
                if (searching) {
                    activity.releasePresenter();
                }
                searching = true;
                // Spinner positions match indexes in airline.getResult(), so the selection
                // listener looks up the id and name by position.
                activity.submitForm(s.toString(), airline -> {
                    ArrayAdapter<RspSearchAirline.AirlineItem> adapter = new ArrayAdapter(activity, R.layout.row_spn_dark, airline.getResult().toArray());
                    adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                    spn_airlines.setAdapter(adapter);
                    spn_airlines.setOnItemSelectedListener((parent, view, position, id) -> {
                        airlineId = airline.getResult().get(position).getId();
                        String name = airline.getResult().get(position).toString();
                        airlineSelected = true;
                        // setText fires onTextChanged again; airlineSelected makes that call skip
                        // the search and keep airlineId.
                        edt_airlines.setText(name);
                        spinnerTouched = false;
                    });
                    if (!spinnerTouched)
                        spn_airlines.performClick();
                    spn_airlines.clearFocus();
                    edt_airlines.requestFocus();
                    searching = false;
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registering as a page step lets the activity call isReady and getItem on this fragment.
        activity.addPageStep(this);
    }

    public void openTimePicker() {
        // Splits "HH:mm" into hour and minute, so "09:30" gives {9, 30}. An array is used so the
        // listener lambdas can update it.
        int[] selectedHour = {Integer.parseInt(flightTime.split(":")[0]), Integer.parseInt(flightTime.split(":")[1])};
        com.rey.material.app.TimePickerDialog picker = new com.rey.material.app.TimePickerDialog(activity);
        picker.hour(selectedHour[0]);
        picker.minute(selectedHour[1]);
        picker.onTimeChangedListener((view, index, hour, minute) -> {
            selectedHour[0] = hour;
            selectedHour[1] = minute;
        });
        picker.positiveAction("Done");
        picker.positiveActionClickListener(v -> {
            // Saved only on Done, with two-digit padding, so hour 7 and minute 5 become "07:05".
            // Cancel keeps the old value.
            flightTime = ViewUtils.padTwoDigits(selectedHour[0]) + ":" + ViewUtils.padTwoDigits(selectedHour[1]);
            txt_flight_time.setText(flightTime);
            picker.dismiss();
        });
        picker.negativeAction("Cancel");
        picker.negativeActionClickListener(v -> picker.dismiss());
        picker.show();
    }

    public void openDatePicker() {
        // 86400000 ms is 24 hours, so the picker opens on tomorrow, and the minimum date set below
        // keeps it from going earlier.
        long tomorrow = (System.currentTimeMillis() + 86400000);
        PersianCalendar date = new PersianCalendar(tomorrow);

        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            DateConverter converter = new DateConverter();
            // The picker's month is zero-based, so 1 is added before conversion and before the
            // labels below.
            converter.setPersianDate(year, monthOfYear + 1, dayOfMonth);
            monthOfYear += 1;
            int[] g = converter.persianToGregorian(year, monthOfYear, dayOfMonth);
            // The request gets a padded Gregorian date, so month 3 and day 5 become "03" and "05".
            // The label shows the Persian weekday, day, month name and year.
            flightDate = g[0] + "-" + ViewUtils.padTwoDigits(g[1]) + "-" + ViewUtils.padTwoDigits(g[2]);
            txt_flight_date.setText(converter.getWeekDayName(year, monthOfYear, dayOfMonth) + " " + dayOfMonth + " " + converter.getMonthName(monthOfYear) + " " + year);
            dialog.dismiss();
        }, date.getPersianYear(), date.getPersianMonth(), date.getPersianDay());
        datePickerDialog.setMinDate(date);
        datePickerDialog.show(activity.getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public boolean isReady() {
        // Checks run in a fixed order. Only the first empty or missing field gets focus and an
        // error snackbar.
        if (edt_flight_number.getText().toString().isEmpty()) {
            edt_flight_number.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Flight Number");
            return false;
        } else if (airlineId == null || edt_airlines.getText().toString().isEmpty()) {
            edt_airlines.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Select an Airline");
            return false;
        } else if (txt_flight_date.getText().toString().isEmpty()) {
            txt_flight_date.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Flight Date");
            return false;
        } else if (txt_flight_time.getText().toString().isEmpty()) {
            txt_flight_time.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Flight Time");
            return false;
        } else if (edt_address_fa.getText().toString().isEmpty()) {
            edt_address_fa.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Address");
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_buy_form_flight_description_fields, container, false);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BuyTicketActivity) getActivity();
    }

    @Override
    public Object getItem(int position, Object request) {
        // The caller must pass a ReqTransferPreBook, and position is ignored. ":00" is appended
        // for seconds, so "14:30" is sent as "14:30:00".
        ReqTransferPreBook req = (ReqTransferPreBook) request;
        req.setFlightDetails(airlineId, edt_flight_number.getText().toString(), flightDate, txt_flight_time.getText().toString() + ":00", edt_address_fa.getText().toString(), edt_description.getText().toString());

        return req;
    }
}
