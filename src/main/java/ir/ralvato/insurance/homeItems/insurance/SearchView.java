/*
 * Contract for a search screen the presenter drives: progress visibility, submitting and clearing
 * the form, and showing a request or a country list.
 */
package ir.ralvato.insurance.homeItems.insurance;

import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

public interface SearchView {
    void setProgressVisible(boolean visible);

    void submitSearch(ReqInsSearch request);

    void clearForm();

    void showRequest(ReqInsSearch request);

    void showCountries(RspFoInsCountryList.Result result);
}
