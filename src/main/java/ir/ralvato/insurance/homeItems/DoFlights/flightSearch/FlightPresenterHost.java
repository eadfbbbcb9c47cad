package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

/** Host that the presenter attaches itself to. */
public interface FlightPresenterHost {
    /**
     * Called once by the presenter from its constructor, passing itself.
     */
    void attach(FlightPresenterCallback presenter);
}
