/*
 * Declares the wiring entry points for the app. One group of methods takes an activity so its
 * fields can be filled. The other group returns presenters, models and controllers by their type.
 * An activity must call its inject method on itself before it reads any injected field. Other
 * classes get objects through the getters instead. The interface holds no state, so the object
 * graph belongs to whatever implements it.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.form.form.FormPresenter;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightActions;
import ir.ralvato.insurance.homeItems.DoHotel.HotelSearchPresenterContract;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightSearchPresenter;
import ir.ralvato.insurance.homeItems.FoHotel.HotelSearchPresenter;
import ir.ralvato.insurance.homeItems.cip.CipActions;
import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.homeItems.insurance.SearchPresenter;
import ir.ralvato.insurance.homeItems.transfer.TransferPresenter;
import ir.ralvato.insurance.result.ResultPresenter;
import ir.ralvato.insurance.splash.SplashActivity;
import ir.ralvato.insurance.splash.SplashModel;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.report.ReportActivity;
import ir.ralvato.insurance.ui.report.ReportPresenter;
import ir.ralvato.insurance.ui.rules.RuleActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.track.TrackActivity;
import ir.ralvato.insurance.booking.result.PdfController;

public interface AppComponent {

    void inject(SplashActivity splashActivity);
    void inject(AuthActivity authActivity);
    void inject(MainActivity mainActivity);
    void inject(InsuranceActivity insuranceActivity);
    /**
     * This method has a different name from the inject overloads, so passing a subclass to inject
     * picks that subclass's overload and never this one. To fill only the base type's fields, a
     * caller must call this method by name.
     */
    void injectMembers(BaseActivity baseActivity);
    void inject(RuleActivity baseActivity);
    void inject(BuyTicketActivity baseActivity);
    void inject(SearchActivity baseActivity);
    void inject(DetailActivity baseActivity);
    void inject(PaymentActivity baseActivity);
    void inject(TrackActivity baseActivity);
    void inject(ReportActivity baseActivity);
    /**
     * Each getter returns its type directly. Whether a call gives a new instance or a shared one
     * depends on how the implementation scopes that type.
     */
    SplashModel getSplashModel();
    SearchPresenter getSearchPresenter();
    FlightActions getFlightActions();
    FlightSearchPresenter getFoFlightPresenter();
    PdfController getPdfController();
    HotelSearchPresenterContract getHotelSearchPresenter();
    HotelSearchPresenter foHotelModel();
    CipActions getCipActions();
    FormPresenter getFormPresenter();

    TransferPresenter getTransferPresenter();
   ResultPresenter getResultPresenter();
   ReportPresenter reportPresenter();

}
