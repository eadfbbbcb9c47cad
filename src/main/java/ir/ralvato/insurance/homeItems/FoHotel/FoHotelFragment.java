/*
 * Hotel search form with a city field, entrance and exit dates, a room count spinner and, per
 * room, adult, child and child age spinners. Clicks go to the HotelSearchPresenter, which calls
 * back through HotelSearchView to open the city search or date picker, show the chosen dates and
 * add or remove room blocks. The room spinner's position decides how many room views sit in
 * peopleCountLayout. Each room view builds its own guest spinners, found by tag inside that view.
 * Views are bound and the presenter attached in onViewCreated before any listener can fire.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

public class FoHotelFragment extends Fragment implements HotelSearchView {

    /**
     * Position last picked in the room spinner; position 0 is the "don't care" entry and positions
     * 1 to 5 equal the room count.
     */
    private int selectedRoomCount;
    private HotelSearchPresenter presenter;
    /**
     * Holds one inflated room block per room; its child count is the current number of rooms that
     * the presenter compares against the new selection.
     */
    private LinearLayout peopleCountLayout;
    private Spinner roomCountSpinner;
    private Button searchButton;
    private TextView entranceDateText;
    private TextView exitDateText;
    private LinearLayout originLayout;
    /**
     * Shows the title of the item returned from the city search.
     */
    private TextView cityOrAirport;
    private LinearLayout entranceDateLayout;
    private LinearLayout exitDateLayout;
    private LinearLayout roomCountLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fill_hotel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every presenter callback calls into its view, so attaching this fragment here must
        // happen before any listener below can fire.
        presenter = App.getInstance().getApiService().foHotelModel();
        presenter.attachView(this);
        // Views are bound first because the listeners and the room spinner setup both dereference
        // these fields.
        bindViews(view);
        setupClickListeners();
        setupRoomSpinner();
    }

    private void setupClickListeners() {
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCityClicked();
            }
        });

        entranceDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEntranceDateClicked();
            }
        });

        exitDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onExitDateClicked();
            }
        });

        roomCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearchClicked();
            }
        });
    }

    private void bindViews(View view) {
        originLayout = view.findViewById(R.id.lay_origin);
        cityOrAirport = view.findViewById(R.id.txt_city_or_hotel);
        entranceDateText = view.findViewById(R.id.txt_entrance_date);
        entranceDateLayout = view.findViewById(R.id.lay_move_date);
        exitDateText = view.findViewById(R.id.txt_exit_date);
        exitDateLayout = view.findViewById(R.id.lay_come_back_date);
        roomCountSpinner = view.findViewById(R.id.spn_room_count);
        roomCountLayout = view.findViewById(R.id.lay_room_count);
        peopleCountLayout = view.findViewById(R.id.lay_people_count);
        searchButton = view.findViewById(R.id.btn_search);
    }

    /**
     * Entry 0 is the localized "don't care" text and entries 1 to 5 are the counts, so a position
     * doubles as the number of room blocks wanted.
     */
    private void setupRoomSpinner() {
        String[] countNums = new String[6];
        countNums[0] = getString(R.string.i_dont_care);
        for (int i = 1; i < countNums.length; i++) {
            countNums[i] = String.valueOf(i);
        }
        ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(), R.layout.row_spn, countNums);
        aa.setDropDownViewResource(R.layout.row_spn_dropdown);
        roomCountSpinner.setAdapter(aa);
        roomCountSpinner.setSelection(2);
        roomCountSpinner.setOnItemSelectedListener((view, adapterView, position, l) -> {
            // Position 0 passes 0 as the new count and removes every room block; with 1 block
            // showing, position 3 makes the presenter add blocks 2 and 3.
            selectedRoomCount = position;
            presenter.onRoomCountChanged(peopleCountLayout.getChildCount(), selectedRoomCount);
            ((TextView) ((RelativeLayout) roomCountSpinner.getParent()).getChildAt(1)).setText(roomCountSpinner.getSelectedItem().toString());
        });

        // The listener is attached before this delayed call, so moving from 2 to 1 after 50 ms
        // runs it and the form starts with one room block.
        new Handler().postDelayed(() -> roomCountSpinner.setSelection(1), 50);
    }

    /**
     * Fills one room block's guest spinners; every lookup is by tag inside that block, so rooms
     * never share spinners.
     */
    private void setupGuestSpinners(View view) {
        //adults
        Spinner adultSpinner = view.findViewWithTag("adult_spinner");
        // Adults run from 1 to 9, so the shown count is position + 1.
        String[] countNums = new String[9];
        for (int i = 0; i < countNums.length; i++) {
            countNums[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(), R.layout.row_spn, countNums);
        aa.setDropDownViewResource(R.layout.row_spn_dropdown);
        adultSpinner.setAdapter(aa);
        adultSpinner.setOnItemSelectedListener((v, adapterView, position, l) -> {
            ((TextView) ((RelativeLayout) adultSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position + 1));
        });

        // After 50 ms position 1 is picked, which shows 2 adults.
        new Handler().postDelayed(() -> adultSpinner.setSelection(1), 50);

        //childs
        Spinner childSpinner = view.findViewWithTag("child_spinner");
        // Children run from 0 to 4, so the position is both the child count and the number of age
        // rows shown.
        String[] childCount = new String[5];
        for (int i = 0; i < childCount.length; i++) {
            childCount[i] = String.valueOf(i);
        }
        ArrayAdapter<String> ca = new ArrayAdapter<>(getActivity(), R.layout.row_spn, childCount);
        ca.setDropDownViewResource(R.layout.row_spn_dropdown);
        childSpinner.setAdapter(ca);
        childSpinner.setOnItemSelectedListener((v, adapterView, position, l) -> {
            ((TextView) ((RelativeLayout) childSpinner.getParent()).getChildAt(1)).setText(String.valueOf(position));
            LinearLayout lay = view.findViewWithTag("children_ages");
            // The ages container is gone when there are no children and visible otherwise.
            lay.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Age rows 1 to position are made visible, and each gets an adapter the first time it
            // is used.
            for (int i = 0; i < position; i++) {
                setupChildAgeSpinner(view, i);
            }

            // The remaining rows up to the fourth become INVISIBLE and keep their space; position
            // 2 hides child_3 and child_4, while position 4 hides none.
            if (position < 4)
                for (int i = position; i < 4; i++) {
                    // The tagged spinner's grandparent is the whole row, the same view that
                    // setupChildAgeSpinner makes visible.
                    View vw = (View) view.findViewWithTag("child_" + (i + 1) + "_spinner").getParent().getParent();
                    vw.setVisibility(View.INVISIBLE);
                }
        });
    }

    /**
     * Shows age row position + 1 of a room block and gives its spinner 12 entries, the numbers 1
     * to 12 each followed by the localized year word.
     */
    private void setupChildAgeSpinner(View view, int position) {
        Spinner ageSpinner = view.findViewWithTag("child_" + (position + 1) + "_spinner");
        ((View) ageSpinner.getParent().getParent()).setVisibility(View.VISIBLE);
        // A spinner that already has an adapter was set up earlier; returning keeps its chosen age
        // when the child count goes down and then up again.
        if (ageSpinner.getAdapter() != null)
            return;
        String[] countNums = new String[12];
        for (int i = 0; i < countNums.length; i++) {
            countNums[i] = String.valueOf(i + 1) + " " + getString(R.string.year);
        }
        ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(), R.layout.row_spn, countNums);
        aa.setDropDownViewResource(R.layout.row_spn_dropdown);
        ageSpinner.setAdapter(aa);
        ageSpinner.setOnItemSelectedListener((v, adapterView, pos, l) -> {
            ((TextView) ((RelativeLayout) ageSpinner.getParent()).getChildAt(1)).setText(ageSpinner.getSelectedItem().toString());
        });

        // A fresh spinner sits at 0, so stepping to 1 and back to 0 gives the listener a selection
        // change and the label shows the first age.
        if (ageSpinner.getSelectedItemPosition() == 0) {
            ageSpinner.setSelection(1);
            ageSpinner.setSelection(0);
        }
    }

    @Override
    public void removeRooms(int newCount) {
        // Drops blocks from the end until newCount remain; a newCount at or above the current
        // count removes nothing.
        while (peopleCountLayout.getChildCount() > newCount) {
            peopleCountLayout.removeViewAt(peopleCountLayout.getChildCount() - 1);
        }
    }

    @Override
    public void setExitDate(DateConverter date) {
        int year = date.getPersianYear();
        int month = date.getPersianMonth();
        int day = date.getPersianDay();
        int[] a2Date = date.persianToGregorian(year, month + 1, day);
        String fullA2Date = a2Date[0] + "-" + ViewUtils.padTwoDigits(a2Date[1]) + "-" + ViewUtils.padTwoDigits(a2Date[2]);
        // The label is weekday name, day, month name and year, all taken from the DateConverter's
        // Persian fields.
        String fullP2Date = date.getWeekDayName(year, month, day) + " " + day + " " + date.getMonthName(month) + " " + year;

        exitDateText.setText(fullP2Date);
    }

    @Override
    public void showDatePicker(Boolean isEntrance) {
        // The picker opens on today, and setMinDate below blocks earlier days.
        PersianCalendar now = new PersianCalendar();
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog psd = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                (view1, year, monthOfYear, dayOfMonth) -> {
                    DateConverter date = new DateConverter();
                    // The picker's month gets 1 added before it is stored in the DateConverter.
                    date.setPersianDate(year, monthOfYear + 1, dayOfMonth);
                    // The date goes through the presenter, which calls setEntranceDate or
                    // setExitDate back on this view to update the matching label.
                    if (isEntrance)
                        presenter.setEntranceDate(date);
                    else
                        presenter.setExitDate(date);
                    view1.dismiss();
                },
                now.getPersianYear(),
                now.getPersianMonth(),
                now.getPersianDay());

        psd.setMinDate(now); //Now
        psd.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void addRooms(int newCount) {
        // Inflates blocks from the current count up to newCount, so with 2 showing and newCount 4,
        // rooms 3 and 4 are added; nothing is added when newCount is not above the count.
        for (int i = peopleCountLayout.getChildCount(); i < newCount; i++) {
            View temp = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
            bindRoomTitle(temp, i + 1);
            setupGuestSpinners(temp);
            peopleCountLayout.addView(temp);
        }
    }

    /**
     * Titles a block with the room word and the priority array entry at position - 1, so that
     * array needs an entry for each room the spinner allows, five at most.
     */
    private void bindRoomTitle(View view, int position) {
        TextView roomNumText = view.findViewById(R.id.txt_which_room);
        String priorities[] = getResources().getStringArray(R.array.priority);
        roomNumText.setText(getString(R.string.room) + " " + priorities[position - 1]);
    }

    @Override
    public void setEntranceDate(DateConverter date) {
        int year = date.getPersianYear();
        int month = date.getPersianMonth();
        int day = date.getPersianDay();
        int[] a2Date = date.persianToGregorian(year, month + 1, day);
        String fullA2Date = a2Date[0] + "-" + ViewUtils.padTwoDigits(a2Date[1]) + "-" + ViewUtils.padTwoDigits(a2Date[2]);
        String fullP2Date = date.getWeekDayName(year, month, day) + " " + day + " " + date.getMonthName(month) + " " + year;

        // Uses the same label format as the exit date.
        entranceDateText.setText(fullP2Date);
    }

    @Override
    public void openCitySearch() {
        String hint = getString(R.string.city_or_hotel);
        // Request code 9001 must match the check in onActivityResult.
        Intent intent = SearchActivity.createIntent(getContext(), 3, null, hint, R.drawable.ic_location);
        startActivityForResult(intent, 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city or hotel picked in the search screen is shown in the city field.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked item is read from the HOTEL_ITEM extra, and KEY_IS_DOMESTIC, false when
            // absent, is passed to getTitleString.
            RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
            cityOrAirport.setText(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
        }
    }
}
