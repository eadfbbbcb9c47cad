/*
 * Drives MainActivity's flight results and the CIP search through the running app, using the
 * AppRunner that each test gets fresh in startServer and that stopServer stops afterwards. Each
 * test launches the app, follows it to the home screen and opens the next screen by class name. It
 * fills the search form, then waits with runUntil until the result RecyclerView holds the expected
 * rows. The helpers tap with a pause of main-looper time before and after, read the cards'
 * departure times through their view holders, and end view animations before each capture, so the
 * assertions and screenshots see settled screens.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import ir.ralvato.insurance.form.form.FormActivity;
import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.main.filter.FilterBSDialogFragment;
import ir.ralvato.insurance.ui.main.flights.FragmentFlights;
import ir.ralvato.insurance.ui.search.SearchActivity;

import static ir.ralvato.insurance.AppRunner.tab;
import static ir.ralvato.insurance.AppRunner.settle;
import static ir.ralvato.insurance.AppRunner.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools of the result screens: sort, filter and pins on the domestic and foreign flight results of
 * MainActivity (reached, as in FlightJobsTest, from the home through MainActivity's manifest entry), and the
 * hand-off from a CIP offer to its form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultToolsJobsTest {

    /**
     * The single bound passed to every runUntil and followNext call in this class, so changing it
     * changes every wait at once.
     */
    private static final long WAIT = 20000;

    /**
     * Replaced before each test and stopped after it, so no state carries from one test to the
     * next.
     */
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this even after a failed test, so the runner is stopped either way.
        app.stop();
    }

    /** Tehran to Mashhad, one adult: sort, filter (price, airline, time) with Back, and the pinned list. */
    @Test
    public void domesticResultsSortFilterAndPin() throws Exception {
        MainActivity main = openMainActivity();
        View form = tab(main, FragmentDFlights.class).getView();
        app.pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "THR");
        app.pickAirport(main, form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        app.pickDateFromDialog(form.findViewById(R.id.txt_move_date));
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        // Both counts are checked because the adapter can report three items before three rows are
        // laid out, and departures stops at the first row with no view holder.
        app.runUntil("the domestic results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() == 3, WAIT);

        // Sort: by departure time Iran Air 07:30 comes before Mahan 13:15; the cheapest puts Mahan first.
        // Aseman's sold-out 19:45 stays last either way.
        sortBy(main, R.string.dept_time);
        // With a single sort, the sold-out 19:45 is last under both orders, so it holds no place
        // of its own in either list.
        assertEquals(List.of("07:30", "13:15", "19:45"), departures(list));
        sortBy(main, R.string.flightsmain_sort_cheapest);
        assertEquals(List.of("13:15", "07:30", "19:45"), departures(list));
        settle(main);
        capture(main);

        // Filter, once on the 18-24 departures: Aseman's 19:45 goes; Back shows all three again.
        DialogFragment sheet = openFilter(main);
        // Tapping the 18-24 slot clears that window from the filter, as the expected list below
        // shows.
        click(sheet.getDialog().findViewById(R.id.lay_18_24));
        click(sheet.getDialog().findViewById(R.id.btn_apply));
        app.runUntil("the flights before 18:00", () -> departures(list).equals(List.of("13:15", "07:30")), WAIT);
        // Back here clears the applied filter instead of leaving the screen, which is what the
        // following wait relies on.
        main.onBackPressed();
        app.runUntil("all results again", () -> departures(list).size() == 3, WAIT);

        // Then on price and airline. The range runs from the sold-out flight's 300,000 (the app counts its fare as 0,
        // tax only) to Iran Air's 14,200,000; the top end dragged in to 96% leaves Iran Air out. Mahan off: Aseman remains.
        sheet = openFilter(main);
        Dialog dialog = sheet.getDialog();
        CrystalRangeSeekbar range = dialog.findViewById(R.id.range_bar);
        // These are the sheet's opening bounds: the lowest and highest fares among the three
        // flights.
        assertEquals(300000L, range.getSelectedMinValue().longValue());
        assertEquals(14200000L, range.getSelectedMaxValue().longValue());
        // The thumb track runs between the paddings, so both ends are measured from them rather
        // than from 0 and the width. If the track is linear, 96% of the 13,900,000 span sits near
        // 300,000 + 13,344,000 = 13,644,000.
        float left = range.getPaddingLeft(), right = range.getWidth() - range.getPaddingRight();
        drag(range, right, left + (right - left) * 0.96f);
        long top = range.getSelectedMaxValue().longValue();
        // The loose window allows for how the bar turns a touch position into a value. It only
        // needs to fall below Iran Air's fare.
        assertTrue(String.valueOf(top), top >= 13100000L && top < 14200000L);
        RecyclerView airlines = dialog.findViewById(R.id.lst_airlines);
        // The airline rows can fill in after the sheet is shown, and rowWith gives null until a
        // row with that text is present.
        app.runUntil("the airlines", () -> rowWith(airlines, "Mahan") != null, WAIT);
        click(rowWith(airlines, "Mahan"));
        capture(main);
        click(dialog.findViewById(R.id.btn_apply));
        // The top price bound removes Iran Air, and clearing Mahan leaves only Aseman's 19:45
        // flight.
        app.runUntil("the filtered flight", () -> departures(list).equals(List.of("19:45")), WAIT);
        main.onBackPressed();
        app.runUntil("all results again", () -> departures(list).size() == 3, WAIT);

        // Pin Iran Air's card; the pin count shows the pinned list, Back steps back to all.
        click(rowWith(list, "07:30").findViewById(R.id.lay_pin));
        TextView pins = form.findViewById(R.id.txt_pin_count);
        // The counter holds text, so it is compared as a character sequence with "1".
        app.runUntil("one pin", () -> "1".contentEquals(pins.getText()), WAIT);
        // This lay_pin is looked up on the form rather than on a card: it is the control that
        // switches the list to the pinned flights.
        click(form.findViewById(R.id.lay_pin));
        app.runUntil("the pinned list", () -> departures(list).equals(List.of("07:30")), WAIT);
        settle(main);
        capture(main);
        main.onBackPressed();
        app.runUntil("all results again", () -> departures(list).size() == 3, WAIT);
    }

    /** Tehran to Dubai: Emirates non-stop at 10:40, Iran Air via Kish at 14:20; sort, and filter on stops. */
    @Test
    public void foreignResultsSortAndFilterByStops() throws Exception {
        MainActivity main = openMainActivity();
        // Tab index 2 is the foreign flights page. The wait checks the pager as well, because the
        // click alone may not have moved it yet.
        main.tabs.getTabAt(2).performClick();
        app.runUntil("the foreign tab", () -> main.viewPager.getCurrentItem() == 2, WAIT);
        View form = tab(main, FragmentFlights.class).getView();
        app.pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "IKA");
        app.pickAirport(main, form.findViewById(R.id.txt_destination), "Dubai", "DXB");
        TextView date = form.findViewById(R.id.txt_move_date);
        date.performClick();
        // This form uses the rey material date dialog rather than the platform one, so the test
        // waits for that type and for it to be showing.
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepting straight away keeps the dialog's default date, and the next wait checks that
        // the date text was filled.
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the foreign results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2, WAIT);

        sortBy(main, R.string.dept_time);
        assertEquals(List.of("10:40", "14:20"), departures(list));
        sortBy(main, R.string.flightsmain_sort_cheapest);
        // The cheapest sort reverses the departure order, so the Iran Air flight via Kish is the
        // cheaper one.
        assertEquals(List.of("14:20", "10:40"), departures(list));

        // Filter: non-stop off leaves the flight via Kish; Back shows both again.
        DialogFragment sheet = openFilter(main);
        // Tapping the non-stop slot excludes the direct Emirates flight.
        click(sheet.getDialog().findViewById(R.id.lay_0_stop));
        capture(main);
        click(sheet.getDialog().findViewById(R.id.btn_apply));
        app.runUntil("the one-stop flight", () -> departures(list).equals(List.of("14:20")), WAIT);
        String card = String.join(" ", AppRunner.texts(list.getChildAt(0)));
        // The stop label is built from the same string resource with "1", so the check does not
        // depend on the language the text is shown in.
        assertTrue(card, card.contains(main.getString(R.string.stop, "1")) && card.contains("84,000,000"));
        settle(main);
        capture(main);
        main.onBackPressed();
        app.runUntil("both flights again", () -> departures(list).size() == 2, WAIT);
    }

    /** The CIP offers of Imam Khomeini airport; reserve on one opens the CIP form with that offer. */
    @Test
    public void cipOfferReserveOpensItsForm() throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT);
        assertEquals(InsuranceActivity.class, home.getClass());
        // CipActivity is started by its class name through the runner rather than from a home
        // button.
        Activity cip = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.homeItems.cip.CipActivity"));
        click(cip.findViewById(R.id.lay_airport_name));
        Activity search = app.followNext(WAIT);
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edt_search)).setText("Imam");
        RecyclerView airports = search.findViewById(R.id.lst_result);
        app.runUntil("the airport", () -> rowWith(airports, "Imam Khomeini International Airport") != null, WAIT);
        click(rowWith(airports, "Imam Khomeini International Airport"));
        // Hands the search screen's result code and data back to CipActivity's onActivityResult,
        // which Robolectric does not do when the picker merely finishes.
        shadowOf(cip).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(cip.findViewById(R.id.lay_flight_date));
        // The platform dialog counts months from 0, so March becomes 2.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(3);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        click(cip.findViewById(R.id.btn_search));

        Activity results = app.followNext(WAIT);
        RecyclerView offers = results.findViewById(R.id.lst_result);
        app.runUntil("the offers", () -> offers.getAdapter() != null && rowWith(offers, "IKA CIP arrivals") != null, WAIT);
        click(rowWith(offers, "IKA CIP arrivals").findViewById(R.id.lay_cip_reserve));

        Activity cipForm = app.followNext(WAIT);
        assertEquals(FormActivity.class, cipForm.getClass());
        // The default of 0 means a missing extra also fails this check.
        assertEquals(8, cipForm.getIntent().getIntExtra("KEY_SERVICE_TYPE", 0));
        // The parcelled offer is compared by its Persian name, which shows the tapped row's own
        // object reached the form.
        RspCipSearch.Result.Cip chosen = cipForm.getIntent().getParcelableExtra("KEY_NEW_INTENT_CIP_RESULT_CIP");
        assertTrue("the offer reaches the form", chosen != null && "IKA CIP arrivals".equals(chosen.getNameFa()));
        app.capture(cipForm);
    }

    // ---- the way there (as in FlightJobsTest)

    private MainActivity openMainActivity() throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT);
        assertTrue(home instanceof InsuranceActivity);
        // MainActivity is reached through its manifest entry by class name, the same way as the
        // CIP screen.
        Activity main = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        // The tab fragment is attached after the activity starts, so the test waits until tab can
        // find it.
        app.runUntil("the flight tabs", () -> tab((MainActivity) main, FragmentDFlights.class) != null, WAIT);
        return (MainActivity) main;
    }

    // ---- the result tools

    /** Taps the toolbar's sort and the menu entry with the title. */
    private void sortBy(MainActivity main, int title) throws Exception {
        click(main.findViewById(R.id.txt_sort));
        // A one-slot array lets the lambda hand the found ListView out, since a lambda can only
        // capture effectively final locals.
        ListView[] menu = new ListView[1];
        app.runUntil("the sort menu", () -> {
            PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
            // The menu counts only once the popup is showing and its ListView has laid out rows to
            // tap.
            return popup != null && popup.isShowing()
                    && (menu[0] = find(popup.getContentView(), ListView.class)) != null && menu[0].getChildCount() > 0;
        }, WAIT);
        String wanted = main.getString(title);
        for (int i = 0; i < menu[0].getChildCount(); i++) {
            if (AppRunner.texts(menu[0].getChildAt(i)).contains(wanted)) {
                // performItemClick with the row, its position and its id fires the menu's item
                // listener, just as a user tap does.
                menu[0].performItemClick(menu[0].getChildAt(i), i, menu[0].getItemIdAtPosition(i));
                // One second of looper time lets the list re-sort and rebind before the caller
                // reads departures.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no sort entry " + wanted);
    }

    /** Taps the toolbar's filter and waits for the sheet. */
    private DialogFragment openFilter(MainActivity main) throws Exception {
        click(main.findViewById(R.id.txt_filter));
        DialogFragment[] sheet = new DialogFragment[1];
        app.runUntil("the filter sheet", () -> {
            // The sheet is found by the tag equal to FilterBSDialogFragment's class name.
            sheet[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(FilterBSDialogFragment.class.getName());
            // Waiting for a laid-out range bar matters because drag computes x positions from its
            // width, which is 0 before layout.
            return sheet[0] != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing()
                    && sheet[0].getDialog().findViewById(R.id.range_bar).getWidth() > 0;
        }, WAIT);
        return sheet[0];
    }

    /** Drags a finger across the view from one x to another. */
    private static void drag(View view, float fromX, float toX) {
        // Touches run along the vertical middle, so they stay on the thumb's row.
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A halfway move between down and up gives the seek bar an intermediate step, with event
        // times 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The departure times of the cards shown, top to bottom (the first time on each card). */
    private static List<String> departures(RecyclerView list) {
        List<String> times = new ArrayList<>();
        if (list.getAdapter() == null) return times;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A row with no view holder ends the list early. The callers compare against full
            // expected lists, so a short result fails and runUntil tries again.
            if (holder == null) return times;
            for (String text : AppRunner.texts(holder.itemView)) {
                // Only the first hh:mm text on a card is taken, so arrival times later on the same
                // card are skipped.
                if (text.matches("\\d\\d:\\d\\d")) {
                    times.add(text);
                    break;
                }
            }
        }
        return times;
    }

    /** Taps the view once the app takes taps again (ButterKnife ignores a second tap in the same frame). */
    private static void click(View view) {
        // Idling before the tap lets the earlier tap's frame pass, and idling after it lets the
        // tap's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Ends the lists' entry animations (drawing to a bitmap would leave them at their first frame) and captures. */
    private void capture(Activity activity) throws Exception {
        endAnimations(activity.getWindow().getDecorView());
        app.capture(activity);
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * A depth-first search that returns the first view of the type, taking the parent before its
     * children and children in order, or null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
