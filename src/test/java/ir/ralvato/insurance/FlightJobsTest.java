package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.main.flights.FragmentFlights;
import ir.ralvato.insurance.ui.search.SearchActivity;

import static ir.ralvato.insurance.AppRunner.tab;
import static ir.ralvato.insurance.AppRunner.settle;
import static ir.ralvato.insurance.AppRunner.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The flight jobs: domestic and foreign search on MainActivity's tabs, and a foreign flight's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightJobsTest {

    /**
     * The result screens count their validity down on a thread with SystemClock.sleep(1000) a tick; Robolectric's
     * clock would let that sleep jump the clock at once (and so end the results before they show). Here it sleeps on
     * the wall clock, as on a device, and as there an interrupt does not cut it short: it is kept for after the sleep.
     */
    @Implements(SystemClock.class)
    public static class WallClockSleep extends ShadowPausedSystemClock {
        /**
         * An interrupt does not shorten the sleep: millis = 1000 interrupted at 400 sleeps the
         * remaining 600. millis <= 0 returns at once.
         */
        @Implementation
        protected static void sleep(long millis) {
            // The end is fixed once, so wake-ups never stretch the total beyond millis.
            long end = System.currentTimeMillis() + millis;
            boolean interrupted = false;
            // The time left is read again from the wall clock after each wake-up, so an early wake
            // sleeps only the rest.
            for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    // SystemClock.sleep throws nothing, so the interrupt is only remembered here.
                    interrupted = true;
                }
            }
            // Restores the interrupt status after the full sleep, so the thread's own checks still
            // see it.
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    /**
     * Limit passed to every runUntil and followNext in this class, in milliseconds.
     */
    private static final long WAIT = 20000;

    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        // A new runner and server before each test, so each test starts from the stub server's own
        // flights.
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void domesticSearchShowsTheRouteFlightsOfTheDay() throws Exception {
        MainActivity main = openMainActivity();
        Fragment tab = tab(main, FragmentDFlights.class);
        // MainActivity opens on page 3, the domestic tab.
        assertEquals(3, main.viewPager.getCurrentItem());
        View form = tab.getView();

        app.pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "THR");
        app.pickAirport(main, form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        app.pickDateFromDialog(form.findViewById(R.id.txt_move_date));
        ((com.rey.material.widget.Spinner) form.findViewById(R.id.spn_adt)).setSelection(2);
        app.capture(main);

        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        // Only two rows need to be laid out; the third is reached later by scrolling.
        app.runUntil("the domestic results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() >= 2, WAIT);
        // Lets the layout finish so the captured texts are final.
        settle(main);
        List<String> texts = app.capture(main);
        assertTrue(texts.toString(), texts.contains("3 results"));
        // Cheapest first: Mahan's charter at 12,800,000 + 300,000 a seat, with 2 seats left for 3 passengers.
        String first = String.join(" ", AppRunner.texts(list.getChildAt(0)));
        assertTrue(first, first.contains("13:15") && first.contains("13,100,000")
                && first.contains(main.getString(R.string.un_enough_capacity) + " (2)"));
        // Iran Air 07:30 at 13,900,000 + 300,000, its 14,500,000 fare struck through.
        String second = String.join(" ", AppRunner.texts(list.getChildAt(1)));
        assertTrue(second, second.contains("07:30") && second.contains("THR") && second.contains("MHD")
                && second.contains("14,200,000"));
        // Aseman's flight, sold out, comes last.
        list.scrollToPosition(2);
        // The scrolled-to row exists only after layout, hence the wait.
        app.runUntil("the sold-out flight", () -> rowWith(list, main.getString(R.string.closed_capacity)) != null, WAIT);
        assertTrue(String.join(" ", AppRunner.texts(rowWith(list, main.getString(R.string.closed_capacity)))).contains("19:45"));

        // Back to the form and again for one adult: the new results, Mahan's 2 seats now enough.
        main.onBackPressed();
        // The result list being gone is the sign that the form is back.
        app.runUntil("the form", () -> form.findViewById(R.id.lay_flights_list).getVisibility() == View.GONE, WAIT);
        ((com.rey.material.widget.Spinner) form.findViewById(R.id.spn_adt)).setSelection(0);
        AppRunner.click(form.findViewById(R.id.btn_search));
        // Also waits for the list to be visible, since a count of 3 already held for the old
        // results.
        app.runUntil("the new results", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2
                && form.findViewById(R.id.lay_flights_list).getVisibility() == View.VISIBLE, WAIT);
        settle(main);
        String again = String.join(" ", app.capture(main));
        // The trailing space keeps "passengers 1" from matching a longer number.
        assertTrue(again, again.contains("passengers 1 ") && again.contains("13:15")
                && !again.contains(main.getString(R.string.un_enough_capacity)));
    }

    @Test
    public void foreignOneWaySearchShowsTheOffersOfTheRoute() throws Exception {
        MainActivity main = openMainActivity();
        RecyclerView list = searchForeign(main, "Istanbul", "IST", false);
        app.runUntil("the foreign results", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, WAIT);
        settle(main);
        List<String> texts = app.capture(main);
        assertTrue(texts.toString(), texts.contains("2 results"));
        // Turkish at 04:35: 185,000,000 + 9,000,000 tax + 1,000,000, struck through at its 198,000,000 fare.
        String turkish = String.join(" ", AppRunner.texts(rowWith(list, "04:35")));
        // 07:35 is the arrival; 185,000,000 + 9,000,000 + 1,000,000 = 195,000,000.
        assertTrue(turkish, turkish.contains("IKA") && turkish.contains("IST") && turkish.contains("07:35")
                && turkish.contains(main.getString(R.string.non_stop)) && turkish.contains("195,000,000"));
        String mahan = String.join(" ", AppRunner.texts(rowWith(list, "09:00")));
        assertTrue(mahan, mahan.contains("171,000,000"));
    }

    @Test
    public void foreignRoundTripPairsEachOutboundWithTheReturn() throws Exception {
        MainActivity main = openMainActivity();
        RecyclerView list = searchForeign(main, "Istanbul", "IST", true);
        app.runUntil("the round trips", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, WAIT);
        settle(main);
        app.capture(main);
        // Each outbound offer with Turkish's 19:30 return: fares, taxes and the rest of both directions added.
        String turkish = String.join(" ", AppRunner.texts(rowWith(list, "04:35")));
        // The return adds 190,000,000: 195,000,000 + 190,000,000 = 385,000,000.
        assertTrue(turkish, turkish.contains("19:30") && turkish.contains("00:05") && turkish.contains("385,000,000"));
        String mahan = String.join(" ", AppRunner.texts(rowWith(list, "09:00")));
        // The same return added to Mahan's 171,000,000 gives 361,000,000.
        assertTrue(mahan, mahan.contains("19:30") && mahan.contains("361,000,000"));
    }

    @Test
    public void foreignResultOpensDetailWithItsLegs() throws Exception {
        MainActivity main = openMainActivity();
        RecyclerView list = searchForeign(main, "Frankfurt", "FRA", false);
        app.runUntil("the foreign result", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, WAIT);
        String card = String.join(" ", AppRunner.texts(list.getChildAt(0)));
        assertTrue(card, card.contains(main.getString(R.string.stop, "1")));

        list.getChildAt(0).performClick();
        Activity detail = app.followNext(WAIT);
        assertEquals(DetailActivity.class, detail.getClass());
        // The legs come from getflightdetail: Emirates to Dubai, then on to Frankfurt.
        RecyclerView[] found = new RecyclerView[1];
        // The legs list is searched by type inside the view pager. The wait needs both legs and a
        // bound first row.
        app.runUntil("the legs", () -> (found[0] = findView(detail.findViewById(R.id.viewpager), RecyclerView.class)) != null
                && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() == 2 && rowWith(found[0], "EK980") != null, WAIT);
        RecyclerView legs = found[0];
        settle(detail);
        String shown = String.join(" | ", app.capture(detail));
        assertTrue(shown, shown.contains("IKA") && shown.contains("FRA") && shown.contains("421,000,000"));
        String first = String.join(" ", AppRunner.texts(rowWith(legs, "EK980")));
        assertTrue(first, first.contains("04:15") && first.contains("Dubai") && first.contains("Airbus A380"));
        // Scrolls so the second leg is laid out before it is looked up.
        legs.scrollToPosition(1);
        app.runUntil("the second leg", () -> rowWith(legs, "EK45") != null, WAIT);
        String second = String.join(" ", AppRunner.texts(rowWith(legs, "EK45")));
        assertTrue(second, second.contains("08:55") && second.contains("Frankfurt") && second.contains("13:20"));

        // Buy as a guest from the shown buy bar: the buy screen opens with the chosen flight.
        View buyBar = detail.findViewById(R.id.btn_buy);
        // performClick works even on a hidden view, so visibility and width are asserted first.
        assertTrue(buyBar.isShown() && buyBar.getWidth() > 0);
        buyBar.performClick();
        app.runUntil("the guest or login question", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity buy = app.followNext(WAIT);
        assertEquals(BuyTicketActivity.class, buy.getClass());
        // The screen shows the flight once the baggage lookup of a foreign flight has answered.
        app.runUntil("the chosen flight", () -> AppRunner.texts(buy.getWindow().getDecorView()).contains("04:15"), WAIT);
        settle(buy);
        String buyShown = String.join(" | ", app.capture(buy));
        // The " | " join makes "IKA | 04:15" mean that the two texts come one after the other.
        assertTrue(buyShown, buyShown.contains("IKA | 04:15") && buyShown.contains("13:20 | FRA") && buyShown.contains("421,000,000"));
    }

    /** Foreign tab: origin Tehran IKA and the destination through SearchActivity, the date picker, search. */
    private RecyclerView searchForeign(MainActivity main, String destination, String code, boolean roundTrip) throws Exception {
        main.tabs.getTabAt(2).performClick();
        app.runUntil("the foreign tab", () -> main.viewPager.getCurrentItem() == 2, WAIT);
        View form = tab(main, FragmentFlights.class).getView();
        app.pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "IKA");
        app.pickAirport(main, form.findViewById(R.id.txt_destination), destination, code);
        TextView date = form.findViewById(R.id.txt_move_date);
        date.performClick();
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        if (roundTrip) ((View) form.findViewById(R.id.rdb_comeBack).getParent()).performClick();
        app.capture(main);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the result list", () -> list.getAdapter() != null, WAIT);
        return list;
    }

    // ---- the way there

    /**
     * Launcher -> splash (token) -> home; then MainActivity from its manifest entry: the home's drawer leads to
     * contact us / track order / about us, which set their layouts without BaseActivity's side menu, so no screen
     * the launcher reaches offers the side-menu entry that opens MainActivity.
     */
    private MainActivity openMainActivity() throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT);
        // The launcher's path ends on InsuranceActivity, the home.
        assertTrue(home instanceof InsuranceActivity);
        Activity main = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        assertEquals(MainActivity.class, main.getClass());
        app.runUntil("the flight tabs", () -> tab((MainActivity) main, FragmentDFlights.class) != null, WAIT);
        return (MainActivity) main;
    }

    // ---- the user's steps

    private static <T extends View> T findView(View view, Class<T> type) {
        // Depth-first and the view itself first, so the first match in tree order wins. Returns
        // null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
