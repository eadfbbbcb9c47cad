/*
 * Display actions ReportActivity implements: show a Fo or Do report, show status toasts, toggle
 * progress, open a URL, reload either report or select the Fo tab.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.models.api.response.RspFoInsReport;

public interface ReportView {

    void showDoInsuranceReport(RspDoInsReport doInsReport);

    void showFoInsuranceReport(RspFoInsReport foInsReport);

    void openUrl(String url);

    void showAlreadyRegistered();

    void showReportIsNull();

    void showProgress();

    void hideProgress();

    void onPreCancelSuccess();

    void reloadFoReport();

    void showNoItemFound();

    void reloadDoReport();

    void selectFoTab();

    void showServerError();

}
