/*
 * Receives a range seek bar with paired full and selected lists of airlines, departure hours and
 * return hours, from which a filter can be applied.
 */
package ir.ralvato.insurance.ui.main.callbacks;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import ir.ralvato.insurance.models.Airline;

import java.util.ArrayList;

public interface FilterListener {

    void applyFilter(CrystalRangeSeekbar rangeFilter, ArrayList<Airline> airlines, ArrayList<Airline> selectedAirlines,
                         ArrayList<Integer> hours, ArrayList<Integer> selectedHours,
                         ArrayList<Integer> ret_hours, ArrayList<Integer> selectedReturnHours);
}
