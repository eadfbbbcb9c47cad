/*
 * Supplies the data layer that PresenterModule's builders consume. Each method constructs one
 * concrete source and returns it under the type that a PresenterModule method or a provider class
 * expects. Provider classes such as CipSourceProvider and DoHotelSourceProvider resolve the client
 * and preferences on every get() and pass them here in that order. Whether sources share a client
 * therefore depends only on how those dependency providers are scoped.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.CountryDao;
import ir.ralvato.insurance.booking.result.PdfPresenter;
import ir.ralvato.insurance.booking.result.PdfPresenterImpl;
import ir.ralvato.insurance.homeItems.cip.CipView;
import ir.ralvato.insurance.homeItems.cip.CipViewStub;
import ir.ralvato.insurance.form.form.FormInteractor;
import ir.ralvato.insurance.form.form.FormModelImpl;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenterHost;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.NoOpFlightPresenterHost;
import ir.ralvato.insurance.homeItems.DoHotel.HotelDataSource;
import ir.ralvato.insurance.homeItems.DoHotel.HotelRepository;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightEventListener;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightInteractorImpl;
import ir.ralvato.insurance.homeItems.FoHotel.FoHotelModel;
import ir.ralvato.insurance.homeItems.FoHotel.HotelModel;
import ir.ralvato.insurance.ui.mvp.MvpPresenter;
import ir.ralvato.insurance.ui.mvp.MvpPresenterImpl;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModel;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModelImpl;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;
import ir.ralvato.insurance.homeItems.transfer.TransferModelImpl;
import ir.ralvato.insurance.result.ResultInteractor;
import ir.ralvato.insurance.result.ResultInteractorImpl;
import ir.ralvato.insurance.splash.SplashModel;
import ir.ralvato.insurance.splash.SplashModelImpl;
import ir.ralvato.insurance.presenter.DefaultPresenter;
import ir.ralvato.insurance.presenter.Presenter;
import ir.ralvato.insurance.ui.report.ReportRepository;
import ir.ralvato.insurance.ui.report.ReportRepositoryImpl;
import ir.ralvato.insurance.ui.search.SearchModel;
import ir.ralvato.insurance.ui.search.SearchModelImpl;

/**
 * Builds the source and model objects that PresenterModule wraps in presenters. Every method here
 * except provideTicketSource takes the API client and AppPreferences. provideTicketSource also
 * takes CountryDao. Each call returns a new instance and keeps no state.
 */
public class RepositoryModule {

    /**
     * Consumed by SearchSourceProvider and, through it, by PresenterModule.provideQuoteStore.
     */
    PdfPresenter provideQuoteSource(InsuranceApi apiService, AppPreferences settingsDao) {
        return new PdfPresenterImpl(apiService, settingsDao);
    }

    Presenter provideTicketSource(InsuranceApi apiService, AppPreferences settingsDao, CountryDao cacheDao) {
        // This is the only builder with a third dependency: the CountryDao goes to
        // DefaultPresenter alongside the client and preferences.
        // PresenterModule.provideTicketStore then wraps that Presenter in a PresenterBinder.
        return new DefaultPresenter(apiService, settingsDao, cacheDao);
    }

    /**
     * Feeds provideCipStore in PresenterModule through CipSourceProvider.
     */
    CipView provideCipSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // CipViewStub is the concrete CipView returned here. CipSourceProvider calls this once per
        // get(), so every CipPresenterImpl built from a fresh call sees its own stub.
        return new CipViewStub(apiService, settingsDao);
    }

    MvpPresenter provideClaimSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // PresenterModule.provideMvpState takes this MvpPresenter and wraps it in an
        // AttachableView.
        return new MvpPresenterImpl(apiService, settingsDao);
    }

    FlightPresenterHost provideDoFlightsSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // DoFlightsSourceProvider supplies both arguments, and
        // PresenterModule.provideDoFlightsStore wraps the result in a FlightPresenter.
        return new NoOpFlightPresenterHost(apiService, settingsDao);
    }

    HotelDataSource provideDoHotelSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // The HotelRepository returned here is what PresenterModule.provideDoHotelStore expects as
        // its HotelDataSource. DoHotelSourceProvider is the caller shown.
        return new HotelRepository(apiService, settingsDao);
    }

    FormInteractor provideFormSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // FormModelImpl is returned as FormInteractor, the parameter type of
        // PresenterModule.provideFormStore.
        return new FormModelImpl(apiService, settingsDao);
    }

    FlightEventListener provideFoFlightsSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // Feeds PresenterModule.provideFoFlightsStore, which wraps the listener in a
        // FlightPresenterImpl.
        return new FlightInteractorImpl(apiService, settingsDao);
    }

    HotelModel provideFoHotelSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // FoHotelModel is the HotelModel that PresenterModule.provideFoHotelStore wraps in a
        // FoHotelSearchPresenter.
        return new FoHotelModel(apiService, settingsDao);
    }

    InsuranceModel provideInsuranceSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // This is the input type for PresenterModule.provideInsuranceStore, which wraps it in an
        // InsurancePresenter.
        return new InsuranceModelImpl(apiService, settingsDao);
    }

    ResultInteractor provideResultSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // This is the input type for PresenterModule.provideResultStore, which wraps it in a
        // ResultPresenterImpl.
        return new ResultInteractorImpl(apiService, settingsDao);
    }

    /**
     * The result is not used by PresenterModule.provideSplashStore, which builds its presenter with no
     * dependency.
     */
    SplashModel provideSplashSource(InsuranceApi apiService, AppPreferences settingsDao) {
        return new SplashModelImpl(apiService, settingsDao);
    }

    TransferModel provideTransferSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // Matches the TransferModel parameter of PresenterModule.provideTransferStore.
        return new TransferModelImpl(apiService, settingsDao);
    }

    ReportRepository provideReportSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // Source for PresenterModule.provideReportStore. provideReportViewModel in that module
        // skips this repository and takes the client directly.
        return new ReportRepositoryImpl(apiService, settingsDao);
    }

    /**
     * Input to SearchViewModelFactory, the search screen's model.
     */
    SearchModel provideSearchViewSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // Two calls give two unrelated SearchModelImpl objects, even when both receive the same
        // client and preferences.
        return new SearchModelImpl(apiService, settingsDao);
    }

    /**
     * Input to provideSearchPresenter in PresenterModule, together with a separate InsuranceApi.
     */
    SearchModel provideSearchSource(InsuranceApi apiService, AppPreferences settingsDao) {
        // Has the same body as provideSearchViewSource, but the two are separate methods, so a
        // change to how one builds its model does not carry over to the other.
        return new SearchModelImpl(apiService, settingsDao);
    }
}
