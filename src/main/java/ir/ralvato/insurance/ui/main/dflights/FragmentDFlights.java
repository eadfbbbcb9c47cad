/*
 * Lists one-way domestic flight search results, including the airport and date choices, the flight
 * list itself, pinning, sorting, filtering and a countdown after which the results expire. A
 * search runs through getFlights and searchFlights, and the host activity calls back
 * onSearchStarted, onTokenReceived (which searches again) and then onFlightsReceived or onError.
 * onFlightsReceived stores the response in departures and resultsByKind, shows it and starts the
 * timer thread. Sorting, filtering and pinning all rebuild the list through populateFlights.
 * handleBack steps back from a subset to the full list, and from the full list to the search form.
 */
package ir.ralvato.insurance.ui.main.dflights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.Airline;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspDomesticFlight;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.main.BaseFragmentFlights;
import ir.ralvato.insurance.ui.main.filter.FilterBSDialogFragment;
import ir.ralvato.insurance.ui.main.callbacks.DomesticBackHandler;
import ir.ralvato.insurance.ui.main.callbacks.DomesticFilterSortDialog;
import ir.ralvato.insurance.ui.main.callbacks.FilterListener;
import ir.ralvato.insurance.ui.main.callbacks.DepartureListener;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FragmentDFlights extends BaseFragmentFlights implements DomesticFlightsView, DomesticBackHandler, FilterListener, DomesticFilterSortDialog, DepartureListener {
    /**
     * Counts down result validity in the background; only one runs at a time because
     * onFlightsReceived stops the previous one before starting another.
     */
    private Thread timerThread;
    /**
     * Every departure from the last successful response; the list on screen may be a sorted,
     * filtered or pinned subset of it.
     */
    private List<RspDeparture> departures;
    /**
     * Shown lists keyed by ResultType; handleBack reads ALL_RESULT and FILTER_RESULT from it to
     * decide what to go back to.
     */
    private HashMap<Enum, List<RspDeparture>> resultsByKind;
    /**
     * Read by the timer thread on every tick; clearing it in handleBack ends the countdown without
     * expiring the results.
     */
    private boolean timerRunning = true;
    /**
     * Flights the user pinned from the adapter; they survive sorting and filtering and are cleared
     * only by handleBack.
     */
    private List<RspDeparture> pinnedFlights = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {

        lay_come_back_date.setVisibility(View.GONE);
        setupResultList(true);
        setDefaultDates(true);
        // The pin bar shows only the pinned flights, and only when at least one is pinned; an
        // empty pin list leaves the current list in place.
        lay_pin.setOnClickListener(view -> {
            if (pinnedFlights.size()>0) {
                resultsByKind.put(ResultType.PIN_RESULT, pinnedFlights);
                populateFlights(pinnedFlights, true);
            }
        });
        resultsByKind = new HashMap<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only airport picks for service type 0 (domestic) are taken; a cancelled or other result
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getIntExtra("SERVICE_TYPE", -1) == 0) {
                RspAirport airport = data.getParcelableExtra("AIRPORT_ITEM");
                // The label joins the airport's Persian name and its Persian city; the code and
                // English city are what the search and the result titles use.
                String labelText = ViewUtils.formatOptionalLabel(airport.getFa_name(),false) + ViewUtils.formatLabel(airport.getCity_fa());
                // 9555: origin airport, 5559: destination airport
                switch (requestCode) {
                    case 9555:
                        txt_origin.setText(labelText);
                        originCode = airport.getAbb();
                        originCity = airport.getCity_en();
                        break;
                    case 5559:
                        txt_destination.setText(labelText);
                        destinationCode = airport.getAbb();
                        destinationCity = airport.getCity_en();
                        break;
                }
            }
        }
    }



    /**
     * Every sort, filter, pin and back step goes through here, so a fresh adapter is built each
     * time over the given list.
     */
    private void populateFlights(List<RspDeparture> flights, boolean push) {
        txt_flights_count.setText(flights.size() + " results");
        DFlightAdapter adapter = new DFlightAdapter(activity, flights, this, push);
        lst_flight.setAdapter(adapter);
        ViewUtils.runLayoutAnimation(lst_flight, R.anim.layout_animation_slide_right);
        // Locks pull-to-refresh while a subset is shown, e.g. 3 pinned out of 40 departures;
        // showing all 40 unlocks it again.
        isRefreshLocked = flights.size() < departures.size();

    }


    @Override
    public void showSortDialog(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.inflate(R.menu.sort_one_way);
        popup.setOnMenuItemClickListener(item -> {
            DFlightAdapter flightListAdapter = (DFlightAdapter) lst_flight.getAdapter();
            List<RspDeparture> flights = flightListAdapter.getDepartures();
            // The sort keeps the pinned view's adapter flag, so sorting the pinned list still
            // shows it the way the pin bar does.
            boolean push = resultsByKind.get(ResultType.PIN_RESULT) != null && flights.equals(resultsByKind.get(ResultType.PIN_RESULT));
            Comparator<RspDeparture> comparator = null;
            switch (item.getItemId()) {
                case R.id.menu_cheapest_price:
                    comparator = (departure, t1) -> {
                        // A flight with zero capacity or zero fee compares as greater than any
                        // available flight, so it sinks to the end.
                        Boolean unavailable = departure.getCapacity() == 0 || ViewUtils.totalDepartureFee(departure, false) == 0;
                        Boolean otherUnavailable = t1.getCapacity() == 0 || ViewUtils.totalDepartureFee(t1, false) == 0;
                        // Example: fees 500, 0 and 300 sort as 300, 500 and then the zero-fee
                        // flight.
                        return !unavailable.equals(otherUnavailable) ? (unavailable ? 1 : -1) : Long.valueOf(ViewUtils.totalDepartureFee(departure, false)).compareTo(ViewUtils.totalDepartureFee(t1, false));
                    };
                    break;
                case R.id.menu_departure_time:
                    // Departure times are parsed as "HH:mm"; unavailable flights still go last,
                    // then hours are compared, and minutes only on equal hours, e.g. "10:05"
                    // before "10:30" before "11:00".
                    comparator = (d1, d2) -> {
                        Integer depHour1 = Integer.parseInt(d1.getDeptTime().split(":")[0]);
                        Integer depHour2 = Integer.parseInt(d2.getDeptTime().split(":")[0]);
                        Integer depMin1 = Integer.parseInt(d1.getDeptTime().split(":")[1]);
                        Integer depMin2 = Integer.parseInt(d2.getDeptTime().split(":")[1]);
                        Boolean unavailable = d1.getCapacity() == 0 || ViewUtils.totalDepartureFee(d1, false) == 0;
                        Boolean otherUnavailable = d2.getCapacity() == 0 || ViewUtils.totalDepartureFee(d2, false) == 0;
                        return !unavailable.equals(otherUnavailable) ? (unavailable ? 1 : -1) : depHour1.compareTo(depHour2) == 0?depMin1.compareTo(depMin2):depHour1.compareTo(depHour2);
                    };
                    break;
            }
            if (comparator!=null) {
                // Sorts the adapter's own list in place, so the pinned or filtered list keeps the
                // new order too.
                Collections.sort(flights, comparator);
            }
            populateFlights(flights, push);
            return false;
        });
        popup.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with the host activity under each callback interface, so the
        // activity can route results, back presses and filter and sort actions here.
        activity.setDomesticFlightsView((DomesticFlightsView) this);
        activity.setBackHandler((DomesticBackHandler) this);
        activity.setDomesticFilterSortDialog((DomesticFilterSortDialog) this);
    }

    @Override
    public void applyFilter(CrystalRangeSeekbar rsbPrice, ArrayList<Airline> airlinesCheckedList, ArrayList<Airline> allAirlinesList, ArrayList<Integer> checkedList, ArrayList<Integer> checkedTimeListOrig, ArrayList<Integer> checkedCapacity, ArrayList<Integer> checkedTimeListDest) {
        // The filter sheet is found by the class-name tag it was shown with in showFilters.
        FilterBSDialogFragment fragment = (FilterBSDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterBSDialogFragment.class.getName());
        if (fragment != null) {
            fragment.dismiss();
        }
        activity.saveFilterState(rsbPrice, airlinesCheckedList, allAirlinesList, checkedList, checkedTimeListOrig, checkedCapacity, checkedTimeListDest);
        List<RspDeparture> filteredDepartures = new ArrayList<>();
        // A departure is kept only if its total fee is in the price range, its IATA code matches a
        // selected airline, and its departure time passes the activity's time limit.
        for (RspDeparture departure: departures) {
            if (activity.isPriceInRange(ViewUtils.totalDepartureFee(departure,false))) {
                for (Airline airline: activity.getFilter().getSelectedAirlines()) {
                    if (airline.getIataCode().equals( departure.getIataCode())) {
                        if (activity.hasDeptMoveTimeLimit(departure.getDeptTime())) {
                            filteredDepartures.add(departure);
                        }
                        // Stops at the first airline with the same IATA code, whether or not the
                        // time check passed, so each departure is added at most once.
                        break;
                    }
                }
            }
        }
        showFlights(filteredDepartures);
        // After a filter is applied, showFilters stops replacing the activity's filter source with
        // the full list.
        isPinMode = true;
    }

    @Override
    public void onFlightsReceived(RspDomesticFlight rspFlights) {
        // Ends any pull-to-refresh state whatever the outcome; a response without success changes
        // nothing else.
        stopRefresh();
        timerRunning = true;
        if (rspFlights.isSuccess()) {
            departures = rspFlights.getItems().getDeparture();
            if (departures.size() > 0) {
                activity.setResultsVisible(true);
                updatePassengerSummary(true);
                // Trailing newlines are cut from the city names before they go into the result
                // titles.
                txt_title_origin_city.setText(originCity.endsWith("\n")? originCity.substring(0,originCity.length() - 1) : originCity);
                txt_title_destination_city.setText(destinationCity.endsWith("\n")? destinationCity.substring(0,destinationCity.length() - 1) : destinationCity);
                resultsByKind.put(ResultType.ALL_RESULT, departures);
                // The list is filled half a second later, while showFlightsList switches to the
                // list layout at once.
                new Handler().postDelayed(() -> showFlights(departures), 500);
                showFlightsList();

                if (timerThread != null) {
                    // Clearing the flag before interrupting makes sure the old thread skips its
                    // expiry block.
                    timerRunning = false;
                    timerThread.interrupt();
                    timerThread = null;
                }
                timerRunning = true;
                // Counts down the validity of the results, then clears them
                timerThread = new Thread(() -> {
                    // Starts at 9:00; each pass takes one second, and the loop leaves at 0:00, so
                    // results last about 540 seconds.
                    int min = 9;
                    int sec = 0;
                    while (timerRunning && ((min > 0 || sec >= 0)) && !Thread.currentThread().isInterrupted()) {
                        sec--;
                        if (sec < 0) {
                            sec = 59;
                            min--;
                        }
                        SystemClock.sleep(1000);
                        if (sec == 0 && min == 0) {
                            break;
                        }
                    }
                    // Skipped when back navigation has cleared timerRunning or a newer response
                    // has interrupted this thread.
                    if (timerRunning && !Thread.currentThread().isInterrupted()) {
                        timerRunning = false;
                        // Expiry touches views, so it is posted back to the UI thread.
                        activity.runOnUiThread(() -> {
                            txt_result_time.setVisibility(View.GONE);
                            showSearchForm();
                            resetActivity();
                            try {
                                ViewUtils.showSnackbarResource(rly_root, R.string.result_credit_has_been_finished);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The shown list may be a filtered or pinned subset, so departures is
                            // cleared and the list is shown again through a new adapter over it.
                            departures.clear();
                            lst_flight.setAdapter(new DFlightAdapter(activity, departures, this, false));
                        });
                    }
                });
                timerThread.start();
            } else {
                ViewUtils.showSnackbarResource(rly_root, R.string.no_flight_fount);
            }
        }
    }


    @Override
    public void onTokenReceived(RspToken rspToken) {
        // A fresh token starts the search again through the same loading-block check as the search
        // button.
        getFlights();
    }


    @Override
    public boolean isPinned(RspDeparture departure) {
        // Membership uses the departures' equals, and so does unpin.
        return pinnedFlights.contains(departure);
    }

    @Override
    public void unpin(RspDeparture departure) {
        pinnedFlights.remove(departure);
        txt_pin_count.setText("" + pinnedFlights.size());
    }

    @Override
    public void pin(RspDeparture departure) {
        pinnedFlights.add(departure);
        txt_pin_count.setText("" + pinnedFlights.size());
    }

    private void showFlights(List<RspDeparture> flights) {
        populateFlights(flights, false);
    }

    @Override
    public void onError(Throwable e) {
        activity.cancelLoading();
        stopRefresh();
        // The search form comes back only when nothing is listed; any results on screen stay up
        // and only the error snackbar shows.
        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == 0 ) {
            showSearchForm();
        }
        ViewUtils.showSnackbarResource(rly_root, R.string.server_error);
        Log.i("Error", String.valueOf(e.getMessage()));
    }

    @Override
    public Object handleBack() {
        // Returning true means the back press was handled here; false lets the activity go on with
        // it.
        Boolean result = false;
        // Going back from the full list (or before any list exists) resets the whole search; going
        // back from a smaller subset goes to a wider list instead.
        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == departures.size()) {
            if (lay_flights_list.getVisibility() == View.VISIBLE) {
                isLoading = false;
                showSearchForm();
                departures.clear();
                activity.setResultsVisible(false);
                lst_flight.getAdapter().notifyDataSetChanged();
                resetActivity();
                timerRunning = false;
                isPinMode = false;
                pinnedFlights.clear();
                txt_pin_count.setText("" + pinnedFlights.size());
                result = true;
            } else if (activity.isLoadingBlocked()) {
                activity.cancelLoading();
                result = true;
            }
        } else {
            int filteredFlightsCount =lst_flight.getAdapter().getItemCount();
            List<RspDeparture> filteredResults = resultsByKind.get(ResultType.FILTER_RESULT);
            List<RspDeparture> allResults = resultsByKind.get(ResultType.ALL_RESULT);
            // With no filter stored, or the filtered list already on screen, back shows all
            // results and leaves pin mode; otherwise a pinned list steps back to the filter
            // results.
            if (filteredResults == null || filteredResults.size() == filteredFlightsCount) {
                isPinMode = false;
                resultsByKind.remove(ResultType.FILTER_RESULT);
                showFlights(allResults);
            } else {
                showFlights(resultsByKind.get(ResultType.FILTER_RESULT));
            }
            result = true;
        }
        return result;
    }

    public void getFlights() {
        // Ignored while the activity blocks loading, so repeated taps don't start overlapping
        // searches.
        if (!activity.isLoadingBlocked()) {
            searchFlights(true);
        }
    }

    public void gotToSearchActivity(TextView view) {
        String title = getString(R.string.destination_airport);
        int icon = R.drawable.ic_landing;
        if (view.getId() == R.id.txt_origin) {
            title = getString(R.string.origin_airport);
            icon = R.drawable.ic_take_off;
        }
        Intent i = SearchActivity.createIntent(activity, 0, "Domestic", title, icon);
        // The request code tells onActivityResult which field to fill: 9555 for the origin field,
        // 5559 for any other field.
        startActivityForResult(i, view.getId() == R.id.txt_origin ? 9555 : 5559);
    }


    @Override
    public void onSearchStarted() {
        if(!isLoading) {
            activity.showFlightLoading(destinationCity, destinationCity, true);
        }
    }

    public void openDatePicker(TextView view) {
        PersianCalendar now = new PersianCalendar();
        // The picker opens on today's Persian date, and setMinDate below uses the same value so
        // past days can't be picked.
        now.getTimeInMillis();
        PersianCalendar minDate = new PersianCalendar(System.currentTimeMillis());
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog dpd = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                (dialog, year, monthOfYear, dayOfMonth) -> {
                    // Converts the picked Persian date to Gregorian year-month-day for the
                    // request, for example 2023-05-28.
                    persian.calendar.util.DateConverter dateConverter = new persian.calendar.util.DateConverter();
                    // The picker's month is zero-based, so 1 is added before each conversion and
                    // name lookup.
                    dateConverter.setPersianDate(year, monthOfYear+1, dayOfMonth);
                    int [] persianDate = dateConverter.persianToGregorian(year, monthOfYear+1, dayOfMonth);
                    dFlightDate = persianDate[0] + "-" +ViewUtils.padTwoDigits(persianDate[1]) + "-" + ViewUtils.padTwoDigits(persianDate[2]);
                    // lastPinTime takes the converter's millisecond time for the picked date.
                    lastPinTime = dateConverter.getTimeInMillis();
                    // The field shows the Persian weekday, day, month name and year.
                    String date = dateConverter.getWeekDayName(year, monthOfYear+1, dayOfMonth) + " "+dayOfMonth + " " +dateConverter.getMonthName(monthOfYear + 1) + " " + year;
                    view.setText(date);
                    dialog.dismiss();
                }, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
        PersianCalendar[] dates = new PersianCalendar[2];
        // Today and the date five days ahead are highlighted in the picker.
        dates[0] = minDate;
        // five days in milliseconds
        dates[1] = new PersianCalendar(System.currentTimeMillis()+432000000L);
        dpd.setHighlightedDays(dates);
        dpd.setMinDate(now);
        dpd.show(activity.getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void updateResultsState() {
        // Marks loading as pending and shows the results panel only while departures hold any
        // flights.
        activity.setLoadingPending(true);
        activity.setResultsVisible(departures.size() > 0);
    }

    @Override
    public void showFilters() {
        // Outside pin mode the activity's filter is rebuilt from all departures.
        if (!isPinMode) {
            activity.initDomesticFilter(departures);
        }
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_DOMESTIC", true);
        FilterBSDialogFragment fragment = new FilterBSDialogFragment();
        fragment.setArguments(args);
        fragment.setFilterListener(this);
        // The tag used here is how applyFilter finds the sheet again to dismiss it.
        fragment.show(activity.getSupportFragmentManager(), FilterBSDialogFragment.class.getName());
    }

}
