/*
 * Read-only bank data record. Each of its seventeen fields has a getter, and none has a setter or
 * constructor, so values must be written into the private fields from outside normal calls, and
 * any left unset read back as 0 or null.
 */
package ir.ralvato.insurance.models.api.response;

public class RspFBankDataItem {

    /**
     * Numeric ids and counters default to 0 when not filled, which looks the same as a real zero.
     */
    private int id;
    private String mobile;
    private String email;
    private String code;
    private int amount;
    private int status;
    /**
     * Dates and timestamps stay raw strings; no parsing or format check happens here.
     */
    private String date;
    private String created_at;
    private String updated_at;
    private String tref;
    private String mobile_session;
    private String expire_date;
    private int user_id;
    private int group;
    private int parent;
    private int level_id;
    private int counter;

    public int getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public int getCounter() {
        return counter;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_session() {
        return mobile_session;
    }

    public int getParent() {
        return parent;
    }

    public int getStatus() {
        return status;
    }

    public String getTref() {
        return tref;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }
}
