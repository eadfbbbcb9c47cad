/*
 * Builds the flight search form: two rows of origin, destination and date pickers, trip type
 * radios, passenger and class spinners, and a search button. The fragment only passes input to the
 * presenter: row taps and the search button call its select and search methods, and airports
 * picked on another screen come back through onActivityResult into its set methods. onAttach
 * stores the host activity before onViewCreated runs, because the spinner adapters use it as their
 * context. The fragment is attached to the presenter only after all views and listeners exist.
 * Radio changes and the adult spinner decide what the rest of the form shows.
 */
package ir.ralvato.insurance.homeItems.flights.ui;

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

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.homeItems.FoFlights.FoFlightActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.util.ViewUtils;

public class FlightSearchFragment extends android.support.v4.app.Fragment implements FlightSearchView {

    /**
     * Row 1 is the first leg. In row 2, origin and destination show only for a multi-way trip, and
     * the date shows for return and multi-way trips.
     */
    private LinearLayout originLayout1, destinationLayout1, dateLayout1,
            originLayout2, destinationLayout2, dateLayout2;
    public TextView dateTitle1, dateTitle2;
    public Spinner classSpinner, infantSpinner, childSpinner, adultSpinner;
    public com.rey.material.widget.RadioButton oneWayRadio, comeBackRadio, multiWayRadio;
    public Button searchButton;
    /**
     * Host activity, cast in onAttach and used as the context for every spinner adapter.
     */
    private FoFlightActivity activity;
    private FlightSearchPresenter presenter;

