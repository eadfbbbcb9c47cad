/*
 * Mediates between a HotelModel and a HotelSearchView, registering itself with the model on
 * construction. The view must be attached before any callback, since each one calls into it. Click
 * and date events turn straight into view calls.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import persian.calendar.util.DateConverter;

public class FoHotelSearchPresenter implements HotelSearchPresenter, PresenterContract {

    private HotelModel model;
    private HotelSearchView view;

    public FoHotelSearchPresenter(HotelModel model) {
        this.model = model;
        this.model.attachPresenter(this);
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public void onRoomCountChanged(int previousCount, int newCount) {
        // Equal counts change nothing, 3 to 1 removes blocks down to one, and 1 to 3 adds two.
        if (previousCount > newCount)
            view.removeRooms(newCount);
        else if (previousCount < newCount)
            view.addRooms(newCount);
    }


    @Override
    public void attachView(HotelSearchView view) {
        this.view = view;
    }

    @Override
    public void setEntranceDate(DateConverter date) {
        view.setEntranceDate(date);
    }

    @Override
    public void onEntranceDateClicked() {
        view.showDatePicker(true);
    }

    @Override
    public void setExitDate(DateConverter date) {
        view.setExitDate(date);
    }

    @Override
    public void onExitDateClicked() {
        view.showDatePicker(false);
    }

    @Override
    public void onCityClicked() {
        view.openCitySearch();
    }
}
