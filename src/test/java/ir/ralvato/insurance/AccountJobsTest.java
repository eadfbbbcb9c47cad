package ir.ralvato.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
import ir.ralvato.insurance.ui.contactus.ContactUsActivity;
import ir.ralvato.insurance.ui.track.TrackActivity;
import stubserver.AccountRoutes;

import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the home screen's drawer: sign in, sign up, about us and contact us, track order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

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

    @Test
    public void signInStoresUserAfterWrongPasswordIsRefused() throws Exception {
        app.server.addUser("+98", "9121234567", "secret");
        Activity auth = app.openFromDrawer(app.home(), R.string.ins_menu_login);
        assertEquals(AuthActivity.class, auth.getClass());

        type(auth, R.id.edt_mobile, "09121234567");
        type(auth, R.id.edt_password, "wrong");
        click(auth, R.id.btn_sign_in);
        String refused = auth.getString(R.string.wrong_username_or_password);
        app.runUntil("the sign-in error", () -> shows(auth, refused), WAIT_MS);
        app.capture(auth);

        type(auth, R.id.edt_password, "secret");
        click(auth, R.id.btn_sign_in);
        app.runUntil("the sign-in screen to close", auth::isFinishing, WAIT_MS);

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("LOGGED_IN", false));
        assertEquals("+98", prefs.getString("COUNTRY_CODE", null));
        assertEquals("9121234567", prefs.getString("USERNAME", null));
    }

    @Test
    public void signUpRefusesTakenMobileThenSignsInNewUser() throws Exception {
        app.server.addUser("+98", "9121234567", "secret");
        Activity auth = app.openFromDrawer(app.home(), R.string.ins_menu_login);
        click(auth, R.id.txt_tab_sign_up);
        app.runUntil("the sign-up page", () -> auth.findViewById(R.id.btn_sign_up) != null, WAIT_MS);

        type(auth, R.id.edt_name, "Sara");
        type(auth, R.id.edt_last_name, "Ahmadi");
        auth.findViewById(R.id.rdb_female).performClick();
        type(auth, R.id.edt_email, "sara@mail.example");
        type(auth, R.id.edt_mobile, "9121234567");
        type(auth, R.id.edt_password, "pass1234");
        type(auth, R.id.edt_password_confirmation, "pass1234");
        click(auth, R.id.btn_sign_up);
        app.runUntil("the taken-mobile error", () -> shows(auth, "The mobile has already been taken."), WAIT_MS);
        app.capture(auth);

        type(auth, R.id.edt_mobile, "9357654321");
        click(auth, R.id.btn_sign_up);
        app.runUntil("the sign-up screen to close", auth::isFinishing, WAIT_MS);

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("LOGGED_IN", false));
        assertEquals("9357654321", prefs.getString("USERNAME", null));
        assertEquals("Sara Ahmadi", prefs.getString("USER_FULL_NAME", null));
        assertEquals("sara@mail.example", prefs.getString("USER_EMAIL", null));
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

        Activity contact = app.openFromDrawer(home, R.string.ins_menu_contact_us);
        assertEquals(ContactUsActivity.class, contact.getClass());
        List<String> contactTexts = app.capture(contact);
        assertTrue(contactTexts.toString(), contactTexts.contains(contact.getString(R.string.contact_us))
                && contactTexts.contains(contact.getString(R.string.contact_us_text)));
    }

    @Test
    public void trackOrderListsBookedTicketsAndSaysWhenNoneFound() throws Exception {
        AccountRoutes.holdBooking(app.server, "INV-7001", "+989121234567", Arrays.asList(
                passenger("Ali", "Karimi", "0012345678", "ET-1001", "REF-1"),
                passenger("Mina", "Karimi", "0087654321", "ET-1002", "REF-1")));
        Activity track = app.openFromDrawer(app.home(), R.string.ins_menu_track_order);
        assertEquals(TrackActivity.class, track.getClass());

        type(track, R.id.edt_mobile, "09121234567");
        type(track, R.id.edt_invoice_code, "INV-7999");
        click(track, R.id.btn_track);
        app.runUntil("the not-found message", () -> "NOT FOUND any thing".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);

        type(track, R.id.edt_invoice_code, "INV-7001");
        click(track, R.id.btn_track);
        app.runUntil("the tickets", () -> shows(track, "Mina Karimi"), WAIT_MS);
        List<String> texts = app.capture(track);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ali Karimi", "0012345678", "ET-1001", "ET-1002", "REF-1")));
        assertEquals(View.VISIBLE, track.findViewById(R.id.lay_search_again).getVisibility());
    }

    // ---- the user's steps

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view once the app takes taps again (ButterKnife ignores a second tap in the same frame). */
    private void click(Activity activity, int id) {
        AppRunner.click(activity.findViewById(id));
    }

    private static boolean shows(Activity activity, String text) {
        return AppRunner.texts(activity.getWindow().getDecorView()).stream().anyMatch(shown -> shown.contains(text));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE);
    }

    private static JsonObject passenger(String givenName, String surName, String nationalId, String eticket, String reference) {
        JsonObject row = new JsonObject();
        row.addProperty("given_name", givenName);
        row.addProperty("sur_name", surName);
        row.addProperty("national_id", nationalId);
        row.addProperty("eticketno", eticket);
        row.addProperty("reference_id", reference);
        return row;
    }
}
