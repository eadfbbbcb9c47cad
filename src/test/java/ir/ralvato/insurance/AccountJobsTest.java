/*
 * Drives the app under Robolectric against a server that AppRunner builds before each test and
 * stops after it: each test opens a drawer item on the home screen, types into fields, taps
 * buttons, then waits with runUntil until a condition holds and asserts on views, toasts or the
 * saved preferences. The app field is the only state the tests share, and startServer replaces it
 * before every test. Users that a test needs are added to its server first, so their accounts
 * exist before any screen asks for them. The private helpers at the end are the user's steps that
 * the tests repeat.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.aboutus.AboutUsActivity;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.contactus.ContactUsActivity;
import ir.ralvato.insurance.ui.track.TrackActivity;
import stubserver.InsuranceRoutes;

import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the home screen's drawer: sign in, sign up, about us and contact us, track order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Passed to every runUntil here as the most time to wait for a condition: 20000 ms, that is 20
     * seconds.
     */
    private static final long WAIT_MS = 20000;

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
     * The wrong password has to show its refusal before the right one is typed, so one screen is
     * checked for both the error path and the success path.
     */
    @Test
    public void signInStoresUserAfterWrongPasswordIsRefused() throws Exception {
        app.server.addUser("+98", "9121234567", "secret");
        Activity home = app.home();
        Activity auth = app.openFromDrawer(home, R.string.ins_menu_login);
        assertEquals(AuthActivity.class, auth.getClass());

        type(auth, R.id.edt_mobile, "09121234567");
        type(auth, R.id.edt_password, "wrong");
        click(auth, R.id.btn_sign_in);
        // The expected text comes from the app's own resources, so the check follows whatever the
        // string resource holds.
        String refused = auth.getString(R.string.wrong_username_or_password);
        app.runUntil("the sign-in error", () -> shows(auth, refused), WAIT_MS);
        app.capture(auth);

        type(auth, R.id.edt_password, "secret");
        click(auth, R.id.btn_sign_in);
        // The sign-in screen finishing is the success signal; only after it are the preferences
        // read.
        app.runUntil("the sign-in screen to close", auth::isFinishing, WAIT_MS);

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("LOGGED_IN", false));
        assertEquals("+98", prefs.getString("COUNTRY_CODE", null));
        assertEquals("9121234567", prefs.getString("USERNAME", null));

        // Back on the home screen, its drawer offers the reports and the login item reads logout.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The pause and resume are driven by hand, and the main looper is idled, so that whatever
        // the home does on resume has run before its drawer menu is read.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.findItem(R.id.reports).isVisible());
        assertEquals(home.getString(R.string.logout), menu.findItem(R.id.login).getTitle().toString());
    }

    @Test
    public void signUpRefusesTakenMobileThenSignsInNewUser() throws Exception {
        app.server.addUser("+98", "9121234567", "secret");
        Activity auth = app.openFromDrawer(app.home(), R.string.ins_menu_login);
        click(auth, R.id.txt_tab_sign_up);
        // The sign-up tab builds its page on the next frame, so the test waits for the sign-up
        // button to exist before it types.
        app.runUntil("the sign-up page", () -> auth.findViewById(R.id.btn_sign_up) != null, WAIT_MS);

        type(auth, R.id.edt_name, "Sara");
        type(auth, R.id.edt_last_name, "Ahmadi");
        auth.findViewById(R.id.rdb_female).performClick();
        type(auth, R.id.edt_email, "sara@mail.example");
        type(auth, R.id.edt_mobile, "9121234567");
        type(auth, R.id.edt_password, "pass1234");
        type(auth, R.id.edt_password_confirmation, "pass1234");
        click(auth, R.id.btn_sign_up);
        // This message text is matched literally, so the test fails if the server or the app words
        // it differently.
        app.runUntil("the taken-mobile error", () -> shows(auth, "The mobile has already been taken."), WAIT_MS);
        app.capture(auth);

        // Only the mobile changes before the second tap; the name, email, sex and passwords typed
        // for the first attempt are submitted again.
        type(auth, R.id.edt_mobile, "9357654321");
        click(auth, R.id.btn_sign_up);
        app.runUntil("the sign-up screen to close", auth::isFinishing, WAIT_MS);

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("LOGGED_IN", false));
        assertEquals("9357654321", prefs.getString("USERNAME", null));
        assertEquals("Sara Ahmadi", prefs.getString("USER_FULL_NAME", null));
        assertEquals("sara@mail.example", prefs.getString("USER_EMAIL", null));
        // The female radio button was chosen at sign-up, and the stored sex is expected to be 0;
        // -1 is only the default returned when the key is missing.
        assertEquals(0, prefs.getInt("USER_SEX", -1));
    }

    @Test
    public void aboutUsAndContactUsShowTheirTexts() throws Exception {
        Activity home = app.home();
        Activity about = app.openFromDrawer(home, R.string.ins_menu_about_us);
        assertEquals(AboutUsActivity.class, about.getClass());
        List<String> aboutTexts = app.capture(about);
        assertTrue(aboutTexts.toString(), aboutTexts.contains(about.getString(R.string.about_us))
                && aboutTexts.contains(about.getString(R.string.about_us_text)));

        // Contact us is opened from the same home activity as About us, so the drawer has to work
        // more than once from one home.
        Activity contact = app.openFromDrawer(home, R.string.ins_menu_contact_us);
        assertEquals(ContactUsActivity.class, contact.getClass());
        List<String> contactTexts = app.capture(contact);
        assertTrue(contactTexts.toString(), contactTexts.contains(contact.getString(R.string.contact_us))
                && contactTexts.contains(contact.getString(R.string.contact_us_text)));
    }

    /**
     * A guest books Iran Air's 07:30 Tehran-Mashhad flight with the mobile 09131234567 and pays at the bank; Track order
     * with the invoice code and another mobile finds nothing, with the booking's mobile it lists the e-ticket.
     */
    @Test
    public void trackOrderListsBookedTicketsAndSaysWhenNoneFound() throws Exception {
        Activity home = app.home();
        BuyTicketActivity buy = app.chooseDomestic(app.domesticFlights(home, 0), "07:30");
        app.passengerAndContact(buy, false);
        AppRunner.click(app.paymentDialog(buy).findViewById(R.id.btn_buy));
        Uri bank = app.bankPage();
        String invoice = bank.getQueryParameter("invoiceNumber");
        // The invoice is marked paid on the server before the bank's return is followed, so the
        // payment screen finds a paid order and lists its e-ticket.
        InsuranceRoutes.of(app.server).markPaid(invoice);
        Activity payment = app.bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the e-ticket", () -> tickets.getChildCount() == 1, WAIT_MS);
        String eticket = ((TextView) tickets.getChildAt(0).findViewById(R.id.txt_ticket_no)).getText().toString();

        Activity track = app.openFromDrawer(home, R.string.ins_menu_track_order);
        assertEquals(TrackActivity.class, track.getClass());
        // This mobile differs from the one the booking used, so tracking with the right invoice
        // code must still find nothing.
        type(track, R.id.edt_mobile, "09121234567");
        type(track, R.id.edt_invoice_code, invoice);
        click(track, R.id.btn_track);
        app.runUntil("the not-found message", () -> "NOT FOUND any thing".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);

        type(track, R.id.edt_mobile, "09131234567");
        click(track, R.id.btn_track);
        app.runUntil("the ticket", () -> shows(track, "Sara Ahmadi"), WAIT_MS);
        List<String> texts = app.capture(track);
        // The e-ticket number read from the payment screen has to appear again in the tracked
        // result, which ties the two screens to one booking.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("0012345679", eticket)) && eticket.startsWith("096"));
        assertEquals(View.VISIBLE, track.findViewById(R.id.lay_search_again).getVisibility());
    }

    // ---- the user's steps

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view once the app takes taps again (ButterKnife ignores a second tap in the same frame). */
    private void click(Activity activity, int id) {
        // Every tap in these tests goes through AppRunner.click, which is where the wait between
        // taps described above is kept.
        AppRunner.click(activity.findViewById(id));
    }

    private static boolean shows(Activity activity, String text) {
        // Each text under the window's decor view is tested with contains, so a view whose text
        // only includes the wanted words also counts.
        return AppRunner.texts(activity.getWindow().getDecorView()).stream().anyMatch(shown -> shown.contains(text));
    }

    private static SharedPreferences prefs() {
        // The preferences are read by name from the application itself, so these asserts see what
        // the app saved during the test.
        return RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE);
    }
}
