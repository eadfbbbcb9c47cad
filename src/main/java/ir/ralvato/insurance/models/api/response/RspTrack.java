/*
 * Holds a tracking reply: public success and error flags, a public date string, and a list of Item
 * records that can only be read. Item has no setters and no annotations, so its fields are filled
 * only by reflection, for example by a JSON mapper that matches each snake_case field name to a
 * key of the same name. Renaming a field stops it from being filled. Every Item value is a String,
 * including amounts, taxes and dates, so callers parse the values they need as numbers.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspTrack {
    /**
     * Public fields read directly; unlike the other replies, there is no isSuccess that combines
     * them.
     */
    public boolean success, error;
    public String date;
    /**
     * Stays null when the reply has no items, so getItems can return null.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * One tracked record; each getter below returns its raw field, which is null when the key was
     * missing.
     */
    public static class Item
    {
        /**
         * Every field is a String, even those holding amounts or taxes, so numeric use needs
         * parsing and a null check.
         */
        private String type, airline_name, flight_no, eticketno, passport_no, passport_expire_date, national_id, birth_date, passenger_type,
        final_adt, final_inf, final_chd, dept_bag_amount, desti_bag_amount, iata, dept_city_abb, desti_city_abb, dept_bag_text, desti_bag_text,
        tax_adt, tax_inf, tax_chd, soto_adt, soto_inf, soto_chd, amount, relation_id, mobile, email, address, given_name, given_name_fa,
        sur_name, sur_name_fa, title, transaction_date, code, reference_id, tref, dept_date, dept_time, dept_airport_name, desti_airport_name, text;

        public String getType() {
            return type;
        }

        public String getAirline_name() {
            return airline_name;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getPassport_no() {
            return passport_no;
        }

        public String getPassport_expire_date() {
            return passport_expire_date;
        }

        public String getNational_id() {
            return national_id;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getPassenger_type() {
            return passenger_type;
        }

        /**
         * Returns the raw text; any arithmetic on it has to be done by the caller.
         */
        public String getFinal_adt() {
            return final_adt;
        }

        public String getFinal_inf() {
            return final_inf;
        }

        public String getFinal_chd() {
            return final_chd;
        }

        /**
         * Holds the bag amount as text.
         */
        public String getDept_bag_amount() {
            return dept_bag_amount;
        }

        public String getDesti_bag_amount() {
            return desti_bag_amount;
        }

        public String getIata() {
            return iata;
        }

        public String getDept_city_abb() {
            return dept_city_abb;
        }

        public String getDesti_city_abb() {
            return desti_city_abb;
        }

        public String getDept_bag_text() {
            return dept_bag_text;
        }

        public String getDesti_bag_text() {
            return desti_bag_text;
        }

        public String getTax_adt() {
            return tax_adt;
        }

        public String getTax_inf() {
            return tax_inf;
        }

        public String getTax_chd() {
            return tax_chd;
        }

        public String getSoto_adt() {
            return soto_adt;
        }

        public String getSoto_inf() {
            return soto_inf;
        }

        public String getSoto_chd() {
            return soto_chd;
        }

        /**
         * Returns the amount as text, not as a number.
         */
        public String getAmount() {
            return amount;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getGiven_name_fa() {
            return given_name_fa;
        }

        public String getSur_name() {
            return sur_name;
        }

        public String getSur_name_fa() {
            return sur_name_fa;
        }

        public String getTitle() {
            return title;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getCode() {
            return code;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getTref() {
            return tref;
        }

        /**
         * Date and time come as separate strings; together with getDept_time, they give the full
         * departure moment.
         */
        public String getDept_date() {
            return dept_date;
        }

        public String getDept_time() {
            return dept_time;
        }

        public String getDept_airport_name() {
            return dept_airport_name;
        }

        public String getDesti_airport_name() {
            return desti_airport_name;
        }

        /**
         * Plain text field returned as received.
         */
        public String getText() {
            return text;
        }
    }
}
