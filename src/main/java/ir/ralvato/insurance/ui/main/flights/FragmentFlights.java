/*
 * Drives a flight search form and the list of results it returns. Airport fields are filled from
 * SearchActivity, using request codes 7001 to 7004, and dates come from a picker; getFlights then
 * submits the search for the checked trip type. showFlights(RspFlight) stores the response in
 * allFlights, shows it after a short delay and starts a countdown thread that later hides the
 * results. Sorting, filtering and pinning each show a subset, kept in resultsByType under a
 * ResultType key, and handleBack steps back through those subsets to the full list and then to the
 * form. initViews must run before any results arrive, because it creates resultsByType.
 */
package ir.ralvato.insurance.ui.main.flights;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.Airline;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.models.api.response.RspFlight;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.main.BaseFragmentFlights;
import ir.ralvato.insurance.ui.main.callbacks.FilterListener;
import ir.ralvato.insurance.ui.main.callbacks.FilterSortDialog;
import ir.ralvato.insurance.ui.main.callbacks.ForeignBackHandler;
import ir.ralvato.insurance.ui.main.callbacks.PinManager;
import ir.ralvato.insurance.ui.main.filter.FilterBSDialogFragment;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the results view, back handler, filter listener, pin manager and sort-dialog provider;
 * onViewCreated registers it with the host activity for the roles the activity routes here.
 */
public class FragmentFlights extends BaseFragmentFlights implements FlightsView, ForeignBackHandler, FilterListener, PinManager, FilterSortDialog{
    /**
     * Full result list of the last successful search; null until showFlights(RspFlight) runs, and
     * emptied by handleBack or by the countdown expiring; showResults compares the shown list's
     * size against it.
     */
    private List<RspFlightAvailability> allFlights;
    /**
     * Holds the lists shown so far, keyed ALL_RESULT, FILTER_RESULT or PIN_RESULT; the sort menu
     * uses it to detect pin mode and handleBack uses it to step back one level.
     */
    private HashMap<Enum,List<RspFlightAvailability>> resultsByType;

    /**
     * Countdown thread for the current results; a new search interrupts it and replaces it.
     */
    private Thread timerThread;
    /**
     * Read by the countdown loop on every pass; setting it false ends the loop without triggering
     * expiry.
     */
    private boolean timerRunning = true;

    /**
     * Flights pinned from the adapter; contains and remove rely on RspFlightAvailability.equals.
     */
    private List<RspFlightAvailability> pinnedFlights = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view.
        View rootView = inflater.inflate(R.layout.fragment_flight, container, false);
        // Fields must be bound before initViews touches the views.
        ButterKnife.bind(this, rootView);

        initViews();

