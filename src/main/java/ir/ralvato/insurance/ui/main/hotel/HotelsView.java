/*
 * Screen contract for the hotel search. Unlike FlightsView, results arrive as the raw Retrofit
 * response with a Gson JsonElement body.
 */
package ir.ralvato.insurance.ui.main.hotel;

import retrofit2.Response;

import ir.ralvato.insurance.base.TokenView;

public interface HotelsView extends TokenView {
    void onTokenExpired();

    void onSearchComplete();

    void onSearchStarted();

    void showError(Throwable throwable);

    void showHotels(Response<com.google.gson.JsonElement> response);
}
