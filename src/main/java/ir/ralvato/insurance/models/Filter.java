/*
 * Builds the options of a flight-results filter from a list of search results and tracks which of
 * them are selected. initFilter, for results that may carry a return leg, and initDFilter, for
 * departure results, each walk the list once. They widen a price range and gather distinct
 * airlines, connection counts and departure-hour buckets ("moves"), with separate stop and move
 * lists for the return leg. setDefaultSelection then copies every option into the matching
 * selected list and sets the chosen price range to the full bounds. hasDeptMoveTimeLimit and
 * hasRetMoveTimeLimit later test a time string against the selected buckets. Every list getter
 * creates its list on first use, so the getters never return null.
 */
package ir.ralvato.insurance.models;

import android.util.Log;

import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    // Departure hour ranges ("moves")
    public static final int ZERO_FOUR = 0;
    /**
     * Buckets by hour h: 0 for h<4, 1 for 4 to 7, 2 for 8 to 11, 3 for 12 to 17, 4 for 18 to 23;
     * an hour of 24 or more fits no bucket.
     */
    public static final int FOUR_EIGHT = 1;
    public static final int EIGHT_TWELVE = 2;
    public static final int TWELVE_EIGHTEEN = 3;
    public static final int EIGHTEEN_ZERO = 4;

    public static final int CONNECTION_NONE = 1;
    public static final int CONNECTION_1 = 2;
    public static final int CONNECTION_2 = 3;
    public static final int CONNECTION_3 = 4;

    public static final int STAR_1 = 1;
    public static final int STAR_2 = 2;
    public static final int STAR_3 = 3;
    public static final int STAR_4 = 4;
    public static final int STAR_5 = 5;
    public static final int STAR_6 = 6;
    public static final int STAR_7 = 7;


    /**
     * Each all* list holds the distinct options found in the results, and each selected* list the
     * current choice; the Ret lists cover only the return leg, while airlines from both legs share
     * one list.
     */
    private ArrayList<Airline> allAirlines, selectedAirlines;
    private ArrayList<Integer> allStops, selectedStops;
    private ArrayList<Integer> allMoves, selectedMoves;

    private ArrayList<Integer> allRetStops, selectedRetStops;
    private ArrayList<Integer> allRetMoves, selectedRetMoves;


    /**
     * minPrice and maxPrice are the fee bounds found across the results; minValue and maxValue are
     * the chosen range, which setDefaultSelection sets to those bounds.
     */
    private long minPrice, maxPrice;
    private long minValue, maxValue;

    private void distinct(RspFlightAvailability rsp) {
        distinctAirLines(rsp);
        distinctStops(rsp);
        distinctMoves(rsp);
    }

    /**
     * Departure results collect no stops, so allStops keeps whatever it already held, which is
     * nothing on a fresh Filter.
     */
    private void distinct(RspDeparture rsp) {
        distinctAirLines(rsp);
        distinctMoves(rsp);
    }

    /**
     * Adds the outbound airline only if no entry has the same IATA code: the loop breaks on a
     * match and adds only on reaching the last index without one. After an add the size grows, so
     * the loop runs one more step, matches the new entry and breaks. The first name seen for a
     * code is kept. The empty case is handled apart because the loop would not run at all.
     */
    private void distinctAirLines(RspFlightAvailability rsp) {
        Airline airline = new Airline(rsp.getDept_iata_code(), rsp.getDept_airline_name(), true);
        if (getAllAirlines().size() == 0) {
            getAllAirlines().add(airline);
        } else {
            for (int i = 0; i < getAllAirlines().size(); i++) {
                if (getAllAirlines().get(i).getIataCode().equals(airline.getIataCode()))
                    break;
                if (i == getAllAirlines().size() - 1)
                    getAllAirlines().add(airline);
            }
        }

        // The return airline is added whenever a return code is present.
        if (rsp.getRet_iata_code() != null) {
            // Return airlines go into the same allAirlines list, so a carrier that flies both legs
            // appears once.
            Airline airline1 = new Airline(rsp.getRet_iata_code(), rsp.getRet_airline_name(), true);
            if (getAllAirlines().size() == 0) {
                getAllAirlines().add(airline1);
            } else {
                for (int i = 0; i < getAllAirlines().size(); i++) {
                    if (getAllAirlines().get(i).getIataCode().equals(airline1.getIataCode()))
                        break;
                    if (i == getAllAirlines().size() - 1)
                        getAllAirlines().add(airline1);
                }
            }
        }
    }

    private void distinctAirLines(RspDeparture rsp) {
        Airline airline = new Airline(rsp.getIataCode(), rsp.getAirlineNameEn(), true);
        if (getAllAirlines().size() == 0) {
            getAllAirlines().add(airline);
        } else {
            for (int i = 0; i < getAllAirlines().size(); i++) {
                if (getAllAirlines().get(i).getIataCode().equals(airline.getIataCode()))
                    break;
                if (i == getAllAirlines().size() - 1)
                    getAllAirlines().add(airline);
            }
        }
    }

    /**
     * Connection counts are deduplicated like airlines, with Integer.equals comparing values;
     * outbound and return counts are kept in separate lists.
     */
    private void distinctStops(RspFlightAvailability rsp) {
        Integer stop = rsp.getDept_con();
        if (getAllStops().size() == 0) {
            getAllStops().add(stop);
        } else {
            for (int i = 0; i < getAllStops().size(); i++) {
                if (getAllStops().get(i).equals(stop))
                    break;
                if (i == getAllStops().size() - 1)
                    getAllStops().add(stop);
            }
        }

        // Return stops are collected whenever a return code is present, as for airlines.
        if (rsp.getRet_iata_code() != null) {
            Integer stop1 = rsp.getRet_con();
            if (getAllRetStops().size() == 0) {
                getAllRetStops().add(stop1);
            } else {
                for (int i = 0; i < getAllRetStops().size(); i++) {
                    if (getAllRetStops().get(i).equals(stop1))
                        break;
                    if (i == getAllRetStops().size() - 1)
                        getAllRetStops().add(stop1);
                }
            }
        }
    }

    /**
     * The hour is the text before the first ':', e.g. "08:30" gives 8 and bucket EIGHT_TWELVE; a
     * non-numeric hour makes Integer.parseInt throw. A negative hour falls into ZERO_FOUR, and an
     * hour of 24 or more adds nothing.
     */
    private void distinctMoves(RspFlightAvailability rsp) {
        String[] lis = rsp.getDept_time().split(":");
        int h = Integer.parseInt(lis[0]);

        if (getAllMoves().size() == 0) {
            if (h < 4)
                getAllMoves().add(ZERO_FOUR);
            else if (h < 8)
                getAllMoves().add(FOUR_EIGHT);
            else if (h < 12)
                getAllMoves().add(EIGHT_TWELVE);
            else if (h < 18)
                getAllMoves().add(TWELVE_EIGHTEEN);
            else if (h < 24)
                getAllMoves().add(EIGHTEEN_ZERO);
        } else {
            for (int i = 0; i < getAllMoves().size(); i++) {
                Integer move = getAllMoves().get(i);

                // move is an Integer compared with int constants, so == unboxes and compares
                // values. For example, allMoves [2] with h=9 matches EIGHT_TWELVE and nothing is
                // added.
                if ((move == ZERO_FOUR && h < 4)
                        || (move == FOUR_EIGHT && h < 8 && h >= 4)
                        || (move == EIGHT_TWELVE && h < 12 && h >= 8)
                        || (move == TWELVE_EIGHTEEN && h < 18 && h >= 12)
                        || (move == EIGHTEEN_ZERO && h < 24 && h >= 18))
                    break;

                // Reached only after no bucket matched; once the new bucket is added, the next
                // loop step matches it and breaks.
                if (i == getAllMoves().size() - 1) {
                    if (h < 4)
                        getAllMoves().add(ZERO_FOUR);
                    else if (h < 8)
                        getAllMoves().add(FOUR_EIGHT);
                    else if (h < 12)
                        getAllMoves().add(EIGHT_TWELVE);
                    else if (h < 18)
                        getAllMoves().add(TWELVE_EIGHTEEN);
                    else if (h < 24)
                        getAllMoves().add(EIGHTEEN_ZERO);
                }
            }
        }

        Log.i("MOVES", h+" | "+getAllMoves().toString());

        // Unlike the outbound time, the return time is checked for null and for a ':' before
        // parsing; results without one leave the return buckets untouched.
        if (rsp.getRet_dept_time() != null && rsp.getRet_dept_time().contains(":")) {
            String[] lis1 = rsp.getRet_dept_time().split(":");
            int h1 = Integer.parseInt(lis1[0]);

            if (getAllRetMoves().size() == 0) {
                if (h1 < 4)
                    getAllRetMoves().add(ZERO_FOUR);
                else if (h1 < 8)
                    getAllRetMoves().add(FOUR_EIGHT);
                else if (h1 < 12)
                    getAllRetMoves().add(EIGHT_TWELVE);
                else if (h1 < 18)
                    getAllRetMoves().add(TWELVE_EIGHTEEN);
                else if (h1 < 24)
                    getAllRetMoves().add(EIGHTEEN_ZERO);
            } else {
                for (int i = 0; i < getAllRetMoves().size(); i++) {
                    Integer move = getAllRetMoves().get(i);

                    if ((move == ZERO_FOUR && h1 < 4)
                            || (move == FOUR_EIGHT && h1 < 8 && h1 >= 4)
                            || (move == EIGHT_TWELVE && h1 < 12 && h1 >= 8)
                            || (move == TWELVE_EIGHTEEN && h1 < 18 && h1 >= 12)
                            || (move == EIGHTEEN_ZERO && h1 < 24 && h1 >= 18))
                        break;

                    if (i == getAllRetMoves().size() - 1) {
                        if (h1 < 4)
                            getAllRetMoves().add(ZERO_FOUR);
                        else if (h1 < 8)
                            getAllRetMoves().add(FOUR_EIGHT);
                        else if (h1 < 12)
                            getAllRetMoves().add(EIGHT_TWELVE);
                        else if (h1 < 18)
                            getAllRetMoves().add(TWELVE_EIGHTEEN);
                        else if (h1 < 24)
                            getAllRetMoves().add(EIGHTEEN_ZERO);
                    }
                }
            }
        }
    }

    /**
     * Uses the same bucketing as the availability version, but breaks right after adding, so the
     * loop ends without revisiting the new entry.
     */
    private void distinctMoves(RspDeparture rsp) {
        String[] lis = rsp.getDeptTime().split(":");
        int h = Integer.parseInt(lis[0]);

        if (getAllMoves().size() == 0) {
            if (h < 4)
                getAllMoves().add(ZERO_FOUR);
            else if (h < 8)
                getAllMoves().add(FOUR_EIGHT);
            else if (h < 12)
                getAllMoves().add(EIGHT_TWELVE);
            else if (h < 18)
                getAllMoves().add(TWELVE_EIGHTEEN);
            else if (h < 24)
                getAllMoves().add(EIGHTEEN_ZERO);
        } else {
            for (int i = 0; i < getAllMoves().size(); i++) {
                Integer move = getAllMoves().get(i);

                if (move == ZERO_FOUR && h < 4)
                    break;

                if (move == FOUR_EIGHT && h >= 4 && h < 8)
                    break;

                if (move == EIGHT_TWELVE && h >= 8 && h < 12)
                    break;

                if (move == TWELVE_EIGHTEEN && h >= 12 && h < 18)
                    break;

                if (move == EIGHTEEN_ZERO && h >= 18 && h < 24)
                    break;

                if (i == getAllMoves().size() - 1) {
                    if (h < 4) {
                        getAllMoves().add(ZERO_FOUR);
                        break;
                    }
                    if (h < 8) {
                        getAllMoves().add(FOUR_EIGHT);
                        break;
                    }
                    if (h < 12) {
                        getAllMoves().add(EIGHT_TWELVE);
                        break;
                    }
                    if (h < 18) {
                        getAllMoves().add(TWELVE_EIGHTEEN);
                        break;
                    }
                    if (h < 24) {
                        getAllMoves().add(EIGHTEEN_ZERO);
                        break;
                    }
                }
            }
        }
    }

    /**
     * addAll appends without clearing, so anything already in a selected list stays. The selected
     * airlines are the same Airline objects as in allAirlines, so setChecked on one shows in both
     * lists.
     */
    private void setDefaultSelection(){
        setMinValue(getMinPrice());
        setMaxValue(getMaxPrice());
        getSelectedAirlines().addAll(getAllAirlines());
        getSelectedStops().addAll(getAllStops());
        getSelectedRetStops().addAll(getAllRetStops());
        getSelectedMoves().addAll(getAllMoves());
        getSelectedRetMoves().addAll(getAllRetMoves());
    }


    /**
     * Created on first use so the distinct* methods and callers can add without null checks.
     */
    public ArrayList<Airline> getAllAirlines() {
        if (allAirlines == null)
            allAirlines = new ArrayList<>();
        return allAirlines;
    }

    public ArrayList<Integer> getAllMoves() {
        if (allMoves == null)
            allMoves = new ArrayList<>();
        return allMoves;
    }

    public ArrayList<Integer> getAllRetMoves() {
        if (allRetMoves == null)
            allRetMoves = new ArrayList<>();
        return allRetMoves;
    }

    public ArrayList<Integer> getAllRetStops() {
        if (allRetStops == null)
            allRetStops = new ArrayList<>();
        return allRetStops;
    }

    public ArrayList<Integer> getAllStops() {
        if (allStops == null)
            allStops = new ArrayList<>();
        return allStops;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getMinValue() {
        return minValue;
    }

    public ArrayList<Airline> getSelectedAirlines() {
        if (selectedAirlines == null)
            selectedAirlines = new ArrayList<>();
        return selectedAirlines;
    }

    public ArrayList<Integer> getSelectedMoves() {
        if (selectedMoves == null)
            selectedMoves = new ArrayList<>();
        return selectedMoves;
    }

    public ArrayList<Integer> getSelectedRetMoves() {
        if (selectedRetMoves == null)
            selectedRetMoves = new ArrayList<>();
        return selectedRetMoves;
    }

    public ArrayList<Integer> getSelectedRetStops() {
        if (selectedRetStops == null)
            selectedRetStops = new ArrayList<>();
        return selectedRetStops;
    }

    public ArrayList<Integer> getSelectedStops() {
        if (selectedStops == null)
            selectedStops = new ArrayList<>();
        return selectedStops;
    }

    /**
     * Returns true when the hour of time falls in any selected outbound bucket. For example, with
     * selected [1, 3], "13:05" gives h=13, which matches TWELVE_EIGHTEEN, so the result is true,
     * while "09:00" gives false. With nothing selected the time is not parsed and the result is
     * false.
     */
    public boolean hasDeptMoveTimeLimit(String time) {
        if (getSelectedMoves().size() > 0) {

            String[] lis = time.split(":");
            int h = Integer.parseInt(lis[0]);

            for (int i = 0; i < getSelectedMoves().size(); i++) {
                Integer move = getSelectedMoves().get(i);
                if ((move == ZERO_FOUR && h < 4)
                        || (move == FOUR_EIGHT && h >= 4 && h < 8)
                        || (move == EIGHT_TWELVE && h >= 8 && h < 12)
                        || (move == TWELVE_EIGHTEEN && h >= 12 && h < 18)
                        || (move == EIGHTEEN_ZERO && h >= 18 && h < 24)
                )
                    return true;
            }
        }

        return false;
    }

    /**
     * Same test as hasDeptMoveTimeLimit, but against the selected return-leg buckets.
     */
    public boolean hasRetMoveTimeLimit(String time) {
        if (getSelectedRetMoves().size() > 0) {

            String[] lis = time.split(":");
            int h = Integer.parseInt(lis[0]);

            for (int i = 0; i < getSelectedRetMoves().size(); i++) {
                Integer move = getSelectedRetMoves().get(i);
                if ((move == ZERO_FOUR && h < 4)
                        || (move == FOUR_EIGHT && h >= 4 && h < 8)
                        || (move == EIGHT_TWELVE && h >= 8 && h < 12)
                        || (move == TWELVE_EIGHTEEN && h >= 12 && h < 18)
                        || (move == EIGHTEEN_ZERO && h >= 18 && h < 24)
                )
                    return true;
            }
        }

        return false;
    }

    /**
     * Each departure's fee comes from ViewUtils.totalDepartureFee with false. An empty list leaves
     * the prices unchanged but still runs setDefaultSelection.
     */
    public void initDFilter(List<RspDeparture> flights) {

        for (int i = 0; i < flights.size(); i++) {
            RspDeparture rsp = flights.get(i);

            long fee = ViewUtils.totalDepartureFee(rsp, false);
            // minPrice must be set to the first fee before Math.min runs; otherwise a fresh
            // Filter's 0 would stay the minimum.
            if (i == 0){
                setMinPrice(fee);
                setMaxPrice(fee);
            }

            // For i == 0 these calls just repeat the first fee; from the second result on they
            // widen the range.
            setMinPrice(Math.min(fee,getMinPrice()));
            setMaxPrice(Math.max(fee,getMaxPrice()));
            distinct(rsp);
        }

        setDefaultSelection();
    }

    /**
     * Same walk as initDFilter, but each fee comes from ViewUtils.totalFlightFee, and stops are
     * gathered as well.
     */
    public void initFilter(List<RspFlightAvailability> flights) {

        for (int i = 0; i < flights.size(); i++) {
            RspFlightAvailability rsp = flights.get(i);

            long fee = ViewUtils.totalFlightFee(rsp, false);
            if (i == 0){
                setMinPrice(fee);
                setMaxPrice(fee);
            }

            setMinPrice(Math.min(fee,getMinPrice()));
            setMaxPrice(Math.max(fee,getMaxPrice()));
            distinct(rsp);
        }

        setDefaultSelection();

    }

    /**
     * Stores the given list itself, so later changes through either reference show in both; the
     * other list setters behave the same.
     */
    public void setAllAirlines(ArrayList<Airline> allAirlines) {
        this.allAirlines = allAirlines;
    }

    /**
     * Keeps the larger of the current and the given value, so maxPrice never drops. For example, a
     * current 500 and a first fee of 300 leave it at 500, and a fresh Filter starts from 0.
     */
    public void setMaxPrice(long maxPrice) {
        this.maxPrice = Math.max(this.maxPrice , maxPrice);
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Unlike setMaxPrice, this overwrites, which lets initFilter reset the minimum to the first
     * fee.
     */
    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public void setSelectedAirlines(ArrayList<Airline> selectedAirlines) {
        this.selectedAirlines = selectedAirlines;
    }

    public void setSelectedMoves(ArrayList<Integer> selectedMoves) {
        this.selectedMoves = selectedMoves;
    }

    public void setSelectedRetMoves(ArrayList<Integer> selectedRetMoves) {
        this.selectedRetMoves = selectedRetMoves;
    }

    public void setSelectedRetStops(ArrayList<Integer> selectedRetStops) {
        this.selectedRetStops = selectedRetStops;
    }

    public void setSelectedStops(ArrayList<Integer> selectedStops) {
        this.selectedStops = selectedStops;
    }


}
