/*
 * Runs a travel insurance form screen that collects a trip duration, a traveller count from one to
 * nine and a birth date for each traveller, then builds a ReqInsSearch from them and hands it to a
 * SearchPresenter. onCreate binds the views, fills the spinners, sets the visible rows and wires
 * the buttons, in that order, because each step reads fields or adapters set by the one before.
 * The presenter talks back through the SearchView methods implemented here, which open result
 * screens or the country picker. The picker's answer returns through onActivityResult and is
 * passed on to the presenter. The nine birthday rows are held both as numbered fields and in
 * birthdayLayouts, and the traveller count spinner's position decides how many rows are shown and
 * read.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Activity that serves as the presenter's SearchView; widget fields are null until findViews runs
 * in onCreate.
 */
public class DoInsuranceView extends Activity implements SearchView {

    /**
     * Obtained in onCreate from the application's API service; every search action on this screen
     * goes through it.
     */
    protected SearchPresenter presenter;
    private Spinner durationSpinner;
    private Spinner personCountSpinner;
    private TextView destinationText;
    private ImageView destinationFlag;
    /**
     * Country chosen on the search screen, rebuilt from the result extras in onActivityResult; it
     * stays null until then, and setProgressVisible reads its id when a submit is needed.
     */
    private RspFoInsCountryList.Result selectedCountry;
    /**
     * One birthday row per possible traveller; the number n matches yearSpinnerN, monthSpinnerN
     * and daySpinnerN.
     */
    private LinearLayout birthdayLayout1, birthdayLayout2, birthdayLayout3, birthdayLayout4, birthdayLayout5, birthdayLayout6, birthdayLayout7, birthdayLayout8, birthdayLayout9;
    private Spinner yearSpinner1, yearSpinner2, yearSpinner3, yearSpinner4, yearSpinner5, yearSpinner6, yearSpinner7, yearSpinner8, yearSpinner9;
    private Spinner monthSpinner1, monthSpinner2, monthSpinner3, monthSpinner4, monthSpinner5, monthSpinner6, monthSpinner7, monthSpinner8, monthSpinner9;
    private Spinner daySpinner1, daySpinner2, daySpinner3, daySpinner4, daySpinner5, daySpinner6, daySpinner7, daySpinner8, daySpinner9;
    private Button searchButton;
    private ImageView backButton;
    private TextView titleText;
    /**
     * Holds the nine rows in traveller order, so index i is traveller i+1; the visibility loops
     * index it from 0 to 8 and need all nine entries present.
     */
    private List<LinearLayout> birthdayLayouts = new ArrayList<>();


