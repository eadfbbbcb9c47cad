package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

/** Type through which the presenter attaches to its host. */
public interface FlightPresenterCallback {
}
