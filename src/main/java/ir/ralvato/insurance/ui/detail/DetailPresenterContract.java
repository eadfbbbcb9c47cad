/*
 * Adds flight and hotel detail requests to the base presenter; both take the token string as
 * expiryDate, which is decoded as a JWT.
 */
package ir.ralvato.insurance.ui.detail;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqFDetail;

public interface DetailPresenterContract extends Presenter {
  void fetchFlightDetail(ReqFDetail reqFDetail, String expiryDate);

  void fetchHotelDetail(String id, String expiryDate, String deviceId);
}
