package ir.ralvato.insurance.homeItems.transfer;

import j.a.a.a_2;

/**
 * Operations the presenter calls on the screen.
 */
public interface TransferViewContract {
    void setReturnDate(a_2 date);

    /**
     * true means departure, false means return.
     */
    void showDatePicker(Boolean isDeparture);

    void setDepartureDate(a_2 date);

    void openDestinationSearch();

    void openOriginSearch();
}
