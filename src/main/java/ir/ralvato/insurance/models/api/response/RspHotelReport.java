/*
 * Holds a page of hotel booking report entries with paging fields and a total. Item's fields are
 * package-private so the Parcelable wrapper in the same package reads and writes them directly,
 * and its getters turn them into display strings.
 */
package ir.ralvato.insurance.models.api.response;

import android.content.Context;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class RspHotelReport {

    private String nextPageUrl;
    private String currentPage;
    private String prevPageUrl;
    private String perPage;
    private String lastPage;
    private int total;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        String voucherNumber;
        String date;
        String tref;
        String type;
        String name;
        String lastname;
        String checkInDateIr;
        String checkOutDateIr;
        String checkInDate;
        String checkOutDate;
        String code;
        int amount;

        String surName, givenName, surNameFa, givenNameFa, birthDate;

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckInDateIr() {
            return checkInDateIr;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getCheckOutDateIr() {
            return checkOutDateIr;
        }

        public String getName() {
            // Uses the givenNameFa and surNameFa pair only when both are non-null, otherwise
            // givenName and surName joined by a space.
            return givenNameFa == null || surNameFa == null ? givenName + " " + surName : givenNameFa + " " + surNameFa;
        }

        public String getBuyer() {
            return name + " " + lastname;
        }

        public String getVoucherNumber() {
            return voucherNumber;
        }

        public String getPrice(Context context) {
            // Converts amount to its decimal string, passes it to ViewUtils.groupDigitsWithCommas,
            // and appends a space and the R.string.rial text.
            return ViewUtils.groupDigitsWithCommas(amount + "") + " " + context.getString(R.string.rial);
        }

        public String getPurchaseType(Context context) {
            // A null tref selects the R.string.credit text, and any other value selects the
            // R.string.online_payment text.
            return context.getString(tref == null ? R.string.credit : R.string.online_payment);
        }

    }

    public int getTotal() {
        return total;
    }

}
