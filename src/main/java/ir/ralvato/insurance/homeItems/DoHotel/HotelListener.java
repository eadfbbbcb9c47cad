/*
 * Method-less type that HotelSearchPresenter implements to register with a HotelDataSource.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

public interface HotelListener {
}
