/*
 * Gson model of the prebook reply: one Invoice under "invoice" and a list of Passenger under
 * "passengers". The invoice carries the payment code, an int amount and a date, while each
 * passenger carries names, birth date, national code, passport number, visa type and an amount,
 * all as strings. Nothing is computed here, and keys missing from the reply leave fields null or
 * 0.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to a foreign insurance prebook: the invoice to pay and the insured passengers.
 */
public class RspFoInsReserve {

    @SerializedName("invoice")
    @Expose
    private Invoice invoice;

    @SerializedName("passengers")
    @Expose
    private List<Passenger> passengers;

    public Invoice getInvoice() {
        // Null if the reply holds no "invoice" object, so callers must check it before reading the
        // code or amount.
        return invoice;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * The unpaid invoice the prebook opened; its code and amount go to the bank payment.
     */
    public static class Invoice {

        @SerializedName("code")
        @Expose
        private String code;

        /**
         * Parsed as an int, so a JSON amount with a fraction or outside int range makes Gson fail
         * the whole reply, not just this field.
         */
        @SerializedName("amount")
        @Expose
        private int amount;

        @SerializedName("date")
        @Expose
        private String date;

        public String getCode() {
            return code;
        }

        public int getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One insured passenger as returned by the prebook; its amount is a string, unlike the
     * invoice's int, so totalling passengers requires parsing each value.
     */
    public static class Passenger {

        @SerializedName("given_name_fa")
        @Expose
        private String givenNameFa;

        @SerializedName("sur_name_fa")
        @Expose
        private String surNameFa;

        @SerializedName("birth_date")
        @Expose
        private String birthDate;

        @SerializedName("national_code")
        @Expose
        private String nationalCode;

        @SerializedName("passport_number")
        @Expose
        private String passportNumber;

        @SerializedName("visa_type")
        @Expose
        private String visaType;

        @SerializedName("amount")
        @Expose
        private String amount;

        public String getGivenNameFa() {
            return givenNameFa;
        }

        public String getSurNameFa() {
            return surNameFa;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getNationalCode() {
            return nationalCode;
        }

        public String getPassportNumber() {
            return passportNumber;
        }

        public String getVisaType() {
            return visaType;
        }

        public String getAmount() {
            return amount;
        }
    }
}
