package ir.ralvato.insurance.homeItems.DoHotel;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class HotelRepository implements HotelDataSource {

	/**
	 * Neither argument is stored, and the disposable is local, so nothing here outlives the
	 * constructor.
	 */
	public HotelRepository(InsuranceApi hotelApi, AppPreferences pref) {
		d.a.o.a_2 compositeDisposable = new d.a.o.a_2();
	}

	@Override
	public void addListener(HotelListener listener) {

	}

}
