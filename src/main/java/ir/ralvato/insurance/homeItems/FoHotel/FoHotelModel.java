/*
 * Model for the hotel search, built with the API client and preferences; the presenter registers
 * through attachPresenter.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class FoHotelModel implements HotelModel {

    public FoHotelModel(InsuranceApi mInsuranceApi, AppPreferences pref) {

    }

    @Override
    public void attachPresenter(PresenterContract presenterContract) {

    }
}
