/*
 * Runs the rules screen's network calls through InsuranceApi and hands results to a RuleView. Each
 * load method first reads the token's expiry; if it is present and not past, the request runs on
 * the io scheduler, results return on the Android main thread, and the subscription is kept in a
 * CompositeDisposable so detachView or unsubscribe can cancel it. attachView must be called before
 * any request delivers, since every callback dereferences view. Flight rules for several passenger
 * types are fetched in parallel and merged into one ordered list.
 */
package ir.ralvato.insurance.ui.rules;

import com.auth0.android.jwt.JWT;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqDFRule;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.request.ReqFRule;
import ir.ralvato.insurance.models.api.response.RspFRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RulePresenterImpl extends BasePresenter implements RulePresenter {

    private InsuranceApi service;
    /**
     * Set by attachView and cleared by unsubscribe; callbacks read it when they fire, not when the
     * request starts.
     */
    private RuleView view;
    /**
     * Created once and reused: clear() disposes current subscriptions but, unlike dispose(), still
     * accepts later requests.
     */
    private CompositeDisposable disposables;

    public RulePresenterImpl(InsuranceApi service) {
        this.service = service;
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {

        // Clears subscriptions left from earlier.
        disposables.clear();
    }

    @Override
    public void attachView(TokenView view) {
        // The cast throws ClassCastException if the given TokenView is not a RuleView.
        this.view = (RuleView) view;
    }

    @Override
    public void loadFlightRules(List<ReqFRule> ruleList, String token) {

        // requests are only sent while the token has not expired
        Date date = new JWT(token).getExpiresAt();
        // A token without an exp claim gives a null date and counts as expired; an expiry equal to
        // the current millisecond still passes. A malformed token makes the JWT constructor throw
        // DecodeException before this check.
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            // Callback order: onSubscribe shows loading, onNext passes the merged list, then
            // onComplete hides loading; an error goes to showError instead.
            disposables.add(buildFlightRules(ruleList, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(rules -> view.showFlightRules(rules),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));

        } else {
            // view may be null after unsubscribe, so the session-expired call is guarded.
            if(view!=null)
                view.onSessionExpired();
        }
    }


    // Requests the rules for each passenger type and collects them into one list;
    // only one to three passenger types are handled, otherwise null is returned.
    private Observable<List<RspFRule>> buildFlightRules(List<ReqFRule> ruleList, String token) {

        switch (ruleList.size()) {

            case 1:

                return service.getFlightRules(ruleList.get(0), token)
                        .flatMap(rspFRule -> {
                            List<RspFRule> rules = new ArrayList<>();
                            // The response is mutated to carry the passenger type of the request
                            // at the same index, so each list entry can be matched back to its
                            // request.
                            rspFRule.setPassenger_type(ruleList.get(0).getPassenger_type());
                            rules.add(rspFRule);
                            return Observable.just(rules);
                        });

            case 2:

                // zip subscribes to both calls and combines their first emissions, so the list is
                // built only when both succeed and keeps request order; if either call errors, the
                // whole stream errors.
                return Observable.zip(
                        service.getFlightRules(ruleList.get(0), token),
                        service.getFlightRules(ruleList.get(1), token),
                        (rspFRule0, rspFRule1) -> {

                            List<RspFRule> rules = new ArrayList<>();

                            rspFRule0.setPassenger_type(ruleList.get(0).getPassenger_type());
                            rules.add(rspFRule0);

                            rspFRule1.setPassenger_type(ruleList.get(1).getPassenger_type());
                            rules.add(rspFRule1);

                            return rules;
                        });

            case 3:

                // Same as the two-type case with a third call; requests for types A, B, C yield
                // [rA, rB, rC] whichever response arrives first.
                return Observable.zip(
                        service.getFlightRules(ruleList.get(0), token),
                        service.getFlightRules(ruleList.get(1), token),
                        service.getFlightRules(ruleList.get(2), token),
                        (rspFRule0, rspFRule1, rspFRule2) -> {
                            List<RspFRule> rules = new ArrayList<>();

                            rspFRule0.setPassenger_type(ruleList.get(0).getPassenger_type());
                            rules.add(rspFRule0);

                            rspFRule1.setPassenger_type(ruleList.get(1).getPassenger_type());
                            rules.add(rspFRule1);

                            rspFRule2.setPassenger_type(ruleList.get(2).getPassenger_type());
                            rules.add(rspFRule2);

                            return rules;
                        });

            default:

                return null;
        }
    }

    @Override
    public void loadFlightDetail(ReqFDetail rule, String token) {

        Date date = new JWT(token).getExpiresAt();
        // Same expiry check as loadFlightRules, with the same null and boundary handling.
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            disposables.add(service.getFlightDetail(rule, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(rspFDetail -> view.showFlightDetail(rspFDetail),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));
        } else {
            if(view!=null)
                view.onSessionExpired();
        }
    }

    @Override
    public void loadBaggageInfo(ReqBaggageInfo rule, String token) {

        Date date = new JWT(token).getExpiresAt();
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            disposables.add(service.fetchBaggageInfo(rule, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(m -> view.showBaggageInfo(m),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));
        } else {
            if(view!=null)
                view.onSessionExpired();
        }

    }

    @Override
    public void loadDomesticRule(ReqDFRule rule, String token) {

        Date date = new JWT(token).getExpiresAt();
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            // Domestic rules use their own endpoint and a single request object, unlike the
            // per-passenger-type flight rules.
            disposables.add(service.getDomesticFlightRules(rule, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(rspDFlightRule -> view.showDomesticRule(rspDFlightRule),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));
        } else {
            if(view!=null)
                view.onSessionExpired();
        }
    }

    @Override
    public void authenticate(String auth) {

        // Unlike the load methods, this skips the expiry check and loading callbacks; a new token
        // goes to onTokenReceived and errors are only printed.
        disposables.add(service.authenticate(auth,"https://travel.example")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> view.onTokenReceived(t),
                        Throwable::printStackTrace,
                        () -> {

                        },
                        subscription -> {


                        }));
    }

    @Override
    public void unsubscribe() {

        // Cancels in-flight requests before dropping the view, so their callbacks stop;
        // detachView, by contrast, keeps the view.
        disposables.clear();
        view = null;
    }
}
