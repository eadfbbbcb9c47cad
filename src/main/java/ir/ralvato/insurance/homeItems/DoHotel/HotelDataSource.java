/*
 * Source that a listener registers with to receive hotel events.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

public interface HotelDataSource {
	void addListener(HotelListener listener);
}