    /**
     * Binds every widget from the do_insurance layout, so it must run after setContentView and
     * before setupViews, which dereferences these fields. Running it again would append the rows
     * to birthdayLayouts a second time.
     */
    private void findViews() {
        durationSpinner = findViewById(R.id.spn_duration_trip);
        personCountSpinner = findViewById(R.id.spn_person_number);
        destinationText = findViewById(R.id.txt_destination);
        destinationFlag = findViewById(R.id.flg_destination);
        birthdayLayout1 = findViewById(R.id.person_1_birthday);
        birthdayLayout2 = findViewById(R.id.person_2_birthday);
        birthdayLayout3 = findViewById(R.id.person_3_birthday);
        birthdayLayout4 = findViewById(R.id.person_4_birthday);
        birthdayLayout5 = findViewById(R.id.person_5_birthday);
        birthdayLayout6 = findViewById(R.id.person_6_birthday);
        birthdayLayout7 = findViewById(R.id.person_7_birthday);
        birthdayLayout8 = findViewById(R.id.person_8_birthday);
        birthdayLayout9 = findViewById(R.id.person_9_birthday);
        // The order of these adds sets the index that the visibility loops and the count spinner
        // positions rely on.
        birthdayLayouts.add(birthdayLayout1);
        birthdayLayouts.add(birthdayLayout2);
        birthdayLayouts.add(birthdayLayout3);
        birthdayLayouts.add(birthdayLayout4);
        birthdayLayouts.add(birthdayLayout5);
        birthdayLayouts.add(birthdayLayout6);
        birthdayLayouts.add(birthdayLayout7);
        birthdayLayouts.add(birthdayLayout8);
        birthdayLayouts.add(birthdayLayout9);
        yearSpinner1 = findViewById(R.id.spn_year_p1);
        yearSpinner2 = findViewById(R.id.spn_year_p2);
        yearSpinner3 = findViewById(R.id.spn_year_p3);
        yearSpinner4 = findViewById(R.id.spn_year_p4);
        yearSpinner5 = findViewById(R.id.spn_year_p5);
        yearSpinner6 = findViewById(R.id.spn_year_p6);
        yearSpinner7 = findViewById(R.id.spn_year_p7);
        yearSpinner8 = findViewById(R.id.spn_year_p8);
        yearSpinner9 = findViewById(R.id.spn_year_p9);
        monthSpinner1 = findViewById(R.id.spn_month_p1);
        monthSpinner2 = findViewById(R.id.spn_month_p2);
        monthSpinner3 = findViewById(R.id.spn_month_p3);
        monthSpinner4 = findViewById(R.id.spn_month_p4);
        monthSpinner5 = findViewById(R.id.spn_month_p5);
        monthSpinner6 = findViewById(R.id.spn_month_p6);
        monthSpinner7 = findViewById(R.id.spn_month_p7);
        monthSpinner8 = findViewById(R.id.spn_month_p8);
        monthSpinner9 = findViewById(R.id.spn_month_p9);
        daySpinner1 = findViewById(R.id.spn_day_p1);
        daySpinner2 = findViewById(R.id.spn_day_p2);
        daySpinner3 = findViewById(R.id.spn_day_p3);
        daySpinner4 = findViewById(R.id.spn_day_p4);
        daySpinner5 = findViewById(R.id.spn_day_p5);
        daySpinner6 = findViewById(R.id.spn_day_p6);
        daySpinner7 = findViewById(R.id.spn_day_p7);
        daySpinner8 = findViewById(R.id.spn_day_p8);
        daySpinner9 = findViewById(R.id.spn_day_p9);
        LinearLayout destinationLayout = findViewById(R.id.lay_destination);
        searchButton = findViewById(R.id.btn_search);
        backButton = findViewById(R.id.inner_toolbar_pre_page);
        titleText = findViewById(R.id.inner_toolbar_page_title);
    }

