/*
 * Empty type through which a HotelModel refers to its presenter.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

public interface PresenterContract {
}
