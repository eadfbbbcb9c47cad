/*
 * Collects one passenger's details on a booking page, checks them, and writes them into one of
 * three booking request models at a given passenger index. In onAttach it takes the host activity,
 * a Glide manager and the Caspian flag. In onCreateView it binds the views and restores the saved
 * countries and scroll offset before setupViews reads the arguments, builds the spinners, loads
 * the country flags, applies field visibility and registers the fragment with addPageStep. Country
 * picks come back through onActivityResult, which updates the flag, label and stored country and
 * then recomputes visibility. isReady and getItem implement ItemProvider: isReady picks a
 * validator by type, and getItem fills whichever request model it is given.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;

import org.parceler.Parcels;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.response.Pax;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspSearchAirline;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.callbacks.ItemProvider;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

import java.util.ArrayList;
import java.util.List;

public class FragmentForm extends Fragment implements ItemProvider {

    /**
     * Request codes for the country picker; onActivityResult uses them to decide whether the
     * picked country fills the nationality or the citizenship slot.
     */
    private static final int SOURCE_NATIONALITY = 5019;
    private static final int SOURCE_CITIZEN_SHIP = 5020;

    /**
     * Flag image URL template; the marker held in IMAGE_NAME_REGEX is replaced with the lowercased
     * text of a country before the image is loaded.
     */
    private static final String FLAG_API = "http://flags.example/images/flags/png/<<IMAGE_NAME_REGEX>>.png";
    private static final String IMAGE_NAME_REGEX = "<<IMAGE_NAME_REGEX>>";

    EditText edt_first_name_fa, edt_last_name_fa, edt_passport_no;
    NestedScrollView scrollView;
    LinearLayout lay_root;
    LinearLayout lay_nationality, lay_citizenship, lay_gregorian_bd, lay_solar_bd, lay_baggage_in_out, lay_baggage;
    Spinner spn_baggage, spn_baggage_outbound, spn_baggage_inbound, spn_day_solar, spn_month_solar,
            spn_day, spn_month, spn_day_passport_exp, spn_month_passport_exp, spn_title;
    EditText edt_first_name_en, edt_last_name_en, edt_national_code, edt_year_solar, edt_year, edt_year_passport_exp;
    TextView txt_person_details, txt_nationality, txt_citizenship;
    ImageView img_nationality, img_citizenship;

    /**
     * passengerType comes from the PASSENGER_TYPE argument, where "ADT" selects the adult title
     * arrays; title holds the value string for the selected title spinner position and starts at
     * index 0.
     */
    private String passengerType, title;
    /**
     * Read once in onAttach; only validateFormFields uses it, to require the Farsi names.
     */
    private boolean isCaspian;
    /**
     * Besides driving isIranian, nationality is written to the FBank homeland list, while
     * citizenship goes to the FBank nationality list.
     */
    private RspCoreCountry nationality;
    private RspCoreCountry citizenship;
    private BuyTicketActivity activity;
    private RequestManager requestManager;
    /**
     * Restored from the saved bundle and applied in setupViews; it stays 0 on a fresh start.
     */
    private int scrollPosition = 0;
    /**
     * From the TYPE argument: 0, 1, 2 and 4 each pick a validator in isReady; 1 is the passport
     * form; 4 shows only the Farsi names; 2, 3 and 4 relabel the title spinner as gender.
     */
    private int type;
    /**
     * From the BAGGAGE_TYPE argument: 1 gives one baggage spinner, 2 gives outbound and inbound
     * spinners, and any other value sets up no baggage spinner and leaves both bag ids at 0.
     */
    private int baggageType = -1;

    /**
     * Needs nationality to be set first, because isIranian dereferences it. Fields are only
     * switched between GONE and VISIBLE here; the name and citizenship rows that get hidden are
     * never shown again.
     */
    private void updateFieldVisibility() {
        //  fields not needed for the current kind of passenger are hidden
        if (type == 4) {
            ((View) edt_first_name_en.getParent()).setVisibility(View.GONE);             // first name EN
            ((View) edt_last_name_en.getParent()).setVisibility(View.GONE);              // last name EN
            ((View) lay_nationality.getParent()).setVisibility(View.GONE);               // nationality
            ((View) lay_citizenship.getParent()).setVisibility(View.GONE);               // citizenship
            ((View) edt_national_code.getParent()).setVisibility(View.GONE);             // national code
            ((View) edt_passport_no.getParent()).setVisibility(View.GONE);               // passport no
            // Type 4 hides both birth date blocks as well, so only the Farsi name rows stay
            // visible.
            lay_solar_bd.setVisibility(View.GONE);                                       // solar bd
            lay_gregorian_bd.setVisibility(View.GONE);                                   // gregorian bd
            ((View) edt_year_passport_exp.getParent().getParent()).setVisibility(View.GONE); // passport expiration

            // Only the Farsi name fields remain; drop their hints and center them vertically.
            edt_first_name_fa.setHint("");
            edt_last_name_fa.setHint("");
            edt_first_name_fa.setGravity(Gravity.CENTER_VERTICAL);
            edt_last_name_fa.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            ((View) edt_national_code.getParent()).setVisibility(isIranian() ? View.VISIBLE : View.GONE);
            ((View) edt_passport_no.getParent()).setVisibility((isIranian() && type != 1) ? View.GONE : View.VISIBLE);
            ((View) edt_year_passport_exp.getParent().getParent()).setVisibility((isIranian() && type != 1) ? View.GONE : View.VISIBLE);
            // The passport form uses English names only, so it hides the Farsi name rows and
            // always shows the gregorian birth date.
            if (type == 1) {
                ((View) edt_first_name_fa.getParent()).setVisibility(View.GONE);
                ((View) edt_last_name_fa.getParent()).setVisibility(View.GONE);
                lay_solar_bd.setVisibility(View.GONE);
                lay_gregorian_bd.setVisibility(View.VISIBLE);

            } else {
                ((View) lay_citizenship.getParent()).setVisibility(View.GONE);

                // Non-passport forms choose the birth date block by nationality, which matches how
                // gregorianBirthDate reads the date.
                lay_solar_bd.setVisibility(isIranian() ? View.VISIBLE : View.GONE);
                lay_gregorian_bd.setVisibility(isIranian() ? View.GONE : View.VISIBLE);
            }
        }
    }

    // Common fields plus passport number, gregorian birth year and passport expiry year.
    private boolean validatePassportFields() {
        // For non-Iranians, validateCommonFields has already checked these same three fields, so
        // the checks below add something only for Iranian passengers on the passport form. A
        // passport number of 8 to 10 characters passes, while 7 or 11 fails; only the length is
        // checked.
        if (!validateCommonFields()) return false;

        if (edt_passport_no.getText().toString().length() < 8 || edt_passport_no.getText().toString().length() > 10) {
            edt_passport_no.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Passport Number");
            edt_passport_no.setError("enter a valid Passport number");
            return false;

        } else if (edt_year.getText().toString().length() < 4) {
            edt_year.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill year");
            return false;


        } else if (edt_year_passport_exp.getText().toString().length() < 4) {
            edt_year_passport_exp.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Passport exp year");
            return false;

        } else {
            return true;
        }

    }

    /**
     * Used for type 0. Checks stop at the first failure, which gets focus and a snackbar. Years
     * are checked by character count only, so "1370" passes and "137" fails.
     */
    private boolean validateFormFields() {
        if (!validateCommonFields()) return false;

        // Farsi names are required only on Caspian charters, even though the form shows them to
        // all non-passport passengers.
        if (isCaspian) {

            if (edt_first_name_fa.getText().toString().isEmpty()) {
                ViewUtils.showErrorSnackbar(scrollView, "Fill farsi first name");
                edt_first_name_fa.requestFocus();
                return false;
            } else if (edt_last_name_fa.getText().toString().isEmpty()) {
                edt_last_name_fa.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill farsi last name");

                return false;
            }
        }

        // The non-Iranian branch repeats a year check that validateCommonFields has already run
        // for non-Iranians.
        if (isIranian()) {
            if (edt_year_solar.getText().toString().length() < 4) {
                edt_year_solar.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill year solar");
                return false;
            }

        } else if (edt_year.getText().toString().length() < 4) {
            edt_year.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill year");
            return false;
        }


        return true;
    }

    /**
     * Used for type 2: the same birth year check as validateFormFields, without the Caspian Farsi
     * name step.
     */
    private boolean validateSolarYear() {
        if (!validateCommonFields()) return false;

        if (isIranian()) {
            if (edt_year_solar.getText().toString().length() < 4) {
                edt_year_solar.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill year solar");
                return false;
            }

        } else {
            if (edt_year.getText().toString().length() < 4) {
                edt_year.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill year");
                return false;
            }
        }

        return true;
    }

    /**
     * Shared first step for types 0, 1 and 2. The English names must be non-empty. Iranians then
     * need a national code that passes the checksum, and everyone else needs a passport of 8 to 10
     * characters plus 4-character birth and expiry years; for example "A1234567", "1990" and
     * "2030" pass.
     */
    private boolean validateCommonFields() {
        if (edt_first_name_en.getText().toString().isEmpty()) {
            edt_first_name_en.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill first name");
            return false;

        } else if (edt_last_name_en.getText().toString().isEmpty()) {
            edt_last_name_en.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill last name");
            return false;

        } else if (isIranian()) {

            if (!isValidNationalCode()) {
                edt_national_code.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "National code is not valid");
                edt_national_code.setError("enter a valid national code");


                return false;
            }
        } else {
            if (edt_passport_no.getText().toString().length() < 8 || edt_passport_no.getText().toString().length() > 10) {
                edt_passport_no.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill Passport Number");
                edt_passport_no.setError("enter a valid Passport number");
                return false;

            } else if (edt_year.getText().toString().length() < 4) {
                edt_year.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill year");
                return false;


            } else if (edt_year_passport_exp.getText().toString().length() < 4) {
                edt_year_passport_exp.requestFocus();
                ViewUtils.showErrorSnackbar(scrollView, "Fill Passport exp year");
                return false;
            }
        }
        return true;
    }

    /**
     * Used for type 4, where the English name rows are hidden, so only the Farsi names are
     * required.
     */
    private boolean validateFarsiNames() {
        if (edt_first_name_fa.getText().toString().isEmpty()) {
            edt_first_name_fa.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill First name");
            return false;

        } else if (edt_last_name_fa.getText().toString().isEmpty()) {
            edt_last_name_fa.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "Fill Last name");
            return false;
        }
        return true;
    }

    /**
     * This method checks if a passenger is iranian or not, based on the selected nationality.
     *
     * @return true if it is iranian
     */
    private boolean isIranian() {
        // Compares the country text case-insensitively with "ir". nationality must already be set,
        // either from restoreState or from the activity default in setupViews.
        return nationality.getText().toLowerCase().equals("ir");
    }

    /**
     * Fills the FBank request model with this passenger's data at the given index
     *
     * @return ReqFBankData as a data model for final api request
     */
    private ReqFBankData fillFBankData(int passengerIndex, ReqFBankData model) {

        // Common fields
        setOrAdd(model.getType(), passengerIndex, passengerType);
        // Each attribute is a separate list in the model, and slot passengerIndex in every list
        // belongs to this passenger, so every list is filled at the same index, including blank
        // entries.
        setOrAdd(model.getTitle(), passengerIndex, title);
        setOrAdd(model.getGiven_name(), passengerIndex, edt_first_name_en.getText().toString());
        setOrAdd(model.getSur_name(), passengerIndex, edt_last_name_en.getText().toString());

        // Special fields
        String birthdate, expdate, passNo;
        int[] date = gregorianBirthDate();
        // The date parts are joined year-month-day with hyphens, with the month and day formatted
        // by ViewUtils.padTwoDigits.
        birthdate = date[0] + "-" + ViewUtils.padTwoDigits(date[1]) + "-" + ViewUtils.padTwoDigits(date[2]);
        setOrAdd(model.getBirth_date(), passengerIndex, birthdate);

        // Iranian passengers on non-passport forms have no visible passport rows, so empty strings
        // are stored to keep these lists aligned with the others.
        if (isIranian() && type != 1) {
            expdate = "";
            passNo = "";
        } else {

            // Spinner positions start at zero, so adding 1 gives calendar values: position 0 is
            // month or day 1.
            expdate = edt_year_passport_exp.getText().toString() + "-" + ViewUtils.padTwoDigits(spn_month_passport_exp.getSelectedItemPosition() + 1)
                    + "-" + ViewUtils.padTwoDigits(spn_day_passport_exp.getSelectedItemPosition() + 1);
            passNo = edt_passport_no.getText().toString();
        }
        setOrAdd(model.getPassport_expire_date(), passengerIndex, expdate);
        setOrAdd(model.getPassport_no(), passengerIndex, passNo);

        // The national id is written for every passenger, even when its row is hidden.
        setOrAdd(model.getNationality(), passengerIndex, citizenship.getText());
        setOrAdd(model.getNational_id(), passengerIndex, edt_national_code.getText().toString());
        setOrAdd(model.getHomeland(), passengerIndex, nationality.getText());

        // Both bag ids default to 0; with baggage type 1 only the departure id is taken. The
        // selected items are Pax entries from the activity's outbound and inbound lists.
        int deptBagId = 0;
        int destiBagId = 0;
        if (baggageType == 1) {
            deptBagId = ((Pax) spn_baggage.getSelectedItem()).getId();

        } else if (baggageType == 2) {
            deptBagId = ((Pax) spn_baggage_outbound.getSelectedItem()).getId();
            destiBagId = ((Pax) spn_baggage_inbound.getSelectedItem()).getId();
        }

        setOrAdd(model.getDept_bag_id(), passengerIndex, deptBagId);
        setOrAdd(model.getDesti_bag_id(), passengerIndex, destiBagId);

        return model;
    }

    /**
     * The birth date as Gregorian year, month and day. Iranian non-passport passengers enter it in
     * the solar fields, so it is read through the converter; everyone else uses the gregorian fields
     * directly.
     */
    private int[] gregorianBirthDate() {
        // Uses the same condition as updateFieldVisibility, so the date is read from whichever
        // birth date block is visible. Type 1 always takes the gregorian path, even for Iranians.
        if (isIranian() && type != 1) {

            DateConverter converter = new DateConverter();
            // The year text is parsed here, while validation only checked that it has at least 4
            // characters; the solar month and day positions are shifted to start at 1 before
            // conversion.
            converter.setPersianDate(Integer.parseInt(edt_year_solar.getText().toString()),
                    spn_month_solar.getSelectedItemPosition() + 1, spn_day_solar.getSelectedItemPosition() + 1);

            return new int[]{converter.getGregorianYear(), converter.getGregorianMonth(), converter.getGregorianDay()};
        }
        return new int[]{Integer.parseInt(edt_year.getText().toString()),
                spn_month.getSelectedItemPosition() + 1, spn_day.getSelectedItemPosition() + 1};
    }

    private ReqHotelPreBook fillHotelPreBook(int index, ReqHotelPreBook model) {

        // A new Guests wrapper is built each call, but the existing guest list is reused when
        // present, so guests filled at other indexes survive.
        ReqHotelPreBook.Guests guests = new ReqHotelPreBook.Guests();
        ArrayList<ReqHotelPreBook.Guests.Guest> guest = model.getGuests() != null ? model.getGuests().getGuest() : new ArrayList<>();
        ReqHotelPreBook.Guests.Guest g = new ReqHotelPreBook.Guests.Guest();

        int[] date = gregorianBirthDate();
        // The date is passed in the order day, month, year.
        g.setBirth_date(new ReqHotelPreBook.Guests.Guest.BirthDate(date[2], date[1], date[0]));
        // Hotel guests are sent with the Farsi names; passport and resident fields are always
        // blank.
        g.setFirst_name(edt_first_name_fa.getText().toString());
        g.setLast_name(edt_last_name_fa.getText().toString());
        g.setNational_code(edt_national_code.getText().toString());
        g.setNationality(nationality.getText());
        g.setPass_expire_date("");
        g.setPass_number("");
        g.setResident("");
        // Title position 0 maps to "male" and any other position maps to "female".
        g.setSex((spn_title.getSelectedItemPosition() == 0) ? "male" : "female");

        // The guests filled on earlier pages are kept, so room i goes into slot i.
        setOrAdd(guest, index, g);
        guests.setGuest(guest);
        model.setGuests(guests);

        return model;
    }

    private ReqTransferPreBook fillTransferPreBook(int index, ReqTransferPreBook model) {
        // The sex code is 1 minus the title position: position 0 gives "1" and position 1 gives
        // "0".
        model.addPassenger(index, new ReqTransferPreBook.Passenger((1 - spn_title.getSelectedItemPosition()) + "",
                edt_first_name_fa.getText().toString(),
                edt_last_name_fa.getText().toString()));
        return model;
    }

    /**
     * Replaces the element at index if one exists; otherwise inserts it. With a list of size 2,
     * index 1 is replaced and index 2 is appended, while index 3 makes add throw
     * IndexOutOfBoundsException as well. This means indexes must be filled in order, with no gaps
     * past the current size.
     */
    private void setOrAdd(List<Integer> list, int index, int data) {
        try {
            list.set(index, data);

        } catch (IndexOutOfBoundsException e) {
            list.add(index, data);
        }
    }

    /**
     * Same replace-or-insert rule for the hotel guest list.
     */
    private void setOrAdd(List<ReqHotelPreBook.Guests.Guest> list, int index, ReqHotelPreBook.Guests.Guest data) {
        try {
            list.set(index, data);

        } catch (IndexOutOfBoundsException e) {
            list.add(index, data);
        }
    }

    /**
     * Same replace-or-insert rule for the FBank string lists.
     */
    private void setOrAdd(List<String> list, int index, String data) {
        try {
            list.set(index, data);

        } catch (IndexOutOfBoundsException e) {
            list.add(index, data);
        }
    }

    /**
     * Accepts exactly 10 characters and rejects a code made of one repeated digit. The first nine
     * digits are weighted 10 down to 2, and r is the sum modulo 11. The check digit must equal r
     * when r is 0 or 1, and 11 minus r otherwise. For "0123456789" the sum is 156, so r is 2 and
     * the check digit must be 9, which passes.
     */
    private boolean isValidNationalCode() {
        String code = edt_national_code.getText().toString();

        int lenght, c, sum, r;

        lenght = code.length();

        if (lenght == 10) {
            // Builds "0000000000" through "9999999999" and rejects a code equal to any of them.
            for (int i = 0; i < lenght; i++)
                if (code.equals(new StringBuilder().append("").append(i).append(i).append(i).append(i).append(i).append(i).append(i).append(i).append(i).append(i).toString()))
                    return false;
            c = Integer.parseInt(code.charAt(9) + "");
            sum = 0;
            for (int i = 0; i < lenght - 1; i++)
                sum += Integer.parseInt(code.charAt(i) + "") * (10 - i);
            // Integer division makes this sum minus the largest multiple of 11, that is, sum
            // modulo 11.
            r = sum - (sum / (lenght + 1) * (lenght + 1));
            if ((r == 0 && r == c) || (r == 1 && c == 1) || (r > 1 && c == (lenght + 1) - r))
                return true;
            else
                return false;
        } else
            return false;
    }

    // interface methods

    @Override
    public boolean isReady() {
        // Type 3 and any other unlisted type have no case, so they report ready without any
        // checks.
        boolean isReady = true;
        switch (type) {
            case 0:
                isReady = validateFormFields();
                break;
            case 1:
                isReady = validatePassportFields();
                break;
            case 2:
                isReady = validateSolarYear();
                break;
            case 4:
                isReady = validateFarsiNames();
                break;
        }
        return isReady;
    }

    // lifecycle methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before use, and restoreState must run before
        // setupViews so that saved countries are not replaced by the activity defaults and the
        // saved scroll offset is applied.
        View view = inflater.inflate(R.layout.fragment_buy_form_fields, container, false);
        ButterKnife.bind(this, view);
        restoreState(savedInstanceState);
        setupViews();
        return view;
    }

    @Override
    public Object getItem(int position, Object model) {
        // Picks the filler by the model's runtime class and returns the same model instance after
        // filling it; any other model type yields null. position is the passenger's slot in the
        // model's lists.
        if (model instanceof ReqFBankData) {
            ReqFBankData modelFbank = (ReqFBankData) model;
            return fillFBankData(position, modelFbank);

        }
            else if (model instanceof ReqHotelPreBook){
                ReqHotelPreBook modelHotelBook = (ReqHotelPreBook) model;
                return fillHotelPreBook( position, modelHotelBook);}

            else if (model instanceof  ReqTransferPreBook){
                ReqTransferPreBook modelTransBook = (ReqTransferPreBook) model;
                return fillTransferPreBook( position, modelTransBook);
            }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a country wrapped with Parceler under "COUNTRY_ITEM". Visibility is
        // recomputed after the switch because a new nationality can flip isIranian.
        if (resultCode == Activity.RESULT_OK && data != null) {
            RspCoreCountry nation = (RspCoreCountry) Parcels.unwrap(data.getParcelableExtra("COUNTRY_ITEM"));

            switch (requestCode) {

                case SOURCE_NATIONALITY:
                    // Reloads the flag image for the newly picked country and caches it on disk.
                    com.bumptech.glide.DrawableTypeRequest d = requestManager.load(FLAG_API.replace(IMAGE_NAME_REGEX, nation.getText().toLowerCase()));
                    d.diskCacheStrategy(DiskCacheStrategy.ALL);
                    d.into(img_nationality);

                    txt_nationality.setText(nation.getCountryEn());
                    nationality = nation;
                    break;

                case SOURCE_CITIZEN_SHIP:
                    com.bumptech.glide.DrawableTypeRequest d2 = requestManager.load(FLAG_API.replace(IMAGE_NAME_REGEX, nation.getText().toLowerCase()));
                    d2.diskCacheStrategy(DiskCacheStrategy.ALL);
                    d2.into(img_citizenship);

                    txt_citizenship.setText(nation.getCountryEn());
                    citizenship = nation;
                    break;
            }
            updateFieldVisibility();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BuyTicketActivity; the activity reference, the Glide manager and the
        // Caspian flag all come from it.
        activity = (BuyTicketActivity) getActivity();
        requestManager = Glide.with(activity);
        isCaspian = activity.isCaspianCharter();
    }

    private void setupViews() {
        // The arguments must be present and must include PASSENGER_TYPE, because setupSpinners
        // calls equals on it. The local title is only the header text and hides the title field,
        // which setupSpinners sets.
        Bundle args = getArguments();
        String title = args.getString("TITLE");
        passengerType = args.getString("PASSENGER_TYPE");
        baggageType = args.getInt("BAGGAGE_TYPE");
        type = args.getInt("TYPE");

        if (title != null) {
            txt_person_details.setText(title);
        }

        // The isFa flag only chooses the dropdown alignment of the solar day spinner.
        setupSpinners(type == 0);

        // Countries restored from saved state are kept; the activity's default country fills any
        // that are still null.
        if (nationality == null) {
            nationality = activity.getCoreCountry();
        }
        if (citizenship == null) {
            citizenship = activity.getCoreCountry();
        }

        com.bumptech.glide.DrawableTypeRequest d = requestManager.load(FLAG_API.replace(IMAGE_NAME_REGEX, nationality.getText().toLowerCase()));
        d.diskCacheStrategy(DiskCacheStrategy.ALL);
        d.into(img_nationality);

        txt_nationality.setText(nationality.getCountryEn());

        com.bumptech.glide.DrawableTypeRequest d2 = requestManager.load(FLAG_API.replace(IMAGE_NAME_REGEX, citizenship.getText().toLowerCase()));
        d2.diskCacheStrategy(DiskCacheStrategy.ALL);
        d2.into(img_citizenship);

        txt_citizenship.setText(citizenship.getCountryEn());


        updateFieldVisibility();      // needs the nationality set above

        // Passport number and the two gregorian year fields use the platform default typeface.
        edt_passport_no.setTypeface(Typeface.DEFAULT);
        edt_year.setTypeface(Typeface.DEFAULT);
        edt_year_passport_exp.setTypeface(Typeface.DEFAULT);

        // Reapplies the scroll offset saved in onSaveInstanceState(), or 0 on a fresh start.
        scrollView.setScrollY(scrollPosition);
        // Registers this page with the activity.
        activity.addPageStep(this);
    }


    private void setupSpinners(boolean isFa) {
        //region [ Setup Title Spinner ]
        String[] titleList;
        String[] titleValueList;
        // "ADT" selects the adult title arrays; any other passenger type gets the child and infant
        // arrays.
        if (passengerType.equals("ADT")) {
            titleList = getResources().getStringArray(R.array.titles);
            titleValueList = getResources().getStringArray(R.array.titles_values);

        } else {
            titleList = getResources().getStringArray(R.array.titles_inf_chd);
            titleValueList = getResources().getStringArray(R.array.titles_inf_chd_values);
        }

        // Sets a default so that title is valid even if the listener never fires.
        title = titleValueList[0];

        if (type == 2
                || type == 3
                || type == 4) {

            // Only the display labels change to genders; titleValueList is kept, so the listener
            // still stores the title value at the selected position. The spinner's caption, the
            // second child of its parent, is changed as well.
            titleList = getResources().getStringArray(R.array.genders);
            ((TextView) ((LinearLayout) spn_title.getParent()).getChildAt(1)).setText(R.string.gender);
        }


        ArrayAdapter<String> title_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, titleList);
        title_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
        spn_title.setAdapter(title_adapter);
        // Effectively final copy so the lambda can capture the chosen value array.
        String[] finalTitleValueList = titleValueList;
        spn_title.setOnItemSelectedListener((spinner, view, position, id) ->
                title = finalTitleValueList[position]);
        //endregion

        //region [ Setup Days Spinner ]
        String[] dayList = getResources().getStringArray(R.array.days);
        ArrayAdapter<String> day_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, dayList);

        // The gregorian day spinner and the passport expiry day spinner share one adapter, as do
        // the two gregorian month spinners below.
        day_adapter.setDropDownViewResource(isFa ? R.layout.row_spn_dropdown_dark_right : R.layout.row_spn_dropdown_dark);
        spn_day_solar.setAdapter(day_adapter);

        ArrayAdapter<String> dayEnAdapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark_left_en, dayList);
        dayEnAdapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark_en_left);
        spn_day.setAdapter(dayEnAdapter);
        spn_day_passport_exp.setAdapter(dayEnAdapter);
        //endregion

        //region [ Setup Month Spinner ]
        String[] monthSolarList = getResources().getStringArray(R.array.months_solar);
        ArrayAdapter<String> month_solar_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark_right, monthSolarList);

        month_solar_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark_right);
        spn_month_solar.setAdapter(month_solar_adapter);

        String[] monthList = getResources().getStringArray(R.array.months);
        ArrayAdapter<String> month_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, monthList);
        month_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
        spn_month.setAdapter(month_adapter);
        spn_month_passport_exp.setAdapter(month_adapter);
        //endregion

        //region [ Setup baggage Spinner ]
        ArrayAdapter<Pax> cip_bag_adapter;
        Spinner bagSpinner;
        // In case 2 the outbound spinner gets its adapter inside the case, and the inbound one
        // gets it after the switch; the default case returns early, so no baggage layout is made
        // visible.
        switch (baggageType) {
            case 1:
                lay_baggage.setVisibility(View.VISIBLE);

                cip_bag_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, activity.getOutboundPaxList());
                cip_bag_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                bagSpinner = spn_baggage;
                break;

            case 2:
                lay_baggage_in_out.setVisibility(View.VISIBLE);

                cip_bag_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, activity.getOutboundPaxList());
                cip_bag_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                spn_baggage_outbound.setAdapter(cip_bag_adapter);

                cip_bag_adapter = new ArrayAdapter<>(activity, R.layout.row_spn_dark, activity.getInboundPaxList());
                cip_bag_adapter.setDropDownViewResource(R.layout.row_spn_dropdown_dark);
                bagSpinner = spn_baggage_inbound;
                break;

            default:
                return;


        }
        bagSpinner.setAdapter(cip_bag_adapter);

        //endregion
    }

    public void chooseCountry(View v) {
        String hintTitle = getString(R.string.nationality);
        // Only the citizenship row changes the picker hint; the request code tells
        // onActivityResult which country slot the result fills.
        if (v.getId() == R.id.lay_citizenship) {
            hintTitle = getString(R.string.citizenship);
        }
        Intent intent = SearchActivity.createIntent(activity,
                2, null, hintTitle, R.drawable.ic_nation);

        startActivityForResult(intent, (v.getId() == R.id.lay_nationality) ? SOURCE_NATIONALITY : SOURCE_CITIZEN_SHIP);
    }

    private void restoreState(Bundle bundle) {
        // A null bundle leaves the defaults in place, and setupViews then fills the countries from
        // the activity.
        if (bundle == null) return;

        // These keys must match the ones written in onSaveInstanceState.
        nationality = (RspCoreCountry) Parcels.unwrap(bundle.getParcelable("THIS_COUNTRY"));
        citizenship = (RspCoreCountry) Parcels.unwrap(bundle.getParcelable("THIS_CITIZEN_SHIP"));
        scrollPosition = bundle.getInt("THIS_PAGE_POSITION");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("THIS_COUNTRY", Parcels.wrap(nationality));
        outState.putParcelable("THIS_CITIZEN_SHIP", Parcels.wrap(citizenship));
        // The scroll offset is read from the live view, so restoreState can reapply it when the
        // view is rebuilt.
        outState.putInt("THIS_PAGE_POSITION", scrollView.getScrollY());
    }

    /**
     * Callback with one method that receives the selected airline.
     */
    public interface AirlineCallback {
        void onAirlineSelected(RspSearchAirline inbound);
    }
}
