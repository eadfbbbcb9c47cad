/*
 * Holds one page of transfer reports, with the total count, paging fields and a list of Item
 * records. The Item fields are package-private so that the Parcelable wrapper in this package can
 * read and set them directly. Several getters return the outbound ("went") value and fall back to
 * the return value only when the outbound one is null.
 */
package ir.ralvato.insurance.models.api.response;

import android.content.Context;

import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.id.R;

import java.util.List;

public class RspTransferReport {

    /**
     * Defaults to 0 when the reply has no total.
     */
    private int total;
    private String currentPage, prevPageUrl, lastPage, nextPageUrl, perPage;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public static class Item {
        /**
         * Package-private on purpose, so the Parcelable wrapper in this package can reach these
         * fields without accessors.
         */
        String cancelRequest, passengerGivenName, passengerSurName, passengerSex, returnDepartureTransferName
                , returnDestinationTransferName, userFullName, cancelRequestDate, invoiceDate, transactionDate
                , invoiceCode, wentDateIr, returnDateIr, tref, returnDate, driverName, driverLastname, driverEmail, driverMobile, driverSex, wentDepartureTransferName, wentDestinationTransferName, wentDate,penalty;
        int invoiceStatus,invoiceAmount;

        public String getBuyer() {
            return userFullName;
        }

        /**
         * Example: if wentDateIr is null and returnDateIr is "x", this returns "x"; if both are
         * null, it returns null.
         */
        public String getDate() {
            return wentDateIr == null ? returnDateIr : wentDateIr;
        }

        public String getDestination() {
            return wentDestinationTransferName == null ? returnDestinationTransferName : wentDestinationTransferName;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getName() {
            return passengerGivenName + " " + passengerSurName;
        }

        public String getOrigin() {
            return wentDepartureTransferName == null ? returnDepartureTransferName : wentDepartureTransferName;
        }

        public String getPenalty() {
            return penalty;
        }

        /**
         * Passes the amount as decimal text to ViewUtils.groupDigitsWithCommas, then appends a
         * space and the rial string resource.
         */
        public String getPrice(Context context) {
            return ViewUtils.groupDigitsWithCommas(invoiceAmount + "") + " " + context.getString(R.string.rial);
        }

        public String getPurchaseDate() {
            return transactionDate;
        }

        /**
         * A null tref selects the credit label; any value, even an empty one, selects online
         * payment.
         */
        public String getPurchaseType(Context context) {
            return context.getString(tref == null ? R.string.credit : R.string.online_payment);
        }

        /**
         * Only the text "true", in any letter case, gives true; any other value, or null, gives
         * false.
         */
        public boolean isCancelRequest() {
            return cancelRequest != null && Boolean.parseBoolean(cancelRequest);
        }
    }

}
