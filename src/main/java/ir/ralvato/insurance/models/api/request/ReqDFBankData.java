/*
 * Holds six single strings (recommendation_id, relation_id, combination_id, email, address,
 * mobile) and thirteen lists: eleven of strings and two of integers. Unlike ReqBaggageInfo, the
 * ids here are strings, not ints.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.List;

public class ReqDFBankData {

    private String recommendation_id;
    private String relation_id;
    private String combination_id;
    private String email;
    private String address;
    private String mobile;

    /**
     * Each of these lists is declared separately, so nothing in the type ties one list's length or
     * order to another's.
     */
    private List<String> type;
    private List<String> title;
    private List<String> given_name;
    private List<String> sur_name;
    private List<String> given_name_fa;
    private List<String> sur_name_fa;
    private List<String> national_id;
    private List<String> passport_no;
    private List<String> homeland;
    private List<String> nationality;
    private List<String> birth_date;

    private List<Integer> dept_bag_id;
    private List<Integer> desti_bag_id;

}
