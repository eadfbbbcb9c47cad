/*
 * Models a paged flight report response: paging fields, a total count and a list of Item records.
 * Each Item holds passenger, ticket, baggage and payment values as strings, plus an int status.
 * Getters return single fields, and two of them build values: getName joins name parts into one
 * label and getPrice adds up three amount strings. RspFlightReport$Item$$Parcelable reads and
 * writes the package-private Item fields directly.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspFlightReport {

    private String nextPageUrl;
    private String prevPageUrl;
    private String perPage;
    private String lastPage;
    private String currentPage;
    /**
     * The overall count returned by getTotal, kept apart from the size of items.
     */
    private int total;

    /**
     * getItems returns this list itself, so changes made by a caller show up here.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Fields have no modifier, so code in this package, such as the parcelable wrapper, can set
     * them directly.
     */
    public static class Item {
        String date,destBagId,code,surName,homeland,eticketno,
                title,type,referenceId,totalTax,airlineNameEn,
                issuanceDate,deptBagBehav,destBagText,email,
                passportNo,address,combinationId,givenName,
                mobile,destBagBehav,fullName,tref,deptBagAmount,
                relationId,recommendationId,deptBagText,totalSoto,
                transactionDate,birthDate,userId,agencyName,lastname,
                destBagBehavTxt,totalAmount,deptBagId,nationalId,
                nationality,name,passengerId,deptBagBehavTxt,
                invoiceId,passportExpireDate,destBagAmount;
        int passengerStatus;
        public String getTransactionDate(){
            return transactionDate;
        }

        public String getFullName(){
            return fullName;
        }

        public String getAddress(){
            return address;
        }

        public String getType(){
            return type;
        }

        public String getName() {
            // A null part appears as the text "null". For example, title "MR", surName "SMITH",
            // givenName "JOHN" and type "ADT" give "MR SMITH / JOHN ADT".
            return title+" "+surName+" / "+ givenName+" "+type;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public int getPassengerStatus() {
            return passengerStatus;
        }

        public String getPassengerId() {
            return passengerId;
        }


        public String getBirthDate() {
            return birthDate;
        }

        public String getNationalId() {
            return nationalId;
        }

        public String getDate() {
            return date;
        }

        public String getEticketno() {
            return eticketno;
        }

        public String getTref() {
            return tref;
        }

        public String getPassportExpireDate() {
            return passportExpireDate;
        }

        public String getPrice() {
            // Each string must parse as a long, or Long.parseLong throws NumberFormatException,
            // including on null. For example, "1000", "50" and "90" give 1140.
            long price = Long.parseLong(totalAmount)+Long.parseLong(totalSoto)+Long.parseLong(totalTax);
            // Concatenating with an empty string turns the long sum back into its decimal text.
            return price+"";
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getCombinationId(){
            return combinationId;
        }

        public String getTotalTax() {
            return totalTax;
        }

        public String getTotalSoto() {
            return totalSoto;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRecommendationId() {
            return recommendationId;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getAirlineNameEn() {
            return airlineNameEn;
        }

        public String getIssuanceDate() {
            return issuanceDate;
        }
    }

}
