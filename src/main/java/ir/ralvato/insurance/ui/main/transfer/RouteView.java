/*
 * Callbacks for the route search screen: search progress, results, errors, the route count for
 * each leg, and saving the chosen routes.
 */
package ir.ralvato.insurance.ui.main.transfer;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;

import java.util.ArrayList;

public interface RouteView extends TokenView {
    void onTokenExpired();
    void onSearchComplete();
    void showError(Throwable e);
    void onSearchStarted();
    void showSearchResult(RspSearchRoute response);

    /**
     * Receives the outbound route and, when one was chosen, the return route.
     */
    void saveSelection(String sessionId, ArrayList<RspSearchRoute.RouteItem.Route> selectedRoutes);

    void showRouteCount(boolean outbound, int size);
}
