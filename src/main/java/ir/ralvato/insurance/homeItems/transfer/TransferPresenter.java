package ir.ralvato.insurance.homeItems.transfer;

import j.a.a.a_2;

/**
 * Receives user events from the transfer screen and decides what it shows.
 */
public interface TransferPresenter {
    void onSearchClick();

    /**
     * Must be called before any other event handler, because the handlers use the view.
     */
    void attachView(TransferViewContract view);

    void onDepartureDateSelected(a_2 date);

    void onDepartureDateClick();

    void onReturnDateSelected(a_2 date);

    void onReturnDateClick();

    void onDestinationClick();

    void onOriginClick();
}
