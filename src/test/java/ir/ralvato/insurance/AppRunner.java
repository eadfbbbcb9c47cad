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
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.FragmentSendTicketInformation;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.search.SearchActivity;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do, under Robolectric: the stand-in server on a loopback port, the api.base.url
 * and update.download.url settings pointed at it, the manifest's launcher started through App, and each next
 * screen followed as the app opens it. Saves target/screens/<Activity>.png of each screen it reaches and prints its
 * texts. Holds the steps that more than one job test takes.
 */
public class AppRunner {

    /**
     * Each runUntil turn moves the main looper's clock by this much. capture's 100 frames at 50 ms
     * give its five-second cap.
     */
    private static final long STEP_MS = 50;
    /** How long the tests wait for what a step should bring. */
    public static final long WAIT_MS = 20000;

    public final StandInServer server;
    /**
     * The last activity that open started. Earlier ones are not tracked.
     */
    private Activity current;

    public AppRunner(StandInServer server) {
        this.server = server;
    }

    /** Starts a server and points the app's settings at it; call before the app makes its first request. */
    public static AppRunner withServer() throws Exception {
        // ButterKnife takes taps again only after a posted runnable that a test's end can leave unrun (the
        // looper is reset between tests), and its flag is static: start each test taking taps.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The design library's snackbar queue is a static singleton too: a snackbar whose timeout the reset
        // looper dropped would hold back every later one.
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // With the static field cleared, the next snackbar gets a new manager with an empty queue.
        snackbars.set(null, null);
        StandInServer server = StandInServer.start();
        // Set after the server starts, because its URLs carry the port it bound.
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("update.download.url", server.downloadUrl());
        return new AppRunner(server);
    }

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() throws Exception {
        // Resolved from the manifest, so the test follows whichever activity is the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Opens the activity the intent names and shows it. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // The intent must name a component. An implicit intent has none and throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already shown.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        return current;
    }

    public Activity current() {
        return current;
    }

