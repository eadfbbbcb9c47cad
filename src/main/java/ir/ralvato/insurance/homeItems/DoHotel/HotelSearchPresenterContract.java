/*
 * Calls the hotel search screen makes into its presenter: taps, picked dates and room-count
 * changes. attachView comes first so that later callbacks have a view.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import persian.calendar.util.DateConverter;

public interface HotelSearchPresenterContract {
	void onSearchClicked();

	void onRoomCountChanged(int lastSelectedCount, int selectedCount);

	void attachView(HotelSearchView view);

	void onExitDateSelected(DateConverter date);

	void onMoveDateClicked();

	void onEntranceDateSelected(DateConverter date);

	void onComeBackDateClicked();

	void onCityClicked();
}
