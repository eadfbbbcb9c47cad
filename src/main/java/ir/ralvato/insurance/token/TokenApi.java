/*
 * Requests a token response for a given refresh token, delivered as an Observable.
 */
package ir.ralvato.insurance.token;

import io.reactivex.Observable;

import ir.ralvato.insurance.models.api.response.RspToken;

public interface TokenApi {

    Observable<RspToken> requestToken (String refreshToken);

}
