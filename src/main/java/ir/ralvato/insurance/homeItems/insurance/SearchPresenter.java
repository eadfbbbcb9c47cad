package ir.ralvato.insurance.homeItems.insurance;

import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

/**
 * Mediates between a result display and a search view. Each view must be attached before the calls
 * that use it.
 */
public interface SearchPresenter {

    /**
     * Attach the main view
     */
    void attachView(TakmiliInsuranceView view);

    /**
     * Attach the search view
     */
    void attachSearchView(SearchView view);

    /**
     * Passes the request on to the search view
     */
    void requestSearch(ReqInsSearch request);

    /**
     * Passes the countries on to the search view
     */
    void handleCountries(RspFoInsCountryList.Result result);

    /**
     * Calls the main view to show the result
     */
    void showResult(String nat_code);

    /**
     * Shows or hides the progress on the search view
     */
    void updateProgress(boolean finished, boolean result);

    /**
     * Calls the search view to submit the search
     */
    void search(ReqInsSearch request);

    /**
     * clear form
     */
    void clearForm();
}
