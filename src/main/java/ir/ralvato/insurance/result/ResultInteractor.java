/*
 * Declares the data layer for result searches. setListener registers the receiver, and each fetch
 * method starts one search kind. Only the Tak kind takes a raw parameter string instead of a
 * request object.
 */
package ir.ralvato.insurance.result;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;

public interface ResultInteractor
{
    void setListener(ResultListener listener);

    void fetchDoInsuranceResults(ReqInsSearch search);

    void fetchTakInsuranceResults(String searchParams);

    void cancel();

    void fetchCipResults(ReqCipSearch search);

    void fetchFoInsuranceResults(ReqInsSearch search);

    void fetchFoFlightResults(FlightSearchRequest search);

    void fetchDoFlightResults(FlightSearchRequest search);
}
