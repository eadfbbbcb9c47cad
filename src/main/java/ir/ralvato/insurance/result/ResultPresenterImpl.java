/*
 * Connects the result screen to ResultInteractor: each load method shows the progress indicator
 * and starts the matching fetch, and each result callback hides it and hands the data to the view.
 * The constructor registers the presenter as the interactor's listener, so every response comes
 * back here. The view field is set by attachView and cleared by detachView, which also cancels
 * pending requests; the callbacks use the view without a check, so they depend on that cancel
 * taking effect before a late response is delivered.
 */
package ir.ralvato.insurance.result;

import android.content.Context;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;

import java.util.List;

public class ResultPresenterImpl implements ResultPresenter, ResultListener {

    private ResultInteractor interactor;
    private ResultScreen view;

    public ResultPresenterImpl(ResultInteractor interactor) {
        this.interactor = interactor;
        // Must happen before any load call, since the interactor's callbacks use its listener
        // without a null check.
        this.interactor.setListener(this);
    }

    @Override
    public void attachView(ResultScreen view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Cancelling disposes pending requests, so their callbacks, which use view directly, are
        // not delivered after it is set to null.
        this.interactor.cancel();
    }

    /**
     * The loading hooks from the four-callback fetches stay empty because each load method already
     * shows progress and each result or failure callback hides it.
     */
    @Override
    public void onLoadingStarted() {
        // do nothing
    }

    @Override
    public void onLoadingFinished() {
        // do nothing
    }

    /**
     * Reached from the flight searches, both for a thrown error and for a body that reports
     * failure.
     */
    @Override
    public void onError(Throwable error) {
        view.hideProgress();
        view.showError(error);
    }

    @Override
    public void onRequestFailure(Throwable error) {
        // Hides the progress indicator after a CIP or insurance failure, as onError does.
        view.hideProgress();
        view.showError(error);
    }

    @Override
    public void goBack() {
        // Closes the screen through the view; it also runs when a national-id search returns no
        // items.
        view.finishActivity();
    }

    @Override
    public void openCipForm(Context context, RspCipSearch.Result.Cip cip) {
        view.openCipForm(context, cip);
    }

    @Override
    public void openFoInsuranceForm(Context context, RspFoInsSearch.Result result) {
        view.openFoInsuranceForm(context, result);
    }

    //Do Flight
    @Override
    public void loadDoFlightResults(FlightSearchRequest flightRequest) {
        view.showProgress();
        interactor.fetchDoFlightResults(flightRequest);
    }

    @Override
    public void onDoFlightResult(List<RspDeparture> departures) {
        view.hideProgress();
        view.showDoFlightResults(departures);
    }

    //Fo Flight
    @Override
    public void loadFoFlightResults(FlightSearchRequest flightRequest) {
        view.showProgress();
        interactor.fetchFoFlightResults(flightRequest);
    }

    @Override
    public void onFoFlightResult(List<RspFlightAvailability> flights) {
        view.hideProgress();
        view.showFoFlightResults(flights);
    }

    //Cip
    @Override
    public void loadCipResults(ReqCipSearch search) {
        view.showProgress();
        interactor.fetchCipResults(search);
    }

    @Override
    public void onCipResult(RspCipSearch data) {
        view.hideProgress();
        // Only the CIP list inside the result is handed to the view.
        view.showCipResults(data.getResult().getCips());
    }

    /**
     * No request is made; the chosen result is shown from data that is already loaded.
     */
    @Override
    public void selectDoInsurance(RspDoInsSearch.Result result) {
        view.showDoInsurancePriceDetails(result);
    }

    //Do Insurance
    @Override
    public void loadDoInsuranceResults(ReqInsSearch search) {
        view.showProgress();
        interactor.fetchDoInsuranceResults(search);
    }

    @Override
    public void onDoInsuranceResult(RspDoInsSearch data) {
        view.hideProgress();
        view.showDoInsuranceResults(data.getResults());
    }

    @Override
    public void openDoInsuranceForm(ResultView context, RspDoInsSearch.Result result) {
        // Takes the screen itself and opens the form with its base context, while the CIP and
        // foreign forms receive a Context directly.
        view.openDoInsuranceForm(context.getBaseContext(), result);
    }

    @Override
    public void loadTakInsuranceResults(String nationalId) {
        view.showProgress();
        interactor.fetchTakInsuranceResults(nationalId);
    }

    @Override
    public void onTakInsuranceResult(RspTakInsResult data) {
        view.hideProgress();
        // An empty list does not show an empty screen: it shows the no-results message and
        // finishes the activity, so zero items for the national id ends the screen at once.
        if (data.getItems().size()  != 0)
            view.showTakInsuranceResults(data);
        else {
            view.showNoResultsMessage();
            view.finishActivity();
        }

    }

    /**
     * Like selectDoInsurance, this only shows details of data already loaded, with no fetch.
     */
    @Override
    public void selectFoInsurance(RspFoInsSearch.Result result) {
        view.showFoInsurancePriceDetails(result);
    }

    //Fo Insurance
    @Override
    public void loadFoInsuranceResults(ReqInsSearch search) {
        view.showProgress();
        interactor.fetchFoInsuranceResults(search);
    }

    @Override
    public void onFoInsuranceResult(RspFoInsSearch data) {
        view.hideProgress();
        // Only the results list of the response reaches the view.
        view.showFoInsuranceResults(data.getResults());
    }
}
