/*
 * Turns data sources and the API client into presenters. Each method makes one constructor call
 * with its arguments and returns the new object under a declared type, and the class keeps no
 * fields or state between calls. There are two kinds of input: source objects such as CipView or
 * HotelDataSource, which RepositoryModule builds, and a bare InsuranceApi for the buy, detail,
 * auth, main, payment, report, rules and track presenters. Provider classes such as
 * BuyPresenterProvider resolve the arguments and call these methods. Since nothing is shared, the
 * order in which they are called does not matter.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.token.TokenApi;
import ir.ralvato.insurance.token.TokenApiImpl;
import ir.ralvato.insurance.booking.result.PdfController;
import ir.ralvato.insurance.booking.result.PdfCoordinator;
import ir.ralvato.insurance.booking.result.PdfPresenter;
import ir.ralvato.insurance.homeItems.cip.CipView;
import ir.ralvato.insurance.ui.mvp.MvpState;
import ir.ralvato.insurance.form.form.FormInteractor;
import ir.ralvato.insurance.form.form.FormPresenter;
import ir.ralvato.insurance.form.form.FormPresenterImpl;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightActions;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenter;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenterHost;
import ir.ralvato.insurance.homeItems.DoHotel.HotelDataSource;
import ir.ralvato.insurance.homeItems.DoHotel.HotelSearchPresenter;
import ir.ralvato.insurance.homeItems.DoHotel.HotelSearchPresenterContract;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightEventListener;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightPresenterImpl;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightSearchPresenter;
import ir.ralvato.insurance.homeItems.FoHotel.FoHotelSearchPresenter;
import ir.ralvato.insurance.homeItems.FoHotel.HotelModel;
import ir.ralvato.insurance.ui.mvp.AttachableView;
import ir.ralvato.insurance.homeItems.cip.CipActions;
import ir.ralvato.insurance.ui.mvp.MvpPresenter;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModel;
import ir.ralvato.insurance.homeItems.insurance.InsurancePresenter;
import ir.ralvato.insurance.homeItems.cip.CipPresenterImpl;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;
import ir.ralvato.insurance.homeItems.transfer.TransferPresenter;
import ir.ralvato.insurance.homeItems.transfer.TransferPresenterImpl;
import ir.ralvato.insurance.result.ResultInteractor;
import ir.ralvato.insurance.result.ResultPresenter;
import ir.ralvato.insurance.result.ResultPresenterImpl;
import ir.ralvato.insurance.splash.SplashPresenter;
import ir.ralvato.insurance.splash.SplashPresenterImpl;
import ir.ralvato.insurance.presenter.Presenter;
import ir.ralvato.insurance.presenter.PresenterBinder;
import ir.ralvato.insurance.presenter.PresenterContract;
import ir.ralvato.insurance.ui.auth.AuthPresenter;
import ir.ralvato.insurance.ui.auth.AuthPresenterImpl;
import ir.ralvato.insurance.ui.buy.BuyTicketPresenter;
import ir.ralvato.insurance.ui.buy.BuyTicketPresenterImpl;
import ir.ralvato.insurance.ui.detail.DetailPresenter;
import ir.ralvato.insurance.ui.detail.DetailPresenterContract;
import ir.ralvato.insurance.ui.main.MainPresenter;
import ir.ralvato.insurance.ui.main.MainPresenterImpl;
import ir.ralvato.insurance.ui.payment.PaymentPresenter;
import ir.ralvato.insurance.ui.payment.PaymentPresenterImpl;
import ir.ralvato.insurance.ui.report.ReportLifecycleHelper;
import ir.ralvato.insurance.ui.report.ReportPresenter;
import ir.ralvato.insurance.ui.report.ReportPresenterImpl;
import ir.ralvato.insurance.ui.report.ReportRepository;
import ir.ralvato.insurance.ui.rules.RulePresenter;
import ir.ralvato.insurance.ui.rules.RulePresenterImpl;
import ir.ralvato.insurance.ui.search.SearchPresenter;
import ir.ralvato.insurance.ui.search.SearchPresenterImpl;
import ir.ralvato.insurance.ui.search.SearchModel;
import ir.ralvato.insurance.ui.track.TrackPresenter;
import ir.ralvato.insurance.ui.track.TrackPresenterImpl;

/**
 * Has no fields, so one instance can serve every provider that holds it, and calls through one
 * provider cannot affect another.
 */
public class PresenterModule {

    /**
     * Its PdfPresenter input is the type that RepositoryModule.provideQuoteSource returns.
     * SearchUseCaseProvider is the caller shown.
     */
    PdfController provideQuoteStore(PdfPresenter quoteStore) {
        return new PdfCoordinator(quoteStore);
    }

    /**
     * The Presenter wrapped here is the one source type in RepositoryModule that is also built
     * with a CountryDao, through provideTicketSource.
     */
    PresenterContract provideTicketStore(Presenter ticketSource) {
        return new PresenterBinder(ticketSource);
    }

    /**
     * Each call wraps the given CipView in its own CipPresenterImpl. Passing the same CipView
     * twice yields two presenters over one view.
     */
    CipActions provideCipStore(CipView cipSource) {
        return new CipPresenterImpl(cipSource);
    }

