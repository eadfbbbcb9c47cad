/*
 * Drives the hotel search form: it binds the form views, forwards each tap to a presenter taken
 * from the app's API service, and carries out the presenter's callbacks by filling date labels,
 * opening a Persian date picker or the city search screen, and adding or removing per-room rows.
 * Each room row gets adult and child spinners, and choosing a child count reveals that many age
 * spinners. The presenter must be attached before the room spinner is set up, because the spinner
 * listener calls the presenter. A city picked in the search screen comes back through
 * onActivityResult under request code 9001.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

public class DoHotelFragment extends Fragment implements HotelSearchView {

	public DoHotelFragment() {
	}

	private LinearLayout originLayout;
	private TextView cityText;
	private TextView entranceDateText;
	private LinearLayout moveDateLayout;
	private TextView exitDateText;
	private LinearLayout comeBackDateLayout;
	private Spinner roomCountSpinner;
	private LinearLayout roomCountLayout;
	private LinearLayout peopleCountLayout;
	private Button searchButton;
	/**
	 * Last position chosen in the room spinner. Position 0 is the "don't care" entry, so positions
	 * 1 to 5 equal the room count and position 0 means no room rows.
	 */
	private int roomCount;
	/**
	 * Obtained in onViewCreated, so no presenter call can be made before the view exists.
	 */
	private HotelSearchPresenterContract presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_fill_hotel, container, false);
		bindViews(rootView);
		return rootView;
	}

	private void bindViews(View rootView) {
		originLayout = rootView.findViewById(R.id.lay_origin);
		cityText = rootView.findViewById(R.id.txt_city_or_hotel);
		entranceDateText = rootView.findViewById(R.id.txt_entrance_date);
		moveDateLayout = rootView.findViewById(R.id.lay_move_date);
		exitDateText = rootView.findViewById(R.id.txt_exit_date);
		comeBackDateLayout = rootView.findViewById(R.id.lay_come_back_date);
		roomCountSpinner = rootView.findViewById(R.id.spn_room_count);
		roomCountLayout = rootView.findViewById(R.id.lay_room_count);
		peopleCountLayout = rootView.findViewById(R.id.lay_people_count);
		searchButton = rootView.findViewById(R.id.btn_search);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupListeners();
		// The room spinner listener calls the presenter, so attachView must run before
		// setupRoomSpinner.
		presenter = App.getInstance().getApiService().getHotelSearchPresenter();
		presenter.attachView(this);
		setupRoomSpinner();
	}

	private void setupListeners() {
		originLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onCityClicked();
			}
		});
		moveDateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onMoveDateClicked();
			}
		});
		comeBackDateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onComeBackDateClicked();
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

	@Override
	public void showEntranceDate(DateConverter date) {
		int year = date.getPersianYear();
		int month = date.getPersianMonth();
		int day = date.getPersianDay();

		// Only the Persian fields feed the label text; the converted Gregorian parts build
		// dateText.
		int[] greg = date.persianToGregorian(year, month + 1, day);
		String dateText = greg[0] + "-" + (ViewUtils.padTwoDigits(greg[1])) + "-" + ViewUtils.padTwoDigits(greg[2]);
		String stringBuilder = date.getWeekDayName(year, month, day) + " " +
				day + " " + date.getMonthName(month) +
				" " + year;
		entranceDateText.setText(stringBuilder);
	}

	@Override
	public void showExitDate(DateConverter date) {
		int year = date.getPersianYear();
		int month = date.getPersianMonth();
		int day = date.getPersianDay();

		// Same conversion and label building as showEntranceDate, written into the exit date field
		// instead.
		int[] greg = date.persianToGregorian(year, month+1, day);
		String dateText = greg[0] + "-" + (ViewUtils.padTwoDigits(greg[1])) + "-" + ViewUtils.padTwoDigits(greg[2]);
		String stringBuilder = date.getWeekDayName(year, month, day) + " " +
				day + " " + date.getMonthName(month) +
				" " + year;
		exitDateText.setText(stringBuilder);
	}

	@Override
	public void addRooms(int selectedCount) {
		// Rows are only appended after the existing ones, so rows already shown keep their spinner
		// choices. For example, with 2 rows and selectedCount 4, rooms 3 and 4 are inflated.
		int pre = peopleCountLayout.getChildCount();
		for (int i = pre; i < selectedCount; i++) {
			View roomLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rooms, null, false);
			// Room titles are numbered from 1 to match the 1-based index used by setupRoomTitle.
			setupRoomTitle(roomLayout, i + 1);
			setupAdultSpinner(roomLayout);
			peopleCountLayout.addView(roomLayout);
		}
	}

	@Override
	public void setRoomCount(int selectedCount) {
		int current = peopleCountLayout.getChildCount();
		// Rows are removed from the end, so the lowest-numbered rooms and their choices survive.
		// For example, going from 4 to 1 removes rows 4, 3 and 2.
		while (current > selectedCount) {
			peopleCountLayout.removeViewAt(current - 1);
			current = peopleCountLayout.getChildCount();
		}
	}

	@Override
	public void showDatePicker(Boolean movingDate) {
		PersianCalendar now = new PersianCalendar();
		// The picker's month is zero-based and DateConverter takes one-based months, hence the +1 before
		// storing.
		com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog dpd = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

			DateConverter selectedDate = new DateConverter();
			selectedDate.setPersianDate(year, monthOfYear + 1, dayOfMonth);

			// onMoveDateClicked passes true and routes the date through onExitDateSelected.
			// onComeBackDateClicked passes false and routes it through onEntranceDateSelected.
			if(movingDate){
				presenter.onExitDateSelected(selectedDate);
			}else {
				presenter.onEntranceDateSelected(selectedDate);
			}
			view.dismiss();
		}, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
		// Today is the earliest selectable day, so past dates cannot be picked.
		dpd.setMinDate(now);

		// The dialog is shown through the activity's platform fragment manager, not the support
		// one this fragment lives in.
		dpd.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
	}

	private void setupRoomTitle(View roomLayout, int i) {
		TextView roomTitle = roomLayout.findViewById(R.id.txt_which_room);
		String[] roomTitles = getResources().getStringArray(R.array.priority);
		// Rooms are numbered from 1, so room 3 reads entry 2 of the priority array. The array
		// therefore needs as many entries as the spinner offers rooms, which is up to 5.
		String title = roomTitles[i - 1];
		roomTitle.setText(getString(R.string.room) + " " + title);
	}

	private void setupAdultSpinner(View roomLayout) {
		final Spinner adultSpinner = roomLayout.findViewWithTag("adult_spinner");
		// Adult choices are "1" to "9", so position p means p+1 adults.
		String[] items = new String[9];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf((i + 1));
		}
		ArrayAdapter adapter = new ArrayAdapter(getActivity(),
				R.layout.row_spn, items);
		adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		adultSpinner.setAdapter(adapter);

		adultSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
			TextView selectedText;
			// The spinner sits in a RelativeLayout whose second child is the text view that
			// displays the chosen value.
			RelativeLayout selectedItem = (RelativeLayout) adultSpinner.getParent();
			selectedText = (TextView) selectedItem.getChildAt(1);
			selectedText.setText(String.valueOf(position + 1));
		});

		// The selection is posted to run about 50 ms later, after the listener above is set, so
		// the row defaults to position 1, which shows 2 adults.
		new Handler().postDelayed(() -> adultSpinner.setSelection(1), 50);

		final Spinner childSpinner = roomLayout.findViewWithTag("child_spinner");
		// Child choices are "0" to "4", so the position equals the number of children.
		String[] childItems = new String[5];
		for (int i = 0; i < childItems.length; i++) {
			childItems[i] = String.valueOf(i);
		}

		ArrayAdapter childAdapter = new ArrayAdapter(getActivity(),
				R.layout.row_spn, childItems);
		childAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		childSpinner.setAdapter(childAdapter);

		childSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
			TextView selectedText;
			RelativeLayout selectedItem = (RelativeLayout) childSpinner.getParent();
			selectedText = (TextView) selectedItem.getChildAt(1);
			selectedText.setText(String.valueOf(position));

			LinearLayout childrenAges = roomLayout.findViewWithTag("children_ages");
			childrenAges.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
			// Age rows 1 through position are shown and set up. For example, position 2 prepares
			// child_1 and child_2.
			for (int i = 0; i < position; i++) {
				setupChildAgeSpinner(roomLayout, i);
			}
			// hide the age pickers of the unselected children
			if (position < 4) {
				// The remaining age rows, up to child_4, become INVISIBLE, which keeps their space
				// in the layout. With position 4 the loop is skipped.
				for (int i = position; i < 4; i++) {
					View childAgeSpn = roomLayout.findViewWithTag("child_" + (i + 1) + "_spinner");
					((View) childAgeSpn.getParent().getParent()).setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	private void setupChildAgeSpinner(View roomLayout, int i) {
		final Spinner childAgeSpn = roomLayout.findViewWithTag("child_" + (i + 1) + "_spinner");
		// The spinner's grandparent is the whole age row, so that row is what gets shown or
		// hidden.
		View child_view = (View) childAgeSpn.getParent().getParent();
		child_view.setVisibility(View.VISIBLE);
		// A spinner that already has an adapter was set up earlier, so it keeps the age it had and
		// only becomes visible again.
		if (childAgeSpn.getAdapter() != null) {
			return;
		}

		// Ages run from 1 to 12, each followed by the localized "year" word.
		String[] items = new String[12];
		for (int j = 0; j < items.length; j++) {
			items[j] = String.valueOf((j + 1)) + " " + getString(R.string.year);
		}
		ArrayAdapter adapter = new ArrayAdapter(getActivity(),
				R.layout.row_spn, items);
		adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		childAgeSpn.setAdapter(adapter);

		childAgeSpn.setOnItemSelectedListener((parent, view, position, id) -> {
			TextView selectedText;
			RelativeLayout parentView = (RelativeLayout) childAgeSpn.getParent();
			selectedText = (TextView) parentView.getChildAt(1);
			selectedText.setText(childAgeSpn.getSelectedItem().toString());

		});

		// reselect the first item so the listener fills in the label
		if (childAgeSpn.getSelectedItemPosition() == 0) {
			childAgeSpn.setSelection(1);
			childAgeSpn.setSelection(0);
		}
	}

	private void setupRoomSpinner() {
		// Entry 0 is the "don't care" text and entries 1 to 5 are room counts, so each position is
		// its own count.
		String[] items = new String[6];
		items[0] = getString(R.string.i_dont_care);
		for (int i = 1; i < items.length; i++) {
			items[i] = String.valueOf(i);
		}
		ArrayAdapter adapter = new ArrayAdapter(getActivity(),
				R.layout.row_spn, items);
		adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		roomCountSpinner.setAdapter(adapter);
		// This call runs before any listener is set. The delayed selection below runs after the
		// listener exists.
		roomCountSpinner.setSelection(2);
		roomCountSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
			TextView selectedText;
			roomCount = position;
			// The current number of rows is passed as the previous count, so the presenter
			// compares the rows actually on screen with the new choice.
			presenter.onRoomCountChanged(peopleCountLayout.getChildCount(), roomCount);
			RelativeLayout selectedItem = (RelativeLayout) roomCountSpinner.getParent();
			selectedText = (TextView) selectedItem.getChildAt(1);
			selectedText.setText(roomCountSpinner.getSelectedItem().toString());
		});

		// Posted to run after the listener is set, so the form starts at one room.
		new Handler().postDelayed(() -> roomCountSpinner.setSelection(1), 50);

	}

	@Override
	public void openCitySearch() {
		String cityOrHotel = getString(R.string.city_or_hotel);
		Intent realIntent = SearchActivity.createIntent(getContext(), 3, null,
				cityOrHotel, R.drawable.ic_location);
		// 9001 is the request code that onActivityResult checks to recognise this result.
		startActivityForResult(realIntent, 9001);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The city or hotel picked in the search screen is shown in the city field.
		if (requestCode == 9001 && resultCode == Activity.RESULT_OK && data != null) {
			RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
			// The domestic flag defaults to false when the extra is absent and decides which title
			// form the item returns.
			cityText.setText(item.getTitleString(data.getBooleanExtra("KEY_IS_DOMESTIC", false)));
		}
	}
}
