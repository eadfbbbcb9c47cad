/*
 * Shows a booking form for one insurance quote, fills it from search results, checks it, and turns
 * it into a reserve request for the host. When the view exists, bindViews finds every widget.
 * initViews then builds index-parallel lists, with slot 0 for the general panel and slots 1 to 9
 * for passengers, shows one box per passenger and fills the spinners. A type-specific bind method
 * then fills the header with name, logo and summed price. The host holds this fragment as its
 * fields controller and gets reserve requests from setFieldEnabled, checks from validateField and
 * city picks through setCityResult, which keeps destinationCityIds in the same order as the
 * destination labels.
 */
package ir.ralvato.insurance.ui.insform;

import android.support.v4.app.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.form.form.FormFieldsController;
import ir.ralvato.insurance.form.form.FormFragment;
import ir.ralvato.insurance.form.form.FormHost;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements FormFieldsController so the host can call back into the form for validation,
 * reservation and city placement. The lint suppression covers the constructors with arguments:
 * every input arrives through one of them rather than through a Bundle.
 */
@SuppressLint("ValidFragment")
public class InsuranceFormFragment extends Fragment implements FormFieldsController {

    /**
     * The type this instance was constructed with. 7 selects the domestic form and 6 selects the
     * foreign form throughout this class.
     */
    private int insuranceType;
    /**
     * The host passed to a constructor. It is told about this fragment through
     * setFieldsController, and it receives the reserve requests, each picked city and the
     * next-step event.
     */
    private FormHost presenter;
    /**
     * Contact fields shared by both forms; validateField requires both, and the domestic reserve
     * request sends them as typed.
     */
    private EditText email, phoneNumber;
    /**
     * flightNumber is the label the start-date picker writes into, in yyyy-MM-dd form; both
     * reserve requests send its text, and validateField requires it. The six destination labels
     * fill in order, and an empty label marks a free slot.
     */
    private TextView flightNumber, origin, destination1,
            destination2, destination3, destination4,
            destination5, destination6;
    /**
     * Per-passenger text fields, nine entries each, with index 0 for passenger 1, built in
     * initViews; setFieldEnabled and validateField read them by passenger index.
     */
    private List<EditText> familyFaEdits, nameFaEdits, nameEnEdits, familyEnEdits, passNumberEdits, nationalCodeEdits;
    /**
     * vehicleTypeLayout, trip, zone and shipping are the rows used only by the domestic form,
     * shown or hidden by the bind methods. destinationLayout1 to 6 wrap the six destination labels
     * and are hidden by hideEmptyDestinations.
     */
    private LinearLayout vehicleTypeLayout, trip, zone, shipping, destinationLayout1, destinationLayout2, destinationLayout3,
            destinationLayout4, destinationLayout5, destinationLayout6, next_section;
    /**
     * The title and visa-type spinners share one adapter per kind, set in initViews, and
     * setFieldEnabled matches their selected label strings exactly.
     */
    private Spinner vehicleTypeSpinner, zoneSpinner, passenger1Title, passenger1VisaType, passenger2Title,
            passenger3Title, passenger4Title, passenger2VisaType, passenger5Title, passenger6Title,
            passenger7Title,passenger8Title, passenger3VisaType, passenger4VisaType, passenger5VisaType,
            passenger6VisaType, passenger7VisaType, passenger8VisaType, passenger9Title, passenger9VisaType;
    /**
     * Raw field references filled by bindViews; the code outside bindViews and initViews reaches
     * them through the lists declared above.
     */
    private EditText passenger1NameEn, passenger1FamilyEn, passenger1PassNumber, passenger1NationalCode,passenger2NameEn,
            passenger2FamilyEn, passenger2PassNumber, passenger2NationalCode,passenger3NameEn,
            passenger3FamilyEn, passenger3PassNumber, passenger3NationalCode,passenger4NameEn,
            passenger4FamilyEn, passenger4PassNumber, passenger4NationalCode, passenger5NameEn,
            passenger5FamilyEn, passenger5PassNumber, passenger5NationalCode, passenger6NameEn,
            passenger6FamilyEn, passenger6PassNumber, passenger6NationalCode,passenger7NameEn,
            passenger7FamilyEn, passenger7PassNumber, passenger7NationalCode, passenger8NameEn,
            passenger8FamilyEn, passenger8PassNumber, passenger8NationalCode, passenger9NameEn,
            passenger9FamilyEn, passenger9PassNumber, passenger9NationalCode,
            passenger1NameFa, passenger1FamilyFa,passenger2NameFa,
            passenger2FamilyFa,passenger3NameFa,
            passenger3FamilyFa,passenger4NameFa,
            passenger4FamilyFa, passenger5NameFa,
            passenger5FamilyFa, passenger6NameFa,
            passenger6FamilyFa,passenger7NameFa,
            passenger7FamilyFa, passenger8NameFa,
            passenger8FamilyFa, passenger9NameFa, passenger9FamilyFa;
    /**
     * Filled with the searched passengers' birth dates in initViews and sent back as text in the
     * reserve items.
     */
    private TextView passenger1BirthDate, passenger2BirthDate, passenger3BirthDate, passenger4BirthDate, passenger5BirthDate,
            passenger6BirthDate, passenger7BirthDate, passenger8BirthDate, passenger9BirthDate;
    /**
     * imgStates, personToggleList and personPanels are index-parallel with ten entries each: index
     * 0 is the general panel and index k is passenger k. personBoxList holds only the nine
     * passenger boxes, index 0 for passenger 1.
     */
    private List<ImageView> imgStates, personToggleList;
    private List<LinearLayout> personPanels;
    private List<RelativeLayout> personBoxList;
    private List<TextView> birthDates;
    /**
     * Header views and the remove buttons, one per destination slot, each wired in
     * setClickListeners.
     */
    private ImageView ins_logo, removeDestination1,removeDestination2,removeDestination3,
            removeDestination4,removeDestination5,removeDestination6;
    /**
     * Header labels filled by bindDomesticInsurance or bindForeignInsurance.
     */
    private TextView ins_type_fa, ins_type_en, ins_price;
    private LinearLayout addDestinationButton,passenger1Panel,passenger2Panel, passenger3Panel, passenger4Panel, passenger5Panel, passenger6Panel, passenger7Panel, passenger8Panel, passenger9Panel;
    /**
     * State icons show success or error after validateField; generalStateIcon is index 0 of
     * imgStates.
     */
    private ImageView passenger1StateIcon, passenger2StateIcon, passenger3StateIcon, passenger4StateIcon, passenger5StateIcon, passenger6StateIcon,passenger7StateIcon, passenger8StateIcon, passenger9StateIcon, generalStateIcon;
    private ImageView passenger1Toggle, passenger2Toggle, passenger3Toggle, passenger4Toggle, passenger5Toggle, passenger6Toggle, passenger7Toggle, passenger8Toggle, passenger9Toggle, generalToggle;
    private RelativeLayout passenger1Box, passenger2Box, passenger3Box, passenger4Box, passenger5Box, passenger6Box, passenger7Box, passenger8Box, passenger9Box;
    /**
     * Domestic header data and quoted passengers, set only by the domestic constructor; on the
     * foreign path they stay null.
     */
    private RspDoInsSearch.Data domesticData;
    private List<RspDoInsSearch.Passenger> domesticPassengers;
    /**
     * Foreign quote whose session id and id go into the foreign reserve request.
     */
    private RspFoInsSearch.Result foreignResult;
    private RspDoInsCityList.Result selectedCity;
    /**
     * Reserve items built by setFieldEnabled in passenger order; initViews replaces it with an
     * empty list each time the view is built.
     */
    private List<ReqDoInsReserve.Passenger> domesticPassengerList = new ArrayList<>();
    /**
     * Foreign counterpart of domesticPassengerList; null until initViews runs.
     */
    private List<ReqFoInsReserve.data> foreignPassengerList;
    /**
     * Set from the SUB_SERVICE_TYPE extra of a city pick; setCityResult compares it with ORIGIN
     * and DESTINATION, and it is null before the first pick.
     */
    private String subServiceType;
    private List<RspFoInsSearch.Passenger> foreignPassengers;
    private RspFoInsSearch.Data foreignData;
    /**
     * Id of the picked origin city, null until an ORIGIN pick arrives; the domestic request sends
     * it as is.
     */
    private Integer originCityId;
    /**
     * Ids parallel to destination1 to destination6, so index k holds the id of slot k+1. Picks
     * insert with add(index) and removals use remove(index), so the list size must equal the
     * number of filled slots for both to stay in range.
     */
    private List<Integer> destinationCityIds = new ArrayList<>();
    /**
     * Number of quoted passengers for this form, set in initViews; it bounds every per-passenger
     * loop. The lists hold nine passengers and ten state icons, so a count above nine indexes past
     * them.
     */
    private int passengerCount;
    /**
     * Recreated on each click of the start-date row; that click's picker listener writes the
     * chosen date into it.
     */
    private Calendar startDateCalendar;

