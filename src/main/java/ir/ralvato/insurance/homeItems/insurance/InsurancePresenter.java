/*
 * Relays calls between a result display and a search view, keeping no data of its own. Each method
 * forwards straight to one of the two attached views. attachView and attachSearchView must run
 * before the forwards that use those views, or the null field throws. The constructor registers
 * the presenter with the model as its listener.
 */
package ir.ralvato.insurance.homeItems.insurance;

import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

public class InsurancePresenter implements SearchPresenter, InsuranceCallback {

    private InsuranceModel model;

    private SearchView searchView;

    private ResultDisplay resultView;


    public InsurancePresenter(InsuranceModel model) {
        this.model = model;
        this.model.attachListener(this);
    }

    @Override
    public void attachView(TakmiliInsuranceView view) {
        this.resultView = view;
    }

    @Override
    public void attachSearchView(SearchView view) {
        searchView = view;
    }

    @Override
    public void requestSearch(ReqInsSearch request) {
        searchView.showRequest(request);
    }

    @Override
    public void handleCountries(RspFoInsCountryList.Result result) {
        searchView.showCountries(result);
    }

    @Override
    public void showResult(final String nat_code) {
        resultView.showResult(nat_code);
    }

    @Override
    public void updateProgress(boolean finished, boolean result) {
        // Both flags may be true together; the hide runs last, so (true, true) ends with the
        // progress hidden and (false, true) leaves it shown.
        if (result) {
            searchView.setProgressVisible(true);
        }
        if (finished) {
            searchView.setProgressVisible(false);
        }
    }

    @Override
    public void search(final ReqInsSearch request) {
        searchView.submitSearch(request);
    }

    @Override
    public void clearForm() {
        searchView.clearForm();
    }
}
