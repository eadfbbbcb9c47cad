/*
 * Marker interface with no methods; any class can implement it.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

public interface FlightEvent {
}
