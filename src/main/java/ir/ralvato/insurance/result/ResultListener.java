/*
 * Callbacks for result searches: one per search kind, matching the interactor's fetch methods,
 * plus loading start and finish signals and two failure paths that both carry the Throwable. The
 * flight callbacks receive plain lists; the others receive whole response objects.
 */
package ir.ralvato.insurance.result;

import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;

import java.util.List;

public interface ResultListener
{
    void onDoFlightResult(List<RspDeparture> departure);

    void onFoFlightResult(List<RspFlightAvailability> result);

    void onFoInsuranceResult(RspFoInsSearch result);

    void onDoInsuranceResult(RspDoInsSearch result);

    void onCipResult(RspCipSearch result);

    void onTakInsuranceResult(RspTakInsResult result);

    void onLoadingStarted();

    void onLoadingFinished();

    void onRequestFailure(Throwable t);

    void onError(Throwable t);
}