    // Keeps the day spinner limited to the days of the chosen year and month.
    private void limitDays(Spinner yearSpinner, Spinner monthSpinner, Spinner daySpinner, String[] days) {
        // One listener shared by the year and month spinners of a single traveller, so a change to
        // either one rebuilds that traveller's day list.
        Spinner.OnItemSelectedListener listener = (parent, view, position, id) -> {
            // Year labels are the plain digits "1929" to "2018", so parseInt reads them directly.
            int year = Integer.parseInt(yearSpinner.getSelectedItem().toString());
            // The month spinner position is zero-based, like the Calendar month constants where
            // January is 0. Example: year 2016 with position 1 is February 2016, giving 29; year
            // 2018 with position 1 gives 28; position 3 is April, giving 30.
            int count = new GregorianCalendar(year, monthSpinner.getSelectedItemPosition(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            // Keeps the earlier day where it still exists. Example: the 31st (position 30), then
            // February 2018 is chosen, so count is 28 and the selection becomes position 27, the
            // 28th.
            int selected = Math.min(daySpinner.getSelectedItemPosition(), count - 1);
            // A fresh adapter holding the first count labels, so after the first change each day
            // spinner stops sharing the adapter set in setupViews.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.row_spn2, Arrays.copyOf(days, count));
            adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
            daySpinner.setAdapter(adapter);
            // setAdapter resets the selection, so the clamped position is restored afterwards.
            daySpinner.setSelection(selected);
        };
        // Registered on both spinners because both the year (leap years) and the month change the
        // day count.
        yearSpinner.setOnItemSelectedListener(listener);
        monthSpinner.setOnItemSelectedListener(listener);
    }

    // Shows the birthday rows up to lastIndex and hides the rest.
    private void updatePersonRows(int lastIndex) {
        // lastIndex is the zero-based index of the last visible traveller. Example: 2 shows rows 0
        // to 2 (three travellers) and hides rows 3 to 8. A value above 8 makes get throw, and a
        // negative value hides every row.
        for (int i = 0; i <= lastIndex; i++) {
            birthdayLayouts.get(i).setVisibility(View.VISIBLE);
        }
        // Counts down from 8, the last index of birthdayLayouts, stopping just past lastIndex.
        for (int i = 8; i > lastIndex; i--) {
            birthdayLayouts.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Launches this screen from a FragmentActivity without extras; the screen takes its state from
     * its own widgets and the presenter.
     */
    public static void start(FragmentActivity context) {
        Intent starter = new Intent(context, DoInsuranceView.class);
        context.startActivity(starter);
    }


    private void setListeners() {
        // The toolbar back icon closes the screen.
        backButton.setOnClickListener(v -> finish());
        // The form is not read here; it is read into a request in setProgressVisible, and the
        // meaning of the two flags lies with the presenter.
        searchButton.setOnClickListener(v -> presenter.updateProgress(true, false));
    }

    /**
     * Fills every spinner and presets the destination. It runs after findViews and before
     * updatePersonRows in onCreate.
     */
    private void setupViews() {
        // Title and domestic destination are fixed here; showCountries replaces the destination
        // text and flag once a country comes back from the picker.
        titleText.setText("بیمه مسافرت های داخلی");
        destinationText.setText("Iran - ایران");
        destinationFlag.setImageResource(R.drawable.iran_flag);
        // Twelve duration labels whose positions must stay aligned with daysTitles in
        // setProgressVisible, which turns the selected position into a number of days.
        String[] daysTitles = {
                "تا ۵ روز",
                "تا ۷ روز",
                "تا ۸ روز",
                "تا ۱۰ روز",
                "تا ۱۵ روز",
                "تا ۲۳ روز",
                "تا ۳۱ روز",
                "تا ۴۵ روز",
                "تا ۶۲ روز",
                "تا ۹۲ روز",
                "تا ۱۸۶ روز",
                "تا ۳۶۵ روز"
        };
        ArrayAdapter durationArrayAdapter = new ArrayAdapter<>(this, R.layout.row_spn2, daysTitles);
        durationArrayAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        durationSpinner.setAdapter(durationArrayAdapter);
        durationSpinner.setSelection(0);

        // Nine count labels where position p means p+1 travellers, matching the birthdayLayouts
        // indices and the switch cases in setProgressVisible.
        String[] numbers = {
                "۱ نفر",
                "۲ نفر",
                "۳ نفر",
                "۴ نفر",
                "۵ نفر",
                "۶ نفر",
                "۷ نفر",
                "۸ نفر",
                "۹ نفر",
        };
        ArrayAdapter personCountAdapter = new ArrayAdapter<>(this, R.layout.row_spn2, numbers);
        personCountAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        personCountSpinner.setAdapter(personCountAdapter);
        personCountSpinner.setSelection(0);
        // Repeats the updatePersonRows logic for the chosen position. Example: position 3 shows
        // rows 0 to 3 (four travellers) and hides rows 4 to 8.
        personCountSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(Spinner spinner, View view, int position, long id) {
                for (int i = 0; i <= position; i++) {
                    birthdayLayouts.get(i).setVisibility(View.VISIBLE);
                }
                for (int i = 8; i > position; i--) {
                    birthdayLayouts.get(i).setVisibility(View.GONE);
                }
            }
        });

        // 2018 - 1929 + 1 = 90 slots, with index = year - 1929, so 1929 is at 0 and 2018 at 89.
        // Widening the loop bounds without resizing the array would throw
        // ArrayIndexOutOfBoundsException.
        String years[] = new String[90];
        for (int i = 1929; i <= 2018; i++) {
            years[i - 1929] = String.valueOf(i);
            // Writes each year to the info log as it fills the array.
            Log.i("DoInsuranceView", "setupViews: " + years[i - 1929]);
        }
        // One adapter shared by all nine year spinners; it is never replaced, so the year lists
        // stay identical.
        ArrayAdapter yearAdapter = new ArrayAdapter<>(this, R.layout.row_spn2, years);
        yearAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        yearSpinner1.setAdapter(yearAdapter);
        // Position 89 is the last entry, 2018, which becomes every traveller's starting year.
        yearSpinner1.setSelection(89);
        yearSpinner2.setAdapter(yearAdapter);
        yearSpinner2.setSelection(89);
        yearSpinner3.setAdapter(yearAdapter);
        yearSpinner3.setSelection(89);
        yearSpinner4.setAdapter(yearAdapter);
        yearSpinner4.setSelection(89);
        yearSpinner5.setAdapter(yearAdapter);
        yearSpinner5.setSelection(89);
        yearSpinner6.setAdapter(yearAdapter);
        yearSpinner6.setSelection(89);
        yearSpinner7.setAdapter(yearAdapter);
        yearSpinner7.setSelection(89);
        yearSpinner8.setAdapter(yearAdapter);
        yearSpinner8.setSelection(89);
        yearSpinner9.setAdapter(yearAdapter);
        yearSpinner9.setSelection(89);

        // Only the selected position of these labels is used later: it feeds GregorianCalendar in
        // limitDays and the two-digit month table in setProgressVisible, so the label text itself
        // never reaches the request.
        String[] months = {"JAN -01", "FEB -02", "MAR -03", "APR -04", "MAY -05", "JUN -06", "JUL -07", "AUG -08", "SEP -09", "OCT -10", "NOV -11", "DEC -12"};
        ArrayAdapter monthAdapter = new ArrayAdapter<>(this, R.layout.row_spn2, months);
        monthAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        monthSpinner1.setAdapter(monthAdapter);
        monthSpinner1.setSelection(0);
        monthSpinner2.setAdapter(monthAdapter);
        monthSpinner2.setSelection(0);
        monthSpinner3.setAdapter(monthAdapter);
        monthSpinner3.setSelection(0);
        monthSpinner4.setAdapter(monthAdapter);
        monthSpinner4.setSelection(0);
        monthSpinner5.setAdapter(monthAdapter);
        monthSpinner5.setSelection(0);
        monthSpinner6.setAdapter(monthAdapter);
        monthSpinner6.setSelection(0);
        monthSpinner7.setAdapter(monthAdapter);
        monthSpinner7.setSelection(0);
        monthSpinner8.setAdapter(monthAdapter);
        monthSpinner8.setSelection(0);
        monthSpinner9.setAdapter(monthAdapter);
        monthSpinner9.setSelection(0);

        // Offers 01 up to the last day of the chosen month. The selected text is placed directly
        // into the birthdate string.
        String[] days = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22",
                "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        // Starts as a shared 31-entry adapter; limitDays gives each day spinner its own shortened
        // copy once its year or month changes.
        ArrayAdapter dayAdapter = new ArrayAdapter<>(this, R.layout.row_spn2, days);
        dayAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        daySpinner1.setAdapter(dayAdapter);
        daySpinner1.setSelection(0);
        daySpinner2.setAdapter(dayAdapter);
        daySpinner2.setSelection(0);
        daySpinner3.setAdapter(dayAdapter);
        daySpinner3.setSelection(0);
        daySpinner4.setAdapter(dayAdapter);
        daySpinner4.setSelection(0);
        daySpinner5.setAdapter(dayAdapter);
        daySpinner5.setSelection(0);
        daySpinner6.setAdapter(dayAdapter);
        daySpinner6.setSelection(0);
        daySpinner7.setAdapter(dayAdapter);
        daySpinner7.setSelection(0);
        daySpinner8.setAdapter(dayAdapter);
        daySpinner8.setSelection(0);
        daySpinner9.setAdapter(dayAdapter);
        daySpinner9.setSelection(0);
        // Wired only after the adapters are in place, because the listener reads the selected year
        // item and month position; each call ties together one traveller's three spinners.
        limitDays(yearSpinner1, monthSpinner1, daySpinner1, days);
        limitDays(yearSpinner2, monthSpinner2, daySpinner2, days);
        limitDays(yearSpinner3, monthSpinner3, daySpinner3, days);
        limitDays(yearSpinner4, monthSpinner4, daySpinner4, days);
        limitDays(yearSpinner5, monthSpinner5, daySpinner5, days);
        limitDays(yearSpinner6, monthSpinner6, daySpinner6, days);
        limitDays(yearSpinner7, monthSpinner7, daySpinner7, days);
        limitDays(yearSpinner8, monthSpinner8, daySpinner8, days);
        limitDays(yearSpinner9, monthSpinner9, daySpinner9, days);

    }


    @Override
    public void showRequest(ReqInsSearch request) {
        ResultView.startDoInsuranceResults(this, request, "بیمه مسافرتی - داخلی - " + personCountSpinner.getSelectedItem().toString());
    }

    @Override
    public void showCountries(RspFoInsCountryList.Result selectedCountry) {
        // Shows the English name, a bar, then the Persian name of the chosen country.
        destinationText.setText(selectedCountry.getNameEn() + " | " + selectedCountry.getNameFa());
        // The placeholder in the flag URL is replaced by the country's lower-case abbreviation
        DrawableTypeRequest<String> requestBuilder = Glide.with(this)
                .load("http://travel.example/wp-content/themes/travel-theme/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", selectedCountry.getAbb().toLowerCase()));
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk, so
        // later picks of the same country can skip the download.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Replaces the flag drawable preset in setupViews.
        requestBuilder.into(destinationFlag);
    }

    @Override
    public void setProgressVisible(boolean isSubmitNeeded) {

        // Day counts parallel to the duration labels in setupViews. They are written in Persian
        // digits, which Integer.parseInt accepts because it reads any Unicode decimal digit
        // through Character.digit; position 11 gives 365.
        String[] daysTitles = {"۵",
                "۷",
                "۸",
                "۱۰",
                "۱۵",
                "۲۳",
                "۳۱",
                "۴۵",
                "۶۲",
                "۹۲",
                "۱۸۶",
                "۳۶۵"};
        // Two-digit month numbers indexed by the month spinner position: position 0 gives "01",
        // and position 11 gives "12".
        String[] days = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                "11", "12"};
        // Example: duration position 4 picks the fifth entry, which parses to 15.
        int durationTravels = Integer.parseInt(daysTitles[durationSpinner.getSelectedItemPosition()]);
        String birthdate;
        List<String> birthdates = new ArrayList<>();
        // Position p reads travellers 1 to p+1 in row order, so hidden rows are never read. Each
        // date is year-MM-dd; for example, year 1990, month position 2 and day "07" give
        // "1990-03-07". Any other position leaves birthdates empty.
        switch (personCountSpinner.getSelectedItemPosition()) {
            case 0:
                // Day labels are already zero-padded, so their text goes into the date unchanged.
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdates.add(birthdate);
                break;
            case 1:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                String birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                break;
            case 2:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                String birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                break;
            case 3:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                String birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);

                break;
            case 4:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                String birthdate4 = yearSpinner5.getSelectedItem().toString() + "-" + days[monthSpinner5.getSelectedItemPosition()] + "-" + daySpinner5.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);
                birthdates.add(birthdate4);
                break;
            case 5:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                birthdate4 = yearSpinner5.getSelectedItem().toString() + "-" + days[monthSpinner5.getSelectedItemPosition()] + "-" + daySpinner5.getSelectedItem().toString();
                String birthdate5 = yearSpinner6.getSelectedItem().toString() + "-" + days[monthSpinner6.getSelectedItemPosition()] + "-" + daySpinner6.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);
                birthdates.add(birthdate4);
                birthdates.add(birthdate5);
                break;
            case 6:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                birthdate4 = yearSpinner5.getSelectedItem().toString() + "-" + days[monthSpinner5.getSelectedItemPosition()] + "-" + daySpinner5.getSelectedItem().toString();
                birthdate5 = yearSpinner6.getSelectedItem().toString() + "-" + days[monthSpinner6.getSelectedItemPosition()] + "-" + daySpinner6.getSelectedItem().toString();
                String birthdate6 = yearSpinner7.getSelectedItem().toString() + "-" + days[monthSpinner7.getSelectedItemPosition()] + "-" + daySpinner7.getSelectedItem().toString();

                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);
                birthdates.add(birthdate4);
                birthdates.add(birthdate5);
                birthdates.add(birthdate6);
                break;
            case 7:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                birthdate4 = yearSpinner5.getSelectedItem().toString() + "-" + days[monthSpinner5.getSelectedItemPosition()] + "-" + daySpinner5.getSelectedItem().toString();
                birthdate5 = yearSpinner6.getSelectedItem().toString() + "-" + days[monthSpinner6.getSelectedItemPosition()] + "-" + daySpinner6.getSelectedItem().toString();
                birthdate6 = yearSpinner7.getSelectedItem().toString() + "-" + days[monthSpinner7.getSelectedItemPosition()] + "-" + daySpinner7.getSelectedItem().toString();
                String birthdate7 = yearSpinner8.getSelectedItem().toString() + "-" + days[monthSpinner8.getSelectedItemPosition()] + "-" + daySpinner8.getSelectedItem().toString();

                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);
                birthdates.add(birthdate4);
                birthdates.add(birthdate5);
                birthdates.add(birthdate6);
                birthdates.add(birthdate7);
                break;
            case 8:
                birthdate = yearSpinner1.getSelectedItem().toString() + "-" + days[monthSpinner1.getSelectedItemPosition()] + "-" + daySpinner1.getSelectedItem().toString();
                birthdate1 = yearSpinner2.getSelectedItem().toString() + "-" + days[monthSpinner2.getSelectedItemPosition()] + "-" + daySpinner2.getSelectedItem().toString();
                birthdate2 = yearSpinner3.getSelectedItem().toString() + "-" + days[monthSpinner3.getSelectedItemPosition()] + "-" + daySpinner3.getSelectedItem().toString();
                birthdate3 = yearSpinner4.getSelectedItem().toString() + "-" + days[monthSpinner4.getSelectedItemPosition()] + "-" + daySpinner4.getSelectedItem().toString();
                birthdate4 = yearSpinner5.getSelectedItem().toString() + "-" + days[monthSpinner5.getSelectedItemPosition()] + "-" + daySpinner5.getSelectedItem().toString();
                birthdate5 = yearSpinner6.getSelectedItem().toString() + "-" + days[monthSpinner6.getSelectedItemPosition()] + "-" + daySpinner6.getSelectedItem().toString();
                birthdate6 = yearSpinner7.getSelectedItem().toString() + "-" + days[monthSpinner7.getSelectedItemPosition()] + "-" + daySpinner7.getSelectedItem().toString();
                birthdate7 = yearSpinner8.getSelectedItem().toString() + "-" + days[monthSpinner8.getSelectedItemPosition()] + "-" + daySpinner8.getSelectedItem().toString();
                String birthdate8 = yearSpinner9.getSelectedItem().toString() + "-" + days[monthSpinner9.getSelectedItemPosition()] + "-" + daySpinner9.getSelectedItem().toString();
                birthdates.add(birthdate);
                birthdates.add(birthdate1);
                birthdates.add(birthdate2);
                birthdates.add(birthdate3);
                birthdates.add(birthdate4);
                birthdates.add(birthdate5);
                birthdates.add(birthdate6);
                birthdates.add(birthdate7);
                birthdates.add(birthdate8);
                break;


        }
        ReqInsSearch req;
        // Both branches share the same duration and birthdates and differ only in the country id
        // and the presenter method called.
        if (isSubmitNeeded) {
            // selectedCountry is assigned only in onActivityResult, so this branch expects the
            // picker to have returned a country; the id is -1 if the result lacked INC_CONT_ID.
            int pk = selectedCountry.getId();
            req = new ReqInsSearch(pk, durationTravels, birthdates);
            presenter.search(req);
        } else {
            // Uses 0 as the country id in this branch.
            req = new ReqInsSearch(0, durationTravels, birthdates);
            presenter.requestSearch(req);
        }

    }

    @Override
    public void submitSearch(ReqInsSearch request) {
        ResultView.startFoInsuranceResults(this, request, "بیمه مسافرتی - " + destinationText.getText().toString() + " - " + personCountSpinner.getSelectedItem().toString());
    }

    @Override
    public void clearForm() {
        Intent intent = SearchActivity.createIntent(this, 6, "Insurance", getString(R.string.destination_country), R.drawable.ic_location);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. The inner if binds to this if
        // without braces, so other request codes are dropped too.
        if (resultCode == RESULT_OK && data != null)
            if (requestCode == 1) {
                // Rebuilt from the extras each time, replacing any earlier pick. A missing id
                // becomes -1 and missing strings become null, and toLowerCase in showCountries
                // dereferences the abbreviation.
                selectedCountry = new RspFoInsCountryList.Result(
                        data.getIntExtra("INC_CONT_ID", -1),
                        data.getStringExtra("INC_CONT_NAME_EN"),
                        data.getStringExtra("INC_CONT_NAME_FA"),
                        data.getStringExtra("INC_CONT_ABB")
                );
                // Passes the new selection to the presenter in addition to storing it in the field
                // used by setProgressVisible.
                presenter.handleCountries(selectedCountry);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.do_insurance);
        // The presenter is fetched from the App singleton and the activity is attached to it
        // before any widget is bound.
        presenter = App.getInstance().getApiService().getSearchPresenter();
        presenter.attachSearchView(this);
        findViews();
        setupViews();
        // Shows only the first row, matching the count spinner's starting position 0, which means
        // one traveller.
        updatePersonRows(0);
        // Listeners are set last, after every field they touch has been bound and filled.
        setListeners();
    }
}