    /**
     * The object built here is an AttachableView, returned through the MvpState type.
     */
    MvpState provideMvpState(MvpPresenter claimSource) {
        // The MvpPresenter passed in is the type that RepositoryModule.provideClaimSource builds
        // from the API client and AppPreferences.
        return new AttachableView(claimSource);
    }

    /**
     * FlightPresenter receives the host as its only dependency. DoFlightsPresenterProvider is the
     * caller shown.
     */
    FlightActions provideDoFlightsStore(FlightPresenterHost doFlightsSource) {
        return new FlightPresenter(doFlightsSource);
    }

    /**
     * The HotelDataSource here is the type that RepositoryModule.provideDoHotelSource builds as a
     * HotelRepository.
     */
    HotelSearchPresenterContract provideDoHotelStore(HotelDataSource doHotelSource) {
        return new HotelSearchPresenter(doHotelSource);
    }

    FormPresenter provideFormStore(FormInteractor formSource) {
        return new FormPresenterImpl(formSource);
    }

    /**
     * Uses the FoFlights types, which are separate from the DoFlights pair above. The
     * FlightEventListener comes from RepositoryModule.provideFoFlightsSource.
     */
    FlightSearchPresenter provideFoFlightsStore(FlightEventListener foFlightsSource) {
        return new FlightPresenterImpl(foFlightsSource);
    }

    /**
     * The return type is fully qualified because the HotelSearchPresenter import already names the
     * DoHotel type, and the simple names would clash.
     */
    ir.ralvato.insurance.homeItems.FoHotel.HotelSearchPresenter provideFoHotelStore(HotelModel foHotelSource) {
        return new FoHotelSearchPresenter(foHotelSource);
    }

    /**
     * The return type is fully qualified because the imported SearchPresenter name already refers
     * to the ui.search type that provideSearchPresenter returns.
     */
    ir.ralvato.insurance.homeItems.insurance.SearchPresenter provideInsuranceStore(InsuranceModel insuranceSource) {
        return new InsurancePresenter(insuranceSource);
    }

    ResultPresenter provideResultStore(ResultInteractor resultSource) {
        return new ResultPresenterImpl(resultSource);
    }

    /**
     * This is the only method with no parameters, so nothing from the API or the preferences
     * reaches the splash presenter through this module.
     */
    SplashPresenter provideSplashStore() {
        return new SplashPresenterImpl();
    }

    TransferPresenter provideTransferStore(TransferModel transferSource) {
        return new TransferPresenterImpl(transferSource);
    }

    /**
     * ReportPresenterImpl is built here from a ReportRepository. provideReportViewModel below builds
     * it from InsuranceApi instead, so the two instances do not share a data source.
     */
    ReportPresenter provideReportStore(ReportRepository reportSource) {
        return new ReportPresenterImpl(reportSource);
    }

    /**
     * Unlike the other builders that take the API client, this one also needs a SearchModel.
     * RepositoryModule can build that with either provideSearchSource or provideSearchViewSource,
     * and both return a new SearchModelImpl from the same inputs.
     */
    SearchPresenter provideSearchPresenter(InsuranceApi apiClient, SearchModel localStore) {
        return new SearchPresenterImpl(apiClient, localStore);
    }

    /**
     * The InsuranceApi is the only input. The TokenApiImpl is returned as TokenApi and reaches the
     * graph through BaseRepositoryProvider.
     */
    TokenApi provideBaseRepository(InsuranceApi apiService) {
        return new TokenApiImpl(apiService);
    }

    /**
     * BuyPresenterProvider resolves the client and calls this, once per get().
     */
    BuyTicketPresenter provideBuyPresenter(InsuranceApi apiService) {
        return new BuyTicketPresenterImpl(apiService);
    }

    /**
     * DetailPresenterProvider's get() is the caller shown.
     */
    DetailPresenterContract provideDetailPresenter(InsuranceApi apiService) {
        return new DetailPresenter(apiService);
    }

    /**
     * Follows the same pattern as the other builders that take only the API client: one
     * InsuranceApi in, one new presenter out.
     */
    AuthPresenter provideAuthPresenter(InsuranceApi repository) {
        return new AuthPresenterImpl(repository);
    }

    /**
     * The declared type is MainPresenter, but the instance is a MainPresenterImpl.
     */
    MainPresenter provideMainPresenter(InsuranceApi apiService) {
        return new MainPresenterImpl(apiService);
    }

    PaymentPresenter providePaymentPresenter(InsuranceApi apiService) {
        return new PaymentPresenterImpl(apiService);
    }

    /**
     * The declared type is ReportLifecycleHelper, but it is backed by ReportPresenterImpl, the same
     * class provideReportStore returns as ReportPresenter.
     */
    ReportLifecycleHelper provideReportViewModel(InsuranceApi apiService) {
        return new ReportPresenterImpl(apiService);
    }

    RulePresenter provideRulesPresenter(InsuranceApi apiService) {
        return new RulePresenterImpl(apiService);
    }

    TrackPresenter provideTrackPresenter(InsuranceApi apiService) {
        return new TrackPresenterImpl(apiService);
    }
}
