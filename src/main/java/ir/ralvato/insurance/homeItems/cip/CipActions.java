/*
 * User-action callbacks CipFragment forwards to its presenter; attachScreen must come first.
 */
package ir.ralvato.insurance.homeItems.cip;

public interface CipActions {
    void onDateClick();

    void attachScreen(CipFragment screen);

    void onAirportClick();

    void onSearchClick();
}
