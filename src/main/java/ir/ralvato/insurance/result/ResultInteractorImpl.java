/*
 * Runs the result screen's network searches and passes each outcome to one ResultListener. Each
 * fetch method reads the token from AppPreferences at call time, calls the matching InsuranceApi
 * search on the io scheduler, delivers on the main thread, and adds the subscription to one
 * CompositeDisposable. The two flight searches use a DisposableSingleObserver and send a
 * non-success body or an error to onError. The CIP, insurance and national-id searches use the
 * four-callback subscribe and report through onRequestFailure and the loading hooks. setListener
 * has to run before any response arrives, because every callback uses the listener field directly.
 */
package ir.ralvato.insurance.result;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspDomesticFlight;
import ir.ralvato.insurance.models.api.response.RspFlight;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;

public class ResultInteractorImpl implements ResultInteractor {

    private InsuranceApi api;
    /**
     * Holds every pending subscription; cancel clears it, which disposes them all and leaves the
     * container usable for later fetches.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private AppPreferences storage;
    /**
     * Receives all results and errors; it stays null until setListener runs, and no callback
     * checks it.
     */
    private ResultListener listener;

    /**
     * Only the storage is kept, not the token, so each fetch sends whatever token is saved at the
     * moment it is called.
     */
    public ResultInteractorImpl(InsuranceApi api, AppPreferences storage) {
        this.api = api;
        this.storage = storage;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchDoFlightResults(FlightSearchRequest flightRequest) {
        // Work runs on the scheduler from Schedulers.io() and results come back on the one from
        // AndroidSchedulers.mainThread(); the listener touches views, so that second hop has to stay.
        Single<RspDomesticFlight> request = api
                .searchDomesticFlights(flightRequest, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The observer is itself the Disposable, because subscribe with a SingleObserver returns
        // nothing; adding it to disposables below is what lets cancel stop this request.
        io.reactivex.observers.DisposableSingleObserver<RspDomesticFlight> observer = new io.reactivex.observers.DisposableSingleObserver<RspDomesticFlight>() {
            @Override
            public void onSuccess(RspDomesticFlight flight) {
                // A body that parsed but reports failure becomes an onError with a generic
                // message, so the screen handles it like a network error; only the departure list
                // inside the items is passed on.
                if (flight.isSuccess())
                    listener.onDoFlightResult(flight.getItems().getDeparture());
                else
                    listener.onError(new Throwable("response error"));
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        };
        // Subscribing starts the request, and the observer is added right after, so a cancel made
        // after this method returns still disposes it.
        request.subscribe(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public void fetchFoFlightResults(FlightSearchRequest flightRequest) {
        Single<RspFlight> request = api
                .searchFlights(flightRequest, storage.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableSingleObserver<RspFlight> observer = new io.reactivex.observers.DisposableSingleObserver<RspFlight>() {
            @Override
            public void onSuccess(RspFlight flight) {
                // Unlike the domestic search, the whole items list is forwarded.
                if (flight.isSuccess())
                    listener.onFoFlightResult(flight.getItems());
                else
                    listener.onError(new Throwable("response error"));
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        };
        request.subscribe(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public void fetchCipResults(ReqCipSearch search) {
        // The four callbacks handle the result, the error, completion and subscription; the last
        // runs as soon as subscribe is called, so onLoadingStarted fires before the network call,
        // and onLoadingFinished fires only on normal completion, never after an error.
        disposables.add(
                api
                        .searchCip(search, storage.getToken())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Consumer<RspCipSearch>) cipData -> listener.onCipResult(cipData)
                                , (Consumer<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchDoInsuranceResults(ReqInsSearch search) {
        // Same shape as the CIP search; the response goes to the listener as received, and the
        // presenter picks out its results list.
        disposables.add(
                api
                        .searchDomesticInsurance(search, storage.getToken())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Consumer<RspDoInsSearch>) doInsuranceData -> listener.onDoInsuranceResult(doInsuranceData)
                                , (Consumer<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchFoInsuranceResults(ReqInsSearch search) {
        // Same shape again for the foreign search, passing the whole response to
        // onFoInsuranceResult.
        disposables.add(
                api
                        .searchForeignInsurance(search, storage.getToken())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Consumer<RspFoInsSearch>) foInsuranceData -> listener.onFoInsuranceResult(foInsuranceData)
                                , (Consumer<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchTakInsuranceResults(String nationalId) {
        // Looks up insurance by national id; whether the answer is empty is decided by the
        // listener, not here.
        disposables.add(
                api
                        .checkNationalIdInsurance(nationalId,storage.getToken())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Consumer<RspTakInsResult>) takInsurance -> listener.onTakInsuranceResult(takInsurance)
                                , (Consumer<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void cancel() {
        // clear is used instead of dispose, so this interactor can start new fetches after the
        // view detaches and attaches again.
        disposables.clear();
    }
}
