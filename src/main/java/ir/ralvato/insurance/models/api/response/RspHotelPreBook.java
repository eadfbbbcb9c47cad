/*
 * Holds a pre-booking reply whose payment info gives the amount, an invoice code and the current
 * date.
 */
package ir.ralvato.insurance.models.api.response;

public class RspHotelPreBook {
    private PaymentInfo payment_info;

    private String date;
    private boolean success;
    private boolean error;

    public PaymentInfo getPayment_info() {
        return payment_info;
    }

    @SuppressWarnings("unused")
    public class PaymentInfo {
        private DateTime current_date;
        private String invoice_code;
        private int amount;
        private String expire_date;

        public int getAmount() {
            return amount;
        }

        /**
         * Joins the nested date and time strings with a space. current_date must be present, since
         * the call on it throws NullPointerException otherwise.
         */
        public String getCurrent_date() {
            return current_date.toString();
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        private class DateTime {
            private String date;
            private String time;

            @Override
            public String toString() {
                return date + " " + time;
            }
        }
    }
}
