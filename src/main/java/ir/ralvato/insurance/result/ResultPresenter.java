/*
 * Connects ResultView with the result data. ResultView calls attachView in onCreate before any
 * load call and detachView in onDestroy. Each load method starts one search kind, the select
 * methods take a chosen insurance result, the open methods start the form for a chosen item, and
 * goBack serves the toolbar's back button. openDoInsuranceForm takes the ResultView itself where
 * the other open methods take a Context.
 */
package ir.ralvato.insurance.result;

import android.content.Context;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

public interface ResultPresenter
{
    void attachView(ResultScreen view);

    void detachView();

    void loadDoFlightResults(FlightSearchRequest search);

    void loadFoInsuranceResults(ReqInsSearch search);

    void loadFoFlightResults(FlightSearchRequest search);

    void loadDoInsuranceResults(ReqInsSearch search);

    void selectFoInsurance(RspFoInsSearch.Result result);

    void selectDoInsurance(RspDoInsSearch.Result result);

    void openCipForm(Context context,
                     RspCipSearch.Result.Cip cip);

    void openFoInsuranceForm(Context context,
                             RspFoInsSearch.Result result);

    void openDoInsuranceForm(ResultView activity,
                             RspDoInsSearch.Result result);

    void loadTakInsuranceResults(String searchParams);

    void loadCipResults(ReqCipSearch cipRequest);

    void goBack();
}
