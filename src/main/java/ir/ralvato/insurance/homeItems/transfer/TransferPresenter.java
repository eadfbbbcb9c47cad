/*
 * Actions the transfer form reports to its presenter: field and search clicks and picked departure
 * or return dates, plus attachView to supply the view.
 */
package ir.ralvato.insurance.homeItems.transfer;

import persian.calendar.util.DateConverter;

public interface TransferPresenter {
    void onSearchClick();

    void attachView(TransferViewContract view);

    void onDepartureDateSelected(DateConverter date);

    void onDepartureDateClick();

    void onReturnDateSelected(DateConverter date);

    void onReturnDateClick();

    void onDestinationClick();

    void onOriginClick();
}
