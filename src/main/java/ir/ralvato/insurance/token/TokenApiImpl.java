/*
 * Implements TokenApi by forwarding to InsuranceApi.authenticate with the refresh token and a
 * fixed second argument.
 */
package ir.ralvato.insurance.token;

import io.reactivex.Observable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.models.api.response.RspToken;

public class TokenApiImpl implements TokenApi {

    private InsuranceApi api;

    public TokenApiImpl(InsuranceApi api) {
        this.api = api;

        // the created instance is not kept
        new io.reactivex.disposables.CompositeDisposable();

    }

    @Override
    public Observable<RspToken> requestToken(String refreshToken) {
        // The Observable is returned as is, so subscription, threading and error handling are left
        // to the caller.
        return api.authenticate(refreshToken,"https://agency.example");
    }
}
