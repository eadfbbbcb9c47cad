/*
 * Report actions that ReportActivity calls. attachView links the activity first, then start or a
 * tab tap loads a report, and ReportActivity passes its saved token as the argument named url. PDF
 * and pre-cancel calls take request objects built from a uid.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;

public interface ReportPresenter {

    void attachView(ReportActivity view);

    void start();

    void loadFoReport(String url);

    void loadDoReport(String url);



    void requestFoPdf(ReqFoInsPdf reqFoInsPdf);

    void requestDoPdf(ReqDoInsPdf reqDoInsPdf);
    void requestFoPreCancel(ReqFoInsPreCancel reqFoInsPreCancel);

    void requestDoPreCancel(ReqDoInsPreCancel reqDoInsPreCancel);
}
