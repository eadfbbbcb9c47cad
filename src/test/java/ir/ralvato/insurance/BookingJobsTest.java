package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.rey.material.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.fragments.FragmentFlightDescription;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.FragmentSendTicketInformation;
import ir.ralvato.insurance.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.hotel.FragmentHotel;
import ir.ralvato.insurance.ui.main.transfer.FragmentTransfer;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;
import stubserver.InsuranceRoutes;

import static ir.ralvato.insurance.AppRunner.click;
import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.supportFragment;
import static ir.ralvato.insurance.AppRunner.type;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The booking jobs of the shared booking screen (BuyTicketActivity) against the stand-in server: two domestic hotel
 * rooms paid from the signed-in user's credit, and an airport transfer paid by a guest through the bank. As in
 * HotelJobsTest, MainActivity is started from its manifest entry once the launcher has reached the home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingJobsTest {

    /**
     * Each wait fails after 20 seconds.
     */
    private static final long WAIT_MS = 20000;
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // The server is stopped after every test, so each test starts from its own data.
        app.stop();
    }

    /**
     * The signed-in user books two rooms of Tehran's cheapest hotel for the stay (Laleh, 3,600,000 rial a
     * room): a guest page per room, contact page, the payment summary, the credit menu, a voucher per room; the
     * amount leaves the user's credit.
     */
    @Test
    public void domesticHotelRoomsBookedFromCredit() throws Exception {
        // The server keys the user by code plus number: "+98" + "9131234567" gives
        // "+989131234567", the key the credit is read back under. Sign-in types the number with a
        // leading 0.
        app.server.addUser("+98", "9131234567", "secret");
        BuyTicketActivity buy = hotelBooking("09131234567", 2);
        Dialog summary = app.paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        // Two rooms at 3,600,000 each give 7,200,000 on the summary.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("7,200,000")) && texts.contains("Laleh"));
        click(summary.findViewById(R.id.btn_buy));
        PaymentMenuBSDialogFragment[] menu = new PaymentMenuBSDialogFragment[1];
        // The one-slot array lets the lambda hand back the fragment it found. The same holds for
        // the other one-slot arrays.
        app.runUntil("the credit menu", () -> (menu[0] = supportFragment(buy, PaymentMenuBSDialogFragment.class)) != null
                && menu[0].getDialog() != null && menu[0].getDialog().isShowing(), WAIT_MS);
        View sheet = menu[0].getDialog().getWindow().getDecorView();
        // The credit is shown with separators and the rial word.
        assertEquals("40,000,000 " + buy.getString(R.string.rial), ((TextView) sheet.findViewById(R.id.txt_my_credit)).getText().toString());
        click(sheet.findViewById(R.id.lay_credit_pay));

        // Paying from credit moves on to the payment screen without a bank step.
        Activity payment = app.followNext(WAIT_MS);
        assertEquals(PaymentActivity.class, payment.getClass());
        RecyclerView vouchers = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the vouchers", () -> vouchers.getChildCount() == 2, WAIT_MS);
        List<String> rows = app.capture(payment);
        // One voucher per room, each with its own number.
        assertEquals(rows.toString(), 2, rows.stream().filter(t -> t.startsWith("VC-")).distinct().count());
        assertTrue(rows.toString(), rows.contains("0012345679") && rows.contains("0012345687"));
        // 40,000,000 − 7,200,000 leaves 32,800,000 of credit.
        assertEquals(40000000 - 7200000, InsuranceRoutes.of(app.server).creditOf("+989131234567"));
    }

    /**
     * A guest books the one-way transfer from Imam Khomeini Airport to Azadi Square (Toyota Hiace,
     * 2,600,000 rial): passenger, the arriving flight (airline from the typeahead, date and time pickers), contact;
     * the summary's buy signs the bank payment of the whole amount; the bank, having been paid, returns to the
     * payment screen, which books the transfer and shows its ticket.
     */
    @Test
    public void transferBookedAfterBankPayment() throws Exception {
        BuyTicketActivity buy = transferBooking();
        Uri bank = payByBank(buy);
        // The bank gets the plain amount in rial, without the separators the summary shows
        // (2,600,000).
        assertEquals("2600000", bank.getQueryParameter("amount"));
        String invoice = bank.getQueryParameter("invoiceNumber");
        // The invoice is marked paid before the bank's return is followed, so the payment screen
        // finds it paid when it books.
        InsuranceRoutes.of(app.server).markPaid(invoice);
        Activity payment = app.bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));

        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the transfer ticket", () -> tickets.getChildCount() == 1, WAIT_MS);
        List<String> rows = app.capture(payment);
        assertTrue(rows.toString(), rows.contains(invoice) && rows.contains("Imam Khomeini Airport")
                && rows.contains("Tehran Azadi Square") && rows.contains(LocalDate.now().plusDays(1) + " 09:30:00"));
        // The error line stays hidden when booking after payment succeeds.
        assertEquals(View.GONE, payment.findViewById(R.id.txt_error_message).getVisibility());
    }

    /**
     * A guest taps the family room row's reserve at Istanbul's Bosphorus Palace and prebooks, picking Turkey's
     * dialling code from the contact page's country-code dialog, after a mistyped email address. The booking takes the
     * hotel's first offer whichever row's reserve is tapped: the payment summary shows the hotel and the Deluxe
     * Double's price for two nights (8,400,000 rial at 4,200,000 a night; the family room is 6,900,000 a night).
     */
    @Test
    public void foreignHotelPrebookWithPickedDiallingCode() throws Exception {
        BuyTicketActivity buy = foreignHotelBooking();
        View guest = app.page(buy, FragmentForm.class);
        type(guest, R.id.edt_first_name_en, "Reza");
        type(guest, R.id.edt_last_name_en, "Karimi");
        type(guest, R.id.edt_first_name_fa, "رضا");
        type(guest, R.id.edt_last_name_fa, "کریمی");
        type(guest, R.id.edt_national_code, "0012345679");
        type(guest, R.id.edt_year_solar, "1365");
        click(buy.findViewById(R.id.lay_next));
        View contact = app.page(buy, FragmentSendTicketInformation.class);
        click(contact.findViewById(R.id.lay_code));
        DialogFragment[] codes = new DialogFragment[1];
        app.runUntil("the country codes", () -> (codes[0] = (DialogFragment) buy.getFragmentManager().findFragmentByTag("COUNTRY_CODE")) != null
                && codes[0].getDialog() != null && codes[0].getDialog().isShowing(), WAIT_MS);
        Dialog dialog = codes[0].getDialog();
        ((EditText) dialog.findViewById(R.id.edt_search)).setText("Turk");
        RecyclerView countries = dialog.findViewById(R.id.lst_countries);
        // getChildAt(0) needs the filtered row laid out and drawn, not only the adapter narrowed
        // to one item.
        app.runUntil("Turkey alone", () -> drawn(dialog.getWindow().getDecorView()) && countries.getAdapter().getItemCount() == 1
                && countries.getChildCount() == 1, WAIT_MS);
        assertEquals("+90 Turkey", ((TextView) countries.getChildAt(0).findViewById(R.id.txt_code_name)).getText().toString());
        click(countries.getChildAt(0));
        // The code is read only after the pick has closed the dialog.
        app.runUntil("the dialog closed", () -> !dialog.isShowing(), WAIT_MS);
        assertEquals("+90", ((TextView) contact.findViewById(R.id.txt_country)).getText().toString());
        type(contact, R.id.edt_mobile, "5321234567");
        // a mistyped address is refused with the form left open, not under a loading indicator
        type(contact, R.id.edt_email, "reza@example");
        click(contact.findViewById(R.id.btn_record_information));
        // The latest dialog is the closed country-code dialog. Had a loading dialog opened, it
        // would be the latest and showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && contact.isShown());
        type(contact, R.id.edt_email, "reza@example.com");
        app.capture(buy);
        click(contact.findViewById(R.id.btn_record_information));

        Dialog summary = app.paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("8,400,000")) && texts.contains("Bosphorus Palace"));
    }

    /**
     * A Turkish guest's prebook at the Bosphorus Palace: the guest page takes the Gregorian birth year and the booking
     * goes out with it. The app sends hotel guests without their passport number, and the stand-in refuses a guest with
     * neither a national code nor a passport: the booking screen says the server refused.
     */
    @Test
    public void foreignGuestPrebookTakesGregorianBirthDate() throws Exception {
        BuyTicketActivity buy = foreignHotelBooking();
        View guest = app.page(buy, FragmentForm.class);
        click(guest.findViewById(R.id.lay_nationality));
        pickInSearch(buy, app.followNext(WAIT_MS), "Turk", "Turkey");
        // A Turkish nationality hides the solar birth date, so the Gregorian year goes in
        // edt_year.
        assertEquals(View.GONE, guest.findViewById(R.id.lay_solar_bd).getVisibility());
        type(guest, R.id.edt_first_name_en, "Emre");
        type(guest, R.id.edt_last_name_en, "Yilmaz");
        type(guest, R.id.edt_first_name_fa, "امره");
        type(guest, R.id.edt_last_name_fa, "ییلماز");
        type(guest, R.id.edt_passport_no, "U12345678");
        type(guest, R.id.edt_year, "1985");
        click(buy.findViewById(R.id.lay_next));
        View contact = app.page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_mobile, "09121234567");
        type(contact, R.id.edt_email, "emre@example.com");
        click(contact.findViewById(R.id.btn_record_information));
        // A refused booking shows the server-error text on the booking screen.
        String refused = buy.getString(R.string.server_error);
        app.runUntil("the server's answer", () -> viewWithText(buy.getWindow().getDecorView(), refused) != null, WAIT_MS);
    }

    /** From the launcher to the booking screen of the Bosphorus Palace's family room, as a guest. */
    private BuyTicketActivity foreignHotelBooking() throws Exception {
        Activity home = app.home();
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        View form = tab(main, 1, FragmentHotel.class);
        click(form.findViewById(R.id.txt_city_or_hotel));
        Activity search = app.followNext(WAIT_MS);
        // The tap goes to the radio's parent, which handles it. Foreign is chosen before typing so
        // the search covers foreign cities.
        click((View) search.findViewById(R.id.rdb_foreign).getParent());
        pickInSearch(main, search, "Istan", "Istanbul - Turkey");
        click(form.findViewById(R.id.txt_entrance_date));
        // Two pickers are confirmed in turn. Each call waits for a showing picker under the tag,
        // so the second press lands only once the next one is up.
        pressOkOnDatePicker(main);
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the hotel cards", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        // The second of the two cards is the hotel this flow books; the wait above pins the count
        // at two so the position holds.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = app.followNext(WAIT_MS);
        app.runUntil("the rooms", () -> {
            RecyclerView rooms = detail.findViewById(R.id.lst_rooms);
            return rooms != null && rooms.getChildCount() == 2;
        }, WAIT_MS);
        RecyclerView rooms = detail.findViewById(R.id.lst_rooms);
        // Row 1's reserve is tapped, yet the summary is expected to show the first offer's price.
        click(rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_reserve));
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT_MS);
        // The type is checked before any page is filled, so a flow opened under another type fails
        // here rather than on a missing page.
        assertEquals(3, buy.getIntent().getIntExtra("KEY_TYPE", 0));
        return buy;
    }

    /** Credit short of the amount: the signed-in user with 1,000,000 rial of credit is sent to the bank for the room. */
    @Test
    public void hotelRoomBeyondCreditGoesToBank() throws Exception {
        app.server.addUser("+98", "9121234567", "secret");
        BuyTicketActivity buy = hotelBooking("09121234567", 1);
        click(app.paymentDialog(buy).findViewById(R.id.btn_buy));
        // 1,000,000 of credit is short of the 3,600,000 room, so the buy goes straight to the
        // bank.
        assertEquals("3600000", app.bankPage().getQueryParameter("amount"));
        // No credit menu is ever added when the credit falls short.
        assertEquals(null, supportFragment(buy, PaymentMenuBSDialogFragment.class));
        // Going to the bank leaves the credit untouched.
        assertEquals(1000000, InsuranceRoutes.of(app.server).creditOf("+989121234567"));
    }

    // ---- the user's steps

    /** From the launcher, signed in with the mobile, to Tehran's cheapest rooms booked up to the submitted contact page. */
    private BuyTicketActivity hotelBooking(String mobile, int roomCount) throws Exception {
        Activity home = app.home();
        app.signIn(home, mobile);
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        View form = tab(main, 1, FragmentHotel.class);
        pickFromSearch(main, form.findViewById(R.id.txt_city_or_hotel), "Tehr", "تهران - ایران");
        ((Spinner) form.findViewById(R.id.spn_room_count)).setSelection(roomCount);
        click(form.findViewById(R.id.txt_entrance_date));
        pressOkOnDatePicker(main);
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));
        RecyclerView list = form.findViewById(R.id.lst_flight);
        app.runUntil("the hotel cards", () -> list.getAdapter() != null && list.getChildCount() > 0, WAIT_MS);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = app.followNext(WAIT_MS);
        app.runUntil("the rooms", () -> {
            RecyclerView rooms = detail.findViewById(R.id.lst_rooms);
            return rooms != null && rooms.getChildCount() > 0;
        }, WAIT_MS);
        RecyclerView rooms = detail.findViewById(R.id.lst_rooms);
        click(rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_reserve));
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT_MS);
        assertEquals(2, buy.getIntent().getIntExtra("KEY_TYPE", 0));

        // There is one distinct national code per room, so roomCount above 2 overruns this array.
        // Both codes are checked again among the vouchers.
        String[] nationalCodes = {"0012345679", "0012345687"};
        for (int room = 0; room < roomCount; room++) {
            View guest = app.page(buy, FragmentForm.class);
            type(guest, R.id.edt_first_name_en, "Sara");
            type(guest, R.id.edt_last_name_en, "Ahmadi");
            type(guest, R.id.edt_first_name_fa, "سارا");
            type(guest, R.id.edt_last_name_fa, "احمدی");
            type(guest, R.id.edt_national_code, nationalCodes[room]);
            type(guest, R.id.edt_year_solar, "1369");
            app.capture(buy);
            click(buy.findViewById(R.id.lay_next));
        }
        View contact = app.page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_email, "sara@example.com");
        app.capture(buy);
        click(contact.findViewById(R.id.btn_record_information));

        return buy;
    }


    /** From the launcher to the transfer booking's contact page, passenger and flight filled. */
    private BuyTicketActivity transferBooking() throws Exception {
        Activity home = app.home();
        MainActivity main = (MainActivity) app.open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        View form = tab(main, 0, FragmentTransfer.class);
        pickFromSearch(main, form.findViewById(R.id.txt_origin), "Imam", "Imam Khomeini Airport");
        pickFromSearch(main, form.findViewById(R.id.txt_destination), "Azadi", "Tehran Azadi Square");
        click(form.findViewById(R.id.txt_dept_date));
        pressOkOnDatePicker(main);
        click(form.findViewById(R.id.btn_search));
        RecyclerView list = form.findViewById(R.id.lst_flight);
        // Exactly two routes are expected, and the second is chosen.
        app.runUntil("the routes", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_choose));
        BuyTicketActivity buy = (BuyTicketActivity) app.followNext(WAIT_MS);
        assertEquals(4, buy.getIntent().getIntExtra("KEY_TYPE", 0));

        View passenger = app.page(buy, FragmentForm.class);
        type(passenger, R.id.edt_first_name_fa, "علی");
        type(passenger, R.id.edt_last_name_fa, "رضایی");
        click(buy.findViewById(R.id.lay_next));

        View flight = app.page(buy, FragmentFlightDescription.class);
        type(flight, R.id.edt_flight_number, "4521");
        EditText airline = flight.findViewById(R.id.edt_airlines);
        airline.setText("Iran");
        Spinner airlines = flight.findViewById(R.id.spn_airlines);
        // Typing starts an airline lookup; exactly two results are waited for before the second is
        // picked.
        app.runUntil("the airlines found", () -> airlines.getAdapter() != null && airlines.getAdapter().getCount() == 2, WAIT_MS);
        // The pick is made by position with no row view.
        airlines.performItemClick(null, 1, airlines.getAdapter().getItemId(1));
        // The typeahead field is replaced by the chosen airline's label.
        app.runUntil("the airline chosen", () -> "آسمان | Iran Aseman Airlines".equals(airline.getText().toString()), WAIT_MS);
        click(flight.findViewById(R.id.txt_flight_date));
        // The flight date's picker belongs to the booking screen's fragment manager, not the main
        // screen's.
        pressOkOnDatePicker(buy);
        click(flight.findViewById(R.id.txt_flight_time));
        // The tap just made opened this time picker, so it is the latest dialog.
        com.rey.material.app.TimePickerDialog time = (com.rey.material.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.hour(9).minute(30);
        // The time picker's confirm button is found by its label.
        click(viewWithText(time.getWindow().getDecorView(), "Done"));
        assertEquals("09:30", ((TextView) flight.findViewById(R.id.txt_flight_time)).getText().toString());
        type(flight, R.id.edt_address_fa, "تهران، میدان آزادی");
        app.capture(buy);
        click(buy.findViewById(R.id.lay_next));

        View contact = app.page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_mobile, "09121112233");
        type(contact, R.id.edt_email, "ali@example.com");
        // The contact page is left unsubmitted; payByBank submits it.
        return buy;
    }

    /** Submits the contact page, reads the summary and buys: the guest is sent to the bank's page. */
    private Uri payByBank(BuyTicketActivity buy) throws Exception {
        View contact = app.page(buy, FragmentSendTicketInformation.class);
        click(contact.findViewById(R.id.btn_record_information));
        Dialog summary = app.paymentDialog(buy);
        List<String> texts = AppRunner.texts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2,600,000")));
        click(summary.findViewById(R.id.btn_buy));
        return app.bankPage();
    }

    /** Taps the tab and gives the view of its fragment. */
    private View tab(MainActivity main, int position, Class<? extends Fragment> type) throws Exception {
        // The fragment's view is fetched only once the pager has reached the tab. Before that the
        // fragment may not exist.
        click(main.tabs.getTabAt(position));
        app.runUntil("tab " + position, () -> main.viewPager.getCurrentItem() == position, WAIT_MS);
        return supportFragment(main, type).getView();
    }

    /** Taps the field, types in the search screen it opens, taps the row and hands the pick back to the caller. */
    private void pickFromSearch(Activity caller, View field, String typed, String row) throws Exception {
        click(field);
        pickInSearch(caller, app.followNext(WAIT_MS), typed, row);
    }

    private void pickInSearch(Activity caller, Activity search, String typed, String row) throws Exception {
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        RecyclerView list = search.findViewById(R.id.lst_result);
        View[] item = new View[1];
        app.runUntil("the row " + row, () -> (item[0] = viewWithText(list, row)) != null, WAIT_MS);
        while (item[0].getParent() != list) item[0] = (View) item[0].getParent();
        click(item[0]);
        ShadowActivity shadow = shadowOf(search);
        // The search screen must finish itself on the pick; the result is forwarded only after
        // that is checked.
        assertTrue(search.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own. It is forwarded
        // to the caller, and the main looper is then drained so the caller's result handling has
        // run before returning.
        shadowOf(caller).receiveResult(search.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressOkOnDatePicker(Activity activity) throws Exception {
        DialogFragment[] picker = new DialogFragment[1];
        app.runUntil("the date picker", () -> {
            picker[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
            return picker[0] != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing();
        }, WAIT_MS);
        click(((AlertDialog) picker[0].getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // A picker counts as closed whether its dialog is gone or only hidden.
        app.runUntil("the picker closed", () -> picker[0].getDialog() == null || !picker[0].getDialog().isShowing(), WAIT_MS);
    }
}
