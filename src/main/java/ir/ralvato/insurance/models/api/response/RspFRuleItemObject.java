/*
 * Fare rule entry whose fields are package-visible for the Parcel wrapper; only detail_rules has a
 * getter.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspFRuleItemObject {

    List<RspRuleDetail> detail_rules;

    String arr_loc_code;
    String airline;
    String fare_reference;
    String type;
    String dept_loc_code;
    String market_airline;

    public List<RspRuleDetail> getDetail_rules() {
        return detail_rules;
    }

}
