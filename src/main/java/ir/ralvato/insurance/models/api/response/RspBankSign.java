/*
 * A bank signing response holding status flags, a date and one Item. The Item carries the payment
 * data (sign, invoice number and date, int amount, terminal and merchant codes, mobile session,
 * action, timestamp), which is exposed read-only through getters.
 */
package ir.ralvato.insurance.models.api.response;

public class RspBankSign {
    private boolean error;
    private boolean success;
    private Item item;
    private String date;

    public Item getItem() {
        return item;
    }


    /**
     * Fields are package-private so RspBankSign$Item$$Parcelable can read and write them directly;
     * the class has no setters.
     */
    public static class Item {
        String sign;
        String invoice_number;
        int amount;
        String terminal_code;
        String merchant_code;
        String mobile_session;
        String action;
        String invoice_date;
        String timestamp;

        public String getAction() {
            return action;
        }

        public int getAmount() {
            return amount;
        }

        public String getInvoice_date() {
            return invoice_date;
        }

        public String getInvoice_number() {
            return invoice_number;
        }

        public String getMerchant_code() {
            return merchant_code;
        }

        public String getMobile_session() {
            return mobile_session;
        }

        public String getSign() {
            return sign;
        }

        public String getTerminal_code() {
            return terminal_code;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
