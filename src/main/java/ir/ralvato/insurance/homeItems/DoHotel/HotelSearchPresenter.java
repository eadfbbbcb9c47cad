/*
 * Turns screen events into view commands. Taps open the city search or date picker, picked dates
 * go to a date label, and room-count changes add or trim room rows. attachView must be called
 * before any event, because every handler uses the view.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import persian.calendar.util.DateConverter;

public class HotelSearchPresenter implements HotelSearchPresenterContract, HotelListener {

	private HotelSearchView view;

	public HotelSearchPresenter(HotelDataSource repository) {
		repository.addListener(this);
	}

	@Override
	public void onSearchClicked() {

	}

	@Override
	public void onRoomCountChanged(int lastSelectedCount, int selectedCount) {
		// For example, with 3 rows and a new count of 1, the view trims rows; with 1 row and a new
		// count of 3, it appends rows. Equal counts do nothing.
		if (lastSelectedCount > selectedCount) {
			view.setRoomCount(selectedCount);
		} else if (lastSelectedCount < selectedCount) {
			view.addRooms(selectedCount);
		}
	}

	@Override
	public void attachView(HotelSearchView view) {
		this.view = view;
	}

	@Override
	public void onExitDateSelected(DateConverter date) {
		view.showEntranceDate(date);
	}

	@Override
	public void onMoveDateClicked() {
		view.showDatePicker(true);
	}

	@Override
	public void onEntranceDateSelected(DateConverter date) {
		view.showExitDate(date);
	}

	@Override
	public void onComeBackDateClicked() {
		view.showDatePicker(false);
	}

	@Override
	public void onCityClicked() {
		view.openCitySearch();
	}
}
