/*
 * Form for searching CIP airport services: the user picks an airport through SearchActivity, a
 * flight date through a date picker, and passenger counts through three spinners. Clicks go to a
 * CipActions presenter taken from the app's api service, which calls back into this fragment
 * through CipScreen to open pickers, check the form, and show results or an error. Views are bound
 * and the presenter attached in onViewCreated, so every CipScreen method relies on that having run
 * first.
 */
package ir.ralvato.insurance.homeItems.cip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;

import java.util.Locale;

public class CipFragment extends Fragment implements CipScreen {

    private LinearLayout layAirportName;
    private LinearLayout layFlightDate;
    private TextView txtAirportName;
    private TextView txtFlightDate;
    private Spinner spnAdultNumber;
    private Spinner spnChildNumber;
    private Spinner spnBabyNumber;
    private Button btnSearch;
    /**
     * Created anew each time the date picker opens; the dialog callback writes the picked date
     * into it.
     */
    private Calendar calendar;
    /**
     * Set only from the airport search result; null until the user has picked an airport.
     */
    private String airportCode;
    private CipActions presenter;

    /**
     * Each listener only forwards to the presenter, so presenter must be set before any click;
     * onViewCreated assigns it before calling this.
     */
    private void bindListeners() {
        layAirportName.setOnClickListener(view -> presenter.onAirportClick());
        layFlightDate.setOnClickListener(view -> presenter.onDateClick());
        btnSearch.setOnClickListener(view -> presenter.onSearchClick());
    }

    /**
     * Adults range 1 to 9, children 0 to 8 and babies 0 to 4; each spinner starts at index 0, so
     * the defaults are 1 adult, 0 children and 0 babies.
     */
    private void setupSpinners() {

        String[] numberList = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.row_spn2, numberList);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnAdultNumber.setAdapter(adapter);
        spnAdultNumber.setSelection(0);


        String[] numberList2 = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(),
                R.layout.row_spn2, numberList2);
        adapter2.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnChildNumber.setAdapter(adapter2);
        spnChildNumber.setSelection(0);


        String[] numberList3 = new String[]{"0", "1", "2", "3", "4"};
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getContext(),
                R.layout.row_spn2, numberList3);
        adapter3.setDropDownViewResource(R.layout.row_spn_dropdown);
        spnBabyNumber.setAdapter(adapter3);
        spnBabyNumber.setSelection(0);
    }

    private void bindViews(View view) {
        layAirportName = view.findViewById(R.id.lay_airport_name);
        layFlightDate = view.findViewById(R.id.lay_flight_date);
        txtAirportName = view.findViewById(R.id.txt_airport_name);
        txtFlightDate = view.findViewById(R.id.txt_flight_date);
        spnAdultNumber = view.findViewById(R.id.spn_adult_number);
        spnChildNumber = view.findViewById(R.id.spn_child_number);
        spnBabyNumber = view.findViewById(R.id.spn_baby_number);
        btnSearch = view.findViewById(R.id.btn_search);
    }

    /**
     * Combines the stored airportCode with the date text, which showDatePicker writes as
     * yyyy-MM-dd, plus a fixed "fa" argument.
     */
    @Override
    public ReqCipSearch getSearchRequest() {
        return new ReqCipSearch(airportCode, txtFlightDate.getText().toString(), "fa");
    }

    /**
     * The presenter only builds and shows a request when this returns true; otherwise it shows the
     * fill error.
     */
    @Override
    public boolean isFormValid() {
        return !txtAirportName.getText().equals("")
                && !txtFlightDate.getText().equals("");

    }

    /**
     * Request code 1 is the one onActivityResult checks; the other createIntent arguments are
     * passed as they stand.
     */
    @Override
    public void openAirportSearch() {
        String placeHolder = getString(R.string.airport_name);
        startActivityForResult(
                SearchActivity.createIntent(getContext(), 8, "cip", placeHolder, R.drawable.ic_location),
                1
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cip, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled results and null data. For request 1 the display text joins the _EN
        // and _FA extras with " | ", so names "A" and "B" show as "A | B", while the code extra is
        // kept separately for the request.
        if (resultCode == Activity.RESULT_OK && data != null)
            if (requestCode == 1) {
                String airportText = data.getStringExtra("CIP_INTENT_AIRPORT_NAME_EN") + " | "
                        + data.getStringExtra("CIP_INTENT_AIRPORT_NAME_FA");
                txtAirportName.setText(airportText);
                airportCode = data.getStringExtra("CIP_INTENT_AIRPORT_NAME_CODE");
            }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter gets this fragment attached before any listener is bound, so a click
        // always finds a screen to call back.
        presenter = App.getInstance().getApiService().getCipActions();
        presenter.attachScreen(this);

        // Views must be bound before setupSpinners and bindListeners, which both use these fields.
        bindViews(view);
        setupSpinners();
        bindListeners();
    }

    @Override
    public void showResult(ReqCipSearch req) {
        // Title is the cip string, " - ", then the airport display text; with cip "C" and airport
        // "A | B" it reads "C - A | B".
        String title = getString(R.string.cip) + " - " + txtAirportName.getText().toString();
        ResultView.startCipResults(getActivity(), req, title);
    }

    @Override
    public void showFillError() {
        Toast.makeText(getContext(), R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDatePicker() {
        // The picker opens on the current day. On pick, monthOfYear is zero-based like
        // Calendar.MONTH, so it is stored as is, and the US-locale yyyy-MM-dd format prints the
        // month one-based with Latin digits.
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            txtFlightDate.setText(sdf.format(calendar.getTime()));
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // show does not block, so the minimum date set next still applies while calendar holds the
        // moment the picker opened; 86400000 ms is 24 × 60 × 60 × 1000, one day.
        datePickerDialog.show();
        // earliest selectable date is tomorrow
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() + 86400000);
    }
}
