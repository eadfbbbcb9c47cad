/*
 * HotelDataSource implementation built from the given InsuranceApi client and AppPreferences,
 * accepting listener registration through addListener.
 */
package ir.ralvato.insurance.homeItems.DoHotel;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class HotelRepository implements HotelDataSource {

	public HotelRepository(InsuranceApi hotelApi, AppPreferences pref) {
		io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
	}

	@Override
	public void addListener(HotelListener listener) {

	}

}
