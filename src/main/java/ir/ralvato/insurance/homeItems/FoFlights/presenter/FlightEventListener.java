/*
 * Callback contract with a single method receiving a FlightEvent.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

public interface FlightEventListener {
	void onFlightEvent(FlightEvent event);
}
