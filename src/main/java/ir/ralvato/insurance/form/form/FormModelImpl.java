/*
 * Performs the network calls behind the insurance form: domestic and foreign reserve and book
 * requests, a bank signing request and a re-authentication call. Each call takes the stored token
 * or credentials from AppPreferences and runs on the RxJava io scheduler. It delivers its outcome
 * on the Android main thread to the FormCallback set through setCallback, and its subscription is
 * added to one shared CompositeDisposable. setCallback has to be called before any request,
 * because the result handlers dereference that callback. FormPresenterImpl does this in its
 * constructor.
 */
package ir.ralvato.insurance.form.form;

import com.auth0.android.jwt.JWT;

import io.reactivex.functions.Consumer;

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

public class FormModelImpl implements FormInteractor {

    private InsuranceApi apiService;
    private AppPreferences storage;

    /**
     * Collects the subscription made by each request method, so that all of them can be disposed
     * of together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * This is null until setCallback is called. The lambdas below read it when results arrive, so
     * whichever callback is set at that moment receives them.
     */
    private FormCallback view;

    public FormModelImpl(InsuranceApi apiService, AppPreferences storage) {
        this.apiService = apiService;
        this.storage = storage;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void cancel() {

        // Re-authenticates with the stored credentials. A token response goes to onToken, while an
        // error is only printed and does not reach the callback.
        disposables.add(apiService.authenticate(storage.getAuth(), "https://agency.example")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RspToken>) response -> view.onToken(response),
                        (Consumer<Throwable>) e -> e.printStackTrace(),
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

        // Decodes the stored JWT locally, so its expiry claim can be checked without a network
        // round trip.
        JWT decoder = new JWT(storage.getToken());

        // a missing or past expiry date means the token can no longer be used
        Date expires = decoder.getExpiresAt();
        if (expires == null || expires.getTime() < System.currentTimeMillis()) {

            // In FormPresenterImpl this callback calls cancel. An expired token therefore leads to
            // the re-authentication call instead of the signing request.
            view.onCancelled();

        } else {


            // The same token goes with the request and is also handed to onBankSign, which passes
            // it on to the payment page.
            disposables.add(apiService.mobileSign(reqBankSign, storage.getToken())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((Consumer<RspBankSign>) response -> view.onBankSign(response, storage.getToken()),
                            (Consumer<Throwable>) e -> view.onError(e),
                            () -> view.onStarted(),
                            disposable -> view.onFinished()));

        }
    }

    @Override
    public void sendDoBook(ReqDoInsBook reqBook) {
        // subscribeOn moves the request off the main thread, and observeOn brings the result back
        // to it, so the callback can update views directly.
        disposables.add(apiService.bookDomesticInsurance(reqBook, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RspDoInsBook>) response -> view.onDoBook(response),
                        (Consumer<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendDoReserve(ReqDoInsReserve reqReserve) {
        // Reservation uses the preBook endpoint. FormPresenterImpl passes its response to
        // setDoReserve and showDoPassengers.
        disposables.add(apiService.preBookDomesticInsurance(reqReserve, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RspDoInsReserve>) response -> view.onDoReserve(response),
                        (Consumer<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendFoBook(ReqFoInsBook reqBook) {
        // This follows the same flow as sendDoBook, with the foreign-insurance endpoint and
        // response type.
        disposables.add(apiService.bookForeignInsurance(reqBook, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RspFoInsBook>) response -> view.onFoBook(response),
                        (Consumer<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

    @Override
    public void sendFoReserve(ReqFoInsReserve reqReserve) {
        // This mirrors sendDoReserve for foreign insurance. Its response reaches onFoReserve.
        disposables.add(apiService.preBookForeignInsurance(reqReserve, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RspFoInsReserve>) response -> view.onFoReserve(response),
                        (Consumer<Throwable>) e -> view.onFailure(e),
                        () -> view.onNoNetwork(),
                        disposable -> view.onRetry()));
    }

}
