/*
 * Drives the app under Robolectric, one test per job: the domestic and foreign flight searches
 * from DoFlightActivity and FoFlightActivity into ResultView, RuleActivity in each of its
 * WHICH_QUEST modes 0 to 3, and signing in then logging out from MainActivity's side menu. Each
 * test gets its own AppRunner with a server, built in startServer and stopped in stopServer. Most
 * paths start at openFromManifest and go through pickAirport, which makes the SearchActivity round
 * trip and hands the result back by hand. The rule tests need ids from real offers, so rowItem and
 * get read them out of the result adapter's private fields by reflection before the request
 * objects are built.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.FeeCountPair;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqDFRule;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.request.ReqFRule;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;

import static ir.ralvato.insurance.AppRunner.settle;
import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.rowWith;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The misc jobs: the home-items flight searches (DoFlightActivity, FoFlightActivity) into ResultView, the rules
 * screen in its modes, and logging out from the side menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscJobsTest {

    /**
     * The upper bound handed to every followNext and runUntil call here, so all waits share one
     * limit.
     */
    private static final long WAIT = 20000;

    /**
     * Replaced before each test and stopped after it, so each test works against its own runner
     * and server.
     */
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so users added with addUser in one test are not visible in the
        // next.
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this after a failed test as well, so the server is stopped either way.
        app.stop();
    }

    @Test
    public void domesticSearchFromDoFlightActivityListsTheFlights() throws Exception {
        // DoFlightActivity is opened by its class name string through the manifest, not from a
        // home button.
        Activity form = openFromManifest("ir.ralvato.insurance.homeItems.DoFlights.DoFlightActivity");
        // The rows are matched on the airport code, not the typed text, so "Tehran" can list more
        // than one airport and THR is still picked.
        pickAirport(form, form.findViewById(R.id.lay_origin), form.findViewById(R.id.txt_origin), "Tehran", "THR");
        pickAirport(form, form.findViewById(R.id.lay_destination), form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        TextView date = form.findViewById(R.id.txt_date);
        form.findViewById(R.id.lay_date).performClick();
        // The dialog may show only on a later looper pass; waiting for a showing AlertDialog keeps
        // getLatestDialog from returning an older dialog.
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepts the date the picker opens on, so the search is made for that default date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the filled field and the closed dialog are required, so the next step sees the
        // picked date.
        app.runUntil("the picked date", () -> date.getText().length() > 0 && !picker.isShowing(), WAIT);
        ((com.rey.material.widget.Spinner) form.findViewById(R.id.spn_adt)).setSelection(1);
        app.capture(form);

        form.findViewById(R.id.btn_search).performClick();
        Activity result = app.followNext(WAIT);
        assertEquals(ResultView.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.lst_result);
        // The adapter's item count counts data while getChildCount counts laid-out rows; both must
        // hold before row texts can be read.
        app.runUntil("the domestic flights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() >= 2, WAIT);
        settle(result);
        // The texts are joined with " | " so a failed assertion prints everything on the screen.
        String shown = String.join(" | ", app.capture(result));
        // Iran Air's 07:30 and Mahan's 13:15 between Tehran and Mashhad, for two adults.
        assertTrue(shown, shown.contains("07:30") && shown.contains("13:15") && shown.contains("THR") && shown.contains("MHD"));
    }

    @Test
    public void foreignSearchFromFoFlightActivityOpensTheDetail() throws Exception {
        Activity form = openFromManifest("ir.ralvato.insurance.homeItems.FoFlights.FoFlightActivity");
        pickAirport(form, form.findViewById(R.id.lay_origin_1), form.findViewById(R.id.txt_origin_1), "Tehran", "IKA");
        pickAirport(form, form.findViewById(R.id.lay_destination_1), form.findViewById(R.id.txt_destination_1), "Frankfurt", "FRA");
        TextView date = form.findViewById(R.id.txt_date_1);
        form.findViewById(R.id.lay_date_1).performClick();
        // The foreign form uses the rey material DatePickerDialog, not an AlertDialog, so the wait
        // checks that type and the confirm button is found by ACTION_POSITIVE.
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        app.capture(form);

        form.findViewById(R.id.btn_search).performClick();
        Activity result = app.followNext(WAIT);
        assertEquals(ResultView.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.lst_result);
        // Exactly one offer, shown as one laid-out row.
        app.runUntil("the foreign offer", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1, WAIT);
        settle(result);
        String card = String.join(" | ", app.capture(result));
        // The price is checked in its grouped form, 421,000,000.
        assertTrue(card, card.contains("IKA") && card.contains("FRA") && card.contains("421,000,000"));

        // A click on the whole row, not on a button inside it, is what leads to DetailActivity.
        list.getChildAt(0).performClick();
        Activity detail = app.followNext(WAIT);
        assertEquals(DetailActivity.class, detail.getClass());
        // The legs arrive after the screen opens, so the test waits until EK980 appears anywhere
        // in the window's texts.
        app.runUntil("the legs", () -> AppRunner.texts(detail.getWindow().getDecorView()).toString().contains("EK980"), WAIT);
        settle(detail);
        String legs = String.join(" | ", app.capture(detail));
        assertTrue(legs, legs.contains("Dubai"));
    }


    @Test
    public void baggageRulesListEachLegsAllowance() throws Exception {
        // The offer object comes from the adapter's "availabilities" list, and its rel_id, rec_id,
        // com_id and address fields feed the baggage request.
        Object offer = firstForeignOffer("Frankfurt", "FRA");
        // WHICH_QUEST 0 is the baggage mode; the request travels as a Parceler wrap under
        // KEY_BAGGAGE_INFO.
        Intent rules = new Intent().setClassName(app.current(), "ir.ralvato.insurance.ui.rules.RuleActivity")
                .putExtra("WHICH_QUEST", 0)
                .putExtra("KEY_BAGGAGE_INFO", Parcels.wrap(new ReqBaggageInfo(get(offer, "rel_id"), get(offer, "rec_id"),
                        get(offer, "com_id"), get(offer, "address"))));
        Activity screen = app.open(rules);
        RecyclerView list = screen.findViewById(R.id.lst_baggage);
        // Two rows, one per leg of the IKA to FRA route through DXB.
        app.runUntil("the baggage rows", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT);
        settle(screen);
        String shown = String.join(" | ", app.capture(screen));
        // Emirates allows 35K an adult on both legs, Tehran-Dubai and Dubai-Frankfurt.
        String first = String.join(" ", AppRunner.texts(rowWith(list, "EK980")));
        // rowWith finds each row by its flight number, so the checks hold whatever order the rows
        // are in.
        String second = String.join(" ", AppRunner.texts(rowWith(list, "EK45")));
        assertTrue(shown, first.contains("IKA") && first.contains("DXB") && first.contains("35K")
                && second.contains("FRA") && second.contains("35K") && second.contains("10K"));
    }

    @Test
    public void foreignTicketRulesShowATabPerPassengerType() throws Exception {
        Object offer = firstForeignOffer("Istanbul", "IST");
        // These two ids go into ReqFRule unchanged; the other two are converted below.
        String relId = get(offer, "rel_id"), address = get(offer, "address");
        // The rec_id and com_id fields come back boxed, are unboxed by the int cast, and are given
        // to ReqFRule as strings.
        String recId = String.valueOf((int) get(offer, "rec_id")), comId = String.valueOf((int) get(offer, "com_id"));
        // WHICH_QUEST 2 with KEY_TYPE 1 is the foreign rules mode; one request per passenger type,
        // ADT and CHD, which is why the pager must end up with 2 pages.
        Intent rules = new Intent().setClassName(app.current(), "ir.ralvato.insurance.ui.rules.RuleActivity")
                .putExtra("WHICH_QUEST", 2).putExtra("KEY_TYPE", 1)
                .putExtra("KEY_FLIGHT_RULES_ADT", Parcels.wrap(new ReqFRule(relId, recId, comId, address, "ADT")))
                .putExtra("KEY_FLIGHT_RULES_CHD", Parcels.wrap(new ReqFRule(relId, recId, comId, address, "CHD")));
        Activity screen = app.open(rules);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        app.runUntil("the rule tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
                && AppRunner.texts(pager).toString().contains("Refund"), WAIT);
        settle(screen);
        String shown = String.join(" | ", app.capture(screen));
        // The cheapest offer, Mahan's: 40% of the 161,000,000 adult fare and of the 125,000,000 child fare kept on a refund.
        assertEquals(0, pager.getCurrentItem());
        // 40% of 161,000,000 is 64,400,000, the adult figure shown on the first tab.
        assertTrue(shown, shown.contains("3,000,000 IRR") && shown.contains("(64,400,000 IRR)"));
        // Moves to the second tab, whose figure is 40% of 125,000,000, that is 50,000,000.
        pager.setCurrentItem(1);
        app.runUntil("the child tab", () -> pager.getCurrentItem() == 1, WAIT);
        // Reads the second page's fragment view itself, so the text checked comes from the child
        // tab alone.
        String child = String.join(" ", AppRunner.texts(((com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter)
                pager.getAdapter()).getPage(1).getView()));
        assertTrue(child, child.contains("(50,000,000 IRR)"));
    }

    @Test
    public void feeDetailsListEachPassengerTypeAndTheTotal() throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT);
        // Each pair is built as count, amount, passenger type: 2 adults with 26,200,000 and 1
        // child with 13,100,000.
        java.util.ArrayList<FeeCountPair> fees = new java.util.ArrayList<>();
        fees.add(new FeeCountPair(2, 26200000, "ADT"));
        fees.add(new FeeCountPair(1, 13100000, "CHD"));
        Activity screen = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.rules.RuleActivity")
                .putExtra("WHICH_QUEST", 1).putParcelableArrayListExtra("KEY_FEE_COUNT_PAIRS", fees));
        RecyclerView list = screen.findViewById(R.id.lst_baggage);
        // Three rows: one per pair plus the total row.
        app.runUntil("the fee rows", () -> list.getChildCount() == 3, WAIT);
        settle(screen);
        app.capture(screen);
        String adults = String.join(" ", AppRunner.texts(list.getChildAt(0)));
        // The adult row must show 13,100,000 beside the count 2 and 26,200,000, which is
        // 26,200,000 split over 2 adults.
        assertTrue(adults, adults.contains("13,100,000") && adults.contains("2") && adults.contains("26,200,000"));
        String total = String.join(" ", AppRunner.texts(list.getChildAt(2)));
        // The total row sums the amounts: 26,200,000 + 13,100,000 = 39,300,000.
        assertTrue(total, total.contains(screen.getString(R.string.total_sum)) && total.contains("39,300,000"));
    }

    @Test
    public void domesticTicketRulesShowTheRefundSteps() throws Exception {
        Activity result = searchDomestic();
        // The domestic adapter keeps its flights in "departures"; the first item is cast to
        // RspDeparture for its ids.
        Object flight = rowItem(result, "departures", 0);
        // WHICH_QUEST 2 with KEY_TYPE 0 is the domestic rules mode, built from the flight's rel
        // id, address and office.
        Intent rules = new Intent().setClassName(result, "ir.ralvato.insurance.ui.rules.RuleActivity")
                .putExtra("WHICH_QUEST", 2).putExtra("KEY_TYPE", 0)
                .putExtra("KEY_D_FLIGHT_RULES", Parcels.wrap(new ReqDFRule(((RspDeparture) flight).getRelId(),
                        ((RspDeparture) flight).getAddress(), ((RspDeparture) flight).getOffice())));
        Activity screen = app.open(rules);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Three tabs, and the wait also requires the rule text "kept" to appear somewhere in the
        // pager.
        app.runUntil("the rule tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && AppRunner.texts(pager).toString().contains("kept"), WAIT);
        settle(screen);
        String shown = String.join(" | ", app.capture(screen));
        // The adult tab is shown: Mahan's charter (the cheapest, first) keeps the whole 12,800,000 fare.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown, shown.contains("100% kept (12,800,000 IRR)"));
    }

    @Test
    public void routeDetailsShowTheLegsOfTheOffer() throws Exception {
        Object offer = firstForeignOffer("Frankfurt", "FRA");
        // WHICH_QUEST 3 is the route detail mode; ReqFDetail takes only rel_id and address.
        Intent rules = new Intent().setClassName(app.current(), "ir.ralvato.insurance.ui.rules.RuleActivity")
                .putExtra("WHICH_QUEST", 3)
                .putExtra("KEY_FLIGHT_DETAIL", Parcels.wrap(new ReqFDetail(get(offer, "rel_id"), get(offer, "address"))));
        Activity screen = app.open(rules);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        app.runUntil("the legs", () -> pager.getAdapter() != null && AppRunner.texts(pager).toString().contains("EK980"), WAIT);
        settle(screen);
        String shown = String.join(" | ", app.capture(screen));
        assertTrue(shown, shown.contains("EK980") && shown.contains("Dubai"));
    }

    @Test
    public void signedInUserLogsOutFromTheSideMenu() throws Exception {
        // Registers the user on the server, so the sign-in below with this mobile number and
        // password can succeed.
        app.server.addUser("+98", "9121234567", "secret");
        app.launch();
        Activity home = app.followNext(WAIT);
        home.findViewById(R.id.drawer_btn).performClick();
        String login = home.getString(R.string.ins_menu_login);
        View[] row = new View[1];
        // The found view is carried out of the lambda in a one-element array, since a lambda
        // cannot assign a local variable.
        app.runUntil("the login item", () -> drawn(home) && (row[0] = viewWithText(home.findViewById(R.id.navigation_view), login)) != null, WAIT);
        View item = row[0];
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Activity auth = app.followNext(WAIT);
        ((EditText) auth.findViewById(R.id.edt_mobile)).setText("09121234567");
        ((EditText) auth.findViewById(R.id.edt_password)).setText("secret");
        // Runs the main looper's tasks due within the next 100 ms before the sign-in click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        auth.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in is counted as done once the auth screen finishes.
        app.runUntil("the sign-in", auth::isFinishing, WAIT);
        assertTrue(prefs().getBoolean("LOGGED_IN", false));
        // The user's token is kept so the test can detect when the logout replaces it.
        String userToken = prefs().getString("TOKEN", "");

        Activity main = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        main.findViewById(R.id.txt_menu).performClick();
        RecyclerView menu = main.findViewById(R.id.list);
        // Seven menu rows; the last, at index 6, must be the logout item.
        app.runUntil("the side menu", () -> drawn(main) && menu.getChildCount() == 7, WAIT);
        app.capture(main);
        String logout = String.join(" ", AppRunner.texts(menu.getChildAt(6)));
        assertTrue(logout, logout.contains(main.getString(R.string.logout)));
        menu.getChildAt(6).performClick();
        // After logout a new MainActivity is started.
        Activity after = app.followNext(WAIT);
        assertEquals(MainActivity.class, after.getClass());
        TextView userInfo = after.findViewById(R.id.txt_user_info);
        // The session is cleared and a guest token taken again (the guest's auth).
        app.runUntil("the guest's token", () -> !prefs().getString("TOKEN", userToken).equals(userToken), WAIT);
        assertEquals(after.getString(R.string.guest_user), userInfo.getText().toString());
        settle(after);
        app.capture(after);
        assertFalse(prefs().getBoolean("LOGGED_IN", false));
        // The password is not kept after the logout.
        assertFalse(prefs().contains("PASSWORD"));
    }

    // ---- the way there

    /** Launcher -> splash -> home; then the screen from its manifest entry (nothing in the app opens it). */
    private Activity openFromManifest(String className) throws Exception {
        app.launch();
        Activity home = app.followNext(WAIT);
        // The launcher's first followed screen after the splash must be the insurance home.
        assertTrue(home instanceof InsuranceActivity);
        return app.open(new Intent().setClassName(home, className));
    }

    /** Taps the airport row, types in SearchActivity, taps the row of the code and brings the pick back. */
    private void pickAirport(Activity host, View row, TextView field, String typed, String code) throws Exception {
        row.performClick();
        // The request is peeked, not taken, before followNext, so receiveResult below can answer
        // that same request.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity search = app.followNext(WAIT);
        assertEquals(SearchActivity.class, search.getClass());
        RecyclerView rows = search.findViewById(R.id.lst_result);
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        View[] found = new View[1];
        // Typing filters the list asynchronously, so the test waits until a row carrying the code
        // exists.
        app.runUntil("the airport " + code, () -> (found[0] = rowWith(rows, code)) != null, WAIT);
        found[0].performClick();
        // The row click must finish SearchActivity with a result set.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and data are handed to the host here.
        shadowOf(host).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The pick counts as applied once the host's field shows text.
        app.runUntil("the picked airport", () -> field.getText().length() > 0, WAIT);
    }

    /** The foreign search from FoFlightActivity (Tehran IKA to the destination, tomorrow); the first offer listed. */
    private Object firstForeignOffer(String destination, String code) throws Exception {
        Activity form = openFromManifest("ir.ralvato.insurance.homeItems.FoFlights.FoFlightActivity");
        pickAirport(form, form.findViewById(R.id.lay_origin_1), form.findViewById(R.id.txt_origin_1), "Tehran", "IKA");
        pickAirport(form, form.findViewById(R.id.lay_destination_1), form.findViewById(R.id.txt_destination_1), destination, code);
        TextView date = form.findViewById(R.id.txt_date_1);
        form.findViewById(R.id.lay_date_1).performClick();
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        form.findViewById(R.id.btn_search).performClick();
        Activity result = app.followNext(WAIT);
        RecyclerView list = result.findViewById(R.id.lst_result);
        // Only the adapter's data is needed, not laid-out rows, because rowItem reads the
        // adapter's list field directly.
        app.runUntil("the foreign offers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, WAIT);
        // Position 0 is the first offer in the adapter's own order.
        return rowItem(result, "availabilities", 0);
    }

    /** The domestic search from DoFlightActivity, Tehran to Mashhad today; its ResultView once the flights show. */
    private Activity searchDomestic() throws Exception {
        Activity form = openFromManifest("ir.ralvato.insurance.homeItems.DoFlights.DoFlightActivity");
        pickAirport(form, form.findViewById(R.id.lay_origin), form.findViewById(R.id.txt_origin), "Tehran", "THR");
        pickAirport(form, form.findViewById(R.id.lay_destination), form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        TextView date = form.findViewById(R.id.txt_date);
        form.findViewById(R.id.lay_date).performClick();
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.runUntil("the picked date", () -> date.getText().length() > 0 && !picker.isShowing(), WAIT);
        form.findViewById(R.id.btn_search).performClick();
        Activity result = app.followNext(WAIT);
        RecyclerView list = result.findViewById(R.id.lst_result);
        app.runUntil("the domestic flights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, WAIT);
        return result;
    }

    /** The item at the position of the result list's adapter (its list field). */
    private static Object rowItem(Activity result, String listField, int position) throws Exception {
        // The adapter is the one on lst_result at the time of the call.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) result.findViewById(R.id.lst_result)).getAdapter();
        // getDeclaredField looks only at the adapter's concrete class, not its superclasses, and
        // throws NoSuchFieldException if the name is not declared there.
        Field field = adapter.getClass().getDeclaredField(listField);
        field.setAccessible(true);
        // An empty list makes get(position) throw IndexOutOfBoundsException.
        return ((List<?>) field.get(adapter)).get(position);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object item, String name) throws Exception {
        // Like rowItem, this finds only fields declared on the item's own class.
        Field field = item.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type shows up only where the caller uses the value;
        // primitive fields come back boxed.
        return (T) field.get(item);
    }

    private static android.content.SharedPreferences prefs() {
        // The same preferences file in which the logout test checks LOGGED_IN, TOKEN and PASSWORD.
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", android.content.Context.MODE_PRIVATE);
    }
}
