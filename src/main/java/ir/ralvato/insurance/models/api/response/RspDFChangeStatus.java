/*
 * Reply to a status change request. Gson fills the two flags, an error_item kept as a raw
 * JsonElement and a list of Item records, each carrying a person's name, passport and ticket
 * fields. isSuccess combines the flags, and getSucceedMessage builds readable text by joining each
 * Item's toString.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.JsonElement;

import java.util.List;

public class RspDFChangeStatus {

    private boolean success;

    private boolean error;

    private String date;

    /**
     * Kept as a JsonElement so an error payload of any shape can be stored; callers inspect or
     * convert it themselves.
     */
    private JsonElement error_item;

    private List<Item> items;

    public JsonElement getError_item() {
        return error_item;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Requires items to be set, and an empty list yields an empty string. Each entry is followed
     * by three newlines, the last one included. For example, two items give the first text, three
     * newlines, the second text, then three more newlines.
     */
    public String getSucceedMessage() {
        StringBuilder succeedMsgs = new StringBuilder();
        for (Item i : items) {
            succeedMsgs.append(i.toString()).append("\n\n\n");
        }
        return succeedMsgs.toString();
    }

    /**
     * True only when success is true and error is false. Both are primitives that default to
     * false, so a reply missing both keys counts as a failure.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    /**
     * Field names match the JSON keys directly, and every value, including dates and ids, is a raw
     * String.
     */
    public class Item {

        private String birth_date;

        private String email;

        private String eticketno;

        private String given_name;

        private String homeland;

        private String master_id;

        private String mobile;

        private String nationality;

        private String passport_expire_date;

        private String passport_no;

        private String reference_id;

        private String sur_name;

        private String title;

        private String type;

        private String user_id;

        public String getBirth_date() {
            return birth_date;
        }

        public String getEmail() {
            return email;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getHomeland() {
            return homeland;
        }

        public String getMaster_id() {
            return master_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPassport_expire_date() {
            return passport_expire_date;
        }

        public String getPassport_no() {
            return passport_no;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getSur_name() {
            return sur_name;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Produces three lines: title, given name and surname; then the reference id; then the
         * ticket number. A null field prints as the word null.
         */
        @Override
        public String toString() {
            return title + " " + given_name + " " + sur_name + "\nReference ID : " + reference_id + "\neTicket NO : " + eticketno;
        }
    }
}
