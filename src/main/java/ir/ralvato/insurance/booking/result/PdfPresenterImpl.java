/*
 * Sends the two PDF requests through InsuranceApi with the stored token. The network call runs on
 * the RxJava io scheduler and every PdfResultListener callback is delivered on the Android main
 * thread. Each subscription is added to one CompositeDisposable.
 */
package ir.ralvato.insurance.booking.result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;

public class PdfPresenterImpl implements PdfPresenter {
    private InsuranceApi api;
    private PdfResultListener view;
    private CompositeDisposable disposables;
    private AppPreferences database;

    public PdfPresenterImpl(InsuranceApi api, AppPreferences database) {
        this.api = api;
        this.database = database;
        disposables = new CompositeDisposable();
    }

    @Override
    public void attachView(PdfResultListener view) {
        this.view = view;
    }

    @Override
    public void requestDoInsPdf(ReqDoInsPdf reqDoInsPdf) {
        // The token is read from AppPreferences at every request, not at construction. The four
        // lambdas map next, error, complete and subscribe events to the listener. A listener must
        // be attached before this call, because onSubscribe fires as soon as subscribe runs.
        disposables.add(api.getDomesticInsurancePdf(reqDoInsPdf, database.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> view.onDoPdfLoaded(response),
                throwable -> view.onError(throwable),
                () -> view.onComplete(),
                subscription -> view.onSubscribe()));
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf reqFoInsPdf) {
        // Same pipeline as requestDoInsPdf, using the Fo* endpoint and the onFoPdfLoaded callback.
        disposables.add(api.getForeignInsurancePdf(reqFoInsPdf, database.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> view.onFoPdfLoaded(response),
                throwable -> view.onError(throwable),
                () -> view.onComplete(),
                subscription -> view.onSubscribe()));
    }
}
