package ir.ralvato.insurance.homeItems.DoHotel;

import j.a.a.a_2;

/**
 * User actions that the fragment forwards to the hotel search presenter.
 */
public interface HotelSearchPresenterContract {
	void onSearchClicked();

	void onRoomCountChanged(int lastSelectedCount, int selectedCount);

	void attachView(HotelSearchView view);

	void onExitDateSelected(a_2 date);

	void onMoveDateClicked();

	void onEntranceDateSelected(a_2 date);

	void onComeBackDateClicked();

	void onCityClicked();
}
