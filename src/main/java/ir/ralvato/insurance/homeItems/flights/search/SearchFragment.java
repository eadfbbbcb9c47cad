/*
 * Collects a domestic flight search as a fragment. Origin, destination and date are picked through
 * the presenter, and passenger counts come from spinners. Views are found in bindViews, then the
 * click listeners are set, then the presenter is attached, all in onViewCreated. The presenter
 * opens the pickers and runs the search, and airport choices return through onActivityResult. The
 * adult spinner controls the other two: each adult choice rebuilds the infant and child lists and
 * updates the label shown next to each spinner.
 */
package ir.ralvato.insurance.homeItems.flights.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.homeItems.DoFlights.DoFlightActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;

public class SearchFragment extends Fragment implements SearchView {

    /**
     * Tap targets for the pickers, assigned in bindViews.
     */
    private LinearLayout layOrigin;
    private LinearLayout layDestination;
    private LinearLayout layDate;

    public Spinner flightClassSpinner;
    public Spinner infantSpinner;
    public Spinner childSpinner;
    public Spinner adultSpinner;
    public Button searchButton;

    /**
     * Set in onAttach and used as the context for every spinner adapter, which works because
     * onAttach runs before onViewCreated.
     */
    private DoFlightActivity activity;
    /**
     * Used from onViewCreated and from every click, so it must be assigned before the view is
     * created.
     */
    private SearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_do_flight, container, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and empty intents are ignored, and so is any request code other than 0
        // or 1.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // request code 0 picks the origin airport, 1 the destination
            if (requestCode == 0)
                presenter.setOriginAirport((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
            else if (requestCode == 1)
                presenter.setDestinationAirport((RspAirport) data.getParcelableExtra("AIRPORT_ITEM"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DoFlightActivity) getActivity();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because setupClickListeners and setupSpinners read the fields
        // it assigns.
        bindViews(view);
        setupClickListeners();
        presenter.attachView(this);
    }

    private void setupClickListeners() {
        layOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openOriginPicker();
            }
        });
        layDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDestinationPicker();
            }
        });
        layDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDatePicker();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearch();
            }
        });

    }

    private void bindViews(View v) {
        layOrigin = v.findViewById(R.id.lay_origin);
        TextView txtOrigin = v.findViewById(R.id.txt_origin);
        layDestination = v.findViewById(R.id.lay_destination);
        TextView txtDestination = v.findViewById(R.id.txt_destination);
        layDate = v.findViewById(R.id.lay_date);
        TextView txtDate = v.findViewById(R.id.txt_date);

        flightClassSpinner = v.findViewById(R.id.spn_flight_class);
        infantSpinner = v.findViewById(R.id.spn_infant);
        childSpinner = v.findViewById(R.id.spn_child);
        adultSpinner = v.findViewById(R.id.spn_adt);
        searchButton = v.findViewById(R.id.btn_search);

        setupSpinners();

    }

    private void setupSpinners() {

        // Adult choices are "1" through "9", so a spinner position p means p + 1 adults.
        String[] adtItems = new String[9];
        for (int i = 0; i < adtItems.length; i++) adtItems[i] = String.valueOf(i + 1);

        ArrayAdapter<String> adtAdapter = new ArrayAdapter<>(activity
                , R.layout.row_spn, adtItems);
        adtAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        adultSpinner.setAdapter(adtAdapter);

        String[] classItems = getResources().getStringArray(R.array.flight_class);
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(activity
                , R.layout.row_spn, classItems);
        classAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        flightClassSpinner.setAdapter(classAdapter);

        // Fills the infant and child spinners for one adult before any selection is made, so they
        // are never empty.
        updateAgeSpinners(0);
        adultSpinner.setOnItemSelectedListener(
                (parent, view, position, id) -> {
                    updateAgeSpinners(position);
                }
        );
        adultSpinner.setSelection(0);
    }

    // Infants range up to the adult count; children fill the remaining places out of nine.
    private void updateAgeSpinners(int position) {
        // For example, position 2 gives 3 adults, infant choices "0" to "3" and child choices "0"
        // to "6".
        int adtCount = position + 1;
        int maxAllowed = 9;

        // There is one more entry than adults, so the infant count can run from zero up to the
        // adult count.
        String[] infantItems = new String[adtCount + 1];
        for (int i = 0; i < infantItems.length; i++) infantItems[i] = String.valueOf(i);


        // Expects each spinner to sit in a RelativeLayout whose second child is a TextView that
        // shows the chosen number. Any other layout makes these casts throw.
        TextView adtText = (TextView) (((RelativeLayout) adultSpinner.getParent()))
                .getChildAt(1);
        adtText.setText(String.valueOf(adtCount));

        ArrayAdapter<String> infantAdapter = new ArrayAdapter<>(activity
                , R.layout.row_spn, infantItems);
        infantAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        // A new adapter and listener replace the old ones on every adult change.
        infantSpinner.setAdapter(infantAdapter);
        infantSpinner.setOnItemSelectedListener(
                (parent, view, position1, id) -> {
                    TextView infantText = (TextView) (((RelativeLayout) infantSpinner.getParent()))
                            .getChildAt(1);
                    infantText.setText(String.valueOf(position1));
                });

        // The list holds 10 − adults entries, so the child count tops out at 9 − adults, and
        // infants are not counted against that limit.
        int count = maxAllowed - adtCount + 1;
        String[] childItems = new String[count];
        for (int i = 0; i < childItems.length; i++) childItems[i] = String.valueOf(i);

        ArrayAdapter<String> childAdapter = new ArrayAdapter<>(activity
                , R.layout.row_spn, childItems);
        childAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        childSpinner.setAdapter(childAdapter);
        childSpinner.setOnItemSelectedListener(
                (parent, view, position12, id) -> {
                    TextView infantText = (TextView) (((RelativeLayout) childSpinner.getParent()))
                            .getChildAt(1);
                    infantText.setText(String.valueOf(position12));
                });
    }

}
