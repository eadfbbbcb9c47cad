/*
 * Contract the booking result screen uses to register itself and request Do* or Fo* PDFs.
 */
package ir.ralvato.insurance.booking.result;

import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;

public interface PdfController {

    void attachView(PdfView view);

    void requestDoInsPdf(ReqDoInsPdf reqDoInsPdf);

    void requestFoInsPdf(ReqFoInsPdf reqFoInsPdf);
}
