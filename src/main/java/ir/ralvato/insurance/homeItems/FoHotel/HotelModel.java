/*
 * Model side of the hotel search, given the presenter's contract.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

public interface HotelModel {
    void attachPresenter(PresenterContract contract);
}
