/*
 * Callbacks the tracking presenter uses to ask for a new token, deliver results or errors, and
 * mark a request's start and end.
 */
package ir.ralvato.insurance.ui.track;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspTrack;

public interface TrackView extends TokenView {

    void requestToken();

    void onTrackingLoaded(RspTrack rspTrack);

    void onError(Throwable throwable);

    void hideLoading();

    void onSearchStarted();
}
