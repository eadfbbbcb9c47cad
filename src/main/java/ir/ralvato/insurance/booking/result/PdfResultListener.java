/*
 * Callbacks for a PDF request's life: a loaded Do* or Fo* response, an error, subscription start
 * and completion.
 */
package ir.ralvato.insurance.booking.result;

import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;

public interface PdfResultListener {

    void onDoPdfLoaded(RspDoInsPdf body);

    void onFoPdfLoaded(RspFoInsPdf body);

    void onError(Throwable throwable);

    void onSubscribe();

    void onComplete();
}