    /**
     * Domestic entry point: stores the domestic quote, passengers and header data and registers
     * this fragment with the host, leaving the foreign fields null. The stored type is what
     * onViewCreated later uses to pick the form.
     */
    public InsuranceFormFragment(int type, FormFragment presenter, RspDoInsSearch.Result result, List<RspDoInsSearch.Passenger> passengers, RspDoInsSearch.Data data) {
        this.presenter = presenter;
        this.domesticResult = result;
        this.domesticPassengers = passengers;
        this.domesticData = data;
        this.presenter.setFieldsController(this);
        this.insuranceType = type;
    }

    /**
     * Foreign entry point: same as the domestic constructor but fills the foreign fields, leaving
     * the domestic ones null.
     */
    public InsuranceFormFragment(int type, FormFragment presenter, RspFoInsSearch.Result result, List<RspFoInsSearch.Passenger> passengers, RspFoInsSearch.Data data) {
        this.presenter = presenter;
        this.foreignResult = result;
        this.foreignPassengers = passengers;
        this.foreignData = data;
        this.presenter.setFieldsController(this);
        this.insuranceType = type;
    }

    /**
     * Builds the domestic form; the declared return type is Fragment, so a caller that needs the
     * controller methods must cast.
     */
    public static Fragment newDoInstance(int type, FormFragment presenter, RspDoInsSearch.Result result, List<RspDoInsSearch.Passenger> passengers, RspDoInsSearch.Data data) {
        return new InsuranceFormFragment(type, presenter, result, passengers, data);
    }

    /**
     * Builds the foreign form and returns it with its own type.
     */
    public static InsuranceFormFragment newFoInstance(int type, FormFragment presenter, RspFoInsSearch.Result result, List<RspFoInsSearch.Passenger> passengers, RspFoInsSearch.Data data) {
        return new InsuranceFormFragment(type, presenter, result, passengers, data);
    }

