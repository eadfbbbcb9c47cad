/*
 * Runs each report, PDF and pre-cancel call of InsuranceApi on the io scheduler and delivers the
 * result on the Android main thread. The result goes to the one ReportCallback set by
 * attachCallback. Every subscription is added to one CompositeDisposable, and the PDF and
 * pre-cancel calls also send the token read from AppPreferences at the moment of the call.
 * attachCallback must run before any result arrives, because each lambda calls listener directly.
 */
package ir.ralvato.insurance.ui.report;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;

public class ReportRepositoryImpl implements ReportRepository {

    private InsuranceApi api;
    private AppPreferences store;
    private CompositeDisposable disposables;

    /**
     * Only one callback is kept; a second attachCallback call replaces the first.
     */
    private ReportCallback listener;

    public ReportRepositoryImpl(InsuranceApi api, AppPreferences store) {
        this.api = api;
        this.store = store;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void attachCallback(ReportCallback callback) {
        this.listener = callback;
    }

    @Override
    public void requestReport(String certificateNumber) {
        // The four consumers map to onNext, onError, onComplete and onSubscribe. onLoadingDone
        // receives the Disposable at subscription, before the request finishes, and onEmpty runs
        // on completion, which also follows a delivered report.
        disposables.add(
                api.getDomesticInsuranceReport(certificateNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(report -> listener.onDoInsReport(report),
                                error -> listener.onFailure(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }

    @Override
    public void requestPdfUrl(String certificateNumber) {
        // Fetches the Fo report for the certificate and hands it to onFoInsReport, the handler
        // that the presenter's loadFoReport waits on.
        disposables.add(
                api.getForeignInsuranceReport(certificateNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(report -> listener.onFoInsReport(report),
                                error -> listener.onFailure(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }

    @Override
    public void requestDoPdf(ReqDoInsPdf request) {
        disposables.add(
                api.getDomesticInsurancePdf(request, store.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pdf -> listener.onDoInsPdf(pdf),
                                error -> listener.onFailure(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }

    @Override
    public void requestDoPreCancel(ReqDoInsPreCancel request) {
        disposables.add(
                api.preCancelDomesticInsurance(request, store.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(preCancel -> listener.onDoInsPreCancel(preCancel),
                                error -> listener.onError(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }

    @Override
    public void requestFoPdf(ReqFoInsPdf request) {
        disposables.add(
                api.getForeignInsurancePdf(request, store.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pdf -> listener.onFoInsPdf(pdf),
                                error -> listener.onFailure(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }

    @Override
    public void requestFoPreCancel(ReqFoInsPreCancel request) {
        disposables.add(
                api.preCancelForeignInsurance(request, store.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(preCancel -> listener.onFoInsPreCancel(preCancel),
                                error -> listener.onError(error),
                                () -> listener.onEmpty(),
                                o -> listener.onLoadingDone()));
    }
}
