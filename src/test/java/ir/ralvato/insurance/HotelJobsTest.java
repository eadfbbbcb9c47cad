/*
 * Drives the app under Robolectric through its hotel, transfer and CIP searches against a server
 * that AppRunner starts before each test and stops after it. A test opens MainActivity by class
 * name once the launcher has reached the home screen, taps a tab, fills the form through
 * SearchActivity round trips and date-picker dialogs, then waits for the result list and reads its
 * cards through AppRunner.texts. pickInSearch hands the search screen's result back to the caller
 * through Robolectric's shadows, so every pick must finish before the next field is tapped.
 * Captures first end the lists' animations so the rows are in place.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.parceler.Parcels;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.main.hotel.FragmentHotel;
import ir.ralvato.insurance.ui.main.transfer.FragmentTransfer;
import ir.ralvato.insurance.ui.search.SearchActivity;

import static ir.ralvato.insurance.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel, transfer and CIP jobs against the stand-in server. The launcher's chain does not reach MainActivity
 * (no screen the home's drawer opens has the side menu whose item 0 opens it), so after the launcher reaches the
 * home, MainActivity is started from its manifest entry; CipActivity, which nothing starts, likewise.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelJobsTest {

    /**
     * The limit passed to every runUntil and followNext in this class.
     */
    private static final long WAIT_MS = 20000;
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own runner and server, so a booking or pick made in one test is not
        // seen by another.
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this after a failed test too, so the server is stopped either way.
        app.stop();
    }

    /** A domestic city, the first dates offered, one room for two: Tehran's hotels with rooms for two, cheapest first. */
    @Test
    public void hotelSearchListsCityHotelsPricedForTheStay() throws Exception {
        MainActivity main = mainActivity();
        View form = tab(main, 1, FragmentHotel.class);
        pickFromSearch(main, form.findViewById(R.id.txt_city_or_hotel), "Tehr", "تهران - ایران");
        click(form.findViewById(R.id.txt_entrance_date));
        // Two OKs: tapping the entrance field leads to two picker dialogs in turn, and each is
        // accepted at the date it offers.
        pressOkOnDatePicker(main);
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));

        RecyclerView list = form.findViewById(R.id.lst_flight);
        // The adapter can be set before any row is laid out, so the wait also needs attached
        // children before the cards are read.
        app.runUntil("the hotel cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0, WAIT_MS);
        app.runUntil("the list shown", () -> form.findViewById(R.id.lay_flights_list).getVisibility() == View.VISIBLE, WAIT_MS);
        List<String> texts = settledCapture(main);
        String rial = " " + main.getString(R.string.rial);
        // Each card shows the fare, the price after the discount and the percent: 4,000,000 less
        // 10% is 3,600,000, and 6,000,000 less 20% is 4,800,000.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("2 " + main.getString(R.string.hotel_received)));
        assertEquals("Laleh", cardTexts(list, 0).get(0));
        assertTrue(cardTexts(list, 0).toString(), cardTexts(list, 0).containsAll(List.of("4,000,000" + rial, "3,600,000" + rial, "10%")));
        assertEquals("Azadi Grand", cardTexts(list, 1).get(0));
        assertTrue(cardTexts(list, 1).containsAll(List.of("6,000,000" + rial, "4,800,000" + rial, "20%")));
    }


    /** A one-way transfer between two places on the first date offered; the outbound route chosen opens the booking. */
    @Test
    public void transferSearchListsRoutesAndChosenRouteOpensBooking() throws Exception {
        MainActivity main = mainActivity();
        View form = tab(main, 0, FragmentTransfer.class);
        pickFromSearch(main, form.findViewById(R.id.txt_origin), "Imam", "Imam Khomeini Airport");
        pickFromSearch(main, form.findViewById(R.id.txt_destination), "Azadi", "Tehran Azadi Square");
        click(form.findViewById(R.id.txt_dept_date));
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));

        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the routes", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        List<String> texts = settledCapture(main);
        String rial = " " + main.getString(R.string.rial);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(cardTexts(list, 0).toString(), cardTexts(list, 0).containsAll(List.of("Peugeot 405", "1,500,000" + rial, "1,700,000" + rial)));
        assertTrue(cardTexts(list, 1).toString(), cardTexts(list, 1).containsAll(List.of("Toyota Hiace", "2,600,000" + rial)));

        // Position 1 is the second route; the buy screen gets KEY_TYPE 4 and, as KEY_OBJECT, a
        // parcelled list holding just that route, id 502.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_choose));
        Activity buy = app.followNext(WAIT_MS);
        assertEquals(BuyTicketActivity.class, buy.getClass());
        assertEquals(4, buy.getIntent().getIntExtra("KEY_TYPE", 0));
        List<RspSearchRoute.RouteItem.Route> chosen = Parcels.unwrap(buy.getIntent().getParcelableExtra("KEY_OBJECT"));
        assertEquals(1, chosen.size());
        assertEquals(502, chosen.get(0).getId());
        app.capture(buy);
    }

    /**
     * A foreign hotel's card opens its rooms, read back from the search's session; a room opens the booking,
     * whose "show pictures" opens the hotel's gallery, a page per picture, each loaded from the stand-in.
     */
    @Test
    public void foreignHotelCardShowsItsRoomsAndRoomOpensBooking() throws Exception {
        MainActivity main = mainActivity();
        View form = tab(main, 1, FragmentHotel.class);
        click(form.findViewById(R.id.txt_city_or_hotel));
        Activity search = app.followNext(WAIT_MS);
        // The search screen is already open here, so the foreign choice is made on it and
        // pickInSearch is called directly instead of pickFromSearch.
        click((View) search.findViewById(R.id.rdb_foreign).getParent());
        pickInSearch(main, search, "Istan", "Istanbul - Turkey");
        click(form.findViewById(R.id.txt_entrance_date));
        pressOkOnDatePicker(main);
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the hotel cards", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        settledCapture(main);
        assertEquals("Bosphorus Palace", cardTexts(list, 1).get(0));

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = app.followNext(WAIT_MS);
        // lst_rooms is looked up again on each poll because the check allows it to be null until
        // the rooms have loaded.
        app.runUntil("the rooms", () -> {
            RecyclerView shown = detail.findViewById(R.id.lst_rooms);
            return shown != null && shown.getChildCount() == 2;
        }, WAIT_MS);
        RecyclerView roomList = detail.findViewById(R.id.lst_rooms);
        // The detail screen's layout has the buy bar, but a hotel keeps it hidden.
        assertFalse("a hotel shows no flight buy bar", detail.findViewById(R.id.btn_buy).isShown());
        String rial = " " + main.getString(R.string.rial);
        List<String> texts = settledCapture(detail);
        assertTrue(texts.toString(), cardTexts(roomList, 0).containsAll(List.of("10,000,000" + rial, "8,400,000" + rial)));
        assertTrue(cardTexts(roomList, 1).toString(), cardTexts(roomList, 1).get(0).contains("Family Room"));

        click(roomList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_reserve));
        Activity buy = app.followNext(WAIT_MS);
        assertEquals(BuyTicketActivity.class, buy.getClass());
        // A room's booking arrives with KEY_TYPE 3, where a transfer's arrives with 4.
        assertEquals(3, buy.getIntent().getIntExtra("KEY_TYPE", 0));
        View pictures = buy.findViewById(R.id.txt_show_pictures);
        // The show-pictures link is only tapped once it is visible, after the hotel's card has
        // loaded on the buy screen.
        app.runUntil("the hotel card", () -> pictures.getVisibility() == View.VISIBLE, WAIT_MS);
        app.capture(buy);

        click(pictures);
        Activity gallery = app.followNext(WAIT_MS);
        ViewPager pages = gallery.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // The spinner gone means the first page's picture has loaded; the refresh link still gone
        // means the load did not fail.
        app.runUntil("the first picture", () -> gallery.findViewById(R.id.prg).getVisibility() == View.GONE, WAIT_MS);
        assertEquals(View.GONE, gallery.findViewById(R.id.txt_refresh).getVisibility());
        app.capture(gallery);
    }

    /** CIP services of the airport picked, on a date three days ahead. */
    @Test
    public void cipSearchListsTheAirportsServices() throws Exception {
        // CIP needs no MainActivity: its screen is opened by class name straight from the home
        // screen.
        app.launch();
        Activity home = app.followNext(WAIT_MS);
        Activity cip = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.homeItems.cip.CipActivity"));
        pickFromSearch(cip, cip.findViewById(R.id.lay_airport_name), "Imam", "Imam Khomeini International Airport");
        click(cip.findViewById(R.id.lay_flight_date));
        // The CIP date field uses the platform DatePickerDialog, not the Persian picker fragment,
        // so the day is set on the dialog itself.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(3);
        // updateDate counts months from 0, hence getMonthValue() - 1: a day in March gives month
        // 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        app.capture(cip);
        click(cip.findViewById(R.id.btn_search));

        // The CIP offers open in a new activity instead of replacing the form in place.
        Activity results = app.followNext(WAIT_MS);
        RecyclerView list = results.findViewById(R.id.lst_result);
        app.runUntil("the offers", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        List<String> texts = settledCapture(results);
        assertTrue(texts.toString(), texts.containsAll(List.of("IKA CIP departures", "IKA CIP arrivals")));
    }


    /**
     * A round-trip transfer: after the outbound route the list turns to the routes back, priced at the return fare
     * when the same organisation drives both ways; both routes go to the booking.
     */
    @Test
    public void roundTripTransferChoosesOutboundThenReturnRoute() throws Exception {
        MainActivity main = mainActivity();
        View form = tab(main, 0, FragmentTransfer.class);
        // With the return option set before the places, the date field leads to two pickers, the
        // way out and the way back.
        click((View) form.findViewById(R.id.rdb_with_return).getParent());
        pickFromSearch(main, form.findViewById(R.id.txt_origin), "Imam", "Imam Khomeini Airport");
        pickFromSearch(main, form.findViewById(R.id.txt_destination), "Azadi", "Tehran Azadi Square");
        click(form.findViewById(R.id.txt_dept_date));
        pressOkOnDatePicker(main);
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the routes", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_choose));
        // Choosing the outbound route turns the same list to the routes back, so one card is
        // waited for instead of a new screen.
        app.runUntil("the routes back", () -> list.getChildCount() == 1, WAIT_MS);
        String rial = " " + main.getString(R.string.rial);
        List<String> texts = settledCapture(main);
        // The heading names the places swapped, from the destination back to the origin.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.return_service, "Tehran Azadi Square", "Imam Khomeini Airport")));
        assertTrue(cardTexts(list, 0).toString(), cardTexts(list, 0).containsAll(List.of("1,300,000" + rial, "1,500,000" + rial)));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_choose));
        Activity buy = app.followNext(WAIT_MS);
        List<RspSearchRoute.RouteItem.Route> chosen = Parcels.unwrap(buy.getIntent().getParcelableExtra("KEY_OBJECT"));
        // The booking gets the outbound route first (501, position 0 of the first list) and then
        // the return (503).
        assertEquals(List.of(501, 503), List.of(chosen.get(0).getId(), chosen.get(1).getId()));
    }

    /** The hotel form: nothing is searched before a place and both dates are set, and the exit date waits for the entrance. */
    @Test
    public void hotelFormSearchesOnlyWithPlaceAndBothDates() throws Exception {
        MainActivity main = mainActivity();
        View form = tab(main, 1, FragmentHotel.class);
        // With nothing set, search only shows the toast.
        click(form.findViewById(R.id.btn_search));
        assertEquals("fill all fields", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.txt_exit_date));
        assertEquals("select entrance date first", ShadowToast.getTextOfLatestToast());
        // Tapping the exit date first opens no picker: no fragment under the picker's tag is
        // found.
        assertEquals(null, main.getFragmentManager().findFragmentByTag("PersianDatepickerdialog"));

        pickFromSearch(main, form.findViewById(R.id.txt_city_or_hotel), "Tehr", "تهران - ایران");
        click(form.findViewById(R.id.btn_search));
        assertEquals("fill all fields", ShadowToast.getTextOfLatestToast());
        // A place alone is still not enough: the form stays up and the result list stays hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_input_args).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.lay_flights_list).getVisibility());
    }

    // ---- the user's steps

    private MainActivity mainActivity() throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT_MS);
        assertEquals(InsuranceActivity.class, home.getClass());
        // No wait follows; tab() waits for the pager to reach the tapped page before the form is
        // read.
        return (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
    }

    /** Taps the tab and gives the view of its fragment. */
    private View tab(MainActivity main, int position, Class<? extends Fragment> type) throws Exception {
        // Tapping the tab moves the pager; the view is that of the first support fragment of the
        // given type, and none found fails the test.
        click(main.tabs.getTabAt(position));
        app.runUntil("tab " + position, () -> main.viewPager.getCurrentItem() == position, WAIT_MS);
        for (Fragment fragment : ((AppCompatActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the field, types in the search screen it opens, taps the row and hands the pick back to the caller. */
    private void pickFromSearch(Activity caller, View field, String typed, String row) throws Exception {
        click(field);
        Activity search = app.followNext(WAIT_MS);
        // The search screen must be the one the tap just started, as followNext gives the next
        // activity opened.
        pickInSearch(caller, search, typed, row);
    }

    private void pickInSearch(Activity caller, Activity search, String typed, String row) throws Exception {
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        RecyclerView list = search.findViewById(R.id.lst_result);
        View[] item = new View[1];
        // The array carries the row out of the lambda; a row matches only when one of its texts
        // equals the given text exactly.
        app.runUntil("the row " + row, () -> (item[0] = rowWithText(list, row)) != null, WAIT_MS);
        app.capture(search);
        click(item[0]);
        ShadowActivity shadow = shadowOf(search);
        // Tapping the row finishes the search screen and leaves its result code and intent on its
        // shadow.
        assertTrue(search.isFinishing());
        // receiveResult hands that result to the caller's onActivityResult, with the search's own
        // intent as the request, and idling the main looper runs whatever the caller posts in
        // reply.
        shadowOf(caller).receiveResult(search.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressOkOnDatePicker(Activity activity) throws Exception {
        DialogFragment[] picker = new DialogFragment[1];
        app.runUntil("the date picker", () -> {
            // The Persian picker is a platform DialogFragment found by its tag, so the platform
            // fragment manager is searched, not the support one.
            picker[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
            return picker[0] != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing();
        }, WAIT_MS);
        click(((AlertDialog) picker[0].getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Waiting for the dialog to close keeps the next call from finding this same picker still
        // showing and pressing its OK again.
        app.runUntil("the picker closed", () -> picker[0].getDialog() == null || !picker[0].getDialog().isShowing(), WAIT_MS);
    }

    /** The row of the list showing the text. */
    private static View rowWithText(RecyclerView list, String text) {
        // Only the rows attached to the list are searched, so a row scrolled out of view is not
        // found; the first match is returned, null if none.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.texts(row).contains(text)) return row;
        }
        return null;
    }

    private static List<String> cardTexts(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // the tests wait for the child count before reading a card.
        return AppRunner.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Ends the lists' entry animations and captures the screen. Drawing to a bitmap does not advance the drawing
     * time those animations read, so they would stay at their first frame (rows off screen) in the picture;
     * a list's layout animation, started at its first drawing, is dropped too.
     */
    private List<String> settledCapture(Activity activity) throws Exception {
        endAnimations(activity.getWindow().getDecorView());
        return app.capture(activity);
    }

    private static void endAnimations(View view) {
        // Each view's own animation is cleared and each group's layout animation dropped, all the
        // way down the tree from the decor view.
        view.clearAnimation();
        if (view instanceof ViewGroup) ((ViewGroup) view).setLayoutAnimation(null);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
    }
}
