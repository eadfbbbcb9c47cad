/*
 * Reports sign-up as done only when success is set, error is clear and user_id is not zero.
 */
package ir.ralvato.insurance.models.api.response;

public class RspSignUp
{
    private String date;
    private boolean error;
    private boolean success;
    private int user_id;
    
    public boolean isSignedUp()
    {
        return (this.success) && (!this.error) && (this.user_id != 0);
    }
}
