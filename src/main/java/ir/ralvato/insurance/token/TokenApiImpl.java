package ir.ralvato.insurance.token;

import d.a.g_2;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.models.api.response.RspToken;

public class TokenApiImpl implements TokenApi {

    private InsuranceApi api;

    public TokenApiImpl(InsuranceApi api) {
        this.api = api;

        // the created instance is not kept
        new d.a.o.a_2();

    }

    @Override
    public g_2<RspToken> requestToken(String refreshToken) {
        return api.authenticate(refreshToken,"https://agency.example");
    }
}
