/*
 * Presenter that turns the main screen's search and session requests into InsuranceApi calls and
 * sends each result back to the view attached for that kind of request. attachView stores a view
 * in one of five fields according to its type. Each request method later calls back into the
 * matching field, so that view must be attached before its request is made. Every request runs on
 * the RxJava io scheduler, delivers its callbacks on the Android main thread, and is added to one
 * shared CompositeDisposable, which detachView and unsubscribe clear. The hotel, route,
 * refreshFlights and resumeSession requests first decode the token as a JWT and go out only if it
 * has an expiry that has not yet passed; otherwise the matching view is notified instead.
 */
package ir.ralvato.insurance.ui.main;

import com.auth0.android.jwt.JWT;

import io.reactivex.disposables.CompositeDisposable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqFAvailability;
import ir.ralvato.insurance.models.api.request.ReqHotelSearch;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;
import ir.ralvato.insurance.ui.main.dflights.DomesticFlightsView;
import ir.ralvato.insurance.ui.main.flights.FlightsView;
import ir.ralvato.insurance.ui.main.hotel.HotelsView;
import ir.ralvato.insurance.ui.main.transfer.RouteView;

import java.util.Date;

public class MainPresenterImpl extends BasePresenter implements MainPresenter {
    private InsuranceApi apiService;
    /**
     * Holds every running subscription. clear() disposes them but leaves the container usable, so
     * new requests can still be added after detachView or unsubscribe.
     */
    private CompositeDisposable disposables;
    /**
     * There is one field per view kind. Each is filled by attachView and read by the callbacks of
     * the matching request method, so it must be set before that request runs.
     */
    private DomesticFlightsView domesticFlightView;
    private FlightsView flightView;
    private HotelsView hotelView;
    private RouteView transferView;
    private MainView accountView;

    public MainPresenterImpl(InsuranceApi apiService) {
        this.apiService = apiService;
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // drops pending requests and releases the flight and hotel views
        disposables.clear();
        domesticFlightView = null;
        flightView = null;
        hotelView = null;
    }

    @Override
    public void attachView(TokenView view) {
        // The checks run in order and stop at the first match, so a view that implements several
        // of these interfaces is stored only in the first matching field. For example, a view that
        // is both a FlightsView and a MainView becomes flightView only. A view that matches none
        // of them is ignored.
        if (view instanceof DomesticFlightsView) {
            this.domesticFlightView = (DomesticFlightsView) view;
        } else if (view instanceof FlightsView) {
            flightView = (FlightsView) view;
        } else if (view instanceof HotelsView) {
            hotelView = (HotelsView) view;
        } else if(view instanceof RouteView){
            transferView = (RouteView)view;
        } else if (view instanceof MainView) {
            accountView = (MainView) view;
        }
    }

    @Override
    public void searchFlights(ReqFAvailability reqFAvailability, String token) {
        // Sends the domestic availability request without decoding the token. The four subscribe
        // arguments are, in order, the result, error, completion and subscription handlers.
        // onSearchStarted runs when the subscription is made, before any result arrives.
        disposables.add(apiService.getDomesticFlightAvailability(reqFAvailability, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rspFlights -> domesticFlightView.onFlightsReceived(rspFlights),
                        throwable -> domesticFlightView.onError(throwable),
                        () -> domesticFlightView.updateResultsState(),
                        disposable -> domesticFlightView.onSearchStarted()));

    }

    @Override
    public void searchHotels(ReqHotelSearch reqHotelSearch, String token) {
        // the request is only sent while the token has not expired
        Date expiresAt = new JWT(token).getExpiresAt();
        // A token with no exp claim gives null and is treated as expired. The comparison is
        // inclusive, so an expiry equal to the current millisecond still passes. new JWT throws if
        // the token cannot be decoded as a JWT.
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.searchHotels(reqHotelSearch, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(hotels -> hotelView.showHotels(hotels),
                            throwable -> hotelView.showError(throwable),
                            () -> hotelView.onSearchComplete(),
                            disposable -> hotelView.onSearchStarted()));
        } else {
            // The null check covers a hotel view that was never attached or was cleared by
            // detachView.
            if(hotelView != null)
                hotelView.onTokenExpired();
        }
    }

    @Override
    public void searchRoutes(ReqSearchRoute searchRoute, String token){
        // Uses the same expiry test as searchHotels, but results, errors and the expired case go
        // to transferView.
        Date expiresAt = new JWT(token).getExpiresAt();
        if(expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()){
            disposables.add(apiService.searchTransferRoutes(searchRoute, token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(rspSearchRoute -> transferView.showSearchResult(rspSearchRoute),
                    throwable -> transferView.showError(throwable),
                    () -> transferView.onSearchComplete(),
                    disposable -> transferView.onSearchStarted()));
        } else {
            if(transferView!=null)
                transferView.onTokenExpired();
        }
    }

    @Override
    public void authenticate(String auth) {
        // Only a token result is acted on, and it is passed to accountView. Errors are only
        // printed, and the completion and subscription handlers do nothing, so the view gets no
        // error callback.
        disposables.add(apiService.authenticate(auth, "https://agency.example")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rspToken -> {
                            accountView.onTokenReceived(rspToken);
                        },
                        throwable -> throwable.printStackTrace(),
                        () -> {
                        },
                        disposable -> {
                        }
                )
        );
    }

    @Override
    public void unsubscribe() {
        // Cancels all pending requests but, unlike detachView, keeps every attached view.
        disposables.clear();
    }

    @Override
    public void refreshFlights(ReqFAvailability reqFAvailability, String token) {
        Date expiresAt = new JWT(token).getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            // Calls getFlightAvailability rather than the domestic call used by searchFlights, and
            // reports to flightView instead of domesticFlightView.
            disposables.add(apiService.getFlightAvailability(reqFAvailability, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(rspFlight -> flightView.showFlights(rspFlight),
                            throwable -> flightView.showError(throwable),
                            () -> flightView.onSearchComplete(),
                            disposable -> flightView.onSearchStarted()));
        } else {
            if (flightView != null)
                flightView.onTokenExpired();
        }
    }

    @Override
    public void restoreSession(String token) {
        // Fetches credit without an expiry check and shows it on accountView. Failures are only
        // printed.
        disposables.add(apiService.getCredit(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        credit -> accountView.showCredit(credit),
                        throwable -> throwable.printStackTrace(),
                        () -> {
                        },
                        disposable -> {
                        })
        );
    }

    @Override
    public void resumeSession(String token) {
        Date expiresAt = new JWT(token).getExpiresAt();
        // While the token is valid, the core data goes to accountView. Otherwise
        // accountView.refreshData is called rather than a token-expired callback.
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.getCore(token, "9")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(core -> accountView.onCoreLoaded(core),
                            throwable -> throwable.printStackTrace(),
                            () -> {
                            },
                            disposable -> {
                            })
            );
        } else {
            if (accountView != null)
                accountView.refreshData();
        }
    }

}
