/*
 * Hotel search form screen that sends taps on origin, both dates and search to its presenter.
 * onCreateView inflates the form and stores the widgets. onViewCreated then wires the listeners,
 * attaches this screen to the presenter and builds the room spinner. Each spinner selection
 * reports the people-row count and the chosen position to the presenter, then copies the item text
 * into a sibling label.
 */
package ir.ralvato.insurance.homeItems.hotel.fillhotel;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class FillHotelFragment extends Fragment implements FillHotelView {

    private int selectedRoomCount;
    private LinearLayout originLayout;
    private LinearLayout moveDateLayout;
    private LinearLayout comeBackDateLayout;
    private Spinner roomSpinner;
    private LinearLayout roomLayout;
    private LinearLayout peopleLayout;
    private Button searchButton;
    private FillHotelPresenter presenter;

    /**
     * This needs bindViews to have run first, since each listener is set on a stored layout. The
     * handlers read presenter only when tapped.
     */
    private void bindClickListeners() {
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickOrigin();
            }
        });
        moveDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.pickMoveDate();
            }
        });
        comeBackDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickComeBackDate();
            }
        });
        roomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.searchHotels();
            }
        });
    }

    private void setupRoomSpinner() {
        // Position 0 holds the no-preference text and positions 1 to 5 hold "1" to "5". A position
        // therefore equals the room count it shows, with 0 meaning no preference.
        final String[] roomCounts = new String[6];
        roomCounts[0] = getString(R.string.i_dont_care);
        for(int i = 1; i < roomCounts.length; i++) {
            roomCounts[i] = String.valueOf(i);
        }
        ArrayAdapter ad = new ArrayAdapter(getActivity(), R.layout.row_spn, roomCounts);
        ad.setDropDownViewResource(R.layout.row_spn_dropdown);
        roomSpinner.setAdapter(ad);
        // This starts on position 2 before the listener is attached. The delayed call below then
        // moves it to 1.
        roomSpinner.setSelection(2);
        roomSpinner.setOnItemSelectedListener((s, v, pos, id) -> {
            // For example, choosing "3" stores 3 here and passes it along with the number of
            // children currently in peopleLayout.
            selectedRoomCount = pos;
            presenter.updatePeopleCount(peopleLayout.getChildCount(), selectedRoomCount);
            // mirror the selection into the label next to the spinner
            ((TextView)((RelativeLayout)roomSpinner.getParent()).getChildAt(1)).setText(roomSpinner.getSelectedItem().toString());
        });
        // change the selection once more after layout so the listener fires
        new Handler().postDelayed(() -> roomSpinner.setSelection(1), 50);
    }

    /**
     * Every id must exist in fragment_fill_hotel, or findViewById yields null and the later
     * listener and spinner setup works on null fields.
     */
    private void bindViews(View view) {
        originLayout = view.findViewById(R.id.lay_origin);
        TextView txt_origin = view.findViewById(R.id.txt_city_or_hotel);
        TextView dateTextView = view.findViewById(R.id.txt_entrance_date);
        moveDateLayout = view.findViewById(R.id.lay_move_date);
        TextView comeBackDateTextView = view.findViewById(R.id.txt_exit_date);
        comeBackDateLayout = view.findViewById(R.id.lay_come_back_date);
        roomSpinner = view.findViewById(R.id.spn_room_count);
        roomLayout = view.findViewById(R.id.lay_room_count);
        peopleLayout = view.findViewById(R.id.lay_people_count);
        searchButton = view.findViewById(R.id.btn_search);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fill_hotel, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners, attachView and setupRoomSpinner all rely on the fields that bindViews set
        // in onCreateView.
        bindClickListeners();
        presenter.attachView(this);
        setupRoomSpinner();
    }

}
