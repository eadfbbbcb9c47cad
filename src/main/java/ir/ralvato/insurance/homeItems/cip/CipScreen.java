/*
 * What the presenter can ask the CIP form to do; CipFragment implements it.
 */
package ir.ralvato.insurance.homeItems.cip;

import ir.ralvato.insurance.models.api.request.ReqCipSearch;

public interface CipScreen {
    void showResult(ReqCipSearch req);

    void openAirportSearch();

    boolean isFormValid();

    ReqCipSearch getSearchRequest();

    void showFillError();

    void showDatePicker();
}
