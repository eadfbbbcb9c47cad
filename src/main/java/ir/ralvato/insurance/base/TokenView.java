/*
 * Callback through which a view is handed an RspToken token response.
 */
package ir.ralvato.insurance.base;

import ir.ralvato.insurance.models.api.response.RspToken;

public interface TokenView {
    void onTokenReceived(RspToken rspToken);
}