    /**
     * Session id and quote id for the domestic reserve; setFieldEnabled parses the session id with
     * Integer.parseInt, which throws NumberFormatException for text that is not a plain integer.
     */
    private RspDoInsSearch.Result domesticResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One layout holds the widgets of both forms; the bind methods hide or show the
        // domestic-only rows.
        return inflater.inflate(R.layout.fragment_form_ins, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; a cancelled pick leaves every
        // field as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // city picked in SearchActivity
            if (requestCode == 1) {
                // A missing INC_CITY_ID extra becomes -1 through the getIntExtra default, and the
                // province id is read as a string extra.
                selectedCity = new RspDoInsCityList.Result(
                        data.getIntExtra("INC_CITY_ID", -1),
                        data.getStringExtra("INC_CITY_NAME_FA"),
                        data.getStringExtra("INC_CITY_NAME_EN"),
                        data.getStringExtra("INC_CITY_ABB"),
                        data.getStringExtra("INC_PROVINCE_ID"));
                // Stored before the host is told, so subServiceType already matches this pick if
                // setCityResult runs from within setCity.
                subServiceType = data.getStringExtra("SUB_SERVICE_TYPE");
                // The city object itself goes to the host; this fragment places it only when
                // setCityResult is called.
                presenter.setCity(selectedCity);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first because initViews, inside loadFormForType, builds its lists
        // from the bound fields, and setClickListeners attaches handlers to those same fields.
        bindViews(view);
        loadFormForType(insuranceType);
        setClickListeners();
    }

    /**
     * Hides all ten panels and resets each arrow to the down icon; it walks personPanels, so
     * initViews must have built it.
     */
    private void collapseAllPanels() {
        for (int i = 0; i < personPanels.size(); i++) {
            personPanels.get(i).setVisibility(View.GONE);
            personToggleList.get(i).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
        }
    }

    @Override
    public void setCityResult(RspDoInsCityList.Result city) {
        // The label is the province, a bar and the Persian name, so province P and name N give "P
        // | N". The duplicate checks below compare these labels, not ids.
        String c = city.getProvince() + " | " + city.getNameFa();
        // equals is called on subServiceType, so it must be non-null here; a value other than
        // ORIGIN or DESTINATION leaves the form unchanged.
        if (subServiceType.equals("ORIGIN")) {
            origin.setText(c);
            originCityId = city.getId();
        } else if (subServiceType.equals("DESTINATION")) {
            // Picks the first free slot: slot 1 if empty; otherwise, when slot 2 is filled, slots
            // 3 to 6 in turn; otherwise slot 2, in the last else-if. Each slot rejects a label
            // equal to the origin or to any filled earlier slot and shows a toast instead.
            if (destination1.getText().equals("")) {
                if (!c.equals(origin.getText().toString())) {
                    destinationLayout1.setVisibility(View.VISIBLE);
                    destination1.setText(c);
                    // Inserting at index 0 shifts any stored ids right; on an empty list it is a
                    // plain append.
                    destinationCityIds.add(0,city.getId());
                } else {
                    Toast toast = Toast.makeText(getContext()," شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                    toast.show();
                }
            } else if (!destination2.getText().equals("")) {
                if (destination3.getText().equals("")) {
                    if (c.equals(origin.getText().toString())
                            || c.equals(destination1.getText().toString()) || c.equals(destination2.getText().toString())) {
                        Toast toast = Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        destinationLayout3.setVisibility(View.VISIBLE);
                        destination3.setText(c);
                        destinationCityIds.add(2,city.getId());
                    }
                } else if (destination4.getText().equals("")) {
                    if (c.equals(origin.getText().toString()) ||
                            c.equals(destination1.getText().toString()) || c.equals(destination2.getText().toString())
                            || c.equals(destination3.getText().toString())) {
                        Toast toast = Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        destinationLayout4.setVisibility(View.VISIBLE);
                        destination4.setText(c);
                        destinationCityIds.add(3,city.getId());
                    }
                } else if (destination5.getText().equals("")) {
                    if (c.equals(origin.getText().toString())
                            || c.equals(destination1.getText().toString()) || c.equals(destination2.getText().toString())
                            || c.equals(destination3.getText().toString()) || c.equals(destination4.getText().toString())) {
                        Toast toast = Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        destinationLayout5.setVisibility(View.VISIBLE);
                        destination5.setText(c);
                        destinationCityIds.add(4,city.getId());
                    }
                } else if (destination6.getText().equals("")) {
                    if (c.equals(origin.getText().toString())
                            || c.equals(destination1.getText().toString()) || c.equals(destination2.getText().toString())
                            || c.equals(destination3.getText().toString()) || c.equals(destination4.getText().toString())
                            || c.equals(destination5.getText().toString())) {
                        Toast toast = Toast.makeText(getContext(), " شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        destinationLayout6.setVisibility(View.VISIBLE);
                        destination6.setText(c);
                        // Filling the sixth slot hides the add button; each remove handler shows
                        // it again.
                        addDestinationButton.setVisibility(View.GONE);
                        destinationCityIds.add(5,city.getId());

                    }
                } else if (!destination6.getText().equals("")) {
                    Toast toast = Toast.makeText(getContext(), " حداکثر 6 مقصد قابل انتخاب است!", Toast.LENGTH_LONG);
                    toast.show();
                }
            } else if (!c.equals(origin.getText().toString()) && !c.equals(destination1.getText().toString())) {
                destinationLayout2.setVisibility(View.VISIBLE);
                destination2.setText(c);
                destinationCityIds.add(1,city.getId());
            } else {
                Toast toast = Toast.makeText(getContext()," شهر انتخاب شده تکراری است!", Toast.LENGTH_LONG);
                toast.show();
            }
            // Runs after every destination pick, so rows whose labels are empty stay hidden even
            // if a step above made them visible.
            hideEmptyDestinations();
        }
    }

    /**
     * Only hides rows: the ifs are independent, so each empty slot hides its own row and every
     * later row. Example: slots 1 and 2 filled and slot 3 empty leave rows 3 to 6 hidden while
     * rows 1 and 2 keep their visibility. Rows are made visible only in setCityResult.
     */
    private void hideEmptyDestinations() {
        if (destination1.getText().equals("")) {
            destinationLayout1.setVisibility(View.GONE);
            destinationLayout2.setVisibility(View.GONE);
            destinationLayout3.setVisibility(View.GONE);
            destinationLayout4.setVisibility(View.GONE);
            destinationLayout5.setVisibility(View.GONE);
            destinationLayout6.setVisibility(View.GONE);
        } if (destination2.getText().equals("")) {
            destinationLayout2.setVisibility(View.GONE);
            destinationLayout3.setVisibility(View.GONE);
            destinationLayout4.setVisibility(View.GONE);
            destinationLayout5.setVisibility(View.GONE);
            destinationLayout6.setVisibility(View.GONE);
        } if (destination3.getText().equals("")) {
            destinationLayout3.setVisibility(View.GONE);
            destinationLayout4.setVisibility(View.GONE);
            destinationLayout5.setVisibility(View.GONE);
            destinationLayout6.setVisibility(View.GONE);
        } if (destination4.getText().equals("")) {
            destinationLayout4.setVisibility(View.GONE);
            destinationLayout5.setVisibility(View.GONE);
            destinationLayout6.setVisibility(View.GONE);
        } if (destination5.getText().equals("")) {
            destinationLayout5.setVisibility(View.GONE);
            destinationLayout6.setVisibility(View.GONE);
        } if (destination6.getText().equals("")) {
            destinationLayout6.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFoSearch(RspFoInsSearch.Result result, List<RspFoInsSearch.Passenger> passengers) {
        this.foreignPassengers = passengers;
    }

    /**
     * This builds one reserve item per visible passenger and sends one reserve request, on the
     * last loop pass, with the whole list. When isEdit is true, set(i) requires that an earlier
     * call with isEdit false already filled index i.
     */
    @Override
    public void setFieldEnabled(int type, boolean isEdit) {
        // unmatched spinner values keep the previous passenger's values
        int tripStatus = -1;
        // Visa code: the first visa label gives 1 and the second gives 2, with 1 as the starting
        // value.
        int visaType = 1;
        // Gender code: the first title label gives 1 and the second gives 0, with 1 as the
        // starting value.
        int gender = 1;
        for (int i = 0; i < passengerCount; i++) {
            // Label statuses restart at -1 for each passenger, while the codes above carry over
            // between passengers.
            int titleStatus = -1;
            int visaTypeStatus = -1;
            // Views of passenger i+1, taken from the parallel lists that initViews built.
            EditText nameEn = nameEnEdits.get(i);
            EditText familyEn = familyEnEdits.get(i);
            EditText nameFa = nameFaEdits.get(i);
            EditText familyFa = familyFaEdits.get(i);
            EditText passNumber = passNumberEdits.get(i);
            EditText nationalCode = nationalCodeEdits.get(i);
            TextView birthDate = birthDates.get(i);
            Spinner visaTypeSpinner = visaTypeSpinners.get(i);
            Spinner titleSpinner = titleSpinners.get(i);
            // Labels are matched by exact string, surrounding spaces included, so they must stay
            // identical to the arrays in initViews.
            switch (visaTypeSpinner.getSelectedItem().toString()){
                case " یکبار ورود ":
                    visaTypeStatus = 0;
                    break;
                case " چندبار ورود ":
                    visaTypeStatus = 1;
                    break;
            }
            switch (visaTypeStatus){
                case 0:
                    visaType = 1;
                    break;
                case 1:
                    visaType = 2;
                    break;
            }
            // Vehicle type is read only on the domestic form; on the foreign path tripStatus stays
            // -1 and no request carries it.
            if (type == 7) {
                switch (vehicleTypeSpinner.getSelectedItem().toString()){
                    case "هواپیما":
                        tripStatus = 0;
                        break;
                    case "وسیله نقلیه جاده ای":
                        tripStatus = 1;
                        break;
                    case "قطار":
                        tripStatus = 2;
                        break;
                    case "کشتی":
                        tripStatus = 3;
                        break;
                }
                // The vehicle index becomes a code from 26 to 29 in label order, so the third
                // label gives index 2 and then code 28.
                switch (tripStatus) {
                    case 0: // هواپیما
                        tripStatus = 26;
                        break;
                    case 1: // وسیله نقلیه جاده ای
                        tripStatus = 27;
                        break;
                    case 2: // قطار
                        tripStatus = 28;
                        break;
                    case 3: // کشتی
                        tripStatus = 29;
                        break;
                }
            } switch (titleSpinner.getSelectedItem().toString()){
                case " آقا ":
                    titleStatus = 0;
                    break;
                case " خانوم ":
                    titleStatus = 1;
                    break;
            }
            switch (titleStatus){
                case 0:
                    gender = 1;
                    break;
                case 1:
                    gender = 0;
                    break;
            }
            // Text goes out as typed; validateField checks only that these fields are not empty.
            String nameEnStr = nameEn.getText().toString();
            String familyEnStr = familyEn.getText().toString();
            String nameFaStr = nameFa.getText().toString();
            String familyFaStr = familyFa.getText().toString();
            String birthdateStr = birthDate.getText().toString();
            String passNumberStr = passNumber.getText().toString();
            // The national code is sent as the digits typed, leading zeros included.
            String nationalCodeStr = nationalCode.getText().toString();
            // The type argument, not insuranceType, picks the request; a value other than 6 or 7
            // builds nothing.
            switch (type) {
                case 6:
                    // The foreign item carries both name spellings, the visa code, gender, birth
                    // date, passport number and national code.
                    ReqFoInsReserve.data passenger = new ReqFoInsReserve.data(nameEnStr, familyEnStr, nameFaStr,
                            familyFaStr, visaType, gender, birthdateStr, passNumberStr, nationalCodeStr);
                    List<ReqFoInsReserve.data> passengerList = foreignPassengerList;
                    // Without isEdit the item is appended, so a second non-edit call after one
                    // initViews leaves every passenger in the list twice.
                    if (isEdit) {
                        passengerList.set(i, passenger);
                    } else {
                        passengerList.add(passenger);
                    }
                    // The request is rebuilt on each pass around the same live list, so the one
                    // sent on the last pass holds every item added so far.
                    ReqFoInsReserve reserve_foreign = new ReqFoInsReserve(Integer.parseInt(foreignResult.getSessionId()),
                            foreignResult.getId(), flightNumber.getText().toString(), foreignPassengerList);
                    // Sent once, after the last passenger is in the list.
                    if (i == passengerCount - 1)
                    presenter.sendFoReserve(reserve_foreign);
                    break;
                case 7:
                    // The domestic item carries only the Persian names, gender, birth date and
                    // national code; English names, passport and visa code are read but not sent.
                    ReqDoInsReserve.Passenger culture = new ReqDoInsReserve.Passenger(nameFaStr,familyFaStr, gender, birthdateStr,nationalCodeStr);
                    List<ReqDoInsReserve.Passenger> cultures = domesticPassengerList;
                    if (isEdit) {
                        cultures.set(i, culture);
                    } else {
                        cultures.add(culture);
                    }
                    // Adds the contact fields, the vehicle code from above, the origin id, null if
                    // no origin was picked, and the destination ids in slot order.
                    ReqDoInsReserve reserve_culture = new ReqDoInsReserve(email.getText().toString(), phoneNumber.getText().toString(),
                            Integer.parseInt(domesticResult.getSessionId()), domesticResult.getId(),
                            flightNumber.getText().toString(), domesticPassengerList, tripStatus,
                            originCityId, destinationCityIds);
                    // Same last-pass rule as the foreign case; with passengerCount 0 the loop
                    // never runs and no request is sent.
                    if (i == passengerCount - 1)
                    presenter.sendDoReserve(reserve_culture);
                    break;
            }
        }
    }

    @Override
    public boolean validateField(int type) {
        // Ends false if any checked field is empty; the loop still visits every panel so each one
        // gets its own icon.
        boolean b = true;
        // Runs passengerCount + 1 passes: pass 0 checks the general panel and pass k checks
        // passenger k through index k-1 of the field lists. Example: two passengers give passes 0,
        // 1 and 2.
        for (int i = 0; i < passengerCount + 1; i++) {
            // Each checked panel's icon is first set to success and replaced below on error; icons
            // of panels beyond passengerCount are left as they were.
            imgStates.get(i).setImageResource(R.drawable.success);
            switch (i) {
                case 0:
                    switch (type) {
                        case 6:
                            // The foreign form requires phone, email and the start-date text.
                            if (phoneNumber.getText().toString().equals("") || email.getText().toString().equals("") ||
                                    flightNumber.getText().toString().equals("")) {
                                b = false;
                                // Only the general panel is opened on error; a passenger error
                                // changes just that passenger's icon.
                                expandPanel(0);
                                showErrorIcon(0);
                                Log.i("InsuranceForm", "checkInsField: " + i);
                            }
                            break;
                        case 7:
                            // The domestic form also requires vehicle type, origin, zone and the
                            // first destination. The origin label starts with the duration text
                            // from initViews, so it passes whenever that text is not empty.
                            if (phoneNumber.getText().toString().equals("") || email.getText().toString().equals("") ||
                                    flightNumber.getText().toString().equals("") || vehicleTypeSpinner.getSelectedItem().toString().equals("") ||
                                    origin.getText().toString().equals("") || zoneSpinner.getSelectedItem().toString().equals("") ||
                                    destination1.getText().toString().equals("")) {
                                b = false;
                                expandPanel(0);
                                showErrorIcon(0);
                                Log.i("InsuranceForm", "checkInsField: " + i);
                            }
                            break;
                    }
                    break;
                case 1:
                    // A passenger must have all six text fields filled on either form, English
                    // names and passport included; birth date and spinners are not checked.
                    if (nameEnEdits.get(0).getText().toString().equals("") || familyEnEdits.get(0).getText().toString().equals("") ||
                            passNumberEdits.get(0).getText().toString().equals("") || nationalCodeEdits.get(0).getText().toString().equals("") ||
                            nameFaEdits.get(0).getText().toString().equals("") || familyFaEdits.get(0).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(1);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 2:
                    if (nameEnEdits.get(1).getText().toString().equals("") || familyEnEdits.get(1).getText().toString().equals("") ||
                            passNumberEdits.get(1).getText().toString().equals("") || nationalCodeEdits.get(1).getText().toString().equals("") ||
                            nameFaEdits.get(1).getText().toString().equals("") || familyFaEdits.get(1).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(2);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 3:
                    if (nameEnEdits.get(2).getText().toString().equals("") || familyEnEdits.get(2).getText().toString().equals("") ||
                            passNumberEdits.get(2).getText().toString().equals("") || nationalCodeEdits.get(2).getText().toString().equals("") ||
                            nameFaEdits.get(2).getText().toString().equals("") || familyFaEdits.get(2).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(3);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 4:
                    if (nameEnEdits.get(3).getText().toString().equals("") || familyEnEdits.get(3).getText().toString().equals("") ||
                            passNumberEdits.get(3).getText().toString().equals("") || nationalCodeEdits.get(3).getText().toString().equals("") ||
                            nameFaEdits.get(3).getText().toString().equals("") || familyFaEdits.get(3).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(4);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 5:
                    if (nameEnEdits.get(4).getText().toString().equals("") || familyEnEdits.get(4).getText().toString().equals("") ||
                            passNumberEdits.get(4).getText().toString().equals("") || nationalCodeEdits.get(4).getText().toString().equals("") ||
                            nameFaEdits.get(4).getText().toString().equals("") || familyFaEdits.get(4).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(5);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 6:
                    if (nameEnEdits.get(5).getText().toString().equals("") || familyEnEdits.get(5).getText().toString().equals("") ||
                            passNumberEdits.get(5).getText().toString().equals("") || nationalCodeEdits.get(5).getText().toString().equals("") ||
                            nameFaEdits.get(5).getText().toString().equals("") || familyFaEdits.get(5).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(6);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 7:
                    if (nameEnEdits.get(6).getText().toString().equals("") || familyEnEdits.get(6).getText().toString().equals("") ||
                            passNumberEdits.get(6).getText().toString().equals("") || nationalCodeEdits.get(6).getText().toString().equals("") ||
                            nameFaEdits.get(6).getText().toString().equals("") || familyFaEdits.get(6).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(7);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 8:
                    if (nameEnEdits.get(7).getText().toString().equals("") || familyEnEdits.get(7).getText().toString().equals("") ||
                            passNumberEdits.get(7).getText().toString().equals("") || nationalCodeEdits.get(7).getText().toString().equals("") ||
                            nameFaEdits.get(7).getText().toString().equals("") || familyFaEdits.get(7).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(8);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
                case 9:
                    if (nameEnEdits.get(8).getText().toString().equals("") || familyEnEdits.get(8).getText().toString().equals("") ||
                            passNumberEdits.get(8).getText().toString().equals("") || nationalCodeEdits.get(8).getText().toString().equals("") ||
                            nameFaEdits.get(8).getText().toString().equals("") || familyFaEdits.get(8).getText().toString().equals("")) {
                        b = false;
                        showErrorIcon(9);
                        Log.i("InsuranceForm", "checkInsField: " + i);
                    }
                    break;
            }
        }
        // Closes every panel at the end, including the general panel opened above on error, so the
        // icons are what remains to show where errors are.
        collapseAllPanels();
        return b;
    }

    /**
     * Index 0 is the general panel and index k is passenger k, as in imgStates.
     */
    private void showErrorIcon(int i) {
        imgStates.get(i).setImageResource(R.drawable.error2);
    }

    /**
     * Looks up every widget once by id; all other methods use these fields, so this must run
     * before initViews and setClickListeners.
     */
    private void bindViews(View view) {
        generalStateIcon = view.findViewById(R.id.data_box_img_state);
        passenger1StateIcon = view.findViewById(R.id.data_box_img_state_p1);
        passenger2StateIcon = view.findViewById(R.id.data_box_img_state_p2);
        passenger3StateIcon = view.findViewById(R.id.data_box_img_state_p3);
        passenger4StateIcon = view.findViewById(R.id.data_box_img_state_p4);
        passenger5StateIcon = view.findViewById(R.id.data_box_img_state_p5);
        passenger6StateIcon = view.findViewById(R.id.data_box_img_state_p6);
        passenger7StateIcon = view.findViewById(R.id.data_box_img_state_p7);
        passenger8StateIcon = view.findViewById(R.id.data_box_img_state_p8);
        passenger9StateIcon = view.findViewById(R.id.data_box_img_state_p9);
        passenger1BirthDate = view.findViewById(R.id.txt_birth_date_p1);
        passenger1Title = view.findViewById(R.id.spn_title_p1);
        passenger1VisaType = view.findViewById(R.id.spn_visa_type_p1);
        passenger1NameEn = view.findViewById(R.id.edit_name_en_p1);
        passenger1FamilyEn = view.findViewById(R.id.edit_family_en_p1);
        passenger1PassNumber = view.findViewById(R.id.edit_pass_number_p1);
        passenger1NationalCode = view.findViewById(R.id.edit_national_code_p1);
        passenger1NameFa = view.findViewById(R.id.edit_name_fa_p1);
        passenger1FamilyFa = view.findViewById(R.id.edit_family_fa_p1);
        passenger2BirthDate = view.findViewById(R.id.txt_birth_date_p2);
        passenger2Title = view.findViewById(R.id.spn_title_p2);
        passenger2VisaType = view.findViewById(R.id.spn_visa_type_p2);
        passenger2NameEn = view.findViewById(R.id.edit_name_en_p2);
        passenger2FamilyEn = view.findViewById(R.id.edit_family_en_p2);
        passenger2PassNumber = view.findViewById(R.id.edit_pass_number_p2);
        passenger2NationalCode = view.findViewById(R.id.edit_national_code_p2);
        passenger2NameFa = view.findViewById(R.id.edit_name_fa_p2);
        passenger2FamilyFa = view.findViewById(R.id.edit_family_fa_p2);
        passenger3BirthDate = view.findViewById(R.id.txt_birth_date_p3);
        passenger3Title = view.findViewById(R.id.spn_title_p3);
        passenger3VisaType = view.findViewById(R.id.spn_visa_type_p3);
        passenger3NameEn = view.findViewById(R.id.edit_name_en_p3);
        passenger3FamilyEn = view.findViewById(R.id.edit_family_en_p3);
        passenger3PassNumber = view.findViewById(R.id.edit_pass_number_p3);
        passenger3NationalCode = view.findViewById(R.id.edit_national_code_p3);
        passenger3NameFa = view.findViewById(R.id.edit_name_fa_p3);
        passenger3FamilyFa = view.findViewById(R.id.edit_family_fa_p3);
        passenger4BirthDate = view.findViewById(R.id.txt_birth_date_p4);
        passenger4Title = view.findViewById(R.id.spn_title_p4);
        passenger4VisaType = view.findViewById(R.id.spn_visa_type_p4);
        passenger4NameEn = view.findViewById(R.id.edit_name_en_p4);
        passenger4FamilyEn = view.findViewById(R.id.edit_family_en_p4);
        passenger4PassNumber = view.findViewById(R.id.edit_pass_number_p4);
        passenger4NationalCode = view.findViewById(R.id.edit_national_code_p4);
        passenger4NameFa = view.findViewById(R.id.edit_name_fa_p4);
        passenger4FamilyFa = view.findViewById(R.id.edit_family_fa_p4);
        passenger5BirthDate = view.findViewById(R.id.txt_birth_date_p5);
        passenger5Title = view.findViewById(R.id.spn_title_p5);
        passenger5VisaType = view.findViewById(R.id.spn_visa_type_p5);
        passenger5NameEn = view.findViewById(R.id.edit_name_en_p5);
        passenger5FamilyEn = view.findViewById(R.id.edit_family_en_p5);
        passenger5PassNumber = view.findViewById(R.id.edit_pass_number_p5);
        passenger5NationalCode = view.findViewById(R.id.edit_national_code_p5);
        passenger5NameFa = view.findViewById(R.id.edit_name_fa_p5);
        passenger5FamilyFa = view.findViewById(R.id.edit_family_fa_p5);
        passenger6BirthDate = view.findViewById(R.id.txt_birth_date_p6);
        passenger6Title = view.findViewById(R.id.spn_title_p6);
        passenger6VisaType = view.findViewById(R.id.spn_visa_type_p6);
        passenger6NameEn = view.findViewById(R.id.edit_name_en_p6);
        passenger6FamilyEn = view.findViewById(R.id.edit_family_en_p6);
        passenger6PassNumber = view.findViewById(R.id.edit_pass_number_p6);
        passenger6NationalCode = view.findViewById(R.id.edit_national_code_p6);
        passenger6NameFa = view.findViewById(R.id.edit_name_fa_p6);
        passenger6FamilyFa = view.findViewById(R.id.edit_family_fa_p6);
        passenger7BirthDate = view.findViewById(R.id.txt_birth_date_p7);
        passenger7Title = view.findViewById(R.id.spn_title_p7);
        passenger7VisaType = view.findViewById(R.id.spn_visa_type_p7);
        passenger7NameEn = view.findViewById(R.id.edit_name_en_p7);
        passenger7FamilyEn = view.findViewById(R.id.edit_family_en_p7);
        passenger7PassNumber = view.findViewById(R.id.edit_pass_number_p7);
        passenger7NationalCode = view.findViewById(R.id.edit_national_code_p7);
        passenger7NameFa = view.findViewById(R.id.edit_name_fa_p7);
        passenger7FamilyFa = view.findViewById(R.id.edit_family_fa_p7);
        passenger8BirthDate = view.findViewById(R.id.txt_birth_date_p8);
        passenger8Title = view.findViewById(R.id.spn_title_p8);
        passenger8VisaType = view.findViewById(R.id.spn_visa_type_p8);
        passenger8NameEn = view.findViewById(R.id.edit_name_en_p8);
        passenger8FamilyEn = view.findViewById(R.id.edit_family_en_p8);
        passenger8PassNumber = view.findViewById(R.id.edit_pass_number_p8);
        passenger8NationalCode = view.findViewById(R.id.edit_national_code_p8);
        passenger8NameFa = view.findViewById(R.id.edit_name_fa_p8);
        passenger8FamilyFa = view.findViewById(R.id.edit_family_fa_p8);
        passenger9BirthDate = view.findViewById(R.id.txt_birth_date_p9);
        passenger9Title = view.findViewById(R.id.spn_title_p9);
        passenger9VisaType = view.findViewById(R.id.spn_visa_type_p9);
        passenger9NameEn = view.findViewById(R.id.edit_name_en_p9);
        passenger9FamilyEn = view.findViewById(R.id.edit_family_en_p9);
        passenger9PassNumber = view.findViewById(R.id.edit_pass_number_p9);
        passenger9NationalCode = view.findViewById(R.id.edit_national_code_p9);
        passenger9NameFa = view.findViewById(R.id.edit_name_fa_p9);
        passenger9FamilyFa = view.findViewById(R.id.edit_family_fa_p9);
        TextView countryPhoneCode = view.findViewById(R.id.country_phone_code);
        phoneNumber = view.findViewById(R.id.phone_number);
        email = view.findViewById(R.id.edit_email_address);
        // This label is the one the start-date picker writes its date into, and both reserve
        // requests send its text.
        flightNumber = view.findViewById(R.id.txt_flight_number);
        vehicleTypeSpinner = view.findViewById(R.id.spn_vehicle_type);
        origin = view.findViewById(R.id.txt_origin_trip);
        zoneSpinner = view.findViewById(R.id.spn_zone);
        vehicleTypeLayout = view.findViewById(R.id.lay_spn_vehicle_type);
        trip = view.findViewById(R.id.lay_txt_duration_trip);
        zone = view.findViewById(R.id.lay_spn_zone);
        shipping = view.findViewById(R.id.lay_txt_origin);
        destinationLayout1 = view.findViewById(R.id.lay_destination_1);
        destinationLayout2 = view.findViewById(R.id.lay_destination_2);
        destinationLayout3 = view.findViewById(R.id.lay_destination_3);
        destinationLayout4 = view.findViewById(R.id.lay_destination_4);
        destinationLayout5 = view.findViewById(R.id.lay_destination_5);
        destinationLayout6 = view.findViewById(R.id.lay_destination_6);
        destination1 = view.findViewById(R.id.txt_destination1);
        destination2 = view.findViewById(R.id.txt_destination2);
        destination3 = view.findViewById(R.id.txt_destination3);
        destination4 = view.findViewById(R.id.txt_destination4);
        destination5 = view.findViewById(R.id.txt_destination5);
        destination6 = view.findViewById(R.id.txt_destination6);
        removeDestination1 = view.findViewById(R.id.btn_remove_des_1);
        removeDestination2 = view.findViewById(R.id.btn_remove_des_2);
        removeDestination3 = view.findViewById(R.id.btn_remove_des_3);
        removeDestination4 = view.findViewById(R.id.btn_remove_des_4);
        removeDestination5 = view.findViewById(R.id.btn_remove_des_5);
        removeDestination6 = view.findViewById(R.id.btn_remove_des_6);
        addDestinationButton = view.findViewById(R.id.add_destination_btn);
        ins_logo = view.findViewById(R.id.img_ins_logo_item);
        ins_type_fa = view.findViewById(R.id.txt_insurance_type_fa);
        ins_type_en = view.findViewById(R.id.txt_insurance_type_en);
        ins_price = view.findViewById(R.id.txt_insurance_price);
        // generalPanel becomes index 0 of personPanels in initViews.
        generalPanel = view.findViewById(R.id.lay_general_data_box);
        passenger1Panel = view.findViewById(R.id.lay_data_box_p1);
        passenger2Panel = view.findViewById(R.id.lay_data_box_p2);
        passenger3Panel = view.findViewById(R.id.lay_data_box_p3);
        passenger4Panel = view.findViewById(R.id.lay_data_box_p4);
        passenger5Panel = view.findViewById(R.id.lay_data_box_p5);
        passenger6Panel = view.findViewById(R.id.lay_data_box_p6);
        passenger7Panel = view.findViewById(R.id.lay_data_box_p7);
        passenger8Panel = view.findViewById(R.id.lay_data_box_p8);
        passenger9Panel = view.findViewById(R.id.lay_data_box_p9);
        generalToggle = view.findViewById(R.id.general_data_box_opn_cls);
        passenger1Toggle = view.findViewById(R.id.data_box_opn_cls1);
        passenger2Toggle = view.findViewById(R.id.data_box_opn_cls2);
        passenger3Toggle = view.findViewById(R.id.data_box_opn_cls3);
        passenger4Toggle = view.findViewById(R.id.data_box_opn_cls4);
        passenger5Toggle = view.findViewById(R.id.data_box_opn_cls5);
        passenger6Toggle = view.findViewById(R.id.data_box_opn_cls6);
        passenger7Toggle = view.findViewById(R.id.data_box_opn_cls7);
        passenger8Toggle = view.findViewById(R.id.data_box_opn_cls8);
        passenger9Toggle = view.findViewById(R.id.data_box_opn_cls9);
        RelativeLayout generalBox = view.findViewById(R.id.general_box);
        passenger1Box = view.findViewById(R.id.p1_box);
        passenger2Box = view.findViewById(R.id.p2_box);
        passenger3Box = view.findViewById(R.id.p3_box);
        passenger4Box = view.findViewById(R.id.p4_box);
        passenger5Box = view.findViewById(R.id.p5_box);
        passenger6Box = view.findViewById(R.id.p6_box);
        passenger7Box = view.findViewById(R.id.p7_box);
        passenger8Box = view.findViewById(R.id.p8_box);
        passenger9Box = view.findViewById(R.id.p9_box);
        // startDateRow is the row whose click opens the date picker.
        startDateRow = view.findViewById(R.id.lay_start_date);
        next_section = view.findViewById(R.id.lay_form_ins_next);
    }

    /**
     * Panel at index 0 of personPanels; initViews opens it by default, and validateField opens it
     * on a general-field error.
     */
    private LinearLayout generalPanel;
    /**
     * Built in initViews, index 0 for passenger 1; setFieldEnabled reads the spinners through
     * these lists.
     */
    private List<Spinner> titleSpinners;
    private List<Spinner> visaTypeSpinners;
    private LinearLayout startDateRow;
    /**
     * Wires panel toggles, the start-date row, the two city pickers, the six remove buttons and
     * the next button. The handlers reach the lists built in initViews, so this runs after
     * loadFormForType.
     */
    private void setClickListeners() {
        // Each toggle closes its panel when it is open and otherwise opens it through expandPanel,
        // which first closes every panel, so at most one panel is open after any toggle.
        generalToggle.setOnClickListener(view -> {
            if(generalPanel.getVisibility() == View.VISIBLE){
                collapsePanel(0);
            } else {
                expandPanel(0);
            }
        });
        passenger1Toggle.setOnClickListener(view -> {
            if(passenger1Panel.getVisibility() == View.VISIBLE){
                collapsePanel(1);
            } else {
                expandPanel(1);
            }
        });
        passenger2Toggle.setOnClickListener(view -> {
            if(passenger2Panel.getVisibility() == View.VISIBLE){
                collapsePanel(2);
            } else {
                expandPanel(2);
            }
        });
        passenger3Toggle.setOnClickListener(view -> {
            if(passenger3Panel.getVisibility() == View.VISIBLE){
                collapsePanel(3);
            } else {
                expandPanel(3);
            }
        });
        passenger4Toggle.setOnClickListener(view -> {
            if(passenger4Panel.getVisibility() == View.VISIBLE){
                collapsePanel(4);
            } else {
                expandPanel(4);
            }
        });
        passenger5Toggle.setOnClickListener(view -> {
            if(passenger5Panel.getVisibility() == View.VISIBLE){
                collapsePanel(5);
            } else {
                expandPanel(5);
            }
        });
        passenger6Toggle.setOnClickListener(view -> {
            if(passenger6Panel.getVisibility() == View.VISIBLE){
                collapsePanel(6);
            } else {
                expandPanel(6);
            }
        });
        passenger7Toggle.setOnClickListener(view -> {
            if(passenger7Panel.getVisibility() == View.VISIBLE){
                collapsePanel(7);
            } else {
                expandPanel(7);
            }
        });
        passenger8Toggle.setOnClickListener(view -> {
            if(passenger8Panel.getVisibility() == View.VISIBLE){
                collapsePanel(8);
            } else {
                expandPanel(8);
            }
        });
        passenger9Toggle.setOnClickListener(view -> {
            if(passenger9Panel.getVisibility() == View.VISIBLE){
                collapsePanel(9);
            } else {
                expandPanel(9);
            }
        });
        startDateRow.setOnClickListener(view -> {
            // A fresh calendar at the current time both seeds the picker's starting date and takes
            // the chosen date.
            startDateCalendar = Calendar.getInstance();
            // Sets year, month and day on the calendar and keeps its time of day, then writes the
            // date as yyyy-MM-dd into flightNumber; Locale.US keeps the digits ASCII. MONTH is
            // zero-based, so picking month index 2, day 5 of year Y gives "Y-03-05".
            DatePickerDialog.OnDateSetListener ds = (view2, year, monthOfYear, dayOfMonth) -> {
                startDateCalendar.set(Calendar.YEAR, year);
                startDateCalendar.set(Calendar.MONTH, monthOfYear);
                startDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String s2 = sdf.format(startDateCalendar.getTime());
                flightNumber.setText(s2);
            };
            // The picker opens on the date held by the fresh calendar.
            android.app.DatePickerDialog picker = new android.app.DatePickerDialog(this.getContext(),
                    ds,
                    startDateCalendar.get(Calendar.YEAR),
                    startDateCalendar.get(Calendar.MONTH),
                    startDateCalendar.get(Calendar.DAY_OF_MONTH));
            picker.show();
            // earliest selectable start date is tomorrow
            picker.getDatePicker().setMinDate(startDateCalendar.getTimeInMillis() + 86400000L);
        });
        // Both city pickers start SearchActivity with request code 1, the only code
        // onActivityResult handles; the ORIGIN and DESTINATION strings are the values
        // setCityResult branches on.
        origin.setOnClickListener(view -> {
            Intent i = SearchActivity.createIntent(this.getActivity(), 7, "ORIGIN",
                    this.getResources().getString(R.string.origin), R.drawable.ic_location);
            startActivityForResult(i, 1);
        });
        // Opens the same search as the origin row but for a destination, which setCityResult
        // places in the next free slot.
        addDestinationButton.setOnClickListener(view -> {
            Intent i = SearchActivity.createIntent(this.getActivity(), 7, "DESTINATION",
                    this.getResources().getString(R.string.destination), R.drawable.ic_location);
            startActivityForResult(i, 1);
        });
        // Removing a slot shifts each later slot's text up by one and clears the last one it
        // moved. Then it re-shows the add button and re-hides empty rows. The matching id is
        // removed from destinationCityIds so it stays in the same order as the labels.
        removeDestination1.setOnClickListener(view -> {
            // Example: slots holding A, B and C; removing slot 1 clears A, moves B to slot 1 and C
            // to slot 2, leaves slot 3 empty with its row hidden, and remove(0) drops A's id so
            // the ids read B, C.
            addDestinationButton.setVisibility(View.VISIBLE);
            destination1.setText(null);
            // remove with an int argument removes by position, not by value; with no ids stored it
            // throws IndexOutOfBoundsException.
            destinationCityIds.remove(0);
            if(destination2.getText() != null){
                destination1.setText(destination2.getText());
                destination2.setText(null);
                if(destination3.getText() != null){
                    destination2.setText(destination3.getText());
                    destination3.setText(null);
                    if(destination4.getText() != null){
                        destination3.setText(destination4.getText());
                        destination4.setText(null);
                        if(destination5.getText() != null){
                            destination4.setText(destination5.getText());
                            destination5.setText(null);
                            if(destination6.getText() != null){
                                destination5.setText(destination6.getText());
                                destination6.setText(null);
                            }
                        }
                    }
                }
            } hideEmptyDestinations();
        });
        // Same shift starting at slot 2; slot 1 and the id at index 0 stay as they are.
        removeDestination2.setOnClickListener(view -> {
            addDestinationButton.setVisibility(View.VISIBLE);
            destination2.setText(null);
            destinationCityIds.remove(1);
            if(destination3.getText() != null){
                destination2.setText(destination3.getText());
                destination3.setText(null);
                if(destination4.getText() != null){
                    destination3.setText(destination4.getText());
                    destination4.setText(null);
                    if(destination5.getText() != null){
                        destination4.setText(destination5.getText());
                        destination5.setText(null);
                        if(destination6.getText() != null){
                            destination5.setText(destination6.getText());
                            destination6.setText(null);
                        }
                    }
                }
            } hideEmptyDestinations();
        });
        // Same shift starting at slot 3; the id at index 2 is dropped and later ids move down one
        // place.
        removeDestination3.setOnClickListener(view -> {
            addDestinationButton.setVisibility(View.VISIBLE);
            destination3.setText(null);
            destinationCityIds.remove(2);
            if(destination4.getText() != null){
                destination3.setText(destination4.getText());
                destination4.setText(null);
                if(destination5.getText() != null){
                    destination4.setText(destination5.getText());
                    destination5.setText(null);
                    if(destination6.getText() != null){
                        destination5.setText(destination6.getText());
                        destination6.setText(null);
                    }
                }
            } hideEmptyDestinations();
        });
        // Same shift starting at slot 4, dropping the id at index 3.
        removeDestination4.setOnClickListener(view -> {
            addDestinationButton.setVisibility(View.VISIBLE);
            destination4.setText(null);
            destinationCityIds.remove(3);
            if(destination5.getText() != null){
                destination4.setText(destination5.getText());
                destination5.setText(null);
                if(destination6.getText() != null){
                    destination5.setText(destination6.getText());
                    destination6.setText(null);
                }
            } hideEmptyDestinations();
        });
        // Only slot 6 can move up into slot 5 here; the id at index 4 is dropped.
        removeDestination5.setOnClickListener(view -> {
            addDestinationButton.setVisibility(View.VISIBLE);
            destination5.setText(null);
            destinationCityIds.remove(4);
            if(destination6.getText() != null){
                destination5.setText(destination6.getText());
                destination6.setText(null);
            } hideEmptyDestinations();
        });
        // Slot 6 has nothing after it, so only its text and the id at index 5 are cleared.
        removeDestination6.setOnClickListener(view -> {
            addDestinationButton.setVisibility(View.VISIBLE);
            destination6.setText(null);
            destinationCityIds.remove(5);
            hideEmptyDestinations();
        });
        // The next button passes this form's type, 6 or 7, to the host.
        next_section.setOnClickListener(view -> presenter.onStepSelected(insuranceType));
    }

    /**
     * Accordion opening: closes all panels, then shows the one at position and points its arrow
     * up; position 0 is the general panel and k is passenger k.
     */
    private void expandPanel(int position) {
        collapseAllPanels();
        personPanels.get(position).setVisibility(View.VISIBLE);
        personToggleList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
    }

    /**
     * Closes one panel without touching the others, so after it every panel may be closed.
     */
    private void collapsePanel(int position) {
        personPanels.get(position).setVisibility(View.GONE);
        personToggleList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
    }

    /**
     * initViews runs first because it sets passengerCount and builds the lists the handlers need;
     * a type other than 6 or 7 leaves passengerCount at 0 and the header unfilled.
     */
    private void loadFormForType(int type) {
        initViews(type);
        switch (type) {
            case 7:
                bindDomesticInsurance();
                break;
            case 6:
                bindForeignInsurance();
                break;
        }
    }

    /**
     * Hides the four domestic-only rows, then fills the header only when both header data and
     * passengers were supplied.
     */
    private void bindForeignInsurance() {
        shipping.setVisibility(View.GONE);
        vehicleTypeLayout.setVisibility(View.GONE);
        zone.setVisibility(View.GONE);
        trip.setVisibility(View.GONE);
        if (foreignData != null && foreignPassengers != null) {
            ins_type_fa.setText(foreignData.getZoneNameFa());
            ins_type_en.setText(foreignData.getZoneNameEn());
            // Glide.with(this) ties the logo load to this fragment's lifecycle, and
            // DiskCacheStrategy.ALL keeps the image in Glide's disk cache.
            DrawableTypeRequest request = Glide.with(this).load(foreignData.getLogo2());
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(ins_logo);
            // The total sums base price plus tax over all quoted passengers, so 100 + 10 and 200 +
            // 20 give 330, shown with the currency label appended. The sum is an int, so a total
            // above Integer.MAX_VALUE wraps around.
            int totalPrice = 0;
            for (int i = 0; i < foreignPassengers.size(); i++) {
                totalPrice = totalPrice + foreignPassengers.get(i).getBasePrice() + foreignPassengers.get(i).getTax();
            }
            String insPrice = totalPrice + " ریال ";
            ins_price.setText(insPrice);
        }
    }

    /**
     * Shows the domestic-only rows, then fills the header from the domestic data when it and the
     * passengers were supplied.
     */
    private void bindDomesticInsurance() {
        shipping.setVisibility(View.VISIBLE);
        vehicleTypeLayout.setVisibility(View.VISIBLE);
        zone.setVisibility(View.VISIBLE);
        trip.setVisibility(View.VISIBLE);
        if (domesticData != null && domesticPassengers != null) {
            String faName = domesticData.getFaName();
            String enName = domesticData.getEnName();
            ins_type_fa.setText(faName);
            ins_type_en.setText(enName);
            DrawableTypeRequest request = Glide.with(this).load(domesticData.getLogo());
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(ins_logo);
            // Same base-plus-tax sum as the foreign header, over the domestic passengers.
            int price = 0;
            for (int i = 0; i < domesticPassengers.size(); i++) {
                price = price + domesticPassengers.get(i).getBasePrice() + domesticPassengers.get(i).getTax();
            }
            String insPrice = price + " ریال ";
            ins_price.setText(insPrice);
        }
    }

    /**
     * Builds every per-index list and sets the defaults; it reads the passenger list of the chosen
     * type, so the matching constructor must have supplied it.
     */
    private void initViews(int type) {
        switch (type) {
            case 7:
                passengerCount = domesticPassengers.size();
                // Before any pick, this hides each destination row whose label is empty.
                hideEmptyDestinations();
                break;
            case 6:
                passengerCount = foreignPassengers.size();
                break;
        }

        // Both reserve lists are recreated each time the view is built, so a second pass does not
        // add the passengers again.
        foreignPassengerList = new ArrayList<>();
        domesticPassengerList = new ArrayList<>();

        // State icons in panel order: general first, then passengers 1 to 9.
        imgStates = new ArrayList<>();
        imgStates.add(generalStateIcon);
        imgStates.add(passenger1StateIcon);
        imgStates.add(passenger2StateIcon);
        imgStates.add(passenger3StateIcon);
        imgStates.add(passenger4StateIcon);
        imgStates.add(passenger5StateIcon);
        imgStates.add(passenger6StateIcon);
        imgStates.add(passenger7StateIcon);
        imgStates.add(passenger8StateIcon);
        imgStates.add(passenger9StateIcon);

        personBoxList = new ArrayList<>();
        personBoxList.add(passenger1Box);
        personBoxList.add(passenger2Box);
        personBoxList.add(passenger3Box);
        personBoxList.add(passenger4Box);
        personBoxList.add(passenger5Box);
        personBoxList.add(passenger6Box);
        personBoxList.add(passenger7Box);
        personBoxList.add(passenger8Box);
        personBoxList.add(passenger9Box);

        // All nine boxes are hidden first, then the first passengerCount are shown, so three
        // passengers show boxes 1 to 3.
        for(int i = 0; i < personBoxList.size(); i++){
            personBoxList.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < passengerCount; i++) {
            personBoxList.get(i).setVisibility(View.VISIBLE);
        }

        // Panels in the same order as imgStates and personToggleList, so one index addresses a
        // panel, its arrow and its icon.
        personPanels = new ArrayList<>();
        personPanels.add(generalPanel);
        personPanels.add(passenger1Panel);
        personPanels.add(passenger2Panel);
        personPanels.add(passenger3Panel);
        personPanels.add(passenger4Panel);
        personPanels.add(passenger5Panel);
        personPanels.add(passenger6Panel);
        personPanels.add(passenger7Panel);
        personPanels.add(passenger8Panel);
        personPanels.add(passenger9Panel);

        personToggleList = new ArrayList<>();
        personToggleList.add(generalToggle);
        personToggleList.add(passenger1Toggle);
        personToggleList.add(passenger2Toggle);
        personToggleList.add(passenger3Toggle);
        personToggleList.add(passenger4Toggle);
        personToggleList.add(passenger5Toggle);
        personToggleList.add(passenger6Toggle);
        personToggleList.add(passenger7Toggle);
        personToggleList.add(passenger8Toggle);
        personToggleList.add(passenger9Toggle);

        // Passenger order here matches the search passenger lists used for the birth-date prefill
        // below.
        birthDates = new ArrayList<>();
        birthDates.add(passenger1BirthDate);
        birthDates.add(passenger2BirthDate);
        birthDates.add(passenger3BirthDate);
        birthDates.add(passenger4BirthDate);
        birthDates.add(passenger5BirthDate);
        birthDates.add(passenger6BirthDate);
        birthDates.add(passenger7BirthDate);
        birthDates.add(passenger8BirthDate);
        birthDates.add(passenger9BirthDate);

        titleSpinners = new ArrayList<>();
        titleSpinners.add(passenger1Title);
        titleSpinners.add(passenger2Title);
        titleSpinners.add(passenger3Title);
        titleSpinners.add(passenger4Title);
        titleSpinners.add(passenger5Title);
        titleSpinners.add(passenger6Title);
        titleSpinners.add(passenger7Title);
        titleSpinners.add(passenger8Title);
        titleSpinners.add(passenger9Title);

        visaTypeSpinners = new ArrayList<>();
        visaTypeSpinners.add(passenger1VisaType);
        visaTypeSpinners.add(passenger2VisaType);
        visaTypeSpinners.add(passenger3VisaType);
        visaTypeSpinners.add(passenger4VisaType);
        visaTypeSpinners.add(passenger5VisaType);
        visaTypeSpinners.add(passenger6VisaType);
        visaTypeSpinners.add(passenger7VisaType);
        visaTypeSpinners.add(passenger8VisaType);
        visaTypeSpinners.add(passenger9VisaType);

        nameEnEdits = new ArrayList<>();
        nameEnEdits.add(passenger1NameEn);
        nameEnEdits.add(passenger2NameEn);
        nameEnEdits.add(passenger3NameEn);
        nameEnEdits.add(passenger4NameEn);
        nameEnEdits.add(passenger5NameEn);
        nameEnEdits.add(passenger6NameEn);
        nameEnEdits.add(passenger7NameEn);
        nameEnEdits.add(passenger8NameEn);
        nameEnEdits.add(passenger9NameEn);

        familyEnEdits = new ArrayList<>();
        familyEnEdits.add(passenger1FamilyEn);
        familyEnEdits.add(passenger2FamilyEn);
        familyEnEdits.add(passenger3FamilyEn);
        familyEnEdits.add(passenger4FamilyEn);
        familyEnEdits.add(passenger5FamilyEn);
        familyEnEdits.add(passenger6FamilyEn);
        familyEnEdits.add(passenger7FamilyEn);
        familyEnEdits.add(passenger8FamilyEn);
        familyEnEdits.add(passenger9FamilyEn);

        passNumberEdits = new ArrayList<>();
        passNumberEdits.add(passenger1PassNumber);
        passNumberEdits.add(passenger2PassNumber);
        passNumberEdits.add(passenger3PassNumber);
        passNumberEdits.add(passenger4PassNumber);
        passNumberEdits.add(passenger5PassNumber);
        passNumberEdits.add(passenger6PassNumber);
        passNumberEdits.add(passenger7PassNumber);
        passNumberEdits.add(passenger8PassNumber);
        passNumberEdits.add(passenger9PassNumber);

        nationalCodeEdits = new ArrayList<>();
        nationalCodeEdits.add(passenger1NationalCode);
        nationalCodeEdits.add(passenger2NationalCode);
        nationalCodeEdits.add(passenger3NationalCode);
        nationalCodeEdits.add(passenger4NationalCode);
        nationalCodeEdits.add(passenger5NationalCode);
        nationalCodeEdits.add(passenger6NationalCode);
        nationalCodeEdits.add(passenger7NationalCode);
        nationalCodeEdits.add(passenger8NationalCode);
        nationalCodeEdits.add(passenger9NationalCode);

        nameFaEdits = new ArrayList<>();
        nameFaEdits.add(passenger1NameFa);
        nameFaEdits.add(passenger2NameFa);
        nameFaEdits.add(passenger3NameFa);
        nameFaEdits.add(passenger4NameFa);
        nameFaEdits.add(passenger5NameFa);
        nameFaEdits.add(passenger6NameFa);
        nameFaEdits.add(passenger7NameFa);
        nameFaEdits.add(passenger8NameFa);
        nameFaEdits.add(passenger9NameFa);

        familyFaEdits = new ArrayList<>();
        familyFaEdits.add(passenger1FamilyFa);
        familyFaEdits.add(passenger2FamilyFa);
        familyFaEdits.add(passenger3FamilyFa);
        familyFaEdits.add(passenger4FamilyFa);
        familyFaEdits.add(passenger5FamilyFa);
        familyFaEdits.add(passenger6FamilyFa);
        familyFaEdits.add(passenger7FamilyFa);
        familyFaEdits.add(passenger8FamilyFa);
        familyFaEdits.add(passenger9FamilyFa);

        // Opens the general panel; it needs personPanels and personToggleList filled, which is why
        // it comes after them.
        expandPanel(0);

        // Prefills birth dates from the searched passengers, which setFieldEnabled later sends
        // back as text.
        switch (type) {
            case 6:
                for (int i = 0; i < passengerCount; i++) {
                    birthDates.get(i).setText(foreignPassengers.get(i).getBirthdate());
                }
                break;
            case 7:
                for (int i = 0; i < passengerCount; i++) {
                    birthDates.get(i).setText(domesticPassengers.get(i).getBirthdate());
                }
                break;
        }

        // One adapter serves all nine title spinners; selection 0 makes each passenger's default
        // the first title, which setFieldEnabled maps to gender 1. These strings, spaces included,
        // must match the cases in setFieldEnabled.
        String[] p = new String[] {" آقا ", " خانوم "};
        ArrayAdapter<String> adapter_p = new ArrayAdapter<>(this.getActivity(), R.layout.row_spn2, p);
        adapter_p.setDropDownViewResource(R.layout.row_spn_dropdown);
        passenger1Title.setAdapter(adapter_p);
        passenger1Title.setSelection(0);

        passenger2Title.setAdapter(adapter_p);
        passenger2Title.setSelection(0);

        passenger3Title.setAdapter(adapter_p);
        passenger3Title.setSelection(0);

        passenger4Title.setAdapter(adapter_p);
        passenger4Title.setSelection(0);

        passenger5Title.setAdapter(adapter_p);
        passenger5Title.setSelection(0);

        passenger6Title.setAdapter(adapter_p);
        passenger6Title.setSelection(0);

        passenger7Title.setAdapter(adapter_p);
        passenger7Title.setSelection(0);

        passenger8Title.setAdapter(adapter_p);
        passenger8Title.setSelection(0);

        passenger9Title.setAdapter(adapter_p);
        passenger9Title.setSelection(0);

        // One adapter serves all nine visa spinners; selection 0 gives the first label, which
        // setFieldEnabled maps to visa code 1.
        String[] visaType = new String[] {" یکبار ورود ", " چندبار ورود "};
        ArrayAdapter<String> visaTypeAdapter = new ArrayAdapter<>(this.getActivity(), R.layout.row_spn2, visaType);
        visaTypeAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        passenger1VisaType.setAdapter(visaTypeAdapter);
        passenger1VisaType.setSelection(0);

        passenger2VisaType.setAdapter(visaTypeAdapter);
        passenger2VisaType.setSelection(0);

        passenger3VisaType.setAdapter(visaTypeAdapter);
        passenger3VisaType.setSelection(0);

        passenger4VisaType.setAdapter(visaTypeAdapter);
        passenger4VisaType.setSelection(0);

        passenger5VisaType.setAdapter(visaTypeAdapter);
        passenger5VisaType.setSelection(0);

        passenger6VisaType.setAdapter(visaTypeAdapter);
        passenger6VisaType.setSelection(0);

        passenger7VisaType.setAdapter(visaTypeAdapter);
        passenger7VisaType.setSelection(0);

        passenger8VisaType.setAdapter(visaTypeAdapter);
        passenger8VisaType.setSelection(0);

        passenger9VisaType.setAdapter(visaTypeAdapter);
        passenger9VisaType.setSelection(0);

        // Reads the field rather than the type argument; loadFormForType passes insuranceType, so
        // both agree.
        if (insuranceType == 7) {
            // Order and text of these labels must match the switch in setFieldEnabled, which maps
            // them to codes 26 to 29 in this order.
            String[] trip = new String[]{
                    "هواپیما",
                    "وسیله نقلیه جاده ای",
                    "قطار",
                    "کشتی"
            };
            ArrayAdapter<String> adapter_trip = new ArrayAdapter<>(this.getActivity(), R.layout.row_spn2, trip);
            adapter_trip.setDropDownViewResource(R.layout.row_spn_dropdown);
            vehicleTypeSpinner.setAdapter(adapter_trip);
            vehicleTypeSpinner.setSelection(0);
            // The origin label starts with the duration from domesticData; an ORIGIN pick replaces
            // it with the city label.
            origin.setText(domesticData.getDuration());
            // Only validateField reads the zone spinner, and only to check that it is not empty;
            // the chosen zone is not put in the reserve request.
            String[] zone = new String[]{
                    "طرح یک",
                    "طرح دو",
                    "طرح سه",
                    "طرح چهار"
            };
            ArrayAdapter<String> adapter_zone = new ArrayAdapter<>(this.getActivity(), R.layout.row_spn2, zone);
            adapter_zone.setDropDownViewResource(R.layout.row_spn_dropdown);
            zoneSpinner.setAdapter(adapter_zone);
            zoneSpinner.setSelection(0);
        }
    }

}
