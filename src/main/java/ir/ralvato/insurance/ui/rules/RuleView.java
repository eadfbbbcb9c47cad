/*
 * Declares the callbacks the rules presenter drives: one result method per load call, an error
 * sink, loading show and hide, and a session-expired signal, added to TokenView.
 */
package ir.ralvato.insurance.ui.rules;

import retrofit2.Response;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspDFlightRule;
import ir.ralvato.insurance.models.api.response.RspFDetail;
import ir.ralvato.insurance.models.api.response.RspFRule;

import java.util.List;

public interface RuleView extends TokenView {

    void showFlightRules(List<RspFRule> rules);

    void showFlightDetail(RspFDetail detail);

    void showError(Throwable error);

    void hideLoading();

    void showLoading();

    /**
     * Baggage info arrives wrapped in the Response type, not as the bare response.
     */
    void showBaggageInfo(Response<RspBaggageInfo> baggageInfo);

    void showDomesticRule(RspDFlightRule flightRule);

    /**
     * Called instead of starting a request when the token's expiry is missing or already past.
     */
    void onSessionExpired();
}
