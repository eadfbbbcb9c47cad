/*
 * Models a paged report response: paging values, a total count and a list of Item records made of
 * string fields plus one int. Item also offers a few helpers that join several fields into display
 * text or a computed price. Only getItems and getTotal are exposed on the outer type. Item fields
 * are package-private, so RspFlightDReport$Item$$Parcelable in this package reads and sets them
 * directly.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RspFlightDReport {
    /**
     * The only numeric paging value; the page and URL fields below are strings with no accessors
     * here.
     */
    private int total;
    private String currentPage;
    private String lastPage;
    private String perPage;
    private String prevPageUrl;
    private String nextPageUrl;
    /**
     * Not initialised, so getItems returns null unless a list was assigned.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public static class Item {
        String referenceId;
        String combinationId;
        String totalAmount;
        String totalTax;
        /**
         * final is a Java keyword, so the JSON key of that name is bound to finalAmount through
         * Gson's SerializedName.
         */
        @SerializedName("final")
        String finalAmount;
        String userId;
        String transactionDate;
        String directId;
        String original;
        String pure;
        String date;
        String elapsedTime;
        String iataCode;
        String cancelingPenalty;
        String code;
        String passengerId;
        String relationId;
        String issuanceDate;
        String issuanceTime;
        String flightNo;
        String flightType;
        String name;
        String fullName;
        String lastname;
        String surName;
        String givenName;
        String type;
        String title;
        String passportNo;
        String passportExpireDate;
        String nationality;
        String birthDate;
        String nationalId;
        String originCity;
        String destiCity;
        String originCityAbb;
        String destiCityAbb;
        String address;
        String deptDate;
        String deptTime;
        String deptPartTime;
        String arrivalDate;
        String arrivalTime;
        String arrivalDateJalali;
        String deptAirportName;
        String destiAirportName;
        String deptDayWeekGregorian;
        String deptDayWeekJalali;
        String arrivalDayWeekJalali;
        String deptDateJalali;
        String airlineNameEn;
        String airlineNameFa;
        String homeland;
        String airlineAbb;
        String priceClass;
        String email;
        String mobile;
        String agencyName;
        String tref;
        String airplaneName;
        String quantityAdt;
        String customerAdt;
        String quantityChd;
        String customerChd;
        String quantityInf;
        String customerInf;
        String subSystem;
        String eticketno;
        String recommendationId;
        String invoiceId;
        /**
         * The only non-string field; it defaults to 0 when never set.
         */
        int passengerStatus;

        public int getPassengerStatus() {
            return passengerStatus;
        }

        public String getOriginCity() {
            return originCity;
        }

        public String getAddress() {
            return address;
        }

        public String getFlightType() {
            return flightType;
        }

        public String getDestiCity() {
            return destiCity;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            // Joins four fields with fixed separators. For example, title MR, surName X, givenName
            // Y and type ADT give "MR X / Y ADT"; a null field appears as the text null.
            return title + " " + surName + " / " + givenName + " " + type;
        }

        public String getNationalId() {
            return nationalId;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public String getFullDate() {
            // Produces two lines: the Gregorian weekday text and the departure time, then the
            // Jalali weekday text on its own line.
            return deptDayWeekGregorian + ", " + deptTime + "\n" + deptDayWeekJalali;
        }

        public String getIataCode() {
            return iataCode;
        }

        public String getPriceClass() {
            return priceClass;
        }

        public String getTref() {
            return tref;
        }

        public String getIssuanceDate() {
            return issuanceDate;
        }

        public String getSubSystem() {
            return subSystem;
        }

        public String getFullName() {
            return fullName;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getDate() {
            return date;
        }

        public String getCancelingPenalty() {
            return cancelingPenalty;
        }

        public String getElapsedTime() {
            return elapsedTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalTax() {
            return totalTax;
        }

        public String getPrice() {
            // Adds the two amounts as ints, so 1000 and 90 give 1090. A null, blank or non-integer
            // value in either field makes Integer.parseInt throw NumberFormatException, and a sum
            // beyond the int range wraps around.
            return String.valueOf(Integer.parseInt(totalAmount) + Integer.parseInt(totalTax));
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getAirlineNameEn() {
            return airlineNameEn;
        }

        public String getAirlineNameFa() {
            return airlineNameFa;
        }

        public String getPassengerId() {
            return passengerId;
        }
    }
}
