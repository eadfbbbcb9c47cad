/*
 * Presenter operations the main screen calls: flight search, flight refresh, hotel search, route
 * search, and session resume and restore. Each one takes pCC, for which MainActivity always passes
 * the token stored in its view model.
 */
package ir.ralvato.insurance.ui.main;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqFAvailability;
import ir.ralvato.insurance.models.api.request.ReqHotelSearch;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;

public interface MainPresenter extends Presenter
{
	void searchFlights(final ReqFAvailability pRequest, final String pCC);
	
	void refreshFlights(final ReqFAvailability pRequest, final String pCC);
	
	void searchHotels(final ReqHotelSearch pRequest, final String pCC);
	
	void searchRoutes(final ReqSearchRoute pRequest, final String pCC);
	
	void resumeSession(final String pCC);
	
	void restoreSession(final String pCC);
}
