/*
 * Receives a list of airline integers and the hour_mode flag.
 */
package ir.ralvato.insurance.ui.main.callbacks;

import java.util.ArrayList;

public interface FilterApplyListener {
    void onFilterApplied(ArrayList<Integer> airlines, boolean hour_mode);
}
