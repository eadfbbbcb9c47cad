/*
 * Models a reserve request: a session id, an insurance id, a start date and a list of passengers,
 * each an instance of the nested data class. The parcel wrappers in this package read the
 * package-private fields directly. The getters and setters pass values through without copying or
 * checks.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.List;

public class ReqFoInsReserve {

    int session_id;
    int insurance_id;
    String start_date;
    /**
     * May be null. The parcel wrapper writes a null list as a count of -1 and restores it as null,
     * while an empty list stays empty.
     */
    List<data> passengers;

    /**
     * Keeps the list as given, without copying, so a null or empty list reaches the wrapper
     * unchanged.
     */
    public ReqFoInsReserve(int session_id, int insurance_id, String start_date, List<data> passengers) {
        this.session_id = session_id;
        this.insurance_id = insurance_id;
        this.start_date = start_date;
        this.passengers = passengers;
    }

    public int getInsurance_id() {
        return insurance_id;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up here and in any later
     * parceling.
     */
    public List<data> getPassengers() {
        return passengers;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setInsurance_id(int insurance_id) {
        this.insurance_id = insurance_id;
    }

    /**
     * Stores the given list by reference, so a later change to that list changes this request.
     */
    public void setPassengers(List<data> passengers) {
        this.passengers = passengers;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }


    /**
     * One passenger. visa_type, gender and national_code can be null, and the parcel code writes a
     * presence flag for each.
     */
    public static class data {
        String name;
        String surname;
        String name_fa;
        String surname_fa;
        Integer visa_type;
        Integer gender;
        String birthday;
        String passport_number;
        /**
         * The digits as typed, so a code with leading zeros or beyond the int range is kept as it
         * is.
         */
        String national_code;

        public data(String name, String surname, String name_fa, String surname_fa, Integer visa_type, Integer gender, String birthday, String passport_number, String national_code) {
            this.name = name;
            this.surname = surname;
            this.name_fa = name_fa;
            this.surname_fa = surname_fa;
            this.visa_type = visa_type;
            this.gender = gender;
            this.birthday = birthday;
            this.passport_number = passport_number;
            this.national_code = national_code;
        }

        public String getBirthday() {
            return birthday;
        }

        public Integer getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getNational_code() {
            return national_code;
        }

        public String getPassport_number() {
            return passport_number;
        }

        public String getSurname() {
            return surname;
        }

        public String getSurname_fa() {
            return surname_fa;
        }

        public Integer getVisa_type() {
            return visa_type;
        }
    }
}
