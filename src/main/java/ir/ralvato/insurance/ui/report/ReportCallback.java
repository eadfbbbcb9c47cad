/*
 * Receives the results of ReportRepository requests, which take it through attachCallback. There
 * is one method per response for the Fo and Do report, PDF and pre-cancel calls, plus onFailure
 * and onError for throwables, onEmpty, and onLoadingDone.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspFoInsReport;

public interface ReportCallback {

    void onFailure(Throwable t);

    void onError(Throwable t);

    void onDoInsReport(RspDoInsReport response);

    void onFoInsReport(RspFoInsReport response);

    void onDoInsPdf(RspDoInsPdf response);

    void onFoInsPdf(RspFoInsPdf response);

    void onLoadingDone();

    void onDoInsPreCancel(RspDoInsPreCancel response);

    void onFoInsPreCancel(RspFoInsPreCancel response);

    void onEmpty();

}
