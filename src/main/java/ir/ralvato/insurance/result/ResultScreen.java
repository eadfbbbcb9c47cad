/*
 * Lists what the result presenter may ask of the screen; ResultView implements it. Each
 * list-showing method installs a new adapter on the single result list, replacing what was shown
 * before. showProgress and hideProgress bracket loading, the open methods start a form, and the
 * two price-detail methods open a dialog listing the result's passengers.
 */
package ir.ralvato.insurance.result;

import android.content.Context;

import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;

import java.util.List;

public interface ResultScreen
{
    void showProgress();

    void hideProgress();

    void showCipResults(List<RspCipSearch.Result.Cip> cips);

    void showNoResultsMessage();

    void showFoInsuranceResults(List<RspFoInsSearch.Result> results);

    void showFoFlightResults(List<RspFlightAvailability> results);

    void showDoFlightResults(List<RspDeparture> results);

    void showDoInsuranceResults(List<RspDoInsSearch.Result> results);

    void showTakInsuranceResults(RspTakInsResult result);

    void finishActivity();

    void showError(Throwable t);

    void openCipForm(Context context,
                     RspCipSearch.Result.Cip cip);

    void openDoInsuranceForm(Context context,
                             RspDoInsSearch.Result result);

    void openFoInsuranceForm(Context context,
                             RspFoInsSearch.Result result);

    void showDoInsurancePriceDetails(RspDoInsSearch.Result result);

    void showFoInsurancePriceDetails(RspFoInsSearch.Result result);
}
