package ir.ralvato.insurance.ui.main;

import b.a.a.a.e_2;

import d.a.o.a_2;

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

/**
 * Presenter for the main screen. It keeps one reference per view type and fills the matching field
 * from attachView.
 */
public class MainPresenter2 extends BasePresenter implements MainPresenter {
    private InsuranceApi apiService;
    private a_2 disposables;
    private DomesticFlightsView domesticFlightView;
    private FlightsView flightView;
    private HotelsView hotelView;
    private RouteView transferView;
    private MainView accountView;

    public MainPresenter2(InsuranceApi apiService) {
        this.apiService = apiService;
        disposables = new a_2();
    }

    @Override
    public void subscribe() {
        // drops pending requests and releases the flight and hotel views
        disposables.b();
        domesticFlightView = null;
        flightView = null;
        hotelView = null;
    }

    @Override
    public void attachView(TokenView view) {
        // The first matching instanceof wins. A view that implements several of these interfaces
        // is stored only in the first matching field.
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
        // Unlike the other searches, there is no expiry check here, so the token is sent as given.
        disposables.c(apiService.getDomesticFlightAvailability(reqFAvailability, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rspFlights -> domesticFlightView.onFlightsReceived(rspFlights),
                        throwable -> domesticFlightView.onError(throwable),
                        () -> domesticFlightView.updateResultsState(),
                        disposable -> domesticFlightView.searchDestinationFlights()));

    }

    @Override
    public void searchHotels(ReqHotelSearch reqHotelSearch, String token) {
        // the request is only sent while the token has not expired
        Date expiresAt = new e_2(token).a();
        // Uses >=, so a token expiring at this exact millisecond still counts as valid. A null
        // expiry never sends the request.
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.searchHotels(reqHotelSearch, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(hotels -> hotelView.showHotels(hotels),
                            throwable -> hotelView.showError(throwable),
                            () -> hotelView.hideLoading(),
                            disposable -> hotelView.showEmpty()));
        } else {
            // The null check covers a hotel view that was never attached or was cleared by
            // subscribe.
            if(hotelView != null)
                hotelView.showLoading();
        }
    }

    @Override
    public void searchRoutes(ReqSearchRoute searchRoute, String token){
        // Uses the same expiry rule as searchHotels: null or past expiry skips the request.
        Date expiresAt = new e_2(token).a();
        if(expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()){
            disposables.c(apiService.searchTransferRoutes(searchRoute, token)
            .b(d.a.u.a_2.b())
            .a(d.a.n.b.a_2.a())
            .a(rspSearchRoute -> transferView.showSearchResult(rspSearchRoute),
                    throwable -> transferView.showError(throwable),
                    () -> transferView.hideLoading(),
                    disposable -> transferView.showNoRoutes()));
        } else {
            if(transferView!=null)
                transferView.showLoading();
        }
    }

    @Override
    public void showMessage(String token) {
        // Errors are only printed, so the account view gets no callback on failure.
        disposables.c(apiService.authenticate(token, "https://agency.example")
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rspToken -> {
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
        // Only the disposables are touched here, and the view fields keep their references.
        disposables.b();
    }

    @Override
    public void refreshFlights(ReqFAvailability reqFAvailability, String token) {
        // Uses the same expiry rule as searchHotels before the international availability call.
        Date expiresAt = new e_2(token).a();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.getFlightAvailability(reqFAvailability, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(rspFlight -> flightView.showFlights(rspFlight),
                            throwable -> flightView.showError(throwable),
                            () -> flightView.showEmpty(),
                            disposable -> flightView.hideLoading()));
        } else {
            if (flightView != null)
                flightView.showLoading();
        }
    }

    @Override
    public void restoreSession(String token) {
        // Sent without an expiry check. Failures are only printed.
        disposables.c(apiService.getCredit(token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(
                        crerdit -> accountView.showCredit(crerdit),
                        throwable -> throwable.printStackTrace(),
                        () -> {
                        },
                        disposable -> {
                        })
        );
    }

    @Override
    public void resumeSession(String token) {
        // If the token has expired or has no expiry, the account view is asked to refresh instead
        // of calling getCore.
        Date expiresAt = new e_2(token).a();
        if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.getCore(token, "9")
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(crerdit -> accountView.onCoreLoaded(crerdit),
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
