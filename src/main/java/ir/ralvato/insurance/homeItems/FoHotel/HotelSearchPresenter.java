/*
 * Events the hotel search screen reports to its presenter: clicks, room count changes, picked
 * dates, and attaching the view.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import persian.calendar.util.DateConverter;

public interface HotelSearchPresenter {
    void onSearchClicked();

    void onRoomCountChanged(int previousCount, int newCount);

    void attachView(HotelSearchView searchView);

    void setEntranceDate(DateConverter date);

    void onEntranceDateClicked();

    void setExitDate(DateConverter date);

    void onExitDateClicked();

    void onCityClicked();
}
