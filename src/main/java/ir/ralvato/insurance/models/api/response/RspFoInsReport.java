/*
 * Gson model of the policy report: the "items" array becomes a list of Item, each carrying the
 * passenger's names, the policy code, the invoice date, the amount and the status. Every field
 * stays a string exactly as the server sent it, so dates and amounts are neither parsed nor
 * converted here. Callers read everything through getters.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's foreign insurance policies, one item per insured passenger.
 */
public class RspFoInsReport {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        // Null when the reply lacks "items"; an empty array gives an empty list.
        return items;
    }

    /**
     * One issued policy; tref is null for a credit payment, passengerStatus is "0".."3".
     */
    public static class Item {

        @SerializedName("sur_name")
        @Expose
        private String surName;

        @SerializedName("given_name")
        @Expose
        private String givenName;

        @SerializedName("ins_code")
        @Expose
        private String insCode;

        @SerializedName("invoice_date")
        @Expose
        private String invoiceDate;

        @SerializedName("full_name")
        @Expose
        private String fullName;

        @SerializedName("tref")
        @Expose
        private String tref;

        /**
         * Kept as text, unlike the int amount of RspFoInsReserve.Invoice, so callers must parse it
         * before any arithmetic or comparison.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        @SerializedName("passenger_status")
        @Expose
        private String passengerStatus;

        public String getSurName() {
            return surName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getInsCode() {
            return insCode;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getFullName() {
            return fullName;
        }

        public String getTref() {
            return tref;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * A string, so callers compare it with equals against string values; comparing it as an
         * int will not match.
         */
        public String getPassengerStatus() {
            return passengerStatus;
        }
    }
}
