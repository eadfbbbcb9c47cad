/*
 * A fragment inside MainActivity that holds a transfer route search form and the list of its
 * results. Origin and destination come back from SearchActivity through onActivityResult, dates
 * come from a Persian date picker, and times come from hour and quarter-hour spinners.
 * searchRoutes checks these inputs, fills the shared ReqSearchRoute and passes it to
 * activity.searchRoutes. The activity then calls back through the RouteView methods to show
 * progress, results or errors, and a chosen route is passed on to BuyTicketActivity. The host must
 * be a MainActivity, and onAttach must run before any view callback uses activity or
 * searchRequest.
 */
package ir.ralvato.insurance.ui.main.transfer;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;
import ir.ralvato.insurance.models.api.response.RspSearchLocation;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

import java.util.ArrayList;

public class FragmentTransfer extends Fragment implements RouteView,
        ir.ralvato.insurance.ui.main.callbacks.TransferBackHandler {
    /**
     * Set in onAttach by casting the host, so every later call here needs a MainActivity host.
     */
    private MainActivity activity;
    /**
     * Created only when null, so it outlives a reattach and gathers ids, type and dates across
     * searches.
     */
    private ReqSearchRoute searchRequest;
    /**
     * True from startLoading until stopLoading; the swipe gesture reads it to decide between
     * cancelling and searching.
     */
    private boolean isLoading;
    /**
     * Millisecond times of the picked dates; 0 means none picked yet. They set the return picker's
     * start and decide whether a new departure clears the return.
     */
    private long departureTime, returnTime;
    /**
     * Year-month-day strings built from the picker, null until picked; searchRoutes appends the
     * spinner time to them.
     */
    private String departureDate, returnDate;
    public RadioButton rdb_with_return;
    public RadioButton rdb_without_return;
    public LinearLayout lay_origin;
    public LinearLayout lay_destination;
    public TextView txt_origin;
    public TextView txt_destination;
    public TextView txt_dept_date;
    public Spinner spn_dept_hour;
    public Spinner spn_dept_minute;
    public LinearLayout lay_return_date_titles;
    public LinearLayout lay_return_date;
    public TextView txt_ret_date;
    public Spinner spn_ret_hour;
    public Spinner spn_ret_minute;
    public SwipeRefreshLayout lay_swipe;
    public TextView txt_route_count;
    public TextView txt_route_searched;
    public RecyclerView lst_route;
    ProgressView prg_load;
    public RelativeLayout lay_flights_list;
    public ScrollView lay_input_args;
    /**
     * The adapter gets the current date labels of both legs, and the count shown is the size of
     * the outbound (went) list.
     */
    private void showRoutes(RspSearchRoute.RouteItem response) {
        String[] titles = new String[]{txt_dept_date.getText().toString(), txt_ret_date.getText().toString()};
        RouteAdapter fa = new RouteAdapter(activity, response, titles, this);
        lst_route.setAdapter(fa);
        showRouteCount(true, response.getWent().size());
    }

    /**
     * Each spinner's parent must be a RelativeLayout whose child at index 1 is a TextView, or the
     * cast fails. The selected item's text is copied into that label.
     */
    private void bindSpinnerLabels(Spinner ... spinners) {
        for (Spinner spinner : spinners) {
            spinner.setOnItemSelectedListener((parent, view, position, id) -> {
                TextView txt = (TextView) ((RelativeLayout) spinner.getParent()).getChildAt(1);
                txt.setText(spinner.getSelectedItem().toString());
            });
        }
    }

    /**
     * Uses the bound view fields, so it must run after ButterKnife.bind.
     */
    private void setupViews() {
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        lst_route.setLayoutManager(llm);
        lay_swipe.setColorSchemeResources(R.color.colorPrimaryDark);
        // A pull while loading only stops the indicator; otherwise it runs a new search with the
        // current form.
        lay_swipe.setOnRefreshListener(() -> {
            if (isLoading) {
                stopLoading();
            } else {
                startLoading();
                searchRoutes();
            }
        });
        // One listener shared by both radio buttons keeps them exclusive. Checking one unchecks
        // the other, and that uncheck comes back with isChecked false and is ignored. The return
        // rows show only while with-return is checked.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                rdb_with_return.setChecked(rdb_with_return == buttonView);
                rdb_without_return.setChecked(rdb_without_return == buttonView);
                ViewUtils.animateVisibility(lay_return_date_titles, rdb_with_return.isChecked());
                ViewUtils.animateVisibility(lay_return_date, rdb_with_return.isChecked());
            }
        };
        ((LinearLayout) rdb_with_return.getParent()).setOnClickListener(v -> {
            rdb_with_return.setChecked(true);
        });
        ((LinearLayout) rdb_without_return.getParent()).setOnClickListener(v -> {
            rdb_without_return.setChecked(true);
        });
        rdb_with_return.setOnCheckedChangeListener(onCheckedChangeListener);
        rdb_without_return.setOnCheckedChangeListener(onCheckedChangeListener);
        // Hour labels padded to two digits, so i = 7 gives "07" and i = 23 gives "23".
        String[] times24 = new String[24];
        for (int i = 0; i < times24.length; i++) {
            times24[i] = (i < 10 ? "0" : "") + i;
        }
        ArrayAdapter<String> timeListAdapter = new ArrayAdapter<>(activity, R.layout.row_spn, times24);
        timeListAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_hour.setAdapter(timeListAdapter);
        spn_ret_hour.setAdapter(timeListAdapter);

        // Minutes can only be chosen in quarter-hour steps.
        String[] times15 = new String[]{"00", "15", "30", "45"};
        ArrayAdapter<String> timeListAdapter15 = new ArrayAdapter<>(activity, R.layout.row_spn, times15);
        timeListAdapter15.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_minute.setAdapter(timeListAdapter15);
        spn_ret_minute.setAdapter(timeListAdapter15);
        bindSpinnerLabels(spn_dept_hour, spn_ret_hour, spn_dept_minute, spn_ret_minute);
    }

    /**
     * The form fades in after 100 ms while the results shrink over 200 ms. When the shrink ends,
     * the results are hidden, the tabs come back and paging is turned on again.
     */
    public void showInputArgs() {
        new Handler().postDelayed(() -> {
            lay_input_args.setVisibility(View.VISIBLE);
            lay_input_args.animate().alpha(1).scaleX(1).scaleY(1).setDuration(300);
        }, 100);
        lay_flights_list.animate().alpha(0).scaleX(.4f).scaleY(.4f).setDuration(200).withEndAction(() -> {
            activity.setResultsVisible(false);
            lay_flights_list.setVisibility(View.GONE);
            activity.tabs.setVisibility(View.VISIBLE);
            activity.viewPager.setPagingEnabled(true);
        });
    }

    /**
     * The reverse of showInputArgs. When the form has faded out, the tabs are hidden and paging is
     * turned off, so a swipe cannot leave the results.
     */
    public void showFlightsList() {
        new Handler().postDelayed(() -> {
            lay_flights_list.setVisibility(View.VISIBLE);
            lay_flights_list.animate().alpha(1).scaleX(1).scaleY(1).setDuration(200);
        }, 150);
        lay_input_args.animate().alpha(0).scaleX(.5f).scaleY(.5f).setDuration(300).withEndAction(() -> {
            lay_input_args.setVisibility(View.GONE);
            activity.tabs.setVisibility(View.GONE);
            activity.viewPager.setPagingEnabled(false);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transfer, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onTokenExpired() {
        // Registers itself so that onTokenReceived runs the search again once a token comes back.
        activity.setTokenListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results tagged with SERVICE_TYPE 4 are used; anything else leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("SERVICE_TYPE", -1) == 4) {
            RspSearchLocation.Location l = (RspSearchLocation.Location) org.parceler.Parcels.unwrap(data.getParcelableExtra("TRANSFER_LOCATION"));
            switch (requestCode) {
                // The origin's id goes into went_id and the destination's id into return_id.
                case 3365:
                    txt_origin.setText(l.getName_fa());
                    searchRequest.setWent_id(l.getId());
                    break;
                case 5821:
                    txt_destination.setText(l.getName_fa());
                    searchRequest.setReturn_id(l.getId());
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
        // Keeps an existing request, so the selections made before a detach are not lost.
        if (searchRequest == null) {
            searchRequest = new ReqSearchRoute();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs activity, which onAttach has already set, to register for route results and back
        // presses.
        activity.setRouteListener(this);
        activity.setTransferBackHandler(this);
    }

    @Override
    public void showSearchResult(RspSearchRoute response) {
        // Switches to the list and dismisses the progress before filling the adapter.
        showFlightsList();
        ViewUtils.dismissProgress();
        showRoutes(response.getResult());
    }

    @Override
    public void onTokenReceived(RspToken token) {
        searchRoutes();
    }

    @Override
    public void saveSelection(String token, ArrayList<RspSearchRoute.RouteItem.Route> selectedRoutes) {
        // Starts the purchase screen with type 4, the session token and the chosen routes wrapped
        // with Parceler.
        Intent i = new Intent(activity, BuyTicketActivity.class);
        i.putExtra("KEY_TYPE", 4);
        i.putExtra("SESSION_ID", token);
        i.putExtra("KEY_OBJECT", org.parceler.Parcels.wrap(selectedRoutes));
        startActivity(i);
    }

    @Override
    public void showError(Throwable t) {
        Log.i("Error", String.valueOf(t.getMessage()));
        ViewUtils.dismissProgress();
        stopLoading();
        prg_load.setVisibility(View.GONE);
        // The form comes back only when the list is empty, so results already shown stay in view
        // after an error.
        boolean noRoutes = lst_route.getAdapter() == null || lst_route.getAdapter().getItemCount() == 0;
        if (noRoutes) {
            showInputArgs();
        }
    }

    @Override
    public void showRouteCount(boolean went, int count) {
        txt_route_count.setText(count + " نتیجه");
        String departureString = txt_origin.getText().toString();
        String destString = txt_destination.getText().toString();
        // For the outbound leg the text goes from origin to destination; for the return leg the
        // two are swapped.
        String search = went ? getString(R.string.went_service, departureString, destString) : getString(R.string.return_service, destString, departureString);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 10 dp.
        txt_route_searched.setTextSize(1, 10);
        txt_route_searched.setText(search);
        txt_route_searched.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ViewUtils.runLayoutAnimation(lst_route, R.anim.layout_animation_slide_right);
    }

    @Override
    public void onSearchComplete() {
        stopLoading();
        activity.setResultsVisible(true);
    }

    @Override
    public void onSearchStarted() {
        ViewUtils.showLoading(activity);
    }

    public void startLoading() {
        // Checked first so that a refresh already started by a swipe is not set again.
        if (!lay_swipe.isRefreshing())
            lay_swipe.setRefreshing(true);
        isLoading = true;
    }

    @Override
    public Object handleBack() {
        // When results are showing: on the outbound list, goes back to the form and cancels the
        // search; otherwise goes back to the outbound list. Returns true when it took the press
        // and false to leave it to the host.
        if (lay_flights_list.getVisibility() == View.VISIBLE) {
            if (lst_route.getAdapter() != null && ((RouteAdapter) lst_route.getAdapter()).isOutbound()) {
                showInputArgs();
                activity.setResultsVisible(false);
                activity.cancelSearch();
            } else {
                ((RouteAdapter) lst_route.getAdapter()).showOutboundRoutes();
            }
            return true;
        }
       return false;
    }

    public void stopLoading() {
        if (lay_swipe.isRefreshing())
            lay_swipe.setRefreshing(false);
        isLoading = false;
        // Also dismisses the dialog progress and hides prg_load, so one call clears every loading
        // indicator.
        ViewUtils.dismissProgress();
        prg_load.setVisibility(View.GONE);
    }

    /**
     * Checks in order: isObjectReady, then the departure date, then the return date only when
     * with-return is checked. Each failure shows a toast and sends nothing.
     */
    public void searchRoutes() {
        if (searchRequest.isObjectReady()) {
            // Type 1 is a one-way search and 2 is a round trip.
            searchRequest.setType(rdb_without_return.isChecked() ? 1 : 2);
            if (departureDate == null) {
                Toast.makeText(activity, "fill date", Toast.LENGTH_SHORT).show();
            } else {
                // Adds the spinner time with zero seconds, so hour "08" and minute "15" give "
                // 08:15:00" after the date.
                searchRequest.setWent_date(departureDate + " " + spn_dept_hour.getSelectedItem().toString() + ":" + spn_dept_minute.getSelectedItem().toString() + ":00");
                if (rdb_with_return.isChecked()) {
                    if (returnDate == null) {
                        Toast.makeText(activity, "fill return date", Toast.LENGTH_SHORT).show();
                    } else {
                        searchRequest.setReturn_date(returnDate + " " + spn_ret_hour.getSelectedItem().toString() + ":" + spn_ret_minute.getSelectedItem().toString() + ":00");
                        activity.searchRoutes(searchRequest);
                    }
                } else {
                    activity.searchRoutes(searchRequest);
                }
            }
        } else {
            Toast.makeText(activity, "fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    public void gotToSearchActivity(TextView tv) {
        Intent i;
        String defaultHint = getString(R.string.destination_airport);
        // The destination hint is the default; only the origin label gets the origin hint.
        String airportHint = tv.getId() == R.id.txt_origin ? getString(R.string.origin_airport) : defaultHint;
        // Service type 4 matches the SERVICE_TYPE that onActivityResult expects back.
        i = SearchActivity.createIntent(activity, 4, null, airportHint, R.drawable.ic_location);
        // request codes: 3365 for the origin, 5821 for the destination
        startActivityForResult(i, tv.getId() == R.id.txt_origin ? 3365 : 5821);
    }

    public void openDatePicker(TextView tv) {
        // By default the earliest date is one day from now.
        long startDate = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
        if (tv.getId() == R.id.txt_ret_date) {
            if (departureTime == 0) {
                Toast.makeText(activity, "select Departure date first", Toast.LENGTH_SHORT).show();
                return;
            }
            // The return picker starts two days after the chosen departure and is refused until a
            // departure exists.
            startDate = departureTime + (2 * DateUtils.DAY_IN_MILLIS);
        }
        final PersianCalendar initDate = new PersianCalendar(startDate);
        final com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                (view, year2, monthOfYear, dayOfMonth) -> {
                    DateConverter converter = new DateConverter();
                    // The picker's month is zero-based, so 1 is added before converting.
                    converter.setPersianDate(year2, monthOfYear + 1, dayOfMonth);
                    int[] shamsiDate = converter.persianToGregorian(year2, monthOfYear + 1, dayOfMonth);
                    if (tv.getId() == R.id.txt_dept_date) {
                        // Parts 0, 1 and 2 of the converted array are joined with dashes, with no
                        // zero padding.
                        departureDate = shamsiDate[0] + "-" + shamsiDate[1] + "-" + shamsiDate[2];
                    } else if (tv.getId() == R.id.txt_ret_date) {
                        returnDate = shamsiDate[0] + "-" + shamsiDate[1] + "-" + shamsiDate[2];
                    }
                    String date = converter.getWeekDayName(year2, monthOfYear + 1, dayOfMonth)
                            + " " + dayOfMonth + " " + converter.getMonthName(monthOfYear + 1) + " " + year2;
                    if (tv.getId() == R.id.txt_dept_date) {
                        // A departure at or after the chosen return clears the return. While
                        // returnTime is still 0, this clears an already empty return.
                        if (converter.getTimeInMillis() >= returnTime) {
                            returnTime = 0;
                            returnDate = null;
                            txt_ret_date.setText("");
                        }
                        departureTime = converter.getTimeInMillis();
                    } else if (tv.getId() == R.id.txt_ret_date) {
                        returnTime = converter.getTimeInMillis();
                    }
                    tv.setText(date);
                    view.dismiss();
                    // In round-trip mode, picking a departure while the return label is empty
                    // opens the return picker at once.
                    if (rdb_with_return.isChecked() && tv.getId() == R.id.txt_dept_date) {
                        String return_text = txt_ret_date.getText().toString();
                        if (return_text.isEmpty()) {
                            txt_ret_date.performClick();
                        }
                    }
                }, initDate.getPersianYear(),
                initDate.getPersianMonth(), initDate.getPersianDay());
        // Highlights today and the day five days from now.
        final PersianCalendar[] weekendDays = {new PersianCalendar(System.currentTimeMillis()), new PersianCalendar(System.currentTimeMillis() + (5 * DateUtils.DAY_IN_MILLIS))};
        datePickerDialog.setHighlightedDays(weekendDays);
        // The minimum equals the start date, so days before it cannot be picked.
        datePickerDialog.setMinDate(initDate);
        datePickerDialog.show(activity.getFragmentManager(), "PersianDatepickerdialog");
    }
}