    public FlightSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is returned without attaching it; its views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_fo_flight, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before listeners are set on them and before the fragment is handed
        // to the presenter.
        initViews(view);
        setupClickListeners();
        presenter.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");
            // The request code decides which field the picked airport fills: 0 and 1 are the first
            // row, 2 and 3 the second row, and any other code is ignored.
            switch (requestCode) {
                case 0:
                    presenter.setOrigin(airport);
                    break;
                case 1:
                    presenter.setDestination(airport);
                    break;
                case 2:
                    presenter.setReturnOrigin(airport);
                    break;
                case 3:
                    presenter.setReturnDestination(airport);
                    break;
            }
        }
    }

    private void initViews(View view) {
        setupTripTypeRadios(view);
        originLayout1 = (LinearLayout) view.findViewById(R.id.lay_origin_1);
        TextView txt_origin_1 = (TextView) view.findViewById(R.id.txt_origin_1);
        destinationLayout1 = (LinearLayout) view.findViewById(R.id.lay_destination_1);
        TextView txt_destination_1 = (TextView) view.findViewById(R.id.txt_destination_1);
        dateLayout1 = (LinearLayout) view.findViewById(R.id.lay_date_1);
        TextView txt_date_1 = (TextView) view.findViewById(R.id.txt_date_1);
        dateTitle1 = (TextView) view.findViewById(R.id.txt_date_1_title);

        originLayout2 = (LinearLayout) view.findViewById(R.id.lay_origin_2);
        TextView txt_origin_2 = (TextView) view.findViewById(R.id.txt_origin_2);
        destinationLayout2 = (LinearLayout) view.findViewById(R.id.lay_destination_2);
        TextView txt_destination_2 = (TextView) view.findViewById(R.id.txt_destination_2);
        dateLayout2 = (LinearLayout) view.findViewById(R.id.lay_date_2);
        TextView txt_date_2 = (TextView) view.findViewById(R.id.txt_date_2);
        dateTitle2 = (TextView) view.findViewById(R.id.txt_date_2_title);

        classSpinner = (Spinner) view.findViewById(R.id.spn_flight_class);
        infantSpinner = (Spinner) view.findViewById(R.id.spn_infant);
        childSpinner = (Spinner) view.findViewById(R.id.spn_child);
        adultSpinner = (Spinner) view.findViewById(R.id.spn_adt);

        searchButton = (Button) view.findViewById(R.id.btn_search);
        // Runs last because it uses all four spinners found above.
        setupSpinners();
    }

    private void setupSpinners() {

        // Adult entries are 1 to 9, so spinner position p stands for p + 1 adults.
        String[] adultList = new String[9];
        for (int i = 0; i < adultList.length; i++) {
            adultList[i] = String.valueOf((i + 1));
        }
        ArrayAdapter<String> adultSpinnerDataAdapter = new ArrayAdapter<String>(activity, R.layout.row_spn, adultList);
        adultSpinnerDataAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        adultSpinner.setAdapter(adultSpinnerDataAdapter);

        String[] flightClass = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> classDataAdapter = new ArrayAdapter<String>(activity, R.layout.row_spn, flightClass);
        classDataAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        classSpinner.setAdapter(classDataAdapter);
        // Fills the infant and child spinners for one adult, matching the first adult entry,
        // before any selection event arrives.
        updatePassengerSpinners(0);
        // Every adult selection rebuilds the infant and child lists for the new count.
        adultSpinner.setOnItemSelectedListener((parent, view, position, id) -> updatePassengerSpinners(position));

        adultSpinner.setSelection(0);

    }

    /**
     * Each row maps to its own presenter call, and the second row uses the return variants.
     */
    private void setupClickListeners() {
        originLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectOrigin();
            }
        });
        destinationLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectDestination();
            }
        });
        dateLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectDate();
            }
        });
        originLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReturnOrigin();
            }
        });
        destinationLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReturnDestination();
            }
        });
        dateLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReturnDate();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.search();
            }
        });
    }

    private void setupTripTypeRadios(View view) {
        oneWayRadio = (com.rey.material.widget.RadioButton) view.findViewById(R.id.rdb_one_way);
        comeBackRadio = (com.rey.material.widget.RadioButton) view.findViewById(R.id.rdb_comeBack);
        multiWayRadio = (com.rey.material.widget.RadioButton) view.findViewById(R.id.rdb_multi_ways);
        // Acts only when a button becomes checked. Unchecking the other two fires this listener
        // again with isChecked false, which does nothing, so the calls below do not loop.
        CompoundButton.OnCheckedChangeListener visibilityHandler = (buttonView, isChecked) -> {
            if (isChecked) {
                // radio check state:
                oneWayRadio.setChecked(oneWayRadio == buttonView);
                // Only the button that fired stays checked.
                comeBackRadio.setChecked(comeBackRadio == buttonView);
                multiWayRadio.setChecked(multiWayRadio == buttonView);
                // layout 2 visibility:
                ViewUtils.animateVisibility(originLayout2, multiWayRadio.isChecked());
                ViewUtils.animateVisibility(destinationLayout2, multiWayRadio.isChecked());
                // For one-way, comeBackRadio is false at this point, so the second date row is
                // hidden; return and multi-way both show it below.
                if (oneWayRadio.isChecked())
                    ViewUtils.animateVisibility(dateLayout2, comeBackRadio.isChecked());
                if (comeBackRadio.isChecked()) {
                    ViewUtils.animateVisibility(dateLayout2, comeBackRadio.isChecked());
                } else if (multiWayRadio.isChecked()) {
                    ViewUtils.animateVisibility(dateLayout2, multiWayRadio.isChecked());
                }
                // date titles:
                dateTitle1.setText(multiWayRadio.isChecked() ? R.string.move_date : R.string.go_date);
                dateTitle2.setText(multiWayRadio.isChecked() ? R.string.move_date : R.string.return_date);

            }
        };
        ((LinearLayout) oneWayRadio.getParent()).setOnClickListener(view1 -> oneWayRadio.setChecked(true));
        ((LinearLayout) comeBackRadio.getParent()).setOnClickListener(view1 -> comeBackRadio.setChecked(true));
        ((LinearLayout) multiWayRadio.getParent()).setOnClickListener(view1 -> multiWayRadio.setChecked(true));
        // All three radios share one handler, so tapping a row and tapping the radio itself behave
        // the same.
        oneWayRadio.setOnCheckedChangeListener(visibilityHandler);
        comeBackRadio.setOnCheckedChangeListener(visibilityHandler);
        multiWayRadio.setOnCheckedChangeListener(visibilityHandler);
    }

    // Infants go up to the adult count; children are limited so that at most nine passengers remain.
    private void updatePassengerSpinners(int position) {
        // Example: position 2 means 3 adults, which gives infant entries 0 to 3 and child entries
        // 0 to 6. Position 8 means 9 adults and leaves only 0 children.
        int selectedAdt = position + 1;
        String[] infantList = new String[selectedAdt + 1];
        for (int i = 0; i < infantList.length; i++) {
            infantList[i] = String.valueOf(i);
        }
        RelativeLayout infantText = (RelativeLayout) adultSpinner.getParent();
        // The second child of each spinner's parent is the label showing the chosen count. Here it
        // is set to the adult count. For infants and children it is set to the picked position,
        // which equals the count because those lists start at 0.
        TextView txt_adt = (TextView) infantText.getChildAt(1);
        txt_adt.setText(String.valueOf(selectedAdt));

        // New adapters are built on each call, so the choices shrink or grow with the adult count.
        ArrayAdapter<String> infantSpinnerDataAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, infantList);
        infantSpinnerDataAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        infantSpinner.setAdapter(infantSpinnerDataAdapter);
        infantSpinner.setOnItemSelectedListener((parent1, view1, position1, id1) -> ((TextView) ((RelativeLayout) infantSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position1)));

        String[] childList = new String[9 - selectedAdt + 1];
        for (int i = 0; i < childList.length; i++) {
            childList[i] = String.valueOf(i);
        }
        ArrayAdapter<String> childSpinnerDataAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, childList);
        childSpinnerDataAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        childSpinner.setAdapter(childSpinnerDataAdapter);
        childSpinner.setOnItemSelectedListener((parent12, view12, position12, id12) -> ((TextView) ((RelativeLayout) childSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position12)));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FoFlightActivity; any other host fails the cast.
        activity = (FoFlightActivity) getActivity();
        getResources().getStringArray(R.array.months);
    }
}
