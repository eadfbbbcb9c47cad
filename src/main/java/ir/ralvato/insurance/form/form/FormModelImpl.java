package ir.ralvato.insurance.form.form;

import b.a.a.a.e_2;

import d.a.q.d_2;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspToken;

import java.util.Date;

/**
 * Runs API calls off the main thread and reports each result to the callback set by setCallback;
 * all subscriptions are held in one container.
 */
public class FormModelImpl implements FormInteractor {

    private InsuranceApi apiService;
    private AppPreferences storage;

    private d.a.o.a_2 disposables;

    private FormCallback view;

    public FormModelImpl(InsuranceApi apiService, AppPreferences storage) {
        this.apiService = apiService;
        this.storage = storage;
        disposables = new d.a.o.a_2();
    }

    /**
     * Despite the name, this requests a fresh token with the stored auth and hands it to the
     * callback; errors are only printed.
     */
    @Override
    public void cancel() {

        // setCallback must have run before any request is sent, or the handlers fail with a null
        // view.
        disposables.c(apiService.authenticate(storage.getAuth(), "https://agency.example")
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a((d_2<RspToken>) response -> view.onToken(response),
                        (d_2<Throwable>) e -> e.printStackTrace(),
                        () -> {
                        },
                        disposable -> {
                        }));
    }

    @Override
    public void setCallback(FormCallback callback) {
        view = callback;
    }

    @Override
    public void sendBankSign(ReqBankSign reqBankSign) {

        // The stored token is decoded locally so an expired one is caught before the network call.
        e_2 decoder = new e_2(storage.getToken());

        // a missing or past expiry date means the token can no longer be used
        Date expires = decoder.a();
        if (expires == null || expires.getTime() < System.currentTimeMillis()) {

            view.onCancelled();

        } else {


            // The token is read again for the success callback, so the page receives the token
            // current at that moment.
            disposables.c(apiService.mobileSign(reqBankSign, storage.getToken())
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a((d_2<RspBankSign>) response -> view.onBankSign(response, storage.getToken()),
                            (d_2<Throwable>) e -> view.onError(e),
                            () -> view.onStarted(),
                            disposable -> view.onFinished()));

        }
    }

    @Override
    public void sendDoBook(ReqDoInsBook reqBook) {
        // Book and reserve calls share one error path, onFailure, which also shows the message;
        // the other two handlers only hide the progress indicator.
        disposables.c(apiService.bookDomesticInsurance(reqBook, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a((d_2<RspDoInsBook>) response -> view.onDoBook(response),
                        (d_2<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendDoReserve(ReqDoInsReserve reqReserve) {
        disposables.c(apiService.preBookDomesticInsurance(reqReserve, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a((d_2<RspDoInsReserve>) response -> view.onDoReserve(response),
                        (d_2<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendFoBook(ReqFoInsBook reqBook) {
        disposables.c(apiService.bookForeignInsurance(reqBook, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a((d_2<RspFoInsBook>) response -> view.onFoBook(response),
                        (d_2<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendFoReserve(ReqFoInsReserve reqReserve) {
        disposables.c(apiService.preBookForeignInsurance(reqReserve, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a((d_2<RspFoInsReserve>) response -> view.onFoReserve(response),
                        (d_2<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

}