        return rootView;
    }

    @Override
    public void onTokenExpired() {
        // Resubmits the request with this fragment as the token view; onTokenReceived then runs
        // getFlights again.
        submitRequest((TokenView) this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only a SERVICE_TYPE of 1 is handled as an airport pick; a missing extra reads as
                // -1 and is ignored.
                int type = data.getIntExtra("SERVICE_TYPE", -1);
                if (type == 1) {
                    RspAirport item = data.getParcelableExtra("AIRPORT_ITEM");
                    // The label joins the optional airport-name part and the city part, both
                    // formatted by ViewUtils.
                    String CityName = ViewUtils.formatOptionalLabel(item.getAirportName(), false) + ViewUtils.formatLabel(item.getCityName());

                    switch (requestCode) {
                        // Picking the first origin also sets the second leg's destination, so the
                        // second leg ends where the trip began.
                        case 7001:
                            txt_origin.setText(CityName);
                            originCode = item.getAirportCode();
                            originCity = item.getCityName();
                            destinationCity2 = originCity;
                            break;

                        // Picking the first destination also makes it the second leg's origin.
                        case 7002:
                            txt_destination.setText(CityName);
                            destinationCode = item.getAirportCode();
                            destinationCity = item.getCityName();
                            originCity2 = destinationCity;
                            break;

                        // The second-leg fields change only their own values, with no effect on
                        // the first leg.
                        case 7003:
                            txt_origin_2.setText(CityName);
                            originCode2 = item.getAirportCode();
                            originCity2 = item.getCityName();
                            break;

                        case 7004:
                            txt_destination_2.setText(CityName);
                            destinationCode2 = item.getAirportCode();
                            destinationCity2 = item.getCityName();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows a list in normal mode, so the adapter is not told it holds pinned flights.
     */
    private void showFlights(List<RspFlightAvailability> flights) {
        showResults(flights, false);
    }

    /**
     * Updates the count label, fills the return-leg codes, swaps in a new adapter and recomputes
     * the refresh lock.
     */
    private void showResults(List<RspFlightAvailability> flights, boolean isPinMode) {
        txt_flights_count.setText(flights.size() + " results");

        // The return codes are written into the flight objects themselves. A round trip swaps the
        // outbound codes, multi-way takes the second-leg codes from the form, and one-way leaves
        // them as they are.
        for (RspFlightAvailability flightAvailability : flights) {
            if (rdb_comeBack.isChecked()) {
                flightAvailability.setRet_origin_loc_code(flightAvailability.getDesti_loc_code());
                flightAvailability.setRet_desti_loc_code(flightAvailability.getOrigin_loc_code());
            } else if(rdb_multi_ways.isChecked()) {
                flightAvailability.setRet_origin_loc_code(originCode2);
                flightAvailability.setRet_desti_loc_code(destinationCode2);
            }
        }

        // A fresh adapter is built on every call; the pin-mode and multi-way flags are passed in
        // at creation.
        FlightAdapter adapter = new FlightAdapter(activity, flights, this, isPinMode, rdb_multi_ways.isChecked());
        lst_flight.setAdapter(adapter);
        ViewUtils.runLayoutAnimation(lst_flight, R.anim.layout_animation_slide_right);

        // The lock is on whenever a subset is shown. For example, 4 filtered flights out of 10
        // gives true, while the full 10 gives false; allFlights must be set before this runs.
        isRefreshLocked = flights.size() < allFlights.size();
    }

    private void initViews() {
        setupResultList(false);

        ((View) rdb_one_way.getParent().getParent()).setVisibility(View.VISIBLE);

        // Keeps the three trip buttons exclusive: the newly checked one sets each button to
        // whether it is itself. The unchecks this causes call the listener again with isChecked
        // false, which does nothing, so the calls do not loop.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                rdb_one_way.setChecked(rdb_one_way == buttonView);
                rdb_comeBack.setChecked(rdb_comeBack == buttonView);
                rdb_multi_ways.setChecked(rdb_multi_ways == buttonView);

                // The return-date row shows only for a round trip, and the three second-trip rows
                // only for multi-way.
                ViewUtils.animateVisibility((View) txt_come_back_date.getParent(), rdb_comeBack.isChecked());

                ViewUtils.animateVisibility(lay_another_trip.getChildAt(0), rdb_multi_ways.isChecked());
                ViewUtils.animateVisibility(lay_another_trip.getChildAt(1), rdb_multi_ways.isChecked());
                ViewUtils.animateVisibility(lay_another_trip.getChildAt(2), rdb_multi_ways.isChecked());

                txt_move_date_title.setText(rdb_multi_ways.isChecked() ? R.string.move_date : R.string.go_date);
            }
        };
        ((LinearLayout)rdb_one_way.getParent()).setOnClickListener(v -> rdb_one_way.setChecked(true));
        ((LinearLayout)rdb_comeBack.getParent()).setOnClickListener(v -> rdb_comeBack.setChecked(true));
        ((LinearLayout)rdb_multi_ways.getParent()).setOnClickListener(v -> rdb_multi_ways.setChecked(true));

        rdb_one_way.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_comeBack.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_multi_ways.setOnCheckedChangeListener(onCheckedChangeListener);

        txt_move_date.setTypeface(Typeface.DEFAULT);
        txt_move_date_2.setTypeface(Typeface.DEFAULT);
        txt_come_back_date.setTypeface(Typeface.DEFAULT);

        txt_origin.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_origin_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_destination.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_destination_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_move_date.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_move_date_2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_come_back_date.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Shows only the pinned flights in pin mode, storing them as PIN_RESULT so the sort menu
        // can recognise them; with no pins the click does nothing.
        lay_pin.setOnClickListener(v -> {
            if(pinnedFlights.size() > 0) {
                resultsByType.put(ResultType.PIN_RESULT, pinnedFlights);
                showResults(pinnedFlights, true);
            }
        });

        setDefaultDates(false);

        // Created after the listeners are set; those listeners use it only when clicked, which is
        // after this line has run.
        resultsByType = new HashMap<>();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showSortDialog(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        // One-way searches inflate a separate menu resource.
        popupMenu.inflate(rdb_one_way.isChecked()? R.menu.sort_one_way : R.menu.sort);
        popupMenu.setOnMenuItemClickListener(item -> {

            // Sorts the adapter's current list in place, so whichever stored list it is gets
            // reordered as well.
            List<RspFlightAvailability> flights = ((FlightAdapter) lst_flight.getAdapter()).getFlights();

            // List.equals compares element by element, so any shown list matching the stored pins
            // in content and order counts as pin mode.
            boolean isPinMode =
                    resultsByType.get(ResultType.PIN_RESULT) != null &&
                    flights.equals(resultsByType.get(ResultType.PIN_RESULT));

            Comparator<RspFlightAvailability> comparator = null;

            switch (item.getItemId()) {
                case R.id.menu_cheapest_price:
                    // Orders flights by the long total fee that ViewUtils.totalFlightFee returns
                    // with false.
                    comparator = (o1, o2) -> Long.valueOf(ViewUtils.totalFlightFee(o1, false)).compareTo(ViewUtils.totalFlightFee(o2, false));
                    break;

                case R.id.menu_departure_time:
                    // Parses "HH:MM", comparing hours first and minutes only on a tie; for
                    // example, "09:45" sorts before "10:05" because 9 < 10. A time without a colon
                    // throws.
                    comparator = (o1, o2) -> {
                        Integer hour1 = Integer.parseInt(o1.getDept_time().split(":")[0]);
                        Integer hour2 = Integer.parseInt(o2.getDept_time().split(":")[0]);

                        Integer minute1 = Integer.parseInt(o1.getDept_time().split(":")[1]);
                        Integer minute2 = Integer.parseInt(o2.getDept_time().split(":")[1]);
                        return hour1.compareTo(hour2) == 0 ? minute1.compareTo(minute2) : hour1.compareTo(hour2);
                    };
                    break;

                case R.id.menu_return_time:
                    // Same ordering as above, applied to the return departure time.
                    comparator = (o1, o2) -> {
                        Integer hour1 = Integer.parseInt(o1.getRet_dept_time().split(":")[0]);
                        Integer hour2 = Integer.parseInt(o2.getRet_dept_time().split(":")[0]);

                        Integer minute1 = Integer.parseInt(o1.getRet_dept_time().split(":")[1]);
                        Integer minute2 = Integer.parseInt(o2.getRet_dept_time().split(":")[1]);
                        return hour1.compareTo(hour2) == 0 ? minute1.compareTo(minute2) : hour1.compareTo(hour2);
                    };

                    break;

            }

            // An unmatched item leaves the order unchanged, but the list is still shown again.
            if (comparator != null) {
                Collections.sort(flights, comparator);
            }

            showResults(flights, isPinMode);

            return false;
        });
        popupMenu.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity sends results, back presses and sort requests to this fragment through
        // these three registrations.
        activity.setFlightsView((FlightsView) this);
        activity.setBackHandler((ForeignBackHandler) this);
        activity.setForeignFilterSortDialog((FilterSortDialog) this);
    }

    @Override
    public void applyFilter(CrystalRangeSeekbar seekbar, ArrayList<Airline> airlines,
                            ArrayList<Airline> selectedAirlines, ArrayList<Integer> deptCons,
                            ArrayList<Integer> retCons, ArrayList<Integer> deptTimes, ArrayList<Integer> retTimes) {

        // Price is filtered only when the seekbar's selected maximum differs from the maximum the
        // open filter sheet reports; if no sheet is found under its tag, price never excludes a
        // flight.
        boolean isPriceFiltered = false;

        FilterBSDialogFragment filter = (FilterBSDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterBSDialogFragment.class.getName());

        if (filter != null) {
            isPriceFiltered = !(filter.getMaxPriceSelected().equals(seekbar.getSelectedMaxValue()));
            filter.dismiss();
        }

        // Saved before the loop, because the loop reads the selected airlines back through
        // activity.getFilter().
        activity.saveFilterState(seekbar, airlines, selectedAirlines, deptCons, retCons, deptTimes, retTimes);

        List<RspFlightAvailability> filteredFlights = new ArrayList<>();
        // Kept flights stay in the order of allFlights.
        for (RspFlightAvailability flightAvailability : allFlights) {

            if (isPriceFiltered
                    && !activity.isPriceInRange(ViewUtils.totalFlightFee(flightAvailability, false))) {

                activity.isPriceInRange(ViewUtils.totalFlightFee(flightAvailability, false));
                Log.i("AVID", String.valueOf(ViewUtils.totalFlightFee(flightAvailability, false)));
                continue;
            }

            // A flight whose outbound or return carrier matches none of the selected airlines is
            // dropped, so an empty airline selection yields an empty result.
            for (Airline selectedAirline : activity.getFilter().getSelectedAirlines()) {
                if (!selectedAirline.getIataCode().equals(flightAvailability.getDept_iata_code()) &&
                        !selectedAirline.getIataCode().equals(flightAvailability.getRet_iata_code()))
                    continue;

                // the first airline that matches decides; one-way flights skip the return checks
                if (activity.hasDeptMoveTimeLimit(flightAvailability.getDept_time())
                        && deptCons.contains(flightAvailability.getDept_con())
                        && (flightAvailability.getRet_flight_no() == null
                        || "null".equals(flightAvailability.getRet_flight_no())
                        || "".equals(flightAvailability.getRet_flight_no())
                        || activity.isReturnTimeInRange(flightAvailability.getRet_dept_time())
                        && retCons.contains(flightAvailability.getRet_con()))) {
                    // Reached when the outbound time and connection count pass and the return leg
                    // is either absent or, since && binds tighter than ||, passes both its time
                    // and connection checks.
                    filteredFlights.add(flightAvailability);
                }

                // Stops at the first matching airline, so a flight is added at most once.
                break;
            }
        }

        // Stored as FILTER_RESULT so that handleBack can return to this list from the pinned view.
        resultsByType.put(ResultType.FILTER_RESULT, filteredFlights);
        showFlights(filteredFlights);
        // Filtered results take the pin-mode path, so showFilters keeps the current filter
        // source and does not reload every flight.
        isPinMode = true;
    }

    @Override
    public void showFlights(RspFlight flight) {
        // The refresh indicator stops whether or not the response succeeded; an unsuccessful
        // response changes nothing else.
        stopRefresh();

        if (flight.isSuccess()) {
            allFlights = flight.getItems();

            if (allFlights.size() > 0) {
                activity.setResultsVisible(true);
                updatePassengerSummary(false);
                // Strips one trailing newline from each city name, for example "Tehran\n" becomes
                // "Tehran".
                txt_title_origin_city.setText(originCity.endsWith("\n")? originCity.substring(0, originCity.length() - 1) : originCity);
                txt_title_destination_city.setText(destinationCity.endsWith("\n")? destinationCity.substring(0, destinationCity.length() - 1) : destinationCity);

                // The return-trip header shows for round trip and multi-way; its first two
                // children are visible only for multi-way.
                if (!rdb_one_way.isChecked()) {
                    LinearLayout trip_info = (LinearLayout) txt_title_destination_comeback_city.getParent();
                    trip_info.setVisibility(View.VISIBLE);

                    txt_title_destination_comeback_city.setText(destinationCity2);
                    txt_title_origin_comeback_city.setText(originCity2);

                    if (!rdb_comeBack.isChecked()) {
                        trip_info.getChildAt(0).setVisibility(View.VISIBLE);
                        trip_info.getChildAt(1).setVisibility(View.VISIBLE);
                    } else {
                        trip_info.getChildAt(0).setVisibility(View.GONE);
                        trip_info.getChildAt(1).setVisibility(View.GONE);
                    }
                } else {
                    View trip_info = (View) txt_title_destination_comeback_city.getParent();
                    trip_info.setVisibility(View.GONE);
                }

                // Stored as ALL_RESULT, the level handleBack falls back to.
                resultsByType.put(ResultType.ALL_RESULT, allFlights);

                // The list switches into view at once, while its rows are filled 500 ms later on
                // the main thread.
                new Handler().postDelayed(() -> showFlights(allFlights), 500);

                showFlightsList();

                // Stops the previous countdown: the cleared flag and the interrupt both make it
                // exit without expiring the results.
                if (timerThread != null) {
                    timerRunning = false;
                    timerThread.interrupt();
                    timerThread = null;
                }
                timerRunning = true;

                // The countdown runs for tripTime + 3 minutes, which is 18.
                int tripTime = 15;
                timerThread = new Thread(() -> {
                    // Starting at 18:00, the first pass turns -1 seconds into 59 and 17 minutes;
                    // each pass sleeps one second and the loop breaks at 0:00 after 1080 passes,
                    // about 18 minutes.
                    int minuteLeft = tripTime + 3;
                    int secondLeft = 0;

                    while (!Thread.currentThread().isInterrupted() && timerRunning && (minuteLeft > 0 || secondLeft >= 0)) {
                        secondLeft--;

                        if (secondLeft < 0) {
                            secondLeft = 59;
                            minuteLeft--;
                        }

                        // SystemClock.sleep does not throw when interrupted and keeps the
                        // interrupt status, so the checks that follow still see it.
                        SystemClock.sleep(1000);

                        if (secondLeft == 0 && minuteLeft == 0) {
                            break;
                        }
                    }

                    // timerRunning is still true and this thread uninterrupted only when the
                    // countdown ran out by itself. The results have then expired, so the form is
                    // shown again and the list is emptied on the UI thread.
                    if (timerRunning && !Thread.currentThread().isInterrupted()) {
                        timerRunning = false;
                        // View changes must run on the main thread, so the expiry work is posted
                        // through runOnUiThread.
                        activity.runOnUiThread(() -> {
                            txt_result_time.setVisibility(View.GONE);

                            showSearchForm();

                            // A snackbar failure is only printed, so the reset below still runs.
                            try {
                                ViewUtils.showSnackbarResource(rly_root, R.string.result_credit_has_been_finished);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            resetActivity();

                            // The shown list may be a filtered or pinned subset, so allFlights is
                            // cleared and the list is shown again through a new adapter over it.
                            allFlights.clear();
                            lst_flight.setAdapter(new FlightAdapter(activity, allFlights, this, false, rdb_multi_ways.isChecked()));
                        });
                    }
                });
                timerThread.start();
            } else {
                // An empty result shows a snackbar; no list is shown and no countdown starts.
                ViewUtils.showSnackbarResource(rly_root, R.string.no_flight_fount);
            }
        }
    }

    @Override
    public void pin(RspFlightAvailability flight) {
        // No duplicate check is made: pinning the same flight twice adds it twice and the counter
        // shows both.
        pinnedFlights.add(flight);
        txt_pin_count.setText("" + pinnedFlights.size());
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Once a fresh token arrives, the search runs again.
        getFlights();
    }

    @Override
    public void unpin(RspFlightAvailability flight) {
        // Removes only the first equal entry.
        pinnedFlights.remove(flight);
        txt_pin_count.setText("" + pinnedFlights.size());
    }

    @Override
    public boolean isPinned(RspFlightAvailability flight) {
        return pinnedFlights.contains(flight);
    }

    public void getFlights() {
        // Does nothing while the activity blocks loading; if neither one-way nor round trip is
        // checked, the trip type is multi-way.
        if (!activity.isLoadingBlocked()) {
            int tripType;
            if(rdb_one_way.isChecked()) {
                tripType = tripTypeOneWay;
            } else if(rdb_comeBack.isChecked()) {
                tripType = tripTypeComeBack;
            } else {
                tripType = tripTypeMultiWay;
            }

            submitSearch(false, tripType);
        }
    }

    @Override
    public void showError(Throwable error) {
        // Existing results stay visible after an error; the form returns only when the list has no
        // adapter or no rows.
        activity.cancelLoading();
        stopRefresh();

        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == 0)
            showSearchForm();

        ViewUtils.showSnackbarResource(rly_root, R.string.server_error);
        // String.valueOf logs "null" when the error has no message.
        Log.i("Error", String.valueOf(error.getMessage()));
    }

    @Override
    public Object handleBack() {
        Boolean handled = true;

        // No adapter, or the full list shown: this either clears the results, cancels loading, or
        // leaves back unhandled. The null check also keeps allFlights from being read before any
        // search.
        if (lst_flight.getAdapter() == null || lst_flight.getAdapter().getItemCount() == allFlights.size()) {
            if(lay_flights_list.getVisibility() == View.VISIBLE) {
                // Clearing results empties allFlights, stops the countdown through its flag,
                // leaves pin mode and drops every pin.
                isLoading = false;

                showSearchForm();

                allFlights.clear();
                activity.setResultsVisible(false);

                lst_flight.getAdapter().notifyDataSetChanged();

                resetActivity();

                timerRunning = false;
                isPinMode = false;
                pinnedFlights.clear();
                txt_pin_count.setText("" + pinnedFlights.size());
            } else if(activity.isLoadingBlocked()) {
                activity.cancelLoading();
            } else {
                handled = false;
            }
        } else {
            // A subset is shown, so back goes up one level. For example, with 10 flights, 4
            // filtered and 2 pinned, back from the 2 pinned shows the 4, and back again (4 equals
            // the list size) restores all 10 and forgets the filter.
            int listSize = lst_flight.getAdapter().getItemCount();
            List<RspFlightAvailability> filteredResults = resultsByType.get(ResultType.FILTER_RESULT);
            List<RspFlightAvailability> allResults = resultsByType.get(ResultType.ALL_RESULT);

            if(filteredResults == null || filteredResults.size() == listSize ) {
                isPinMode = false;
                resultsByType.remove(ResultType.FILTER_RESULT);
                showFlights(allResults);
            } else {
                showFlights(resultsByType.get(ResultType.FILTER_RESULT));
            }
        }
        return handled;
    }

    /**
     * The two origin fields get the origin title and take-off icon, any other field the
     * destination ones; the request code picks which field onActivityResult fills, and any id
     * other than the first three maps to 7004.
     */
    public void gotToSearchActivity(TextView v) {
        String title = getString(R.string.destination_airport);
        int icon = R.drawable.ic_landing;

        if (v.getId() == R.id.txt_origin || v.getId() == R.id.txt_origin_2) {
            title = getString(R.string.origin_airport);
            icon = R.drawable.ic_take_off;
        }

        Intent intent = SearchActivity.createIntent(activity, 1, "All", title, icon);
        startActivityForResult(intent, v.getId() == R.id.txt_origin ? 7001
                : v.getId() == R.id.txt_destination ? 7002
                : v.getId() == R.id.txt_origin_2 ? 7003 : 7004);
    }

    @Override
    public void onSearchStarted() {
        // The loading screen appears only when not already loading; for multi-way, the second
        // destination is appended after four newlines.
        if (!isLoading) {
            String label = destinationCity;
            if(rdb_multi_ways.isChecked()) {
                label += "\n\n\n\n" + destinationCity2;
            }
            activity.showFlightLoading(destinationCity, label, false);
        }
    }

    public void openDatePicker(final TextView v) {
        Calendar calendar = Calendar.getInstance();
        // Tomorrow is the earliest date offered.
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        int myDay = calendar.get(Calendar.DATE);
        int myMonth = calendar.get(Calendar.MONTH);
        int myYear = calendar.get(Calendar.YEAR);

        // Holds year, zero-based month and day as picked; an array, so the listener lambdas can
        // write to it.
        final int[] date = {myYear, myMonth, myDay};
        final Calendar calTomorrow = calendar;
        long minimumDate = calTomorrow.getTimeInMillis();

        // The date shown first is the field's last chosen time. The outbound field falls back to
        // tomorrow; the second leg and return fields fall back to the outbound time.
        if (v.getId() == R.id.txt_move_date) {
            minimumDate = lastRequestTime > 0 ? lastRequestTime : minimumDate;
        } else if (v.getId() == R.id.txt_move_date_2) {
            minimumDate = lastUpdateTime > 0 ? lastUpdateTime : lastRequestTime;
        } else if (v.getId() == R.id.txt_come_back_date) {
            minimumDate = lastSearchTime > 0 ? lastSearchTime : lastRequestTime;
        }

        // For the return and second-leg fields, the range starts at the outbound date in moveDate,
        // read as year-MM-dd; a month part "07" gives zero-based 6.
        if (v.getId() == R.id.txt_come_back_date || v.getId() == R.id.txt_move_date_2) {
            myMonth = Integer.parseInt(moveDate.split("-")[1]) - 1;
            myDay = Integer.parseInt(moveDate.split("-")[2]);
        }

        com.rey.material.app.DatePickerDialog datePicker = new com.rey.material.app.DatePickerDialog(activity);
        com.rey.material.app.Dialog d = datePicker;
        // The selectable range ends on tomorrow's day and month one year ahead.
        datePicker.dateRange(myDay, myMonth, myYear, calTomorrow.get(Calendar.DATE), calTomorrow.get(Calendar.MONTH), calTomorrow.get(Calendar.YEAR) + 1);
        datePicker.date(minimumDate);
        // Only records the latest pick; nothing is applied until OK is pressed.
        datePicker.onDateChangedListener((firstDay, firstMonth, firstYear, day, month, year) -> {
            date[0] = year;
            date[1] = month;
            date[2] = day;
        });
        datePicker.cancelable(true);
        datePicker.elevation(20f);
        datePicker.backgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePicker.positiveAction("OK");
        datePicker.positiveActionClickListener(button -> {
            // monthNames is indexed by the zero-based month.
            v.setText(date[0] + " " + monthNames[date[1]] + " " + date[2]);

            calendar.set(Calendar.YEAR, date[0]);
            calendar.set(Calendar.MONTH, date[1]);
            calendar.set(Calendar.DATE, date[2]);

            // Builds year-MM-dd with a one-based, padded month; for example, month index 6 and day
            // 5 give "-07-05".
            String selectedDate = date[0] + "-" + ViewUtils.padTwoDigits(date[1] + 1) + "-" + ViewUtils.padTwoDigits(date[2]);

            if (v.getId() == R.id.txt_move_date) {
                // A new outbound date clears the return and second-leg dates whenever the stored
                // return date falls before it.
                moveDate = selectedDate;
                lastRequestTime = calendar.getTimeInMillis();
                if (!comeBackDate.equals("")) {
                    // both dates use a one-based month here, so only their order matters
                    Calendar today = Calendar.getInstance();
                    today.set(Calendar.YEAR, date[0]);
                    today.set(Calendar.MONTH, date[1] + 1);
                    today.set(Calendar.DATE, date[2]);

                    String[] dateFormat = comeBackDate.split("-");
                    Calendar today2 = Calendar.getInstance();
                    today2.set(Calendar.YEAR, Integer.parseInt(dateFormat[0]));
                    today2.set(Calendar.MONTH, Integer.parseInt(dateFormat[1]));
                    today2.set(Calendar.DATE, Integer.parseInt(dateFormat[2]));

                    if (today2.getTimeInMillis() < today.getTimeInMillis()) {
                        txt_come_back_date.setText("");
                        txt_move_date_2.setText("");
                        comeBackDate = "";
                        lastSearchTime = lastUpdateTime = 0;
                    }
                }
            } else {
                // Every field other than the outbound one writes comeBackDate; the second leg
                // records lastUpdateTime and the return field records lastSearchTime.
                comeBackDate = selectedDate;

                if (v.getId() != R.id.txt_move_date_2) {
                    lastSearchTime = calendar.getTimeInMillis();
                } else {
                    lastUpdateTime = calendar.getTimeInMillis();
                }
            }
            // d is the same dialog as datePicker, held as a Dialog so the lambdas can dismiss it.
            d.dismiss();
        });
        datePicker.negativeAction("Cancel");
        datePicker.negativeActionClickListener(button -> d.dismiss());
        datePicker.show();
    }

    @Override
    public void onSearchComplete() {
        // The results flag depends on allFlights being non-empty, so allFlights must already be
        // set.
        activity.setLoadingPending(true);
        activity.setResultsVisible(allFlights.size() > 0);
    }

    @Override
    public void showFilters() {
        // The filter is rebuilt from allFlights only outside pin mode; handleBack turns pin mode
        // off when it returns to the full list.
        if(!isPinMode) {
            activity.initFilter(allFlights);
        }

        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_DOMESTIC", false);

        FilterBSDialogFragment filter = new FilterBSDialogFragment();
        filter.setArguments(args);
        filter.setFilterListener((FilterListener) this);
        // Shown under its class name, the same tag applyFilter uses to find the sheet, read its
        // maximum price and dismiss it.
        filter.show(activity.getSupportFragmentManager(), FilterBSDialogFragment.class.getName());
    }
}
