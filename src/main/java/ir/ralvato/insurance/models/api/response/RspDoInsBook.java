/*
 * Gson fills this from the book reply by the @SerializedName keys. The policies sit two levels
 * down, under result and then passengers, and every getter returns the parsed value unchanged.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to a domestic insurance book: success, and the issued policies per passenger.
 */
public class RspDoInsBook {

    /**
     * A Boolean, so it is null rather than false when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Null when the reply has no "result" object.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Boolean getSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("passengers")
        @Expose
        private List<Passenger> passengers;

        /**
         * One entry per insured passenger, in reply order.
         */
        public List<Passenger> getPassengers() {
            return passengers;
        }

        /**
         * One issued policy; eticketno is the insurance number used for its PDF.
         */
        public static class Passenger {

            /**
             * Persian given name and surname, as the _fa keys hold them.
             */
            @SerializedName("given_name_fa")
            @Expose
            private String givenNameFa;

            @SerializedName("sur_name_fa")
            @Expose
            private String surNameFa;

            /**
             * The invoice date and code are kept as strings, exactly as sent.
             */
            @SerializedName("invoice_date")
            @Expose
            private String invoiceDate;

            @SerializedName("eticketno")
            @Expose
            private String eticketno;

            @SerializedName("invoice_code")
            @Expose
            private String invoiceCode;

            public String getGivenNameFa() {
                return givenNameFa;
            }

            public String getSurNameFa() {
                return surNameFa;
            }

            public String getInvoiceDate() {
                return invoiceDate;
            }

            public String getEticketno() {
                return eticketno;
            }

            public String getInvoiceCode() {
                return invoiceCode;
            }
        }
    }
}
