package ir.ralvato.insurance.homeItems.DoHotel;

import j.a.a.a_2;

/**
 * UI operations that the presenter drives on the hotel search screen.
 */
public interface HotelSearchView {

	void setRoomCount(int selectedCount);

	void showExitDate(a_2 date);

	void showDatePicker(Boolean movingDate);

	void addRooms(int selectedCount);

	void showEntranceDate(a_2 date);

	void openCitySearch();
}
