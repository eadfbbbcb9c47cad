/*
 * Data-side request surface for reports. attachCallback registers the ReportCallback meant to
 * receive results; reports are asked for by a type string and PDF links by id or by Fo and Do
 * request objects, and pre-cancels by Fo and Do request objects.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;

public interface ReportRepository {

    void attachCallback(ReportCallback callback);

    void requestReport(String reportType);

    void requestPdfUrl(String id);

    void requestFoPdf(ReqFoInsPdf reqFoInsPdf);

    void requestDoPdf(ReqDoInsPdf reqDoInsPdf);

    void requestFoPreCancel(ReqFoInsPreCancel reqFoInsPreCancel);

    void requestDoPreCancel(ReqDoInsPreCancel reqDoInsPreCancel);

}
