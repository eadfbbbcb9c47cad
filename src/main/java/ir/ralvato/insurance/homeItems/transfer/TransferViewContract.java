/*
 * Calls the presenter makes on the form fragment: show a date picker, fill a date label, or open
 * the origin or destination search.
 */
package ir.ralvato.insurance.homeItems.transfer;

import persian.calendar.util.DateConverter;

public interface TransferViewContract {
    void setReturnDate(DateConverter date);

    void showDatePicker(Boolean isDeparture);

    void setDepartureDate(DateConverter date);

    void openDestinationSearch();

    void openOriginSearch();
}
