/*
 * Receiver of loaded PDF responses; BookFragment opens each response's link in a viewer.
 */
package ir.ralvato.insurance.booking.result;

import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;

public interface PdfView {

    void showDoInsPdf(RspDoInsPdf rspDoInsPdf);

    void showFoInsPdf(RspFoInsPdf rspFoInsPdf);
}
