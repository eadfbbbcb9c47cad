/*
 * Status-change response listing passenger records, with a free-form error payload and a text
 * summary built from the records. isSuccess requires success set and error clear.
 * getSucceedMessage walks items and joins each record's toString output.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.JsonElement;

import java.util.List;

public class RspFChangeStatus {

    private boolean success;
    private boolean error;
    private String date;
    private List<Item> items;
    /**
     * Kept as a raw JsonElement so any error shape, whether object, array or text, is held without
     * a fixed model.
     */
    private JsonElement error_item;

    public JsonElement getError_item() {
        return error_item;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Each record is followed by three newlines, the last one included. Two records R1 and R2 give
     * "R1\n\n\nR2\n\n\n", and an empty list gives an empty string.
     */
    public String getSucceedMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Item item : items)
            stringBuilder.append(item.toString()).append("\n\n\n");
        return stringBuilder.toString();
    }

    /**
     * Both flags must agree: success true with error also true still counts as failure.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    /**
     * Inner rather than static, so each instance is tied to an enclosing RspFChangeStatus.
     */
    public class Item {
        private String reference_id;
        private String title;
        private String given_name;
        private String sur_name;
        private String passport_no;
        private String passport_expire_date;
        private String birth_date;
        private String nationality;
        private String type;
        private String mobile;
        private String email;
        private String master_id;
        private String eticketno;
        private String homeland;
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

        @Override
        public String toString() {
            // Null parts print as the text null. For example, title Mr, names A and B, reference
            // R1 and ticket T1 give "Mr A B\nReference ID : R1\nTicket NO : T1".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(title)
                    .append(" ")
                    .append(given_name)
                    .append(" ")
                    .append(sur_name)
                    .append("\nReference ID : ")
                    .append(reference_id)
                    .append("\nTicket NO : ")
                    .append(eticketno);
            return stringBuilder.toString();
        }
    }
}
