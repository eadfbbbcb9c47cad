/*
 * Presenter for the transfer form: it registers with its model as listener when built and, once
 * given a view, turns each click into a view call, such as a date picker flagged as departure or
 * return, then passes picked dates back to the view.
 */
package ir.ralvato.insurance.homeItems.transfer;

import persian.calendar.util.DateConverter;

public class TransferPresenterImpl implements TransferPresenter, TransferListener {

    private TransferViewContract view;
    private TransferModel model;

    public TransferPresenterImpl(TransferModel model) {
        this.model = model;
        // The presenter hands itself to the model before its own constructor has finished.
        this.model.attach(this);
    }


    @Override
    public void onSearchClick() {

    }

    @Override
    public void attachView(TransferViewContract view) {
        // Until this runs view is null, so the click and date callbacks that use it would throw
        // NullPointerException.
        this.view = view;
    }

    @Override
    public void onDepartureDateSelected(DateConverter date) {
        view.setDepartureDate(date);
    }

    @Override
    public void onDepartureDateClick() {
        // true marks the picker as departure, so the pick comes back through
        // onDepartureDateSelected.
        view.showDatePicker(true);
    }

    @Override
    public void onReturnDateSelected(DateConverter date) {
        view.setReturnDate(date);
    }

    @Override
    public void onReturnDateClick() {
        // false routes the picked date to onReturnDateSelected instead.
        view.showDatePicker(false);
    }

    @Override
    public void onDestinationClick() {
            view.openDestinationSearch();
    }

    @Override
    public void onOriginClick() {
        view.openOriginSearch();
    }
}
