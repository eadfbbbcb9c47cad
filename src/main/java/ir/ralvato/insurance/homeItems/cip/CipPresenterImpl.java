/*
 * Routes form actions from CipFragment back to it through CipScreen: date and airport clicks open
 * pickers, and a search click shows results for the built request or, if the form check fails, an
 * error. The constructor registers the presenter with its CipView.
 */
package ir.ralvato.insurance.homeItems.cip;

public class CipPresenterImpl implements CipPresenter, CipActions {
    private CipScreen screen;
    private CipView view;

    public CipPresenterImpl(CipView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onDateClick() {
        screen.showDatePicker();
    }

    @Override
    public void attachScreen(CipFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onAirportClick() {
        screen.openAirportSearch();
    }

    @Override
    public void onSearchClick() {
        if (screen.isFormValid()) {
            screen.showResult(screen.getSearchRequest());
        } else {
            screen.showFillError();
        }
    }
}
