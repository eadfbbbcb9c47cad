/*
 * Collects a hotel search and shows its paged results. The user picks a destination (a city or a
 * hotel) in SearchActivity, picks entrance and exit dates in a Persian date picker, and sets a
 * room count, with adult and child spinners for each room. loadHotels turns this into a
 * ReqHotelSearch and hands it to MainActivity.searchHotels. MainActivity reports back through
 * onSearchStarted, showHotels, showError and onSearchComplete, and results are shown with one of
 * two adapters, with later pages appended. Paging state (currentPage, sessionId,
 * allResultsReceived) is shared by the scroll listener, pull-to-refresh, sort, filter and back
 * handling. Each restart sets it to page 1 with an empty session.
 */
package ir.ralvato.insurance.ui.main.hotel;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import retrofit2.Response;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqHotelSearch;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.callbacks.FilterApplyListener;
import ir.ralvato.insurance.ui.main.callbacks.FilterSortDialog;
import ir.ralvato.insurance.ui.main.callbacks.HotelBackHandler;
import ir.ralvato.insurance.ui.main.filter.FilterHotelBSDialogFragment;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentHotel extends Fragment implements
        HotelsView,
        HotelBackHandler, FilterSortDialog, FilterApplyListener
{
    /**
     * Container of the results list. showFlightsList shows it and showSearchInput hides it, and
     * its visibility decides what handleBack does.
     */
    public RelativeLayout lay_flights_list;

    public RelativeLayout rly_root;
    /**
     * The search form, swapped in and out against lay_flights_list by animations.
     */
    public ScrollView lay_input_args;

    public TextView txt_city_or_hotel_searched;
    public TextView txt_flights_count;
    public RecyclerView lst_hotel;
    public TextView txt_city_or_hotel;
    public Spinner spn_room_count;
    public TextView txt_entrance_date;
    public TextView txt_exit_date;
    /**
     * Holds one inflated layout_rooms view per room, with the child count kept equal to the room
     * spinner position. The three count readers walk it in order.
     */
    public LinearLayout lay_people_count;
    public SwipeRefreshLayout lay_swipe;
    ProgressView prg_load;
    /**
     * Room spinner position, where 0 is the "don't care" item. The initial 1 is applied by a
     * delayed setSelection in setupViews.
     */
    private int selectedRoomCount = 1;
    /**
     * Gregorian "year-month-day" string built in openDatePicker for the request. While empty,
     * loadHotels refuses to search.
     */
    private String entranceDate = "";
    private String exitDate = "";
    /**
     * After a pick in SearchActivity, exactly one of cityId and hotelId is non-empty. loadHotels
     * needs at least one of them.
     */
    private String cityId = "";
    private String hotelId = "";
    /**
     * Time from DateConverter for the chosen entrance date. 0 means no entrance date is chosen,
     * and openDatePicker then refuses to open the exit picker.
     */
    private long entranceDateMillis;
    private long exitDateMillis;
    /**
     * Next page to request. A value of 1 marks a fresh search, which replaces the adapter instead
     * of appending to it; after results it becomes the server's current_page + 1.
     */
    private int currentPage = 1;
    /**
     * Session returned with each page and sent back with the next request. It is cleared whenever
     * the search restarts from page 1.
     */
    private String sessionId = "";
    /**
     * Set from the server's total-received flag. It stops scroll paging and makes loadHotels
     * refuse any page after the first.
     */
    private boolean allResultsReceived;
    /**
     * Set by the scroll listener when it asks for the next page, and cleared in onSearchComplete,
     * so a fast scroll cannot fire a second request.
     */
    private boolean loadingMore;
    /**
     * True while a refresh is running. onSearchStarted uses it to pick the swipe indicator over
     * the bottom progress view, and it blocks scroll paging until hideLoading2 clears it.
     */
    private boolean isRefreshing;
    /**
     * One adapter exists for each response shape; showHotels decides which one is filled.
     */
    private HotelAdapter hotelAdapter;
    private HotelForeignAdapter hotelForeignAdapter;
    private String cityOrHotelName = "";
    /**
     * Sent unchanged in the request; showSortDialog sets it to "cheapest" or "expensive".
     */
    private String sortType = "cheapest";
    /**
     * Set from the SearchActivity result, then overwritten by showHotels based on which response
     * shape parsed. It is passed to the filter dialog.
     */
    private boolean isDomestic;
    private RspHotelList.Item selectedHotel;
    /**
     * Ratings offered by the last response, given to the filter dialog as the full choice.
     */
    private ArrayList<Integer> ratesAll;
    /**
     * null means no choice yet. It is then seeded from ratesAll on the first response, or from 1
     * to 7 in loadHotels. It is reset to null on back, and on error while loading is blocked.
     */
    private ArrayList<Integer> selectedRates;
    /**
     * Last online-reserve filter flag, reused by every reload path.
     */
    private boolean onlineReserve;

    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel, container, false);
        // Views must be bound before setupViews, which configures lst_hotel, lay_swipe and
        // spn_room_count.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onTokenExpired() {
        // After the new token arrives, onTokenReceived repeats loadHotels with the current paging
        // state.
        mainActivity.setTokenListener((TokenView) this);
    }

    /**
     * 9001 is the request code sent by gotToSearchActivity, and only an OK result is taken. Only
     * results of service type 3 (hotel) are accepted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001){
            if (resultCode == Activity.RESULT_OK){
                if (data != null && data.getIntExtra("SERVICE_TYPE",-1)==3) {
                    RspHotelList.Item item = data.getParcelableExtra("HOTEL_ITEM");
                    selectedHotel = item;
                    isDomestic = data.getBooleanExtra("KEY_IS_DOMESTIC", false);
                    // The title depends on isDomestic, so the flag is read from the intent first.
                    cityOrHotelName = item.getTitleString(isDomestic);
                    // Hotels get the word "hotel" in front of the name, while cities show the bare
                    // name.
                    txt_city_or_hotel.setText(
                            (item.isCity() ?
                                    ""
                                    :
                                    getString(R.string.hotel) + " ")
                                            +
                                            cityOrHotelName
                    );

                    // Only one id is kept, so the request targets either a city or a hotel.
                    // Picking a hotel after a city clears cityId.
                    if (item.isCity()) {
                        cityId = item.getId();
                        hotelId = "";
                    } else {
                        cityId = "";
                        hotelId = item.getId();
                    }

                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment works only when hosted by MainActivity; nearly every method goes through
        // this field.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void showSortDialog(View view) {
        // Paging is reset as soon as the menu opens, before any item is chosen. Dismissing the
        // menu still leaves page 1 and an empty session.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.sort_hotel);
        mainActivity.setLoadingPending(false);
        sessionId = "";
        currentPage = 1;
        allResultsReceived = false;

        popupMenu.setOnMenuItemClickListener(menuItem -> {

            String sort;
            switch (menuItem.getItemId()) {
                case R.id.menu_cheapest_price:
                    sort = "cheapest";
                    break;

                case R.id.menu_expensive_price:
                    sort = "expensive";
                    break;

                // Unknown menu items leave sortType unchanged and trigger no reload.
                default:
                    return false;
            }

            sortType = sort;
            // Marking a refresh makes onSearchStarted show the swipe indicator rather than the
            // bottom progress when results are already listed.
            isRefreshing = true;
            loadHotels(onlineReserve);

            return false;
        });

        popupMenu.show();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Registers this fragment as MainActivity's results view, back handler and sort/filter
        // target, so the activity's calls land in the methods below.
        mainActivity.setHotelsView((HotelsView) this);
        mainActivity.setBackHandler((HotelBackHandler) this);
        mainActivity.setHotelFilterSortDialog(this);
    }

    /**
     * The body is parsed as RspForeignHotelSearch first; if Gson throws JsonSyntaxException, the same body is
     * parsed again as RspHotelSearch and isDomestic becomes true. So the foreign shape must stay
     * the one that fails on domestic payloads, or domestic results would be shown with the foreign
     * adapter.
     */
    @Override
    public void showHotels(Response<com.google.gson.JsonElement> response) {
        // The main loading view and the swipe indicator are hidden before parsing, so they close
        // even when the body fails both parses.
        mainActivity.setLoadingPending(true);
        if (mainActivity.closeLoadingView())
            mainActivity.setLoadingVisible(false);
        hideLoading2();

        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

        try {
            isDomestic = false;
            RspForeignHotelSearch rspForeignHotelSearch = gson.fromJson(response.body(), RspForeignHotelSearch.class);
            ratesAll = rspForeignHotelSearch.getRating();
            // Seeded only once, so a rating choice made in the filter survives later pages and
            // refreshes.
            if (selectedRates == null)
                selectedRates = new ArrayList<>(ratesAll);

            // An empty result list adds nothing, and whatever is on screen stays.
            if (rspForeignHotelSearch.getResult_list().size() > 0) {
                // Rendering is posted to a Handler on the current thread with a 500 ms delay.
                new Handler().postDelayed(() -> showForeignHotelResults(rspForeignHotelSearch), 500);
            }

        } catch (com.google.gson.JsonSyntaxException e) {
            isDomestic = true;

            RspHotelSearch rspHotelSearch = gson.fromJson(response.body(), RspHotelSearch.class);
            ratesAll = rspHotelSearch.getRating();
            if (selectedRates == null)
                selectedRates = new ArrayList<>(ratesAll);

            if (rspHotelSearch.getResult_list().size() > 0) {
                new Handler().postDelayed(() -> showHotelResults(rspHotelSearch), 500);
            }

            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // Repeats the request that met the expired token, with the same page, session and filters.
        loadHotels(onlineReserve);
    }

    @Override
    public void showError(Throwable e) {
        ViewUtils.showSnackbarResource(rly_root, R.string.server_error);
        Log.i("Error", String.valueOf(e.getMessage()));
        mainActivity.cancelLoading();

        // When the full loading view blocks the screen, it is closed here, and selectedRates is
        // dropped so the next response seeds it again.
        if (mainActivity.isLoadingBlocked()) {
            mainActivity.setLoadingVisible(false);
            mainActivity.closeLoadingView();
            selectedRates = null;
        }
        hideLoading2();
        prg_load.setVisibility(View.GONE);
        // The app falls back to the search form only when no results are on screen. A failed next
        // page keeps the current list.
        if (lst_hotel.getAdapter() == null
                || (lst_hotel.getAdapter().getItemCount() == 0)) {
            showSearchInput();
        }
    }

    public void showSearchInput() {
        // Resetting paging here makes the next search start fresh at page 1 with no session.
        mainActivity.setLoadingPending(false);
        sessionId = "";
        currentPage = 1;
        allResultsReceived = false;

        // The form fades and scales in after 100 ms while the list shrinks away over 200 ms.
        new Handler().postDelayed(() -> {
            lay_input_args.setVisibility(View.VISIBLE);
            lay_input_args.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(300);
        }, 100);

        // When the shrink ends, the list is removed, and the main tabs and ViewPager swiping come
        // back.
        lay_flights_list.animate()
                .alpha(0)
                .scaleX(0.4f)
                .scaleY(0.4f)
                .setDuration(200)
                .withEndAction(() ->
                {
                    mainActivity.setResultsVisible(false);
                    lay_flights_list.setVisibility(View.GONE);
                    mainActivity.tabs.setVisibility(View.VISIBLE);
                    mainActivity.viewPager.setPagingEnabled(true);
                });
    }

    @Override
    public void onFilterApplied(ArrayList<Integer> rates, boolean onlyOnlineReservedItems) {
        // The dialog is found by the same tag that showFilters uses when it shows it.
        DialogFragment dialog = (FilterHotelBSDialogFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag(FilterHotelBSDialogFragment.class.getName());

        if (dialog != null)
            dialog.dismiss();

        selectedRates = rates;
        onlineReserve = onlyOnlineReservedItems;
        mainActivity.setLoadingPending(false);
        // Page 1 with the completion flag cleared makes the filtered results replace the list
        // instead of being appended.
        currentPage = 1;
        allResultsReceived = false;
        isRefreshing = true;
        loadHotels(onlyOnlineReservedItems);
    }

    /**
     * Trims rows from the end. Going from 3 rooms to 1 removes index 2, then index 1; a count of 0
     * empties the layout.
     */
    private void removeRooms(int count) {
        while (lay_people_count.getChildCount() > count)
            lay_people_count.removeViewAt(lay_people_count.getChildCount() - 1);
    }

    private void addRooms(int count) {
        // Numbering continues from the rows already present. Going from 1 room to 3 creates rows
        // labelled 2 and 3.
        int numberOfRooms = lay_people_count.getChildCount();
        while (numberOfRooms < count) {
            numberOfRooms++;
            final View view = LayoutInflater.from(mainActivity).inflate(R.layout.layout_rooms, null, false);
            setupRoomLabel(view, numberOfRooms);
            setupPassengerSpinners(view);
            lay_people_count.addView(view);
        }
    }

    private void setupRoomLabel(View view, int numberOfRooms) {
        final TextView txt_which_room = (TextView) view.findViewById(R.id.txt_which_room);
        // The priority array is indexed by room number - 1. The room spinner allows up to 5 rooms,
        // so it needs at least 5 entries.
        final String room = getResources().getStringArray(R.array.priority)[numberOfRooms - 1];
        txt_which_room.setText(getString(R.string.room) + " " + room);
    }

    @Override
    public void onSearchComplete() {
        // Clearing loadingMore lets the scroll listener ask for the next page again.
        loadingMore = false;
        mainActivity.setResultsVisible(true);
    }

    @Override
    public void onSearchStarted() {

        // The full loading view is used only when neither adapter holds items, meaning a first
        // search. Otherwise an inline indicator is shown over the list.
        if ((hotelAdapter == null || hotelAdapter.getItemCount() == 0)
                && (hotelForeignAdapter == null || hotelForeignAdapter.getItemCount() == 0)) {
            String background = cityOrHotelName;

            // Builds the loading text as city, a blank line, an optional "N room" line, then the
            // from and to dates. For example, spinner position 2 adds "2 room", while position 0
            // ("don't care") leaves that line out.
            if (selectedHotel != null)
                background = "" +
                        selectedHotel.getCityForBackground() +
                        "\n\n" +
                        ("" +
                                (spn_room_count.getSelectedItemPosition() > 0 ? "" +
                                        spn_room_count.getSelectedItemPosition()
                                        + " " + getString(R.string.room) + "\n\n" : "")
                                +
                                getString(R.string.from_fa) + " " +
                                txt_entrance_date.getText().toString()
                                + "\n" +
                                getString(R.string.to_fa) + " " +
                                txt_exit_date.getText().toString()
                        );

            mainActivity.showLoadingView(
                    selectedHotel.getCityForBackground(),
                    background
            );

        } else {
            if (!isRefreshing)
                prg_load.setVisibility(View.VISIBLE);
            else
                showLoading2();
        }

    }

    /**
     * Setting isRefreshing blocks scroll paging, and makes a second swipe gesture hide the
     * indicator instead of reloading.
     */
    public void showLoading2() {
        if (!lay_swipe.isRefreshing())
            lay_swipe.setRefreshing(true);

        isRefreshing = true;
    }

    private void showForeignHotelResults(RspForeignHotelSearch rspHotelSearch) {
        ArrayList<RspForeignHotelSearch.Item> hotelSearchList = rspHotelSearch.getResult_list();

        showFlightsList();
        txt_flights_count.setText(rspHotelSearch.getAdditional().getTotal_result() + " " + getString(R.string.hotel_received));

        // A later page is appended. With 20 rows and 20 new ones, row 19 is rebound, rows 20 to 39
        // are inserted, and the list scrolls to row 20.
        if (hotelForeignAdapter != null && currentPage != 1) {
            int currentCount = hotelForeignAdapter.getItems().size();
            hotelForeignAdapter.getItems().addAll(hotelSearchList);
            hotelForeignAdapter.notifyItemChanged(currentCount - 1);
            hotelForeignAdapter.notifyItemRangeInserted(currentCount, hotelSearchList.size());
            lst_hotel.scrollToPosition(currentCount);

        } else {
            txt_city_or_hotel_searched.setText(cityOrHotelName);
            // A fresh search gets a new adapter that also receives the room count from the
            // response.
            hotelForeignAdapter = new HotelForeignAdapter(mainActivity, hotelSearchList, rspHotelSearch.getNo_of_rooms());
            lst_hotel.setAdapter(hotelForeignAdapter);
            ViewUtils.runLayoutAnimation(lst_hotel, R.anim.layout_animation_slide_right);
        }

        // The session and the total-received flag come from each page, so the scroll listener and
        // loadHotels act on the latest response.
        sessionId = rspHotelSearch.getSession_id();
        allResultsReceived = rspHotelSearch.getAdditional().isTotalReceived();
        // If the server reports current_page 2, the next request asks for page 3.
        currentPage = rspHotelSearch.getAdditional().getCurrent_page() + 1;

        // MainActivity gets the same session id that the next request will send.
        mainActivity.setSessionId(sessionId);
    }

    /**
     * Same flow as showForeignHotelResults, but for the domestic response shape and hotelAdapter.
     */
    private void showHotelResults(RspHotelSearch rspHotelSearch) {
        ArrayList<RspHotelSearch.Item> hotelSearchList = rspHotelSearch.getResult_list();

        showFlightsList();
        txt_flights_count.setText(rspHotelSearch.getAdditional().getTotal_result() + " " + getString(R.string.hotel_received));

        // With currentPage at 1 (after sort, filter, refresh or a new search), the adapter is
        // replaced rather than extended.
        if (hotelAdapter != null && currentPage != 1) {
            int currentCount = hotelAdapter.getItems().size();
            hotelAdapter.getItems().addAll(hotelSearchList);
            hotelAdapter.notifyItemChanged(currentCount - 1);
            hotelAdapter.notifyItemRangeInserted(currentCount, hotelSearchList.size());
            lst_hotel.scrollToPosition(currentCount);

        } else {
            txt_city_or_hotel_searched.setText(cityOrHotelName);
            hotelAdapter = new HotelAdapter(mainActivity, hotelSearchList, rspHotelSearch.getNo_of_rooms());
            lst_hotel.setAdapter(hotelAdapter);
            ViewUtils.runLayoutAnimation(lst_hotel, R.anim.layout_animation_slide_right);
        }

        sessionId = rspHotelSearch.getSession_id();
        allResultsReceived = rspHotelSearch.getAdditional().isTotalReceived();
        currentPage = rspHotelSearch.getAdditional().getCurrent_page() + 1;

        mainActivity.setSessionId(sessionId);
    }

    public void showFlightsList() {
        // The list fades in after 150 ms while the form shrinks over 300 ms.
        new Handler().postDelayed(() -> {
            lay_flights_list.setVisibility(View.VISIBLE);
            lay_flights_list.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(200);
        }, 150);

        lay_input_args.animate()
                .alpha(0)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(300)
                .withEndAction(() ->
                {
                    lay_input_args.setVisibility(View.GONE);
                    mainActivity.tabs.setVisibility(View.GONE);
                    mainActivity.viewPager.setPagingEnabled(false);
                });
    }

    public void hideLoading2() {
        // Clears every loading indicator this fragment uses and isRefreshing, which lets scroll
        // paging run again.
        if (lay_swipe.isRefreshing())
            lay_swipe.setRefreshing(false);

        isRefreshing = false;
        ViewUtils.dismissProgress();
        prg_load.setVisibility(View.GONE);
    }

    @Override
    public Object handleBack() {

        if (lay_flights_list.getVisibility() == View.VISIBLE) {
            // Results list visible -> return to search input
            showSearchInput();
            // The adapter list picked here is emptied and the RecyclerView notified, and the
            // running search is cancelled.
            java.util.List<?> list = hotelAdapter != null ?
                    hotelAdapter.getItems() :
                    hotelForeignAdapter.getItems();
            list.clear();
            mainActivity.setResultsVisible(false);
            lst_hotel.getAdapter().notifyDataSetChanged();
            mainActivity.cancelSearch();
        } else {
            // With no results shown, back only cancels and closes a blocking loading view;
            // otherwise it is left to MainActivity.
            if (mainActivity.isLoadingBlocked()) {
                mainActivity.cancelLoading();
                mainActivity.setLoadingVisible(false);
                mainActivity.closeLoadingView();
            } else {
                return false;
            }
        }

        // Dropping selectedRates lets the next response seed the rating filter again.
        selectedRates = null;
        return true;
    }

    @Override
    public void showFilters() {
        // The filter dialog gets the current state in its arguments and reports back through
        // onFilterApplied.
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_DOMESTIC", isDomestic);
        args.putIntegerArrayList("KEY_FILTER_RATES_ALL", ratesAll);
        args.putIntegerArrayList("KEY_FILTER_RATES_SELECTED", selectedRates);
        args.putBoolean("KEY_ONLINE_RESERVE", onlineReserve);

        FilterHotelBSDialogFragment dialog = new FilterHotelBSDialogFragment();
        dialog.setArguments(args);
        dialog.setFilterListener((FilterApplyListener) this);
        dialog.show(mainActivity.getSupportFragmentManager(), FilterHotelBSDialogFragment.class.getName());
    }

    /**
     * This passes onlineReserve as the online-reserve flag, like the other callers.
     */
    public void getHotels() {
        loadHotels(onlineReserve);
    }

    public void gotToSearchActivity(TextView txt_city_or_hotel) {
        String hint = getString(R.string.city_or_hotel);
        // Service type 3 and request code 9001 are the values that onActivityResult matches.
        final Intent intent = SearchActivity.createIntent(mainActivity, 3, null, hint, R.drawable.ic_location);
        startActivityForResult(intent, 9001);
    }

    private void setupPassengerSpinners(View view) {
        Spinner spn;
        // Adult spinner items are "1" to "9", so the label shows position + 1.
        spn = (Spinner) view.findViewWithTag("adult_spinner");
        final Spinner finalSpn = spn;
        String[] items = new String[9];

        for (int i = 0; i < items.length; i++)
            items[i] = String.valueOf(i + 1);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mainActivity,
                R.layout.row_spn,
                items);

        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn.setAdapter(adapter);

        // Each label is the second child of the spinner's RelativeLayout parent.
        spn.setOnItemSelectedListener((adapterView, view1, pos, l) ->
                ((TextView) ((RelativeLayout) finalSpn.getParent()).getChildAt(1))
                        .setText(String.valueOf(pos + 1)));

        // The delayed selection of position 1 makes 2 adults the default for each new room.
        new Handler().postDelayed(() -> finalSpn.setSelection(1), 50);


        spn = (Spinner) view.findViewWithTag("child_spinner");

        // Child spinner items are "0" to "4", so the position is the child count itself.
        items = new String[5];
        for (int i = 0; i < items.length; i++)
            items[i] = String.valueOf(i);

        adapter = new ArrayAdapter<>(mainActivity,
                R.layout.row_spn,
                items);

        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn.setAdapter(adapter);
        final Spinner finalSpn1 = spn;
        spn.setOnItemSelectedListener((adapterView, view12, pos, l) -> {
            ((TextView) ((RelativeLayout) finalSpn1.getParent()).getChildAt(1)).setText(String.valueOf(pos));

            //Show children's ages
            LinearLayout lay_children_ages = (LinearLayout) view.findViewWithTag("children_ages");
            // The ages block is hidden when there are no children.
            lay_children_ages.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

            //Show Spinners
            for (int i = 0; i < pos; i++) {
                setupChildAgeSpinner(view, i);
            }
            // At position 4 every age row is in use, so none is hidden.
            if (pos < 4) {
                for (int i = pos; i < 4; i++) {
                    final View viewWithTag = (View) view
                            .findViewWithTag("child_" + (i + 1) + "_spinner")
                            .getParent()
                            .getParent();
                    viewWithTag.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Ages run from 1 to 12 years, so the age is position + 1. The adapter and listener are set
     * only the first time a child's spinner is shown, so a chosen age stays when the count changes.
     */
    private void setupChildAgeSpinner(View view, int i) {
        final Spinner spn = (Spinner) view.findViewWithTag("child_" + (i + 1) + "_spinner");

        ((View) spn.getParent().getParent())
                .setVisibility(View.VISIBLE);
        if (spn.getAdapter() != null)
            return;

        // Items read "1 year" to "12 year", in the form number, space, localized "year" string.
        String[] items = new String[12];
        for (int j = 0; j < items.length; j++)
            items[j] = (j + 1) + " " + getString(R.string.year);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mainActivity,
                R.layout.row_spn,
                items);

        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn.setAdapter(adapter);
        spn.setOnItemSelectedListener((adapterView, view1, pos, l) -> ((TextView) ((RelativeLayout) spn.getParent()).getChildAt(1))
                .setText(spn.getSelectedItem().toString()));

        //Change the selection back and forth so the listener fills in the label
        if (spn.getSelectedItemPosition() == 0) {
            spn.setSelection(1);
            spn.setSelection(0);
        }

    }

    public void openDatePicker(TextView view) {
        long firstYearMillis;

        // An exit date needs an entrance date; the earliest exit is entrance + 172,800,000 ms,
        // which is two days.
        if (view.getId() == R.id.txt_exit_date) {
            if (entranceDateMillis == 0) {
                Toast.makeText(mainActivity, "select entrance date first", Toast.LENGTH_SHORT).show();
                return;
            } else
                firstYearMillis = entranceDateMillis + (1000 * 60 * 60 * 24 * 2);
        } else {
            // The earliest entrance is now + 86,400,000 ms, which is one day.
            firstYearMillis = System.currentTimeMillis() + (1000 * 60 * 60 * 24);
        }

        PersianCalendar currentDate = new PersianCalendar(firstYearMillis);

        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog
                .newInstance((dialog, year, month, day) ->
                {
                    String humanDate, urlDate;
                    DateConverter convertor = new DateConverter();

                    // The picker's month is zero-based, while DateConverter takes months from 1,
                    // hence month + 1.
                    convertor.setPersianDate((int) year, month + 1, day);
                    int[] shamsi = convertor.persianToGregorian((int) year, month + 1, day);
                    // The converted parts are joined with dashes and no zero padding, so a day of
                    // 2 in month 3 gives "...-3-2".
                    urlDate = shamsi[0] + "-" + shamsi[1] + "-" + shamsi[2];


                    humanDate = convertor.getWeekDayName((int) year, month + 1, (int) + day) + " " + day + " " + convertor.getMonthName(month + 1) + " " + year;

                    if (view.getId() == R.id.txt_entrance_date) {

                        // Picking an entrance on or after the current exit clears the exit field.
                        // loadHotels checks the field text as well as exitDate, so this alone
                        // blocks a search until a new exit is chosen.
                        if (convertor.getTimeInMillis() >= exitDateMillis) { //Selected entrance date not before exit date
                            exitDateMillis = 0;
                            txt_exit_date.setText("");
                        }

                        entranceDateMillis = convertor.getTimeInMillis();
                        entranceDate = urlDate;
                    } else if (view.getId() == R.id.txt_exit_date) {
                        exitDateMillis = convertor.getTimeInMillis();
                        exitDate = urlDate;
                    }

                    view.setText(humanDate);
                    dialog.dismiss();

                    //Open exit date picker after selecting entrance date if exit date is empty
                    if (view.getId() == R.id.txt_entrance_date
                            && txt_exit_date
                            .getText()
                            .toString()
                            .isEmpty())
                        txt_exit_date.performClick();
                }, currentDate.getPersianYear(), currentDate.getPersianMonth(), currentDate.getPersianDay());

        // Highlights today and today + 432,000,000 ms, which is five days later.
        datePickerDialog.setHighlightedDays(new PersianCalendar[]{
                new PersianCalendar(System.currentTimeMillis()),
                new PersianCalendar(System.currentTimeMillis() + 432000000)
        });
        // The earliest selectable day is the same day the picker opens on.
        datePickerDialog.setMinDate(currentDate);
        datePickerDialog.show(mainActivity.getFragmentManager(), "PersianDatepickerdialog");
    }

    /**
     * One adult count per room row, in order, as position + 1. With "don't care" there are no
     * rows, so the list is empty.
     */
    private ArrayList<Integer> getAdultCounts() {
        ArrayList<Integer> results = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {
            final LinearLayout child = (LinearLayout) lay_people_count.getChildAt(i);
            results.add(
                    ((Spinner) child.findViewWithTag("adult_spinner"))
                            .getSelectedItemPosition()
                            + 1);
        }

        return results;
    }

    /**
     * Ages from all rooms are flattened into one list. A room with children aged 3 and 7 followed
     * by one with a child aged 5 gives [3, 7, 5], which getChildCounts' [2, 1] splits by room.
     */
    private ArrayList<Integer> getChildAges() {
        ArrayList<Integer> results = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {
            final LinearLayout child = (LinearLayout) lay_people_count.getChildAt(i);

            for (int j = 1; j <= 4; j++) {
                final Spinner spinnerChildAge = (Spinner) child.findViewWithTag("child_" + j + "_spinner");
                // Only visible age rows count, and an age is position + 1, matching the "1 year"
                // to "12 year" items.
                if (spinnerChildAge != null
                        && ((View) spinnerChildAge.getParent().getParent()).getVisibility() == View.VISIBLE)
                    results.add(
                            spinnerChildAge
                                    .getSelectedItemPosition()
                                    + 1);
            }

        }

        return results;
    }

    /**
     * One child count per room row, taken directly as the spinner position, since the items start
     * at 0.
     */
    private ArrayList<Integer> getChildCounts() {
        ArrayList<Integer> results = new ArrayList<>();

        for (int i = 0; i < lay_people_count.getChildCount(); i++) {
            final LinearLayout child = (LinearLayout) lay_people_count.getChildAt(i);
            results.add(((Spinner) child.findViewWithTag("child_spinner"))
                    .getSelectedItemPosition());
        }

        return results;
    }

    private void setupViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        lst_hotel.setLayoutManager(layoutManager);
        // Requests the next page from the scroll position; the paging flags decide whether a
        // request may go out.
        lst_hotel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when the last item is visible, unless a load is already
                // running, all results have arrived, or a refresh is running. loadingMore is
                // cleared by onSearchComplete.
                if (!(loadingMore || allResultsReceived)) { //Not loading and more results available
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (!isRefreshing && (firstVisibleItemPosition + visibleItemCount) >= totalItemCount) { //Bottom of recyclerView
                        loadingMore = true;
                        loadHotels(onlineReserve);
                    }
                }
            }
        });

        lay_swipe.setColorSchemeResources(R.color.colorPrimaryDark);
        // The first swipe restarts from page 1 with no session. A swipe during a refresh only
        // hides the indicator. Page 1 also passes loadHotels' total-received check, so a finished
        // search can be refreshed.
        lay_swipe.setOnRefreshListener(() -> {
            if (!isRefreshing) {
                showLoading2();
                currentPage = 1;
                sessionId = "";
                loadHotels(onlineReserve);
            } else
                hideLoading2();
        });

        // Index 0 is "don't care" and 1 to 5 are room counts. The position is both the room count
        // and the number of room rows kept in lay_people_count.
        String[] itemsRooms = new String[6];
        itemsRooms[0] = getString(R.string.i_dont_care);
        for (int i = 1; i < itemsRooms.length; i++)
            itemsRooms[i] = String.valueOf(i);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mainActivity,
                R.layout.row_spn,
                itemsRooms);

        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_room_count.setAdapter(adapter);

        spn_room_count.setOnItemSelectedListener((adapterView, view1, pos, l) ->
        {
            selectedRoomCount = pos;
            ((TextView) ((RelativeLayout) spn_room_count.getParent()).getChildAt(1))
                    .setText(spn_room_count.getSelectedItem().toString());

            // The room rows are grown or trimmed to match the new position, so 0 removes every
            // row.
            if (lay_people_count.getChildCount() > pos) { //Decreased count
                removeRooms(pos);
            } else if (lay_people_count.getChildCount() < pos) { //Increased count
                addRooms(pos);
            }
        });

        // The delayed initial selection of 1 creates the first room row through the listener.
        new Handler().postDelayed(() -> spn_room_count.setSelection(selectedRoomCount), 50);
    }

    public void loadHotels(boolean onlyOnlineReservedItems) { // Load hotels

        // Each input is checked twice, once as the stored value and once as the visible text, so
        // clearing a field on screen is enough to block the search.
        if (//Check available args
                ((hotelId.isEmpty() && cityId.isEmpty())
                        || txt_city_or_hotel.getText().toString().isEmpty())
                        ||
                        entranceDate.isEmpty()
                        || txt_entrance_date.getText().toString().isEmpty()
                        ||
                        exitDate.isEmpty() || txt_exit_date.getText().toString().isEmpty()
        ) {
            Toast.makeText(mainActivity, "fill all fields", Toast.LENGTH_SHORT).show();

        } else if (allResultsReceived &&
                currentPage != 1) {
            Toast.makeText(mainActivity, "Total received", Toast.LENGTH_SHORT).show();

        } else {
            onlineReserve = onlyOnlineReservedItems;

            // With no rating choice yet, ratings 1 to 7 are all sent.
            if (selectedRates == null) {
                selectedRates = new ArrayList<Integer>(
                        Arrays.asList(1,
                                2,
                                3,
                                4,
                                5,
                                6,
                                7)
                );
            }
            // The same onlyOnlineReservedItems value stored above goes into the filter, so later
            // reloads repeat it.
            ReqHotelSearch.FilterItem filterItem = new ReqHotelSearch.FilterItem(
                    onlyOnlineReservedItems,
                    selectedRates);

            // Pages are requested 20 at a time. The raw room spinner position is sent as the room
            // count, so "don't care" sends 0.
            ReqHotelSearch reqHotelSearch = new ReqHotelSearch(
                    getAdultCounts(),
                    getChildCounts(),
                    getChildAges(),
                    entranceDate,
                    exitDate,
                    cityId,
                    filterItem,
                    hotelId,
                    spn_room_count.getSelectedItemPosition(),
                    sortType,
                    currentPage,
                    20,
                    sessionId
            );

            mainActivity.searchHotels(reqHotelSearch);
        }
    }
}
