/*
 * Holds a single private session id that has no accessor in this class.
 */
package ir.ralvato.insurance.models.api.response;

public class RspAdditional {
    private String session_id;
}
