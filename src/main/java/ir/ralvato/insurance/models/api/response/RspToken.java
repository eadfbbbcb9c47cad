/*
 * Wraps one token string, which toString returns unchanged, or null if the token was never set.
 */
package ir.ralvato.insurance.models.api.response;

public class RspToken
{
    private String token;


    @Override
    public String toString()
    {
        return token;
    }
}
