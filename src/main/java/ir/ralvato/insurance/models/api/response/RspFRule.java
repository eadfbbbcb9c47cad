/*
 * Fare rule response with a modifiable passenger type; fields are package-visible so the Parcel
 * wrapper can copy them.
 */
package ir.ralvato.insurance.models.api.response;

public class RspFRule {

    boolean success;
    String date;
    String responsetime;
    boolean error;
    RspFRuleItem items;
    String passenger_type;

    public RspFRuleItem getItems() {
        return items;
    }

    public String getPassenger_type() {
        return passenger_type;
    }

    /**
     * Reports success alone; the error flag is not consulted.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setPassenger_type(String passenger_type) {
        this.passenger_type = passenger_type;
    }
}
