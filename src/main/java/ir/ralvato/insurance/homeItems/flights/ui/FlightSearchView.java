/*
 * Marker type with no methods, handed to the presenter through attachView.
 */
package ir.ralvato.insurance.homeItems.flights.ui;

public interface FlightSearchView {
}
