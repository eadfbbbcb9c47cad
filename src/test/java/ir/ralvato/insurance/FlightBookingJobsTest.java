package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.main.flights.FragmentFlights;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import stubserver.InsuranceRoutes;

import static ir.ralvato.insurance.AppRunner.click;
import static ir.ralvato.insurance.AppRunner.rowWith;
import static ir.ralvato.insurance.AppRunner.supportFragment;
import static ir.ralvato.insurance.AppRunner.tab;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The flight booking jobs: a domestic flight booked by a signed-in user from credit, a foreign flight with an extra bag
 * booked by a guest through the bank, and the seats a booking takes. As in FlightJobsTest, MainActivity is started from
 * its manifest entry once the launcher has reached the home, and the results' countdown sleeps on the wall clock. The
 * booking steps are AppRunner's, shared with the order tracking job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBookingJobsTest {

    /**
     * Limit passed to every runUntil and followNext in this class, in milliseconds.
     */
    private static final long WAIT = 20000;
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        // Runs before each test. The credit of 40,000,000 and Mahan's two seats asserted below are
        // the stub server's starting data, so no test may depend on what another one booked.
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so a failed test does not leave its server running.
        app.stop();
    }

    /**
     * The signed-in user books Iran Air's 07:30 Tehran-Mashhad flight for one adult (13,900,000 + 300,000
     * rial): passenger page (national code, solar birth date), contact page, the summary, the credit menu, the
     * e-ticket; the amount leaves the user's credit.
     */
    @Test
    public void domesticFlightBookedFromCredit() throws Exception {
        // The same user in three forms: country code and number here, "0" plus the number at
        // sign-in, and "+98" plus the number as the credit key below.
        app.server.addUser("+98", "9131234567", "secret");
        Activity home = app.home();
        app.signIn(home, "09131234567");
        MainActivity main = app.domesticFlights(home, 0);
        BuyTicketActivity buy = app.chooseDomestic(main, "07:30");
        // false is the domestic passenger form (national code, solar birth date); the foreign test
        // passes true for a passport.
        app.passengerAndContact(buy, false);

        Dialog summary = app.paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        // 14,200,000 is the fare of 13,900,000 plus 300,000 for the one adult.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("14,200,000")));
        click(summary.findViewById(R.id.btn_buy));
        // One-slot array, because the lambda can only capture an effectively final local but must
        // hand back the fragment it found.
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        // Waits for the dialog to be showing, not only for the fragment to exist, since the
        // sheet's views are read from that dialog's window.
        app.runUntil("the credit menu", () -> (menu[0] = supportFragment(buy, PaymentMenuBSDialogFragment.class)) != null
                && menu[0].getDialog() != null && menu[0].getDialog().isShowing(), WAIT);
        View sheet = menu[0].getDialog().getWindow().getDecorView();
        // The credit before paying, which the final assertion subtracts from.
        assertEquals("40,000,000 " + buy.getString(R.string.rial), ((TextView) sheet.findViewById(R.id.txt_my_credit)).getText().toString());
        click(sheet.findViewById(R.id.lay_credit_pay));

        // The credit path opens PaymentActivity directly, with no bank page in between.
        Activity payment = app.followNext(WAIT);
        assertEquals(PaymentActivity.class, payment.getClass());
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT);
        // The captured texts serve only as the failure message.
        List<String> rows = app.capture(payment);
        String row = String.join(" ", AppRunner.texts(tickets.getChildAt(0)));
        // Born 1 Farvardin 1369, that is 1990-03-21.
        assertTrue(rows.toString(), row.contains("Sara Ahmadi") && row.contains("1990-03-21") && row.contains("0964") && row.contains("DF-"));
        // 40,000,000 - 14,200,000 leaves 25,800,000 of credit.
        assertEquals(40000000 - 14200000, InsuranceRoutes.of(app.server).creditOf("+989131234567"));
    }

    /**
     * A guest books Turkish's 04:35 Tehran-Istanbul flight (185,000,000 + 9,000,000 tax + 1,000,000) from its
     * detail screen with a passport and one of the extra bags Turkish sells (20K, 8,000,000); the summary's buy signs
     * the bank payment of the whole amount; the bank, paid, returns to the payment screen, which issues the e-ticket.
     */
    @Test
    public void foreignFlightBookedByGuestThroughBank() throws Exception {
        MainActivity main = openMainActivity();
        RecyclerView list = searchForeign(main, "Istanbul", "IST");
        // Waits for both the adapter count and both rows laid out, since rows are looked up among
        // the list's children.
        app.runUntil("the foreign results", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, WAIT);
        rowWith(list, "04:35").performClick();
        Activity detail = app.followNext(WAIT);
        assertEquals(DetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.btn_buy));
        // The positive button of this question is the guest path.
        app.runUntil("the guest or login question", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT);
        // getIntExtra returns 0 when the extra is absent, so 1 can only come from the intent.
        assertEquals(1, buy.getIntent().getIntExtra("KEY_TYPE", 0));
        Spinner bags = app.page(buy, FragmentForm.class).findViewById(R.id.spn_baggage);
        // The bag is chosen before the passenger pages, so the summary's total includes it.
        assertEquals(3, bags.getAdapter().getCount());
        bags.setSelection(2);
        assertEquals("+20K: 8,000,000 IRR", bags.getSelectedItem().toString());
        app.passengerAndContact(buy, true);

        Dialog summary = app.paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        // 185,000,000 + 9,000,000 + 1,000,000 + 8,000,000 for the bag = 203,000,000.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("203,000,000")));
        click(summary.findViewById(R.id.btn_buy));
        Uri bank = app.bankPage();
        // The bank gets the same total as plain digits, without group separators.
        assertEquals("203000000", bank.getQueryParameter("amount"));
        String invoice = bank.getQueryParameter("invoiceNumber");
        // Marked paid before the return, as the bank would do, so the payment screen comes back to
        // a paid invoice.
        InsuranceRoutes.of(app.server).markPaid(invoice);
        Activity payment = app.bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));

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
        BuyTicketActivity buy = app.chooseDomestic(app.domesticFlights(home, 0), "13:15");
        app.passengerAndContact(buy, false);
        click(app.paymentDialog(buy).findViewById(R.id.btn_buy));
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        app.runUntil("the credit menu", () -> (menu[0] = supportFragment(buy, PaymentMenuBSDialogFragment.class)) != null
                && menu[0].getDialog() != null && menu[0].getDialog().isShowing(), WAIT);
        click(menu[0].getDialog().getWindow().getDecorView().findViewById(R.id.lay_credit_pay));
        Activity payment = app.followNext(WAIT);
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT);

        // 1 where the booking used 0. This is the two-adult search that the rule names.
        MainActivity main = app.domesticFlights(home, 1);
        RecyclerView list = tab(main, FragmentDFlights.class).getView().findViewById(R.id.lst_flight);
        String mahan = String.join(" ", AppRunner.texts(rowWith(list, "13:15")));
        // One seat left of two, which is short for two adults.
        assertTrue(mahan, mahan.contains(main.getString(R.string.un_enough_capacity) + " (1)"));
    }

    // ---- the user's steps

    /** Launcher -> splash -> home; MainActivity from its manifest entry (see FlightJobsTest). */
    private MainActivity openMainActivity() throws Exception {
        Activity home = app.home();
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        // The domestic tab's fragment is the sign that the tabs are built.
        app.runUntil("the flight tabs", () -> tab(main, FragmentDFlights.class) != null, WAIT);
        return main;
    }

    /** Foreign tab: origin Tehran IKA, the destination, the offered date, one way, search. */
    private RecyclerView searchForeign(MainActivity main, String destination, String code) throws Exception {
        // Page 2 is the foreign tab, FragmentFlights.
        main.tabs.getTabAt(2).performClick();
        app.runUntil("the foreign tab", () -> main.viewPager.getCurrentItem() == 2, WAIT);
        View form = tab(main, FragmentFlights.class).getView();
        app.pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "IKA");
        app.pickAirport(main, form.findViewById(R.id.txt_destination), destination, code);
        TextView date = form.findViewById(R.id.txt_move_date);
        date.performClick();
        // Checks the dialog type because the latest dialog may still be an earlier one.
        app.runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof com.rey.material.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepts the date the picker offers.
        picker.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        // The search must wait until the picker has closed and the date field is filled.
        app.runUntil("the picked date", () -> !picker.isShowing() && date.getText().length() > 0, WAIT);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        // An adapter only means the search has answered; callers wait for their own row counts.
        app.runUntil("the result list", () -> list.getAdapter() != null, WAIT);
        return list;
    }
}
