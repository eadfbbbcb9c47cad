/*
 * Gson target whose fields, all Strings including amount and dates, must match the JSON keys
 * exactly. It has no accessors.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDFBankDateItem {

    private String id;

    private String user_id;

    private String mobile;

    private String email;

    private String level_id;

    private String amount;

    private String date;

    private String code;

    private String expire_date;

    private String updated_at;

    private String created_at;

}
