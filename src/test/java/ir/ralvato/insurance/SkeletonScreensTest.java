/*
 * Robolectric tests that start screens with no in-app entry point by class name from the home
 * activity, drive their widgets and assert what they show, capturing screenshots along the way.
 * Each test gets its own AppRunner in startServer and releases it in stopServer, so the app field
 * is the only state shared between a test and its helpers. The hotel and transfer tests share the
 * helpers: pickInSearch walks the SearchActivity round trip and hands its result back by hand,
 * pickDate works the Persian date picker dialog, and select with label sets spinners and reads the
 * text beside them.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.ralvato.insurance.animation.GifImageView;
import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.search.SearchActivity;
import persian.calendar.util.DateConverter;

import static ir.ralvato.insurance.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens nothing in the app opens, started from their manifest entries once the launcher has reached home:
 * the coming-soon pages, the skeleton hotel and transfer search forms (their search buttons do nothing), and
 * the loading screen's three GIF rings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkeletonScreensTest {

    /**
     * Limit passed to every runUntil and followNext, so a screen condition that never comes true
     * ends the wait instead of blocking the test.
     */
    private static final long WAIT = 20000;

    /**
     * Replaced before each test and stopped after it, so no screen or server state carries from
     * one test to the next.
     */
    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the test failed, so the runner from startServer is always
        // stopped.
        app.stop();
    }

    @Test
    public void busTrainAndCarRentalShowTheirComingSoonPage() throws Exception {
        Activity home = app.home();
        // Each name is appended to the homeItems package, e.g. "bus.BusActivity" becomes
        // ir.ralvato.insurance.homeItems.bus.BusActivity; all three must show the same
        // hotels_coming_soon text.
        for (String screen : new String[]{"bus.BusActivity", "train.TrainActivity", "rentCar.RentCarActivity"}) {
            Activity page = app.open(new Intent().setClassName(home, "ir.ralvato.insurance.homeItems." + screen));
            // Waits for exactly one child rather than asserting at once, since the container can
            // still be empty when open returns.
            app.runUntil("the coming-soon page", () -> ((ViewGroup) page.findViewById(R.id.frameLayout_container)).getChildCount() == 1, WAIT);
            app.capture(page);
            assertEquals(List.of(page.getString(R.string.hotels_coming_soon)), AppRunner.texts(page.findViewById(R.id.frameLayout_container)));
        }
    }

    @Test
    public void domesticHotelFormShowsTheDatesRoomsAndGuests() throws Exception {
        hotelForm("ir.ralvato.insurance.homeItems.DoHotel.DoHotelActivity");
    }

    @Test
    public void foreignHotelFormShowsTheDatesRoomsAndGuests() throws Exception {
        hotelForm("ir.ralvato.insurance.homeItems.FoHotel.FoHotelActivity");
    }

    @Test
    public void transferFormShowsTheDatesTimesAndReturnRows() throws Exception {
        Activity form = app.open(new Intent().setClassName(app.home(), "ir.ralvato.insurance.homeItems.transfer.TransferActivity"));
        TextView origin = form.findViewById(R.id.txt_origin);
        CharSequence before = origin.getText();
        // SearchActivity must receive service type 4 and the origin_airport title, and typing
        // "Imam" must list the "Imam Khomeini Airport" row.
        pickInSearch(form, form.findViewById(R.id.lay_origin), 4, form.getString(R.string.origin_airport), "Imam", "Imam Khomeini Airport");
        pickInSearch(form, form.findViewById(R.id.lay_destination), 4, form.getString(R.string.destination_airport), "Azadi", "Tehran Azadi Square");
        // The picks come back to a form that reads no result: the fields stay as they were.
        assertEquals(before.toString(), origin.getText().toString());

        // The return date row starts GONE; the tap goes to the radio button's parent, and it must
        // show both the date row and its titles row.
        View returnRows = form.findViewById(R.id.lay_return_date);
        assertEquals(View.GONE, returnRows.getVisibility());
        click((View) form.findViewById(R.id.rdb_with_return).getParent());
        assertEquals(View.VISIBLE, returnRows.getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_return_date_titles).getVisibility());

        // Read before picking: the departure pick moves no years and keeps the day, so it reads
        // today; the return pick moves one year and sets day 1, so year Y, month M, day D becomes
        // Y+1, M, 1.
        DateConverter today = new DateConverter();
        click(form.findViewById(R.id.lay_dept_date));
        pickDate(form, 0, 0);
        click(form.findViewById(R.id.lay_ret_date));
        pickDate(form, 1, 1);
        assertEquals(persianText(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay()),
                ((TextView) form.findViewById(R.id.txt_dept_date)).getText().toString());
        assertEquals(persianText(today.getPersianYear() + 1, today.getPersianMonth(), 1),
                ((TextView) form.findViewById(R.id.txt_ret_date)).getText().toString());

        // Hour positions read as the hour itself (7 gives "07", 18 gives "18"), minute positions
        // step by 15 (2 gives "30", 3 gives "45").
        select(form.findViewById(R.id.spn_dept_hour), 7);
        select(form.findViewById(R.id.spn_dept_minute), 2);
        select(form.findViewById(R.id.spn_ret_hour), 18);
        select(form.findViewById(R.id.spn_ret_minute), 3);
        assertEquals(List.of("07", "30", "18", "45"), List.of(label(form.findViewById(R.id.spn_dept_hour)),
                label(form.findViewById(R.id.spn_dept_minute)), label(form.findViewById(R.id.spn_ret_hour)),
                label(form.findViewById(R.id.spn_ret_minute))));
        settledCapture(form);

        click((View) form.findViewById(R.id.rdb_without_return).getParent());
        // Hiding is awaited rather than asserted straight after the tap.
        app.runUntil("the return rows hidden", () -> returnRows.getVisibility() == View.GONE, WAIT);
        assertTrue(((com.rey.material.widget.RadioButton) form.findViewById(R.id.rdb_without_return)).isChecked());
    }

    @Test
    public void loadingScreenShowsThreeGifRings() throws Exception {
        Activity loading = app.open(new Intent().setClassName(app.home(), "ir.ralvato.insurance.other.LoadingActivity"));
        int[] ids = {R.id.loading_gif1, R.id.loading_gif2, R.id.loading_gif3};
        for (int i = 0; i < 3; i++) {
            GifImageView ring = loading.findViewById(ids[i]);
            // The ring shows the GIF decoded from its resource, drawn in its view.
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            ring.draw(new android.graphics.Canvas(drawn));
            int painted = 0;
            // Counts pixels more than half opaque; a blank view counts zero, so over 200 means a
            // frame was drawn.
            for (int x = 0; x < drawn.getWidth(); x++)
                for (int y = 0; y < drawn.getHeight(); y++) if (android.graphics.Color.alpha(drawn.getPixel(x, y)) > 128) painted++;
            assertTrue("ring " + (i + 1) + " painted " + painted, painted > 200);
        }
        app.capture(loading);
    }

    // ---- the steps

    /**
     * The skeleton hotel form: the city field opens the hotel search and shows the city picked there, the entrance
     * and exit dates show as Persian text, the room count adds and removes room rows and a room's child count
     * shows an age row per child.
     */
    private void hotelForm(String screen) throws Exception {
        Activity form = app.open(new Intent().setClassName(app.home(), screen));
        View city = form.findViewById(R.id.txt_city_or_hotel);
        // Service type 3 and the city_or_hotel title; unlike the transfer form, the picked row's
        // text comes back into the city field.
        pickInSearch(form, form.findViewById(R.id.lay_origin), 3, form.getString(R.string.city_or_hotel), "Tehr", "تهران - ایران");
        assertEquals("تهران - ایران", ((TextView) city).getText().toString());

        DateConverter today = new DateConverter();
        click(form.findViewById(R.id.lay_move_date));
        pickDate(form, 0, 0);
        click(form.findViewById(R.id.lay_come_back_date));
        pickDate(form, 1, 1);
        assertEquals(persianText(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay()),
                ((TextView) form.findViewById(R.id.txt_entrance_date)).getText().toString());
        assertEquals(persianText(today.getPersianYear() + 1, today.getPersianMonth(), 1),
                ((TextView) form.findViewById(R.id.txt_exit_date)).getText().toString());

        ViewGroup rooms = form.findViewById(R.id.lay_people_count);
        Spinner roomCount = form.findViewById(R.id.spn_room_count);
        // One room with two adults, set a moment after the form opens.
        app.runUntil("the first room", () -> rooms.getChildCount() == 1 && "2".equals(label(rooms.getChildAt(0).findViewWithTag("adult_spinner"))), WAIT);
        assertEquals("1", label(roomCount));

        // Room count positions map straight to counts: position 3 gives three rows and the label
        // "3".
        select(roomCount, 3);
        app.runUntil("three rooms", () -> rooms.getChildCount() == 3, WAIT);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(((TextView) rooms.getChildAt(i).findViewById(R.id.txt_which_room)).getText().toString());
        assertEquals(List.of("Room one", "Room two", "Room three"), titles);
        assertEquals("3", label(roomCount));

        View second = rooms.getChildAt(1);
        app.runUntil("the second room's adults", () -> "2".equals(label(second.findViewWithTag("adult_spinner"))), WAIT);
        // Adult labels read one past the position (3 gives "4") and child labels equal it (2 gives
        // "2").
        select(second.findViewWithTag("adult_spinner"), 3);
        select(second.findViewWithTag("child_spinner"), 2);
        assertEquals("4", label(second.findViewWithTag("adult_spinner")));
        assertEquals("2", label(second.findViewWithTag("child_spinner")));
        assertEquals(View.VISIBLE, second.findViewWithTag("children_ages").getVisibility());
        // Age labels read one past the position: child 2 at 6 reads "7 years", untouched child 1
        // at 0 reads "1 years".
        select(second.findViewWithTag("child_2_spinner"), 6);
        assertEquals("1 years", label(second.findViewWithTag("child_1_spinner")));
        assertEquals("7 years", label(second.findViewWithTag("child_2_spinner")));
        assertEquals(View.VISIBLE, ageRow(second, 2).getVisibility());
        // The third age row is INVISIBLE, not GONE, with only two children.
        assertEquals(View.INVISIBLE, ageRow(second, 3).getVisibility());
        settledCapture(form);

        select(roomCount, 2);
        app.runUntil("two rooms", () -> rooms.getChildCount() == 2, WAIT);
        // The rooms kept keep their guests.
        assertEquals("4", label(rooms.getChildAt(1).findViewWithTag("adult_spinner")));
        // Clicked directly and the looper idled, so a started activity would be queued by now;
        // none must be.
        form.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    /** Taps the field, checks the search screen it opens, picks the row there and hands the pick back. */
    private void pickInSearch(Activity caller, View field, int serviceType, String title, String typed, String row) throws Exception {
        click(field);
        // Takes the activity the field's tap started and expects it to be SearchActivity.
        Activity search = app.followNext(WAIT);
        assertEquals(SearchActivity.class, search.getClass());
        // getIntExtra gives 0 when the extra is missing, which fails against 3 or 4.
        assertEquals(serviceType, search.getIntent().getIntExtra("SERVICE_TYPE", 0));
        assertEquals(title, search.getIntent().getStringExtra("PAGE_TITLE"));
        ((EditText) search.findViewById(R.id.edt_search)).setText(typed);
        RecyclerView list = search.findViewById(R.id.lst_result);
        // One-element array so the lambda can hand the found row out while the variable stays
        // effectively final.
        View[] item = new View[1];
        app.runUntil("the row " + row, () -> (item[0] = rowWithText(list, row)) != null, WAIT);
        click(item[0]);
        // Tapping a row must finish the search screen.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver results by itself; this passes the search screen's result
        // code and intent to the caller, and idling runs what the caller does with them.
        shadowOf(caller).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the Persian date picker: moves the year on by the given years, sets day 1 if asked, and presses OK. */
    private void pickDate(Activity activity, int yearsOn, int day) throws Exception {
        DialogFragment[] picker = new DialogFragment[1];
        app.runUntil("the date picker", () -> {
            // Looked up by tag in the activity's framework fragment manager; the wait holds until
            // its dialog exists and is showing.
            picker[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag("PersianDatepickerdialog");
            return picker[0] != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing();
        }, WAIT);
        AlertDialog dialog = (AlertDialog) picker[0].getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Pickers are gathered in layout order; index 0 is taken as the year and index 2 as the
        // day, and index 1 is left alone.
        collectPickers(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + yearsOn);
        // A day of 0 keeps the picker's current day.
        if (day > 0) wheels.get(2).setValue(day);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits for the dialog to close so the next pickDate cannot find this one still showing.
        app.runUntil("the picker closed", () -> picker[0].getDialog() == null || !picker[0].getDialog().isShowing(), WAIT);
    }

    private static void collectPickers(View view, List<NumberPicker> found) {
        // Depth first in child order; a NumberPicker's own children are not searched.
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectPickers(((ViewGroup) view).getChildAt(i), found);
    }

    /** "weekday day month year", in Persian names, as the forms write a picked date. */
    private static String persianText(int year, int month, int day) {
        // Builds "weekday day monthName year" with single spaces, the day and year as plain
        // numbers, so it must match the form text exactly.
        DateConverter names = new DateConverter();
        return names.getWeekDayName(year, month, day) + " " + day + " " + names.getMonthName(month) + " " + year;
    }

    private void select(Spinner spinner, int position) {
        // Lets 100 ms of posted main-thread work run first, so selection does not race earlier
        // updates; the idle after lets listeners rewrite labels and rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text beside a spinner that shows its choice (the second child of the spinner's parent). */
    private static String label(Spinner spinner) {
        // Casts the spinner parent's child at index 1, so a layout with another view there throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) spinner.getParent()).getChildAt(1)).getText().toString();
    }

    private static View ageRow(View room, int child) {
        // The age row is the grandparent of the child's spinner; an unknown child number throws
        // NullPointerException.
        return (View) room.findViewWithTag("child_" + child + "_spinner").getParent().getParent();
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Scans only rows the RecyclerView has laid out; a row not yet bound gives null, which
        // keeps runUntil polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.texts(row).contains(text)) return row;
        }
        return null;
    }

    private List<String> settledCapture(Activity activity) throws Exception {
        // Advances the main looper one second so delayed posts and animations settle before the
        // capture; callers ignore the returned list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return app.capture(activity);
    }
}
