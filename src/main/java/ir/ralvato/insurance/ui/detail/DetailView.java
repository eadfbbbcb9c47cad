/*
 * Callbacks the detail presenter drives: a retry on an expired token, loaded flight JSON or hotel
 * results, errors, completion, and the loading display.
 */
package ir.ralvato.insurance.ui.detail;

import com.google.gson.JsonElement;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;

public interface DetailView extends TokenView {
  void retryRequest();

  void onDetailLoaded(JsonElement result);

  void onHotelLoaded(RspForeignHotelSearch result);

  void onError(Throwable e);

  void onComplete();

  void showLoading();
}
