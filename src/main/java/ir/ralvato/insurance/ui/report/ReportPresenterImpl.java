/*
 * Connects the report screen to ReportRepository. Each load or request method shows progress on
 * the attached view and passes the work to the repository, which answers through the
 * ReportCallback methods of this same object. Those handlers hide progress and pick what the view
 * shows: the report list, a PDF link to open, or a message for a pre-cancel result code. The view
 * field is set only by attachView(ReportActivity), so that call must come before start or any
 * request, or the first view call throws NullPointerException. Errors from both callback paths end
 * in the same server-error message.
 */
package ir.ralvato.insurance.ui.report;

import io.reactivex.disposables.CompositeDisposable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspFoInsReport;

public class ReportPresenterImpl extends BasePresenter implements ReportLifecycleHelper, ReportPresenter, ReportCallback {

    /**
     * The screen that every handler writes to; it stays null until attachView(ReportActivity)
     * runs.
     */
    private ReportView view;
    private CompositeDisposable disposables;
    private ReportRepository repository;

    public ReportPresenterImpl(InsuranceApi api) {
        this.disposables = new CompositeDisposable();
    }

    /**
     * Registers itself as the repository's callback, so results come back to this presenter.
     */
    public ReportPresenterImpl(ReportRepository repository) {
        this.disposables = new CompositeDisposable();
        this.repository = repository;
        this.repository.attachCallback(this);
    }

    @Override
    public void detachView() {
        // clear disposes any held subscriptions but, unlike dispose, leaves the container usable
        // if the view attaches again.
        disposables.clear();
    }

    @Override
    public void attachView(TokenView view) {
        // the cast only enforces the view type
        ReportContentView reportContentView = (ReportContentView) view;
    }

    @Override
    public void loadFoReport(String certificateNumber) {
        // Progress is shown before the request; only a result or error handler hides it again,
        // since the empty callback does nothing.
        view.showProgress();
        repository.requestPdfUrl(certificateNumber);
    }

    @Override
    public void loadDoReport(String certificateNumber) {
        // Follows the same progress rule as loadFoReport; the answer arrives through onDoInsReport
        // or onFailure.
        view.showProgress();
        repository.requestReport(certificateNumber);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void requestDoPdf(ReqDoInsPdf pdf) {
        // Each request method below works the same way: it shows progress first, then makes the
        // repository call, whose result or error handler hides progress again.
        view.showProgress();
        repository.requestDoPdf(pdf);
    }

    @Override
    public void requestDoPreCancel(ReqDoInsPreCancel preCancel) {
        view.showProgress();
        repository.requestDoPreCancel(preCancel);
    }

    @Override
    public void requestFoPdf(ReqFoInsPdf pdf) {
        view.showProgress();
        repository.requestFoPdf(pdf);
    }

    @Override
    public void requestFoPreCancel(ReqFoInsPreCancel preCancel) {
        view.showProgress();
        repository.requestFoPreCancel(preCancel);
    }

    @Override
    public void onDoInsPdf(RspDoInsPdf pdf) {
        view.hideProgress();
        view.openUrl(pdf.getLink());
    }

    @Override
    public void onDoInsPreCancel(RspDoInsPreCancel preCancel) {
        // Codes 0 and -1 only hide progress and show a message. Code 1 first asks the view to
        // reload the Do report, so the list is fetched again, then hides progress and reports
        // success.
        switch (preCancel.getCode()) {
            case 0: // already registered
                view.hideProgress();
                view.showAlreadyRegistered();
                break;
            case 1: // success
                view.reloadDoReport();
                view.hideProgress();
                view.onPreCancelSuccess();
                break;
            case -1:
                view.hideProgress();
                view.showNoItemFound();
                break;
        }
    }

    @Override
    public void onDoInsReport(RspDoInsReport report) {
        // Progress is hidden before the branch so that both outcomes end it. An empty item list
        // shows the no-report message instead of the list, and a null list would throw
        // NullPointerException at size().
        view.hideProgress();
        if (report.getItems().size() != 0)
            view.showDoInsuranceReport(report);
        else
            view.showReportIsNull();
    }

    @Override
    public void onFoInsPdf(RspFoInsPdf pdf) {
        view.hideProgress();
        view.openUrl(pdf.getLink());
    }

    @Override
    public void onFoInsPreCancel(RspFoInsPreCancel preCancel) {
        // Works like onDoInsPreCancel, except that success reloads the Fo report.
        switch (preCancel.getCode()) {
            case 0: // already registered
                view.hideProgress();
                view.showAlreadyRegistered();
                break;
            case 1: // success
                view.reloadFoReport();
                view.hideProgress();
                view.onPreCancelSuccess();
                break;
            case -1:
                view.hideProgress();
                view.showNoItemFound();
                break;
        }
    }

    @Override
    public void onFoInsReport(RspFoInsReport report) {
        view.hideProgress();
        if (report.getItems().size() != 0)
            view.showFoInsuranceReport(report);
        else
            view.showReportIsNull();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Reached for report and PDF errors; onError handles pre-cancel errors the same way, so
        // the user sees one message in both cases.
        view.hideProgress();
        view.showServerError();
    }

    @Override
    public void onError(Throwable throwable) {
        view.hideProgress();
        view.showServerError();
    }

    @Override
    public void onLoadingDone() {

    }

    @Override
    public void start() {
        // The Fo tab is the one selected when the screen starts.
        view.selectFoTab();
    }

    @Override
    public void attachView(ReportActivity view) {
        this.view = view;
    }

    /**
     * The report screen asks for no token through this presenter, so there is nothing to request.
     */
    @Override
    public void authenticate(String auth) {
    }
}
