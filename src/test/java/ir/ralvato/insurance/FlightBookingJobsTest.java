package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.FragmentSendTicketInformation;
import ir.ralvato.insurance.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.main.flights.FragmentFlights;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;
import stubserver.InsuranceRoutes;

import static ir.ralvato.insurance.AppRunner.click;
import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.rowWith;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight booking jobs: a domestic flight booked by a signed-in user from credit, a foreign flight booked by a guest
 * through the bank, and the seats a booking takes. As in FlightJobsTest, MainActivity is started from its manifest
 * entry once the launcher has reached the home, and the results' countdown sleeps on the wall clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBookingJobsTest {

    private static final long WAIT = 20000;
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /**
     * Job 1: the signed-in user books Iran Air's 07:30 Tehran-Mashhad flight for one adult (13,900,000 + 300,000
     * rial): passenger page (national code, solar birth date), contact page, the summary, the credit menu, the
     * e-ticket; the amount leaves the user's credit.
     */
    @Test
    public void domesticFlightBookedFromCredit() throws Exception {
        app.server.addUser("+98", "9131234567", "secret");
        Activity home = app.home();
        app.signIn(home, "09131234567");
        MainActivity main = domesticSearch(home, 0);
        BuyTicketActivity buy = chooseDomestic(main, "07:30");
        passengerAndContact(buy, false);

        Dialog summary = paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("14,200,000")));
        click(summary.findViewById(R.id.btn_buy));
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        app.runUntil("the credit menu", () -> (menu[0] = supportFragment(buy, PaymentMenuBSDialogFragment.class)) != null
                && menu[0].getDialog() != null && menu[0].getDialog().isShowing(), WAIT);
        View sheet = menu[0].getDialog().getWindow().getDecorView();
        assertEquals("40,000,000 " + buy.getString(R.string.rial), ((TextView) sheet.findViewById(R.id.txt_my_credit)).getText().toString());
        click(sheet.findViewById(R.id.lay_credit_pay));

        Activity payment = app.followNext(WAIT);
        assertEquals(PaymentActivity.class, payment.getClass());
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT);
        List<String> rows = app.capture(payment);
        String row = String.join(" ", AppRunner.texts(tickets.getChildAt(0)));
        // Born 1 Farvardin 1369, that is 1990-03-21.
        assertTrue(rows.toString(), row.contains("Sara Ahmadi") && row.contains("1990-03-21") && row.contains("0964") && row.contains("DF-"));
        assertEquals(40000000 - 14200000, InsuranceRoutes.of(app.server).creditOf("+989131234567"));
    }

    /**
     * Job 2: a guest books Turkish's 04:35 Tehran-Istanbul flight (185,000,000 + 9,000,000 tax + 1,000,000) from its
     * detail screen with a passport; the summary's buy signs the bank payment of the whole amount; the bank, paid,
     * returns to the payment screen, which issues the e-ticket.
     */
    @Test
    public void foreignFlightBookedByGuestThroughBank() throws Exception {
        MainActivity main = openMainActivity();
        RecyclerView list = searchForeign(main, "Istanbul", "IST");
        app.runUntil("the foreign results", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, WAIT);
        rowWith(list, "04:35").performClick();
        Activity detail = app.followNext(WAIT);
        assertEquals(DetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.btn_buy));
        app.runUntil("the guest or login question", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT);
        assertEquals(1, buy.getIntent().getIntExtra("KEY_TYPE", 0));
        passengerAndContact(buy, true);

        Dialog summary = paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("195,000,000")));
        click(summary.findViewById(R.id.btn_buy));
        Intent[] opened = new Intent[1];
        app.runUntil("the bank page", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, WAIT);
        Uri bank = opened[0].getData();
        assertEquals("195000000", bank.getQueryParameter("amount"));
        String invoice = bank.getQueryParameter("invoiceNumber");
        InsuranceRoutes.of(app.server).markPaid(invoice);
        Activity payment = bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));

        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT);
        app.capture(payment);
        String row = String.join(" ", AppRunner.texts(tickets.getChildAt(0)));
        // The row names the invoice paid, as on the credit path.
        assertTrue(row, row.contains("Sara Ahmadi") && row.contains("P12345678") && row.contains("235") && row.contains(invoice));
        assertEquals(View.GONE, payment.findViewById(R.id.txt_error_message).getVisibility());
    }

    /**
     * Rule: a seat taken by a booking is no longer offered. Mahan's 13:15 flight has two seats; once one is booked,
     * the search for two adults shows it short of capacity, with the one seat left.
     */
    @Test
    public void bookedSeatIsNoLongerOffered() throws Exception {
        app.server.addUser("+98", "9131234567", "secret");
        Activity home = app.home();
        app.signIn(home, "09131234567");
        BuyTicketActivity buy = chooseDomestic(domesticSearch(home, 0), "13:15");
        passengerAndContact(buy, false);
        click(paymentDialog(buy).findViewById(R.id.btn_buy));
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        app.runUntil("the credit menu", () -> (menu[0] = supportFragment(buy, PaymentMenuBSDialogFragment.class)) != null
                && menu[0].getDialog() != null && menu[0].getDialog().isShowing(), WAIT);
        click(menu[0].getDialog().getWindow().getDecorView().findViewById(R.id.lay_credit_pay));
        Activity payment = app.followNext(WAIT);
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT);

        MainActivity main = domesticSearch(home, 1);
        RecyclerView list = tab(main, FragmentDFlights.class).getView().findViewById(R.id.lst_flight);
        String mahan = String.join(" ", AppRunner.texts(rowWith(list, "13:15")));
        assertTrue(mahan, mahan.contains(main.getString(R.string.un_enough_capacity) + " (1)"));
    }

    // ---- the user's steps

    /** MainActivity's domestic tab: Tehran to Mashhad on the offered date, 1 + extraAdults adults, searched. */
    private MainActivity domesticSearch(Activity home, int extraAdults) throws Exception {
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        app.runUntil("the flight tabs", () -> tab(main, FragmentDFlights.class) != null, WAIT);
        View form = tab(main, FragmentDFlights.class).getView();
        pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "THR");
        pickAirport(main, form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        app.pickDateFromDialog(form.findViewById(R.id.txt_move_date));
        if (extraAdults > 0) ((com.rey.material.widget.Spinner) form.findViewById(R.id.spn_adt)).setSelection(extraAdults);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the domestic results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() >= 2, WAIT);
        return main;
    }

    private BuyTicketActivity chooseDomestic(MainActivity main, String departure) throws Exception {
        RecyclerView list = tab(main, FragmentDFlights.class).getView().findViewById(R.id.lst_flight);
        click(rowWith(list, departure));
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT);
        assertEquals(0, buy.getIntent().getIntExtra("KEY_TYPE", -1));
        return buy;
    }

    /** Sara Ahmadi's passenger page (with her passport for a foreign flight), then the contact page, submitted. */
    private void passengerAndContact(BuyTicketActivity buy, boolean passport) throws Exception {
        View passenger = page(buy, FragmentForm.class);
        type(passenger, R.id.edt_first_name_en, "Sara");
        type(passenger, R.id.edt_last_name_en, "Ahmadi");
        type(passenger, R.id.edt_national_code, "0012345679");
        if (passport) {
            type(passenger, R.id.edt_passport_no, "P12345678");
            type(passenger, R.id.edt_year, "1990");
            type(passenger, R.id.edt_year_passport_exp, "2031");
        } else {
            type(passenger, R.id.edt_year_solar, "1369");
        }
        settle(buy);
        app.capture(buy);
        click(buy.findViewById(R.id.lay_next));
        View contact = page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_mobile, "09131234567");
        type(contact, R.id.edt_email, "sara@example.com");
        settle(buy);
        app.capture(buy);
        click(contact.findViewById(R.id.btn_record_information));
    }

    /** Launcher -> splash -> home; MainActivity from its manifest entry (see FlightJobsTest). */
    private MainActivity openMainActivity() throws Exception {
        Activity home = app.home();
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        app.runUntil("the flight tabs", () -> tab(main, FragmentDFlights.class) != null, WAIT);
        return main;
    }

    /** Foreign tab: origin Tehran IKA, the destination, the offered date, one way, search. */
    private RecyclerView searchForeign(MainActivity main, String destination, String code) throws Exception {
        main.tabs.getTabAt(2).performClick();
        app.runUntil("the foreign tab", () -> main.viewPager.getCurrentItem() == 2, WAIT);
        View form = tab(main, FragmentFlights.class).getView();
        pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "IKA");
        pickAirport(main, form.findViewById(R.id.txt_destination), destination, code);
        TextView date = form.findViewById(R.id.txt_move_date);
        date.performClick();
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the result list", () -> list.getAdapter() != null, WAIT);
        return list;
    }

    /** Lets the screen's animations (the pager's scroll) run for two seconds before it is captured. */
    private static void settle(Activity activity) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the airport field, types in SearchActivity, taps the row of the code and brings the pick back. */
    private void pickAirport(FragmentActivity host, TextView field, String typed, String code) throws Exception {
        field.performClick();
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity search = app.followNext(WAIT);
        assertEquals(SearchActivity.class, search.getClass());
        RecyclerView rows = search.findViewById(R.id.lst_result);
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        View[] row = new View[1];
        app.runUntil("the airport " + code, () -> (row[0] = rowWith(rows, code)) != null, WAIT);
        row[0].performClick();
        assertTrue(search.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        app.runUntil("the picked airport", () -> field.getText().length() > 0, WAIT);
    }

    private Dialog paymentDialog(BuyTicketActivity buy) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        app.runUntil("the payment summary", () -> (dialog[0] = (DialogFragment) buy.getFragmentManager().findFragmentByTag("PAYMENT")) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing(), WAIT);
        drawn(dialog[0].getDialog().getWindow().getDecorView());
        return dialog[0].getDialog();
    }

    /** The view of the booking page of the type, once it is the page shown. */
    private View page(BuyTicketActivity buy, Class<? extends Fragment> type) throws Exception {
        View[] shown = new View[1];
        app.runUntil("the page " + type.getSimpleName(), () -> {
            Fragment page = supportFragment(buy, type);
            shown[0] = page == null ? null : page.getView();
            return shown[0] != null && shown[0].getParent() != null && page.getUserVisibleHint();
        }, WAIT);
        return shown[0];
    }

    /** The bank sends the browser to the address; the system opens the activity the app's manifest routes it to. */
    private Activity bankReturn(String address) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(address, target);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity payment = app.open(view);
        assertEquals(PaymentActivity.class, payment.getClass());
        return payment;
    }

    private static <T> T supportFragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }
}
