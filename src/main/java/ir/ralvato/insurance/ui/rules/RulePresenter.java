/*
 * Declares the presenter contract for the rules screen: four load calls, each taking a request
 * object and an auth token, added to the base Presenter methods.
 */
package ir.ralvato.insurance.ui.rules;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqDFRule;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.request.ReqFRule;

import java.util.List;

public interface RulePresenter extends Presenter {
    void loadFlightRules(List<ReqFRule> rule, String token);

    void loadFlightDetail(ReqFDetail rule, String token);

    void loadBaggageInfo(ReqBaggageInfo rule, String token);

    void loadDomesticRule(ReqDFRule rule, String token);
}
