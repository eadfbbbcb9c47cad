package ir.ralvato.insurance.token;

import d.a.g_2;

import ir.ralvato.insurance.models.api.response.RspToken;

public interface TokenApi {

    g_2<RspToken> requestToken (String refreshToken);

}
