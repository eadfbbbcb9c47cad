/*
 * Wires the app's object graph. initialize builds a chain of providers from the five modules held
 * by the Builder: first the Context, then storage (database, DAO, preferences, repository,
 * view-model factory), then networking (base URL, OkHttp client, converter and call-adapter
 * factories, Retrofit, InsuranceApi), and finally the presenters and models built over the API and
 * preferences. Providers wrapped in DoubleCheck hand out one instance for the component's
 * lifetime; the others defer to their factory on every get(). The inject methods hand an activity
 * to its members injector, and the getters return get() from the matching provider.
 */
package ir.ralvato.insurance.di;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.token.TokenApi;
import ir.ralvato.insurance.presenter.Presenter;
import ir.ralvato.insurance.db.AppDatabase;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.form.form.FormInteractor;
import ir.ralvato.insurance.form.form.FormPresenter;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightActions;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenterHost;
import ir.ralvato.insurance.homeItems.DoHotel.HotelDataSource;
import ir.ralvato.insurance.homeItems.DoHotel.HotelSearchPresenterContract;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightEventListener;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightSearchPresenter;
import ir.ralvato.insurance.homeItems.FoHotel.HotelSearchPresenter;
import ir.ralvato.insurance.homeItems.cip.CipActions;
import ir.ralvato.insurance.homeItems.cip.CipView;
import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModel;
import ir.ralvato.insurance.homeItems.insurance.SearchPresenter;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;
import ir.ralvato.insurance.homeItems.transfer.TransferPresenter;
import ir.ralvato.insurance.splash.SplashActivity;
import ir.ralvato.insurance.splash.SplashModel;
import ir.ralvato.insurance.splash.SplashPresenter;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.BuyTicketPresenter;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.detail.DetailPresenterContract;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.MainPresenter;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.report.ReportActivity;
import ir.ralvato.insurance.ui.report.ReportRepository;
import ir.ralvato.insurance.ui.rules.RuleActivity;
import ir.ralvato.insurance.ui.rules.RulePresenter;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchModel;
import ir.ralvato.insurance.ui.search.SearchView;
import ir.ralvato.insurance.ui.track.TrackActivity;
import ir.ralvato.insurance.ui.track.TrackPresenter;
import ir.ralvato.insurance.booking.result.PdfController;
import ir.ralvato.insurance.booking.result.PdfPresenter;
import ir.ralvato.insurance.ui.mvp.MvpPresenter;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each MembersInjector field is assigned once in initialize and used by the matching inject
   * method to fill an activity's fields.
   */
  private MembersInjector<BuyTicketActivity> buyTicketInjector;

  private MembersInjector<PaymentActivity> paymentInjector;

  private MembersInjector<ReportActivity> reportInjector;

  private MembersInjector<DetailActivity> detailInjector;

  private MembersInjector<TrackActivity> trackInjector;

  private MembersInjector<ir.ralvato.insurance.base.BaseActivity> baseActivityInjector;

  private MembersInjector<InsuranceActivity> insuranceInjector;

  /**
   * Provider fields are assigned in initialize in dependency order. A factory that received a
   * field before that field's own assignment would capture null and fail on its first get().
   */
  private Provider<Context> contextProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<ir.ralvato.insurance.db.CountryDao> daoProvider;

  private Provider<SharedPreferences>
      preferencesProvider;

  private Provider<AppPreferences> providePreferencesProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Not wrapped in DoubleCheck. It is read only when Retrofit is built, and Retrofit is cached, so
   * in this wiring the URL is asked for once.
   */
  private Provider<String> baseUrlProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<retrofit2.Converter.Factory> providesProvider;

  private Provider<retrofit2.CallAdapter.Factory> interceptorProvider;

  private Provider<Retrofit> provideRepositoryProvider;

  /**
   * The one cached InsuranceApi that every API-based presenter and repository provider below
   * receives.
   */
  private Provider<ir.ralvato.insurance.api.InsuranceApi> activityProvidesProvider;

  /**
   * Not cached, so each injection that needs a TokenApi asks BaseRepositoryProvider again.
   */
  private Provider<TokenApi> baseRepositoryProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainInjector;

  private Provider<ir.ralvato.insurance.ui.auth.AuthPresenter> authPresenterProvider;

  private MembersInjector<AuthActivity> authInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashInjector;

  private Provider<SearchModel> searchRepositoryProvider;

  private Provider<ir.ralvato.insurance.ui.search.SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchInjector;

  private Provider<RulePresenter> rulePresenterProvider;

  private MembersInjector<RuleActivity> ruleInjector;

  private Provider<BuyTicketPresenter> buyTicketPresenterProvider;

  private Provider<ir.ralvato.insurance.ui.payment.PaymentPresenter> paymentPresenterProvider;

  private Provider<ir.ralvato.insurance.ui.report.ReportLifecycleHelper>
      reportPresenterProvider;

  /**
   * Feeds detailInjector.
   */
  private Provider<DetailPresenterContract> detailPresenterProvider;

  private Provider<Presenter> presenterProvider;

  private Provider<TrackPresenter> trackPresenterProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<FlightPresenterHost> flightPresenterHostProvider;

  private Provider<FlightActions> flightActionsProvider;

  private Provider<ir.ralvato.insurance.result.ResultInteractor> resultRepositoryProvider;

  private Provider<ir.ralvato.insurance.result.ResultPresenter> resultPresenterProvider;

  private Provider<FlightEventListener> foFlightsRecordProvider;

  private Provider<FlightSearchPresenter> foFlightsPresenterProvider;

  private Provider<HotelDataSource> hotelPresenterProvider;

  /**
   * Holds the DoHotel presenter contract, built over the data source in hotelPresenterProvider.
   */
  private Provider<HotelSearchPresenterContract> hotelPresenterProvider2;

  private Provider<ir.ralvato.insurance.homeItems.FoHotel.HotelModel> foHotelRepositoryProvider;

  private Provider<HotelSearchPresenter> foHotelPresenterProvider;

  private Provider<TransferModel> transferModelProvider;

  private Provider<TransferPresenter> transferPresenterProvider;

  private Provider<InsuranceModel> insuranceModelProvider;

  private Provider<SearchPresenter> insurancePresenterProvider;

  private Provider<FormInteractor> formInteractorProvider;

  private Provider<FormPresenter> formPresenterProvider;

  private Provider<MvpPresenter> mvpPresenterProvider;

  private Provider<PdfPresenter> pdfPresenterProvider;

  private Provider<PdfController> pdfControllerProvider;

  private Provider<ReportRepository>
      reportRepositoryProvider;

  /**
   * Holds the ReportPresenter built over ReportRepository and returned by reportPresenter(). The
   * provider in reportPresenterProvider, which yields a ReportLifecycleHelper, is the one injected
   * into ReportActivity.
   */
  private Provider<ir.ralvato.insurance.ui.report.ReportPresenter> reportPresenterProvider2;

  private Provider<CipView> cipPresenterProvider;

  private Provider<CipActions> cipActionsProvider;

  /**
   * All wiring happens in the constructor, so a component is fully set up as soon as Builder.build
   * returns it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain a component: the constructor is private, and Builder.build checks for
   * an AppModule first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every provider, each after the providers it takes as input. The shown factories'
   * create methods only store their arguments, so objects are built later, when get() is called.
   */
  private void initialize(final Builder builder) {

    // Context comes from the required AppModule and is cached, so the database and
    // SharedPreferences are built from one Context.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // Cached, so Room builds at most one AppDatabase per component.
    this.databaseProvider =
        DoubleCheck.provider(ProvideDatabaseFactory.create(builder.storageModule, contextProvider));

    // The DAO is taken from the cached database, and the DAO itself is cached too.
    this.daoProvider = DoubleCheck.provider(ProvideDaoFactory.create(builder.storageModule, databaseProvider));

    // SharedPreferences built from the same cached Context.
    this.preferencesProvider =
        DoubleCheck.provider(SharedPreferencesProvider.create(builder.storageModule, contextProvider));

    // AppPreferences wraps the cached SharedPreferences. Every repository provider below shares
    // this one instance.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            ProvidePreferencesDaoFactory.create(
                builder.storageModule, preferencesProvider));

    // Combines the DAO and AppPreferences into the app repository that the view-model factory
    // needs.
    this.repositoryProvider =
        DoubleCheck.provider(
            DatabaseProvider.create(
                builder.storageModule, daoProvider, providePreferencesProvider));

    // Cached view-model factory, passed to every activity injector below.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryProvider.create(builder.storageModule, repositoryProvider));

    // Base URL for Retrofit, taken from NetworkModule.
    this.baseUrlProvider = BaseUrlFactory.create(builder.networkModule);

    // One shared OkHttp client for the component.
    this.okHttpClientProvider = DoubleCheck.provider(ProvideClientFactory.create(builder.networkModule));

    this.providesProvider = DoubleCheck.provider(ProvidesFactory.create(builder.networkModule));

    this.interceptorProvider = DoubleCheck.provider(InterceptorFactory.create(builder.networkModule));

    // Retrofit is cached. On the first get() of activityProvidesProvider, ActivityProvidesFactory
    // asks this provider, which reads the base URL, client, converter factory and call-adapter
    // factory, then calls buildRetrofit. Later calls get the same Retrofit.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            ProvideRepositoryFactory.create(
                builder.networkModule,
                baseUrlProvider,
                okHttpClientProvider,
                providesProvider,
                interceptorProvider));

    // Cached, so all presenters and repositories talk to one InsuranceApi.
    this.activityProvidesProvider =
        DoubleCheck.provider(
            ActivityProvidesFactory.create(
                builder.networkModule, provideRepositoryProvider));

    // Uncached TokenApi, built over the shared InsuranceApi.
    this.baseRepositoryProvider =
        BaseRepositoryProvider.create(builder.presenterModule, activityProvidesProvider);

    this.mainPresenterProvider =
        MainViewModelFactory.createMainViewModel(builder.presenterModule, activityProvidesProvider);

    // The MainActivity injector takes the view-model factory, TokenApi and presenter. The auth,
    // report, detail and track injectors below follow the same three-argument pattern.
    this.mainInjector =
        ir.ralvato.insurance.ui.main.MainActivityInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider, mainPresenterProvider);

    // Auth presenter, built over the shared InsuranceApi.
    this.authPresenterProvider =
        AuthViewModelFactory.createAuthViewModel(builder.presenterModule, activityProvidesProvider);

    this.authInjector =
        ir.ralvato.insurance.ui.auth.AuthActivityMembersInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider, authPresenterProvider);

    // The splash presenter takes no API. Its injector takes only the presenter and the view-model
    // factory.
    this.splashPresenterProvider = SplashFactory.create(builder.presenterModule);

    this.splashInjector =
        ir.ralvato.insurance.splash.SplashActivity_MembersInjector.create(
            splashPresenterProvider, viewModelFactoryProvider);

    // From here on the pattern is a cached model or repository from repositoryModule, built over
    // the API and AppPreferences, then an uncached presenter from presenterModule built over that
    // model.
    this.searchRepositoryProvider =
        DoubleCheck.provider(
            SearchViewModelFactory.createSearchViewModel(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // The search presenter takes both the API and the cached search repository.
    this.searchPresenterProvider =
        SearchFactory.create(builder.presenterModule, activityProvidesProvider, searchRepositoryProvider);

    this.searchInjector =
        ir.ralvato.insurance.ui.search.SearchActivity_MembersInjector.create(
            searchPresenterProvider, viewModelFactoryProvider);

    // Rule presenter over the API.
    this.rulePresenterProvider = RulesFactory.create(builder.presenterModule, activityProvidesProvider);

    this.ruleInjector =
        ir.ralvato.insurance.ui.rules.RuleActivity_MembersInjector.create(
            rulePresenterProvider, viewModelFactoryProvider);

    // Buy-ticket presenter over the API.
    this.buyTicketPresenterProvider =
        BuyPresenterProvider.create(builder.presenterModule, activityProvidesProvider);

    this.buyTicketInjector =
        ir.ralvato.insurance.ui.buy.BuyTicketActivity_MembersInjector.create(
            buyTicketPresenterProvider, viewModelFactoryProvider);

    // Payment presenter over the API.
    this.paymentPresenterProvider =
        PaymentViewModelFactory.createPaymentViewModel(builder.presenterModule, activityProvidesProvider);

    this.paymentInjector =
        ir.ralvato.insurance.ui.payment.PaymentActivity_MembersInjector.create(
            paymentPresenterProvider, viewModelFactoryProvider);

    // Yields the ReportLifecycleHelper that reportInjector places into ReportActivity.
    this.reportPresenterProvider =
        ReportPresenterFactory.create(builder.presenterModule, activityProvidesProvider);

    this.reportInjector =
        ir.ralvato.insurance.ui.report.ReportActivityMembersInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider, reportPresenterProvider);

    this.detailPresenterProvider =
        DetailPresenterProvider.create(builder.presenterModule, activityProvidesProvider);

    this.detailInjector =
        ir.ralvato.insurance.ui.detail.DetailActivity_MembersInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider, detailPresenterProvider);

    this.trackPresenterProvider =
        TrackProvidesFactory.create(builder.presenterModule, activityProvidesProvider);

    this.trackInjector =
        ir.ralvato.insurance.ui.track.TrackActivity_MembersInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider, trackPresenterProvider);

    // The base-activity injector sets only the view-model factory and TokenApi.
    this.baseActivityInjector =
        ir.ralvato.insurance.base.BaseActivity_MembersInjector.create(
            viewModelFactoryProvider, baseRepositoryProvider);

    // The insurance activity gets only the view-model factory.
    this.insuranceInjector =
        ir.ralvato.insurance.homeItems.insurance.InsuranceActivityMembersInjector.create(
            viewModelFactoryProvider);

    // Cached, so getSplashModel returns the same SplashModel on every call.
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashViewModelFactory.createSplashViewModel(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Unlike the other repositories, this one also takes the country DAO.
    this.presenterProvider =
        DoubleCheck.provider(
            DetailRepositoryFactory.createDetailRepository(
                builder.repositoryModule,
                activityProvidesProvider,
                providePreferencesProvider,
                daoProvider));

    // the resulting provider is not kept
    DetailPresenterFactory.createDetailPresenter(builder.presenterModule, presenterProvider);

    // Cached flight data host, used by flightActionsProvider.
    this.flightPresenterHostProvider =
        DoubleCheck.provider(
            DoFlightsSourceProvider.create(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    this.flightActionsProvider =
        DoFlightsPresenterProvider.create(builder.presenterModule, flightPresenterHostProvider);

    // Cached result repository, shared by every ResultPresenter that resultPresenterProvider
    // builds.
    this.resultRepositoryProvider =
        DoubleCheck.provider(
            ResultViewModelFactory.createResultViewModel(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    this.resultPresenterProvider =
        ResultFactory.create(builder.presenterModule, resultRepositoryProvider);

    this.foFlightsRecordProvider =
        DoubleCheck.provider(
            FoFlightsRecordFactory.createFoFlightsRecord(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached flight search presenter over the cached FlightEventListener.
    this.foFlightsPresenterProvider =
        FoFlightsUiFactory.createFoFlightsUiModel(builder.presenterModule, foFlightsRecordProvider);

    this.hotelPresenterProvider =
        DoubleCheck.provider(
            DoHotelSourceProvider.create(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached presenter contract over the cached HotelDataSource.
    this.hotelPresenterProvider2 =
        DoHotelItemFactory.createDoHotelItem(builder.presenterModule, hotelPresenterProvider);

    this.foHotelRepositoryProvider =
        DoubleCheck.provider(
            FoHotelRepositoryFactory.createFoHotelRepository(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached hotel search presenter over the cached hotel model.
    this.foHotelPresenterProvider =
        FoHotelPresenterFactory.createFoHotelPresenter(builder.presenterModule, foHotelRepositoryProvider);

    this.transferModelProvider =
        DoubleCheck.provider(
            TransferFactory.create(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached transfer presenter over the cached TransferModel.
    this.transferPresenterProvider =
        TransferProvidesFactory.create(builder.presenterModule, transferModelProvider);

    this.insuranceModelProvider =
        DoubleCheck.provider(
            InsuranceRepositoryFactory.createInsuranceRepository(
                builder.repositoryModule,
                activityProvidesProvider,
                providePreferencesProvider));

    // Uncached insurance search presenter over the cached InsuranceModel.
    this.insurancePresenterProvider =
        InsurancePresenterFactory.createInsurancePresenter(builder.presenterModule, insuranceModelProvider);

    this.formInteractorProvider =
        DoubleCheck.provider(
            FormRepositoryFactory.createFormRepository(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached form presenter over the cached FormInteractor.
    this.formPresenterProvider = FormPresenterFactory.createFormPresenter(builder.presenterModule, formInteractorProvider);

    this.mvpPresenterProvider =
        DoubleCheck.provider(
            ClaimRepositoryFactory.createClaimRepository(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // the resulting provider is not kept
    ClaimPresenterFactory.createClaimPresenter(builder.presenterModule, mvpPresenterProvider);

    this.pdfPresenterProvider =
        DoubleCheck.provider(
            SearchSourceProvider.create(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached PdfController over the cached PdfPresenter.
    this.pdfControllerProvider = SearchUseCaseProvider.create(builder.presenterModule, pdfPresenterProvider);

    this.reportRepositoryProvider =
        DoubleCheck.provider(
            ReportViewModelFactory.createReportViewModel(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached report presenter over the cached ReportRepository.
    this.reportPresenterProvider2 =
        ReportProvidesFactory.create(builder.presenterModule, reportRepositoryProvider);

    this.cipPresenterProvider =
        DoubleCheck.provider(
            CipSourceProvider.create(
                builder.repositoryModule, activityProvidesProvider, providePreferencesProvider));

    // Uncached CipActions over the cached CipView.
    this.cipActionsProvider =
        CipPresenterProvider.create(builder.presenterModule, cipPresenterProvider);
  }

  @Override
  public ir.ralvato.insurance.result.ResultPresenter getResultPresenter() {
    return resultPresenterProvider.get();
  }

  @Override
  public void injectMembers(ir.ralvato.insurance.base.BaseActivity baseActivity) {
    baseActivityInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(InsuranceActivity insuranceActivity) {
    insuranceInjector.injectMembers(insuranceActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    detailInjector.injectMembers(detailActivity);
  }

  @Override
  public void inject(TrackActivity trackActivity) {
    trackInjector.injectMembers(trackActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // The activity receives the cached view-model factory, a TokenApi and a MainPresenter.
    mainInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AuthActivity authActivity) {
    authInjector.injectMembers(authActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(RuleActivity ruleActivity) {
    ruleInjector.injectMembers(ruleActivity);
  }

  @Override
  public void inject(BuyTicketActivity buyTicketActivity) {
    buyTicketInjector.injectMembers(buyTicketActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentInjector.injectMembers(paymentActivity);
  }

  @Override
  public ir.ralvato.insurance.ui.report.ReportPresenter reportPresenter() {
    return reportPresenterProvider2.get();
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    reportInjector.injectMembers(reportActivity);
  }

  @Override
  public FlightActions getFlightActions() {
    // FlightActions is not cached, so each call asks its factory again.
    return flightActionsProvider.get();
  }

  @Override
  public HotelSearchPresenterContract getHotelSearchPresenter() {
    return hotelPresenterProvider2.get();
  }

  @Override
  public ir.ralvato.insurance.homeItems.FoHotel.HotelSearchPresenter foHotelModel() {
    return foHotelPresenterProvider.get();
  }

  @Override
  public TransferPresenter getTransferPresenter() {
    return transferPresenterProvider.get();
  }

  @Override
  public SearchPresenter getSearchPresenter() {
    return insurancePresenterProvider.get();
  }

  @Override
  public ir.ralvato.insurance.form.form.FormPresenter getFormPresenter() {
    return formPresenterProvider.get();
  }

  @Override
  public PdfController getPdfController() {
    return pdfControllerProvider.get();
  }

  @Override
  public CipActions getCipActions() {
    return cipActionsProvider.get();
  }

  @Override
  public SplashModel getSplashModel() {
    // Returns the same cached SplashModel on every call.
    return splashModelProvider.get();
  }

  @Override
  public FlightSearchPresenter getFoFlightPresenter() {
    // Each call asks FoFlightsUiFactory again, over the one cached FlightEventListener.
    return foFlightsPresenterProvider.get();
  }

  /**
   * Collects modules before build. Only AppModule has a setter, so the other four are always the
   * defaults that build creates.
   */
  public static final class Builder {
    private ir.ralvato.insurance.di.AppModule appModule;

    private StorageModule storageModule;

    private NetworkModule networkModule;

    private PresenterModule presenterModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when no AppModule was set, since the Context provider depends
     * on it. Any other null module is replaced by a new default. Calling build twice on one
     * Builder gives two components with separate caches but the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            ir.ralvato.insurance.di.AppModule.class.getCanonicalName() + " must be set");
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build never sees a half-set AppModule.
     * Returns this so calls can be chained.
     */
    public Builder appContextModule(ir.ralvato.insurance.di.AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
