package ir.ralvato.insurance.result;

import d.a.k;
import d.a.o.b_2;
import d.a.q.d_2;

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

/**
 * Runs the result-screen network requests and reports each outcome to one listener; every
 * subscription goes into one container so that cancel() can stop them together.
 */
public class ResultInteractorImpl implements ResultInteractor {

    private InsuranceApi api;
    private d.a.o.a_2 disposables;
    private AppPreferences storage;
    private ResultListener listener;

    public ResultInteractorImpl(InsuranceApi api, AppPreferences storage) {
        this.api = api;
        this.storage = storage;
        // A single container per interactor, so cancel() applies to every request started through
        // this instance.
        this.disposables = new d.a.o.a_2();
    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchDoFlightResults(FlightSearchRequest flightRequest) {
        // Work runs on the scheduler from d.a.u.a_2.b() and results come back on the one from
        // d.a.n.b.a_2.a(); the listener touches views, so that second hop has to stay.
        k<RspDomesticFlight> request = api
                .searchDomesticFlights(flightRequest, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a());
        d.a.s.a_2<RspDomesticFlight> observer = new d.a.s.a_2<RspDomesticFlight>() {
            @Override
            public void a(RspDomesticFlight flight) {
                // A reply the server marks as failed reaches the listener as onError, so the
                // progress indicator is hidden on that path as well.
                if (flight.isSuccess())
                    listener.onDoFlightResult(flight.getItems().getDeparture());
                else
                    listener.onError(new Throwable("response error"));
            }

            @Override
            public void a(Throwable error) {
                listener.onError(error);
            }
        };
        request.c(observer);
        // The observer is added after subscribing; without this cast and add, cancel() would not
        // stop this request.
        disposables.c((b_2) observer);
    }

    @Override
    public void fetchFoFlightResults(FlightSearchRequest flightRequest) {
        k<RspFlight> request = api
                .searchFlights(flightRequest, storage.getToken())
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a());
        d.a.s.a_2<RspFlight> observer = new d.a.s.a_2<RspFlight>() {
            @Override
            public void a(RspFlight flight) {
                if (flight.isSuccess())
                    listener.onFoFlightResult(flight.getItems());
                else
                    listener.onError(new Throwable("response error"));
            }

            @Override
            public void a(Throwable error) {
                listener.onError(error);
            }
        };
        request.c(observer);
        // Registered so that cancel() also reaches the foreign flight search.
        disposables.c((b_2) observer);
    }

    @Override
    public void fetchCipResults(ReqCipSearch search) {
        // Unlike the flight searches, this path has no success flag check; an error goes to
        // onRequestFailure, and the last two callbacks report completion and subscription to the
        // listener.
        disposables.c(
                api
                        .searchCip(search, storage.getToken())
                        .b(d.a.u.a_2.b())
                        .a(d.a.n.b.a_2.a())
                        .a((d_2<RspCipSearch>) cipData -> listener.onCipResult(cipData)
                                , (d_2<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchDoInsuranceResults(ReqInsSearch search) {
        disposables.c(
                api
                        .searchDomesticInsurance(search, storage.getToken())
                        .b(d.a.u.a_2.b())
                        .a(d.a.n.b.a_2.a())
                        .a((d_2<RspDoInsSearch>) doInsuranceData -> listener.onDoInsuranceResult(doInsuranceData)
                                , (d_2<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchFoInsuranceResults(ReqInsSearch search) {
        disposables.c(
                api
                        .searchForeignInsurance(search, storage.getToken())
                        .b(d.a.u.a_2.b())
                        .a(d.a.n.b.a_2.a())
                        .a((d_2<RspFoInsSearch>) foInsuranceData -> listener.onFoInsuranceResult(foInsuranceData)
                                , (d_2<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void fetchTakInsuranceResults(String nationalId) {
        disposables.c(
                api
                        .checkNationalIdInsurance(nationalId,storage.getToken())
                        .b(d.a.u.a_2.b())
                        .a(d.a.n.b.a_2.a())
                        .a((d_2<RspTakInsResult>) takInsurance -> listener.onTakInsuranceResult(takInsurance)
                                , (d_2<Throwable>) error -> listener.onRequestFailure(error)
                                , () -> listener.onLoadingFinished()
                                , disposable -> listener.onLoadingStarted())
        );
    }

    @Override
    public void cancel() {
        // Disposes every registered request, so no listener callback follows for any of them.
        disposables.b();
    }
}
