/*
 * Commands the presenter issues to the screen: show dates, open the picker or city search, and add
 * or trim room rows.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import persian.calendar.util.DateConverter;

public interface HotelSearchView {

	void setRoomCount(int selectedCount);

	void showExitDate(DateConverter date);

	void showDatePicker(Boolean movingDate);

	void addRooms(int selectedCount);

	void showEntranceDate(DateConverter date);

	void openCitySearch();
}
