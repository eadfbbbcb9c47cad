/*
 * Contract for issuing the two PDF requests, whose results go to the one PdfResultListener set by
 * attachView.
 */
package ir.ralvato.insurance.booking.result;

import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;

public interface PdfPresenter {

    void attachView(PdfResultListener presenterResponseListener);

    void requestDoInsPdf(ReqDoInsPdf reqDoInsPdf);

    void requestFoInsPdf(ReqFoInsPdf reqFoInsPdf);
}