    /** Lets the app run (main looper and network) until the condition holds, or fails after the timeout. */
    public void runUntil(String what, BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The timeout is wall-clock time, while the looper's clock moves 50 ms per turn, so the
        // two do not advance together.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Moves Robolectric's paused clock so posted and delayed work runs. The sleep then
            // gives network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(5);
        }
    }

    /** Runs the app until it starts another activity, opens that one and returns it. */
    public Activity followNext(long timeoutMs) throws Exception {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once.
        runUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMs);
        return open(next[0]);
    }

    /** Saves target/screens/<Activity>.png and prints the screen's texts, once its animations (rows' fade-in) have ended. */
    public List<String> capture(Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Drawn frames start a view's animation; the clock then moves on until each has ended (five seconds at most).
        for (int frame = 0; frame < 100 && drawn(root) && animating(root); frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        List<String> texts = texts(root);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // A view that was never laid out has no size, and a zero-size bitmap cannot be created.
        // Such screens yield their texts but no image.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return texts;
    }

    private static boolean animating(View view) {
        // Hidden subtrees are ignored, so an unfinished animation under a hidden view does not
        // hold up the capture.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (animating(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** The texts of the shown TextViews (buttons included) under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only visible views count, and a hidden parent hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so blank fields do not appear in the list.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Starts the launcher and follows it to the home screen, once its buttons are there. */
    public Activity home() throws Exception {
        launch();
        Activity home = followNext(WAIT_MS);
        assertEquals(InsuranceActivity.class, home.getClass());
        // The home activity exists before its buttons do, so the wait is on the button view.
        runUntil("the home buttons", () -> home.findViewById(R.id.btn_do_insurance) != null, WAIT_MS);
        return home;
    }

    /** Opens the home's drawer with its button, taps the item with the title and returns the screen it opens. */
    public Activity openFromDrawer(Activity home, int titleRes) throws Exception {
        click(home.findViewById(R.id.drawer_btn));
        String title = home.getString(titleRes);
        View[] row = new View[1];
        // A frame is drawn on each check, because the drawer slides open only as frames are drawn.
        runUntil("the drawer item " + title,
                () -> drawn(home) && (row[0] = viewWithText(home.findViewById(R.id.navigation_view), title)) != null, WAIT_MS);
        View item = row[0];
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        return followNext(WAIT_MS);
    }

    /** Signs in from the home's drawer with the mobile and the password "secret". */
    public void signIn(Activity home, String mobile) throws Exception {
        Activity auth = openFromDrawer(home, R.string.ins_menu_login);
        ((EditText) auth.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) auth.findViewById(R.id.edt_password)).setText("secret");
        click(auth.findViewById(R.id.btn_sign_in));
        runUntil("the sign-in screen to close", auth::isFinishing, WAIT_MS);
    }

    /** Opens the field's date picker and accepts the date it offers. */
    public void pickDateFromDialog(TextView field) throws Exception {
        String before = field.getText().toString();
        field.performClick();
        // The latest dialog must be an AlertDialog that is showing, so an older dismissed dialog
        // does not pass.
        runUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT_MS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits both for the new text and for the dialog to close, so the next step does not tap
        // through the dialog.
        runUntil("the picked date", () -> !field.getText().toString().equals(before) && !dialog.isShowing(), WAIT_MS);
    }

    /** Taps the view once the app takes taps again (ButterKnife ignores a second tap in the same frame). */
    public static void click(View view) {
        // 100 ms of idle lets ButterKnife's posted re-enable run, so the tap is not dropped as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
    }

    /** The shown TextView under the view whose text is the text, or null. */
    public static View viewWithText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so a styled or Spannable text still matches an equal
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text, or null. */
    public static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            // Any text in the row that contains the given one matches. "07:30" finds the row that
            // shows that time among its other texts.
            for (String shown : texts(child)) if (shown.contains(text)) return child;
        }
        return null;
    }

    /**
     * Draws the view once, as a frame does, at the clock's time (a drawer's slide, a dialog's layout and a view's
     * animation move on with drawn frames; Robolectric draws none, so the frame's drawing time is set here).
     */
    public static boolean drawn(View root) {
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        // mAttachInfo is null until the view is attached. A detached view is then drawn without a
        // new drawing time.
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        if (root.getWidth() > 0 && root.getHeight() > 0)
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so it can sit inside a runUntil condition and draw a frame on every check.
        return true;
    }

    /** Draws the activity's screen once. */
    public static boolean drawn(Activity activity) {
        return drawn(activity.getWindow().getDecorView());
    }

    // ---- booking steps that more than one job takes

    /** MainActivity's domestic flight tab: Tehran to Mashhad on the offered date, 1 + extraAdults adults, searched. */
    public MainActivity domesticFlights(Activity home, int extraAdults) throws Exception {
        // Opened by class name in the home's package rather than by a tap.
        MainActivity main = (MainActivity) open(new Intent().setClassName(home, "ir.ralvato.insurance.ui.main.MainActivity"));
        runUntil("the flight tabs", () -> tab(main, FragmentDFlights.class) != null, WAIT_MS);
        View form = tab(main, FragmentDFlights.class).getView();
        pickAirport(main, form.findViewById(R.id.txt_origin), "Tehran", "THR");
        pickAirport(main, form.findViewById(R.id.txt_destination), "Mashhad", "MHD");
        pickDateFromDialog(form.findViewById(R.id.txt_move_date));
        // The first spinner entry is one adult, so position extraAdults gives 1 + extraAdults
        // adults. With 0 the default is left alone.
        if (extraAdults > 0) ((com.rey.material.widget.Spinner) form.findViewById(R.id.spn_adt)).setSelection(extraAdults);
        form.findViewById(R.id.btn_search).performClick();
        RecyclerView list = form.findViewById(R.id.lst_flight);
        // The adapter must hold three items and at least two rows must be bound, which means the
        // list has laid out.
        runUntil("the domestic results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() >= 2, WAIT_MS);
        return main;
    }

    /** Taps the domestic result that departs at the time: its booking screen. */
    public BuyTicketActivity chooseDomestic(MainActivity main, String departure) throws Exception {
        RecyclerView list = tab(main, FragmentDFlights.class).getView().findViewById(R.id.lst_flight);
        click(rowWith(list, departure));
        BuyTicketActivity buy = (BuyTicketActivity) followNext(WAIT_MS);
        // A domestic booking arrives with KEY_TYPE 0. A -1 here would mean the extra is missing.
        assertEquals(0, buy.getIntent().getIntExtra("KEY_TYPE", -1));
        return buy;
    }

    /** Taps the airport field, types in SearchActivity, taps the row of the code and brings the pick back. */
    public void pickAirport(FragmentActivity host, TextView field, String typed, String code) throws Exception {
        field.performClick();
        // Peeked, not taken, so followNext below still finds this intent. The request is kept to
        // send the result back to the host.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity search = followNext(WAIT_MS);
        assertEquals(SearchActivity.class, search.getClass());
        RecyclerView rows = search.findViewById(R.id.lst_result);
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        View[] row = new View[1];
        runUntil("the airport " + code, () -> (row[0] = rowWith(rows, code)) != null, WAIT_MS);
        capture(search);
        row[0].performClick();
        // Tapping a row must finish the search screen with its result set.
        assertTrue(search.isFinishing());
        // The search result is handed to the host through receiveResult, which is what calls the
        // host's onActivityResult here.
        shadowOf(host).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The field fills once the host has handled the result.
        runUntil("the picked airport", () -> field.getText().length() > 0, WAIT_MS);
    }

    /** Sara Ahmadi's passenger page (with her passport for a foreign flight), then the contact page, submitted. */
    public void passengerAndContact(BuyTicketActivity buy, boolean passport) throws Exception {
        View passenger = page(buy, FragmentForm.class);
        type(passenger, R.id.edt_first_name_en, "Sara");
        type(passenger, R.id.edt_last_name_en, "Ahmadi");
        type(passenger, R.id.edt_national_code, "0012345679");
        if (passport) {
            type(passenger, R.id.edt_passport_no, "P12345678");
            type(passenger, R.id.edt_year, "1990");
            type(passenger, R.id.edt_year_passport_exp, "2031");
        } else {
            // Without a passport, only the solar birth year is filled.
            type(passenger, R.id.edt_year_solar, "1369");
        }
        // Lets the pager's scroll finish so the capture shows the filled page.
        settle(buy);
        capture(buy);
        click(buy.findViewById(R.id.lay_next));
        View contact = page(buy, FragmentSendTicketInformation.class);
        type(contact, R.id.edt_mobile, "09131234567");
        type(contact, R.id.edt_email, "sara@example.com");
        settle(buy);
        capture(buy);
        click(contact.findViewById(R.id.btn_record_information));
    }

    /** The booking's payment summary, once it shows. */
    public Dialog paymentDialog(BuyTicketActivity buy) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        // Looked up by its PAYMENT tag in the framework fragment manager, not the support one.
        runUntil("the payment summary", () -> (dialog[0] = (DialogFragment) buy.getFragmentManager().findFragmentByTag("PAYMENT")) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing(), WAIT_MS);
        // Drawing once lays out the dialog, so its buy button can be tapped.
        drawn(dialog[0].getDialog().getWindow().getDecorView());
        return dialog[0].getDialog();
    }

    /** The address of the bank's page that the app opens once the payment is signed. */
    public Uri bankPage() throws Exception {
        Intent[] opened = new Intent[1];
        runUntil("the bank page", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, WAIT_MS);
        // The bank page is opened as an ACTION_VIEW intent with the address as its data.
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        return opened[0].getData();
    }

    /** The bank sends the browser to the address; the system opens the activity the app's manifest routes it to. */
    public Activity bankReturn(String address) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // A browser adds BROWSABLE, so only activities the manifest marks browsable match.
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Null means no activity in the manifest handles the address, and the failure message
        // names the address.
        assertNotNull(address, target);
        // open needs an explicit component, so the resolved activity is set on the intent.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity payment = open(view);
        assertEquals(PaymentActivity.class, payment.getClass());
        return payment;
    }

    /** The view of the booking page of the type that is shown (of several pages of the type, the one shown). */
    public View page(BuyTicketActivity buy, Class<? extends Fragment> type) throws Exception {
        View[] shown = new View[1];
        runUntil("the page " + type.getSimpleName(), () -> {
            for (Fragment page : buy.getSupportFragmentManager().getFragments()) {
                // Reset to null for each fragment, so only a fragment of the type can end the
                // wait.
                shown[0] = type.isInstance(page) ? page.getView() : null;
                // A pager keeps neighbouring pages with views as well. The user-visible hint picks
                // the one on screen.
                if (shown[0] != null && shown[0].getParent() != null && page.getUserVisibleHint()) return true;
            }
            return false;
        }, WAIT_MS);
        return shown[0];
    }

    public static <T> T supportFragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    /** The fragment of the type whose view is there, e.g. a MainActivity tab. */
    public static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so the result is a tab whose view has been
            // created.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** Lets the screen's animations (a pager's scroll) run for two seconds before it is captured. */
    public static void settle(Activity activity) {
        // Two seconds on the looper's clock. No real time is spent waiting.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    public void stop() {
        server.stop();
    }
}
