package ir.ralvato.insurance.ui.rules;

import b.a.a.a.e_2;

import d.a.g_2;
import d.a.o.a_2;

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

/**
 * Presenter for the rules screen: every load call checks the token's expiry before requesting, and
 * the results go to the attached RuleView.
 */
public class RulePresenterImpl extends BasePresenter implements RulePresenter {

    private InsuranceApi service;
    private RuleView view;
    /**
     * Holds every request subscription, so unsubscribe can dispose them all together.
     */
    private a_2 disposables;

    public RulePresenterImpl(InsuranceApi service) {
        this.service = service;
        disposables = new a_2();
    }

    @Override
    public void subscribe() {

        // Clears subscriptions left from earlier, so a new subscribe starts with none still
        // pending.
        disposables.b();
    }

    @Override
    public void attachView(TokenView view) {
        // The cast fails at once unless the view passed in is a RuleView.
        this.view = (RuleView) view;
    }

    @Override
    public void loadFlightRules(List<ReqFRule> ruleList, String token) {

        // requests are only sent while the token has not expired
        Date date = new e_2(token).a();
        // A token is accepted while its expiry is now or later; a token with no readable expiry
        // counts as expired.
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            // Work runs on a background scheduler and results come back on the main thread;
            // showLoading runs on subscribe and hideLoading only on completion.
            disposables.c(buildFlightRules(ruleList, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(rules -> view.showFlightRules(rules),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));

        } else {
            // The view may already be detached by unsubscribe, so it is checked before the
            // session-expired callback.
            if(view!=null)
                view.onSessionExpired();
        }
    }


    // Requests the rules for each passenger type and collects them into one list;
    // only one to three passenger types are handled, otherwise null is returned.
    private g_2<List<RspFRule>> buildFlightRules(List<ReqFRule> ruleList, String token) {

        // The list size picks how many requests run; the result list keeps the same order as
        // ruleList.
        switch (ruleList.size()) {

            case 1:

                return service.getFlightRules(ruleList.get(0), token)
                        .c(rspFRule -> {
                            List<RspFRule> rules = new ArrayList<>();
                            // The passenger type is copied from the request onto each response, so
                            // the view can tell the rule sets apart.
                            rspFRule.setPassenger_type(ruleList.get(0).getPassenger_type());
                            rules.add(rspFRule);
                            return g_2.a(rules);
                        });

            case 2:

                // The two requests are combined and emit only when both have answered; if either
                // fails, the whole call fails.
                return g_2.a(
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

                return g_2.a(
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

                // With zero or more than three entries the result is null, and loadFlightRules
                // would then fail when it calls on it.
                return null;
        }
    }

    @Override
    public void loadFlightDetail(ReqFDetail rule, String token) {

        // Same expiry check as loadFlightRules, made before each request.
        Date date = new e_2(token).a();
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            disposables.c(service.getFlightDetail(rule, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(rspFDetail -> view.showFlightDetail(rspFDetail),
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

        Date date = new e_2(token).a();
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            disposables.c(service.fetchBaggageInfo(rule, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(m -> view.showBaggageInfo(m),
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

        Date date = new e_2(token).a();
        if (date != null && date.getTime() >= System.currentTimeMillis()) {


            disposables.c(service.getDomesticFlightRules(rule, token)
                    .b(d.a.u.a_2.b())
                    .a(d.a.n.b.a_2.a())
                    .a(rspDFlightRule -> view.showDomesticRule(rspDFlightRule),
                            e -> view.showError(e),
                            () -> view.hideLoading(),
                            subscription -> view.showLoading()));
        } else {
            if(view!=null)
                view.onSessionExpired();
        }
    }

    @Override
    public void showMessage(String s) {

        // Any error is only printed, so the view gets no callback when authentication fails.
        disposables.c(service.authenticate(s,"https://travel.example")
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(t -> view.onTokenReceived(t),
                        Throwable::printStackTrace,
                        () -> {

                        },
                        subscription -> {


                        }));
    }

    @Override
    public void unsubscribe() {

        // After this the view is null, and any later result callback that reaches the view would
        // find none.
        disposables.b();
        view = null;
    }
}
