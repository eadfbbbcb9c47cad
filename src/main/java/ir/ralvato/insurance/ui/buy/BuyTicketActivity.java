/*
 * Runs the checkout screen for one booking, which can be a domestic flight, a foreign flight, a
 * domestic hotel, a foreign hotel or a transfer, all chosen by the KEY_TYPE intent extra. onCreate
 * wires the presenter and view model. When showCountry receives the core country, the screen
 * either builds its pages at once or first asks for baggage information, and onBaggageInfoReceived
 * then builds them. Each form page in the non-swipeable pager fills part of one shared request
 * object as the user moves forward. The submit methods send that request through the presenter.
 * The pre-book and bank-data callbacks then store the invoice, amount and bank-sign request. From
 * there, onPaymentConfirmed and onCreditReceived lead either to the credit payment screen or to a
 * bank page opened in an external view.
 */
package ir.ralvato.insurance.ui.buy;

import android.support.v4.content.ContextCompat;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import org.parceler.Parcels;

import retrofit2.Response;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.response.Pax;
import ir.ralvato.insurance.models.api.response.RspBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspBaggageServiceItem;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspCredit;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspFBankData;
import ir.ralvato.insurance.models.api.response.RspFBankDataItem;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelPreBook;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.models.api.response.RspTransferPreBook;
import ir.ralvato.insurance.ui.buy.adapter.PassengerPagerAdapter;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.ui.buy.callbacks.ItemProvider;
import ir.ralvato.insurance.ui.buy.fragments.CountryCodeDialogFragment;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.PaymentDialogFragment;
import ir.ralvato.insurance.ui.buy.fragments.PaymentMenuBSDialogFragment;
import ir.ralvato.insurance.ui.gallery.GalleryActivity;
import ir.ralvato.insurance.ui.payment.PaymentActivity;
import ir.ralvato.insurance.ui.views.CustomViewPager;
import ir.ralvato.insurance.util.IntentExtras;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.BuyViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements BuyTicketView so the presenter can call back the on...Received, onError and
 * onToken... methods. These callbacks share state only through the fields below, so each one
 * relies on the earlier steps having already set the fields it reads.
 */
public class BuyTicketActivity extends AppCompatActivity implements BuyTicketView {

    /**
     * Holds the form pages. initFromIntent turns swiping off, so the page changes only through
     * onNavigated, onBackPressed and the pager's own calls.
     */
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;

    @BindView(R.id.crd_root)
    CoordinatorLayout crd_root;

    /**
     * Child 1 of this layout is the TextView that shows the previous page title. onNavigated
     * matches it by its view id.
     */
    @BindView(R.id.lay_prev)
    LinearLayout lay_prev;

    /**
     * Child 0 of this layout is the TextView that shows the next page title. refreshNavButtons
     * hides it on the last page.
     */
    @BindView(R.id.lay_next)
    LinearLayout lay_next;

    @BindView(R.id.img_hotel)
    ImageView img_hotel;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.rating_bar)
    RatingBar rating_bar;

    @BindView(R.id.txt_discount)
    TextView txt_discount;

    @BindView(R.id.txt_board_price)
    TextView txt_board_price;

    @BindView(R.id.txt_online_price)
    TextView txt_online_price;

    @BindView(R.id.txt_show_pictures)
    TextView txt_show_pictures;

    @BindView(R.id.lay_map)
    android.widget.LinearLayout lay_map;

    /**
     * Card for flight details. applyTypeVisibility shows it only for booking types 0 and 1.
     */
    @BindView(R.id.root)
    CardView root;

    /**
     * Card for hotel details, shown only for types 2 and 3. showForeignHotel mirrors its first
     * child.
     */
    @BindView(R.id.root_hotel)
    CardView root_hotel;

    @BindView(R.id.img_departure_airline)
    ImageView img_departure_airline;

    @BindView(R.id.txt_origin_abb)
    TextView txt_origin_abb;

    @BindView(R.id.txt_destination_abb)
    TextView txt_destination_abb;

    @BindView(R.id.txt_departure_time)
    TextView txt_departure_time;

    /**
     * Its first two children are stop markers. They show for one and for two or more intermediate
     * stops, as worked out in showAvailabilityInfo.
     */
    @BindView(R.id.lay_connections)
    LinearLayout lay_connections;

    @BindView(R.id.txt_connection)
    TextView txt_connection;

    @BindView(R.id.txt_arrive_time)
    TextView txt_arrive_time;

    @BindView(R.id.lay_return)
    LinearLayout lay_return;

    @BindView(R.id.img_return_airline)
    ImageView img_return_airline;

    @BindView(R.id.txt_origin_abb_ret)
    TextView txt_origin_abb_ret;

    @BindView(R.id.txt_destination_abb_ret)
    TextView txt_destination_abb_ret;

    @BindView(R.id.txt_departure_time_ret)
    TextView txt_departure_time_ret;

    @BindView(R.id.lay_connections_ret)
    LinearLayout lay_connections_ret;

    @BindView(R.id.txt_connection_ret)
    TextView txt_connection_ret;

    @BindView(R.id.txt_arrive_time_ret)
    TextView txt_arrive_time_ret;

    @BindView(R.id.txt_price)
    TextView txt_price;

    @BindView(R.id.txt_price_main)
    TextView txt_price_main;

    @BindView(R.id.lay_pin)
    LinearLayout lay_pin;

    @BindView(R.id.txt_fee_title)
    TextView txt_fee_title;

    /**
     * Container that createRouteCard output is added to for transfers. It is visible only for type
     * 4.
     */
    @BindView(R.id.lay_transfer_adapter_root)
    LinearLayout lay_transfer_adapter_root;

    /**
     * Filled by the injector in onCreate. It must be set before attachView is called.
     */
    @Inject
    BuyTicketPresenter presenter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Source of the token, session id, login state and user details. It is created in onCreate
     * after injection supplies viewModelFactory.
     */
    private BuyViewModel viewModel;

    /**
     * Set only in initFromIntent, so it reads 0 until then. That is why showCountry reads KEY_TYPE
     * from the intent directly.
     */
    private int bookingType;

    /**
     * Always three entries, handed to PassengerPagerAdapter. For flights they are adults, children
     * and infants. For hotels they are the room count followed by two zeros, and for transfers
     * they are 1, 0, 0.
     */
    private int[] passengerCounts;
    /**
     * Flight identifiers taken from the intent object. submitFlightBook copies them into
     * fBankDataRequest.
     */
    private String relationId;
    private int recommendationId;
    private int combinationId;
    private String address;

    /**
     * One ItemProvider per form page, added through addPageStep in registration order and read by
     * pager position. The last pager page is never looked up here.
     */
    private List<ItemProvider> pageSteps;
    /**
     * Step of the page currently shown. It is null until the first page change or the first Next
     * press.
     */
    private ItemProvider currentStep;

    /**
     * These three requests are created in initVariables and filled page by page in onNavigated.
     * bankSignRequest is built only by the bank-data and pre-book callbacks, so submitBankSign
     * needs one of those callbacks to have run first.
     */
    private ReqHotelPreBook hotelPreBookRequest;
    private ReqFBankData fBankDataRequest;
    private ReqTransferPreBook transferPreBookRequest;
    private ReqBankSign bankSignRequest;

    private String returnUrl;
    /**
     * Invoice from the latest bank-data or pre-book response. openCreditPayment passes it on.
     */
    private String invoiceNumber;
    /**
     * Set only by the transfer pre-book response. When it is non-null it changes key_type in
     * buildPaymentUrl and adds an extra in openCreditPayment.
     */
    private String returnInvoiceNumber;
    private String mobileSession;
    /**
     * Amount from the latest response. onCreditReceived compares the user's credit against it.
     */
    private int paymentAmount;
    private String sessionId;

    private int hotelId;

    /**
     * Exactly one of these two is set for a hotel booking. submitHotelPreBook picks the foreign
     * one when hotelItem is null.
     */
    private RspHotelSearch.Item hotelItem;
    private RspForeignHotelSearch.Item foreignHotelItem;

    /**
     * -1 means baggage info has not been resolved yet. 0 means no baggage selection; 1 to 4 follow
     * the service shapes in onBaggageInfoReceived. Paging setup in initFromIntent waits until this is no
     * longer -1.
     */
    private int bagMode = -1;
    private RspCoreCountry coreCountry;
    /**
     * True while the credit menu is showing. While it is true, refreshNavButtons closes the menu,
     * and the pre-book callbacks go straight to bank signing instead of opening the payment
     * dialog.
     */
    private boolean creditPending;

    /**
     * A new fragment is made by each showPaymentDialog call. onPaymentConfirmed dismisses it, so
     * it must come after a dialog has been shown.
     */
    private PaymentDialogFragment paymentDialog;
    /**
     * Created once in initVariables and reused by every showCreditMenu call.
     */
    private PaymentMenuBSDialogFragment paymentMenuDialog;

    private CountryCodeDialogFragment countryCodeDialog;

    /**
     * Filled by onBaggageInfoReceived. The outbound list is set in baggage modes 1 to 4; the
     * inbound list only in modes 2 and 4.
     */
    private List<Pax> outboundPaxList;
    private List<Pax> inboundPaxList;

    private boolean isCaspianCharter;

    /*
     * bookingType :
     * 0 => domestic flight
     * 1 => foreign flight
     * 2 => domestic hotel
     * 3 => foreign hotel
     * 4 => transfer
     * */

    private void initFromIntent() {

        // Reads the booking from the intent extras, fills the type-specific fields, renders the
        // header card, then builds the pager with the resolved bagMode. The callers run it only
        // after bagMode is no longer -1, except when a service response matches no shape. With no
        // extras the activity finishes.
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            finish();
            return;
        }

        // An absent KEY_TYPE gives 0, a domestic flight. applyTypeVisibility must run after this
        // line because it switches on bookingType.
        bookingType = extras.getInt("KEY_TYPE");
        applyTypeVisibility();

        if (bookingType == 2) {

            RspHotelSearch.Item hotelItem = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));

            // A hotel uses the first slot for the room count from KEY_NO_OF_ROOMS; the other two
            // stay 0.
            passengerCounts = new int[]{
                    extras.getInt("KEY_NO_OF_ROOMS"),
                    0,
                    0};

            hotelId = hotelItem.getId();

            // The view model's session id is later copied into hotelPreBookRequest by
            // submitHotelPreBook.
            sessionId = viewModel.getSessionId();

            this.hotelItem = hotelItem;

            showHotel(hotelItem);

        } else if (bookingType == 3) {

            RspForeignHotelSearch.Item hotelItem = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));

            passengerCounts = new int[]{
                    extras.getInt("KEY_NO_OF_ROOMS"),
                    0,
                    0};

            hotelId = hotelItem.getId();

            sessionId = viewModel.getSessionId();

            foreignHotelItem = hotelItem;

            showForeignHotel(foreignHotelItem);

        } else if (bookingType == 4) {

            // transferPreBookRequest already exists here because onCreate runs initVariables
            // before any callback can reach this method.
            transferPreBookRequest.setSession_id(extras.getString("SESSION_ID"));
            // Two slots. A one-way transfer leaves routeIds[1] at 0.
            int[] routeIds = new int[2];

            ArrayList<RspSearchRoute.RouteItem.Route> routes = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));

            RspSearchRoute.RouteItem.Route route = routes.get(0);
            CardView departure = createRouteCard(route, true, false);
            lay_transfer_adapter_root.addView(departure);

            routeIds[0] = route.getId();

            if (routes.size() == 2) {

                route = routes.get(1);
                // The return card's third argument is true when the return route's origin id
                // equals the departure route's origin id. createRouteCard passes it on to the
                // price lookups.
                CardView ret = createRouteCard(route, false, route.getOrg_id() == routes.get(0).getOrg_id());
                lay_transfer_adapter_root.addView(ret);

                routeIds[1] = route.getId();

            }

            transferPreBookRequest.setRoutes(routeIds);

            // A transfer always sets up a single passenger, which the adapter receives as 1, 0, 0.
            passengerCounts = new int[]{
                    1,
                    0,
                    0};

        } else if (bookingType == 0) {

            RspDeparture departure = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));

            passengerCounts = new int[]{
                    departure.getQuantityAdt(),
                    departure.getQuantityChd(),
                    departure.getQuantityInf()};

            relationId = departure.getRelId();
            recommendationId = departure.getRecId();
            combinationId = departure.getComId();
            address = departure.getAddress();

            showDepartureInfo(departure);

            // True only when the flight type is not "charter" and the English airline name equals
            // a fixed value. Pages read it through isCaspianCharter().
            isCaspianCharter = !departure.getFlightType().equals("charter") && departure.getAirlineNameEn().equals("Caspian");

        } else if (bookingType == 1) {

            RspFlightAvailability availability = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));

            passengerCounts = new int[]{
                    availability.getQuantity_adt(),
                    availability.getQuantity_chd(),
                    availability.getQuantity_inf()};

            relationId = availability.getRel_id();
            recommendationId = availability.getRec_id();
            combinationId = availability.getCom_id();
            address = availability.getAddress();

            showAvailabilityInfo(availability);

        }

        crd_root.setVisibility(View.VISIBLE);
        // The adapter receives this activity, the booking type, the counts and bagMode, and
        // decides the pages from them.
        PassengerPagerAdapter adapter = new PassengerPagerAdapter(getSupportFragmentManager(), bookingType, passengerCounts, this, bagMode);
        view_pager.setAdapter(adapter);
        // With swiping off, a page cannot be left without onNavigated checking isReady.
        view_pager.setPagingEnabled(false);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                refreshNavButtons();

                // With 4 pages, steps are read for positions 0 to 2. On position 3, currentStep
                // keeps the step of position 2.
                if (i < view_pager.getAdapter().getCount() - 1)
                    currentStep = pageSteps.get(i);

                PassengerPagerAdapter adapter = (PassengerPagerAdapter) view_pager.getAdapter();

                String nextPageTitle = adapter.getPageTitle(i + 1, getString(R.string.record_information));
                // The first page's back label reads exit, which matches onNavigated finishing the
                // activity at position 0.
                String prevPageTitle = (i > 0) ? adapter.getPageTitle(i - 1, "") : getString(R.string.exit);

                ((TextView)lay_next.getChildAt(0)).setText(nextPageTitle);
                ((TextView)lay_prev.getChildAt(1)).setText(prevPageTitle);

            }
        });

        // Page 0 is shown without firing onPageSelected, so its Next label is set here once.
        String nextPageTitle = adapter.getPageTitle(1, getString(R.string.record_information));

        ((TextView)lay_next.getChildAt(0)).setText(nextPageTitle);

    }

    private CardView createRouteCard(RspSearchRoute.RouteItem.Route route, boolean isDeparture, boolean isInternal) {

        // The card is inflated without a parent, so its layout params are built and set by hand
        // below.
        CardView layout = (CardView) LayoutInflater.from(this).inflate(R.layout.adapter_transfer_route, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int padding = getResources().getDimensionPixelSize(R.dimen.flight_adapter_padding);

        // Only left, right and top margins are set, so stacked cards are spaced by each card's top
        // margin.
        params.leftMargin = padding;
        params.rightMargin = padding;
        params.topMargin = padding;

        layout.setLayoutParams(params);

        ImageView img_org = (ImageView) layout.findViewById(R.id.img_org);
        com.rey.material.widget.Button btn_choose = (com.rey.material.widget.Button) layout.findViewById(R.id.btn_choose);
        TextView txt_transfer_price = (TextView) layout.findViewById(R.id.txt_transfer_price);
        TextView txt_pure_price = (TextView) layout.findViewById(R.id.txt_pure_price);
        TextView txt_date = (TextView) layout.findViewById(R.id.txt_date);
        ImageView img_car = (ImageView) layout.findViewById(R.id.img_car);
        TextView txt_cars = (TextView) layout.findViewById(R.id.txt_cars);
        TextView txt_facilities = (TextView) layout.findViewById(R.id.txt_facilities);

        String imageUrl = "http://booking.example/wp-content/themes/main/images/transfer/org/<<IMAGE_NAME_REGEX>>.png";

        // The route's origin id replaces the placeholder in the URL template. For example, org id
        // 12 ends the path in "org/12.png".
        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", "" + route.getOrg_id());

        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(imageUrl);
        imageRequest.placeholder(R.color.yellow);
        imageRequest.error(R.color.colorPrimaryDark);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_org);

        String currency = " " + getString(R.string.rial);

        // The first price flag is !isDeparture, so it is true for the return card. isInternal
        // comes from the origin comparison made in initFromIntent.
        String transferPrice = ViewUtils.groupDigitsWithCommas("" + route.getPrice().getPrice(!isDeparture, isInternal)) + currency;
        String purePrice = ViewUtils.groupDigitsWithCommas("" + route.getPrice().getPurePrice(!isDeparture, isInternal)) + currency;

        txt_pure_price.setText(purePrice);
        txt_transfer_price.setText(transferPrice);
        txt_date.setText(route.getDate());

        // The pure price is shown struck through next to the transfer price.
        txt_pure_price.setPaintFlags(txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        imageUrl = "http://booking.example/wp-content/themes/main/images/transfer/car/<<IMAGE_NAME_REGEX>>.png";

        // The car image uses the id of the first car, so getCars() must not be empty.
        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", "" + route.getCars().get(0).getId());

        imageRequest = Glide.with(this).load(imageUrl);
        imageRequest.placeholder(android.R.color.white);
        imageRequest.error(R.color.colorPrimaryDark);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_car);

        // Cars and facilities are joined with commas using each element's toString.
        txt_cars.setText(TextUtils.join(",", route.getCars()));
        txt_facilities.setText(TextUtils.join(",", route.getFacilities()));

        // The card is shown here only as a summary, so its choose button is hidden.
        btn_choose.setVisibility(View.GONE);

        return layout;

    }

    private void initVariables() {

        // Runs at the end of onCreate, before any presenter callback can call initFromIntent,
        // which writes into transferPreBookRequest.
        pageSteps = new ArrayList<>();

        fBankDataRequest = new ReqFBankData();
        hotelPreBookRequest = new ReqHotelPreBook();
        transferPreBookRequest = new ReqTransferPreBook();

        returnUrl = "http://booking.example/return/";

        // The single credit menu fragment that showCreditMenu and dismissPaymentMenu act on.
        paymentMenuDialog = new PaymentMenuBSDialogFragment();

    }

    private String buildPaymentUrl(RspBankSign.Item item, String sdkUrl) {

        // For example, bookingType 4 with return invoice "R77" gives "4--R77"; with no return
        // invoice it gives "4".
        String keyType = bookingType + ((returnInvoiceNumber != null) ? ("--" + returnInvoiceNumber) : "");

        try {

            // Builds the query string that starts with "?". onBankSignReceived appends it to the
            // base URL. mobileSession must already hold the value from the bank-sign item.
            return "?url=" + URLEncoder.encode(sdkUrl, "UTF-8") + "&" +
                    "token=" + viewModel.getToken() + "&" +
                    "mobile_session=" + mobileSession + "&" +
                    "key_type=" + keyType + "&" +
                    "invoiceNumber=" + item.getInvoice_number() + "&" +
                    "amount=" + String.valueOf(item.getAmount()) + "&" +
                    "RefId=" + URLEncoder.encode(item.getSign(), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            // Any encoding failure yields "", and then onBankSignReceived opens only the base URL.
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            e.printStackTrace();
            return "";
        }

    }

    private void showDepartureInfo(RspDeparture departure) {

        // The IATA code replaces the placeholder in the logo URL for the departing airline.
        String imageUrl = "http://booking.example/wp-content/themes/main/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png";

        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode());

        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(imageUrl);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_departure_airline);

        // Asterisks are stripped from the city abbreviations before they are displayed.
        txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        txt_departure_time.setText(departure.getDeptTime());

        // A domestic flight shows no stop markers. Its connection label says charter or the other
        // fare type instead.
        lay_connections.getChildAt(0).setVisibility(View.GONE);
        lay_connections.getChildAt(1).setVisibility(View.GONE);

        String connection = departure.getFlightType().equals("charter") ? getString(R.string.charter) : getString(R.string.systemy);

        txt_connection.setText(connection);
        txt_arrive_time.setText(departure.getArrivalTime());

        // A domestic booking covers one leg, so the return row stays hidden.
        lay_return.setVisibility(View.GONE);

        String price = ViewUtils.groupDigitsWithCommas(String.valueOf(departure.getEachAdultPrice(false))) + " " + getString(R.string.rial);

        txt_price.setText(price);

        // The struck-through main price shows only when the main adult price exceeds the customer
        // price. For example, 1,200,000 against 1,000,000 shows it, and equal prices hide it.
        if (departure.getMainAdt() <= departure.getCustomerAdt())
            txt_price_main.setVisibility(View.GONE);
        else {

            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(departure.getEachAdultPrice(true))) + " " + getString(R.string.rial));

            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        // The pin row is hidden for both flight cards; this method and showAvailabilityInfo each
        // hide it.
        lay_pin.setVisibility(View.GONE);

        txt_fee_title.setText(R.string.each_adult_price);

    }

    private void showAvailabilityInfo(RspFlightAvailability availability) {

        String imageUrl = "http://booking.example/wp-content/themes/main/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";

        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", availability.getDept_iata_code());

        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(imageUrl);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_departure_airline);

        txt_origin_abb.setText(availability.getOrigin_loc_code().replace("*", ""));
        txt_destination_abb.setText(availability.getDesti_loc_code().replace("*", ""));
        txt_departure_time.setText(availability.getDept_time());

        // dept_con counts segments. A value of 1 shows no marker, 2 shows the first, and 3 or more
        // shows both.
        lay_connections.getChildAt(0).setVisibility(availability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        lay_connections.getChildAt(1).setVisibility(availability.getDept_con() > 2 ? View.VISIBLE : View.GONE);

        // The stop count is dept_con minus 1. For example, dept_con 3 fills the stop string with
        // "2".
        String connection = availability.getDept_con() > 1 ? getString(R.string.stop, (availability.getDept_con() - 1) + "") : getString(R.string.non_stop);

        txt_connection.setText(connection);
        txt_arrive_time.setText(availability.getArr_time());

        // The flight counts as two-way only when the return flight number is non-null, not the
        // text "null" and not empty.
        boolean isTwoWays = availability.getRet_flight_no() != null && !"null".equals(availability.getRet_flight_no()) && !"".equals(availability.getRet_flight_no());

        if (isTwoWays) {

            imageUrl = "http://booking.example/wp-content/themes/main/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";

            imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", availability.getRet_iata_code());

            imageRequest = Glide.with(this).load(imageUrl);
            imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            imageRequest.into(img_return_airline);

            txt_origin_abb_ret.setText(availability.getRet_origin_loc_code().replace("*", ""));
            txt_destination_abb_ret.setText(availability.getRet_desti_loc_code().replace("*", ""));
            txt_departure_time_ret.setText(availability.getRet_dept_time());

            lay_connections_ret.getChildAt(0).setVisibility(availability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            lay_connections_ret.getChildAt(1).setVisibility(availability.getRet_con() > 2 ? View.VISIBLE : View.GONE);

            connection = (availability.getRet_con() > 1 ? getString(R.string.stop, (availability.getRet_con() - 1) + "") : getString(R.string.non_stop));

            txt_connection_ret.setText(connection);
            txt_arrive_time_ret.setText(availability.getRet_arr_time());

            lay_return.setVisibility(View.VISIBLE);

        }

        // formatTotalFee with false gives the price actually charged. With true it gives the main
        // price, which is struck through below.
        String price = ViewUtils.formatTotalFee(availability, false) + " " + getString(R.string.rial);

        txt_price.setText(price);

        if (availability.getMain_adt() <= availability.getFinal_adt())
            txt_price_main.setVisibility(View.GONE);
        else {

            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(ViewUtils.formatTotalFee(availability, true) + " " + getString(R.string.rial));

            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        lay_pin.setVisibility(View.GONE);

        // Foreign flights label the total price, while domestic flights label the price for each
        // adult.
        txt_fee_title.setText(R.string.total_price);

    }

    private void showForeignHotel(final RspForeignHotelSearch.Item hotelItem) {

        txt_show_pictures.setVisibility(View.VISIBLE);

        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(hotelItem.getThumbnail());
        imageRequest.placeholder(R.color.yellow);
        imageRequest.error(R.color.colorPrimaryDark);

        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_hotel);

        // The listener holds hotelItem, so the gallery opens with the pictures and name of the
        // item shown.
        txt_show_pictures.setOnClickListener(v -> openGallery(hotelItem.getPictures(), hotelItem.getName()));

        txt_title.setText(hotelItem.getName());
        rating_bar.setRating(hotelItem.getRating());

        // Both prices must be numeric strings, or parseLong throws. The discount uses whole-number
        // percent with truncation, for example board 1,000,000 and online 850,000 gives "15%". A
        // board price of 0 gives "0%".
        long totalPrice = Long.parseLong(hotelItem.getTotal_price());
        long perNight = Long.parseLong(hotelItem.getMinBoardPrice());

        String discount = (perNight == 0 ? 0 : ((perNight - totalPrice) * 100) / perNight) + "%";

        txt_discount.setText(discount);
        txt_board_price.setText(ViewUtils.groupDigitsWithCommas(hotelItem.getMinBoardPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(ViewUtils.groupDigitsWithCommas(hotelItem.getTotal_price()) + " " + getString(R.string.rial));

        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        lay_map.setOnClickListener(v -> {

            Uri gmmIntentUri;
            // The search by name at 0,0 is used only when both coordinates are null.
            if (hotelItem.getLng() == null && hotelItem.getLat() == null)
                gmmIntentUri = Uri.parse("geo:0,0?q=" + hotelItem.getName());
            else {
                gmmIntentUri = Uri.parse("geo:" + hotelItem.getLat() + "," + hotelItem.getLng()
                        + "?q=" + Uri.encode(hotelItem.getLat() + "," + hotelItem.getLng() + "(" + hotelItem.getName() + ")"));
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // The intent is restricted to the maps app package instead of any geo handler.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        });

        // Only the foreign hotel card is mirrored; showHotel makes no such call.
        ViewUtils.mirrorView(root_hotel.getChildAt(0));

    }

    private void showHotel(RspHotelSearch.Item hotelItem) {

        txt_show_pictures.setVisibility(View.VISIBLE);

        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(hotelItem.getThumbnail());
        imageRequest.placeholder(R.color.yellow);
        imageRequest.error(R.color.colorPrimaryDark);

        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(img_hotel);

        txt_show_pictures.setOnClickListener(v -> openGallery(hotelItem.getPictures(), hotelItem.getName_fa()));

        txt_title.setText(hotelItem.getName_fa());
        rating_bar.setRating(hotelItem.getRating());

        // The same whole-percent formula as showForeignHotel, but with the board total price. For
        // example, board 2,000,000 and online 1,500,000 gives "25%", and an online price above the
        // board price gives a negative figure.
        long totalPrice = Long.parseLong(hotelItem.getTotal_price());
        long perNight = Long.parseLong(hotelItem.getBoardTotalPrice());

        String discount = (perNight == 0 ? 0 : ((perNight - totalPrice) * 100) / perNight) + "%";

        txt_discount.setText(discount);
        txt_board_price.setText(ViewUtils.groupDigitsWithCommas(hotelItem.getBoardTotalPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(ViewUtils.groupDigitsWithCommas(hotelItem.getTotal_price()) + " " + getString(R.string.rial));

        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        lay_map.setOnClickListener(v -> {

            Uri gmmIntentUri;
            if (hotelItem.getLng() == null && hotelItem.getLat() == null)
                gmmIntentUri = Uri.parse("geo:0,0?q=" + hotelItem.getName_fa());
            else {
                gmmIntentUri = Uri.parse("geo:" + hotelItem.getLat() + "," + hotelItem.getLng()
                        + "?q=" + Uri.encode(hotelItem.getLat() + "," + hotelItem.getLng() + "(" + hotelItem.getName_fa() + ")"));
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        });

    }

    private void openGallery(ArrayList<String> pictures, String name) {

        // The picture list and name go under the PICTURES and HOTEL_NAME keys.
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putStringArrayListExtra("PICTURES", pictures);
        intent.putExtra("HOTEL_NAME", name);

        startActivity(intent);

    }

    private void applyTypeVisibility() {

        // Flight and hotel types fall out of the switch to hide the transfer container. Type 4
        // shows it and returns early. Any other value changes nothing.
        switch (bookingType) {

            case 2:
            case 3:
                root.setVisibility(View.GONE);
                root_hotel.setVisibility(View.VISIBLE);
                break;

            case 0:
            case 1:
                root.setVisibility(View.VISIBLE);
                root_hotel.setVisibility(View.GONE);
                break;

            case 4:
                root.setVisibility(View.GONE);
                root_hotel.setVisibility(View.GONE);
                lay_transfer_adapter_root.setVisibility(View.VISIBLE);
                return;

            default:
                return;
        }

        lay_transfer_adapter_root.setVisibility(View.GONE);

    }

    private void refreshNavButtons() {

        // Next is hidden on the last page. A credit menu that is still showing is closed on any
        // page change.
        lay_next.setVisibility(view_pager.getCurrentItem() == view_pager.getAdapter().getCount() - 1 ? View.GONE : View.VISIBLE);

        if (creditPending) dismissPaymentMenu();

    }

    /**
     * Only unsubscribes. The presenter is detached separately in onDestroy.
     */
    public void releasePresenter() {
        presenter.unsubscribe();
    }

    /**
     * Clears creditPending even when the menu was not showing.
     */
    public void dismissPaymentMenu() {
        paymentMenuDialog.dismiss();

        creditPending = false;
    }

    public List<Pax> getInboundPaxList() {

        // A placeholder Pax with id 0 is put first unless one is already there, so repeated calls
        // add it only once. The list must be non-null and non-empty, which holds after baggage
        // modes 2 and 4.
        if (inboundPaxList.get(0).getId() != 0) {

            Pax pax = new Pax(0, getString(R.string.choose_your_bag));

            inboundPaxList.add(0, pax);

        }

        return inboundPaxList;
    }

    public List<Pax> getOutboundPaxList() {

        // Same placeholder rule as the inbound list. This list is set in baggage modes 1 to 4.
        if (outboundPaxList.get(0).getId() != 0) {

            Pax pax = new Pax(0, getString(R.string.choose_your_bag));

            outboundPaxList.add(0, pax);

        }

        return outboundPaxList;

    }

    public CountryCode getCountryCode() {
        // Built from the stored country abbreviation and code, with an empty middle field.
        return new CountryCode(viewModel.getCountryAbb(), "", viewModel.getCountryCode());
    }

    public RspCoreCountry getCoreCountry() {
        return coreCountry;
    }

    /**
     * A user who is not logged in goes straight to bank payment. A logged-in user first has their
     * credit checked through onCreditReceived.
     */
    public void onPaymentConfirmed() {

        // Closes the dialog opened by showPaymentDialog before the payment path is chosen.
        paymentDialog.dismiss();

        if (viewModel.isNotLoggedIn()) submitBankSign();
        else {
            presenter.getCredit(viewModel.getToken());
        }

    }

    /**
     * Returns the stored username, which is the mobile number.
     */
    public String getCustomerMobile() {
        return viewModel.getUsername();
    }

    /**
     * Returns the stored email of the signed-in user.
     */
    public String getCustomerEmail() {
        return viewModel.getUserEmail();
    }

    /**
     * Returns the same stored username as getCustomerMobile.
     */
    public String getPlanCode() {
        return viewModel.getUsername();
    }

    public void submitBooking() {
        // Domestic flights use getFBankDataAgain, while foreign flights use getFBankData. Both
        // hotel types share the pre-book call. Unknown types send nothing. onTokenReceived also
        // calls this to retry after the token is renewed.
        switch (bookingType) {

            case 0:

                presenter.getFBankDataAgain(fBankDataRequest, viewModel.getToken());

                break;

            case 1:

                presenter.getFBankData(fBankDataRequest, viewModel.getToken());

                break;

            case 2:
            case 3:

                presenter.getHotelPreBook(hotelPreBookRequest, viewModel.getToken());

                break;

            case 4:

                presenter.getTransferPreBook(transferPreBookRequest, viewModel.getToken());

                break;

        }

    }

    public boolean isCaspianCharter() {
        return isCaspianCharter;
    }

    public void submitBankSign() {
        // bankSignRequest is null until one of the bank-data or pre-book callbacks has built it.
        presenter.getBankSign(bankSignRequest, viewModel.getToken());
    }

    public void openCreditPayment() {

        // The credit path passes the invoice, the booking type and, for transfers, the return
        // invoice on to PaymentActivity.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("BUY_WITH_CREDIT", true);
        intent.putExtra("INVOICE_NUMBER", invoiceNumber);

        if (returnInvoiceNumber != null) intent.putExtra("TRANSFER_RETURN_INVOICE_NUMBER", returnInvoiceNumber);

        intent.putExtra("KEY_TYPE", bookingType);

        startActivity(intent);

    }

    public void showPaymentDialog() {

        paymentDialog = new PaymentDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.finalAmountKey, ViewUtils.groupDigitsWithCommas(String.valueOf(paymentAmount)));

        // Types 2 and 3 are hotels. Type 4 takes the transfer request, and every other type the
        // flight request.
        boolean isHotel = bookingType == 2 || bookingType == 3;

        // Flights send fBankDataRequest as is. Hotel and transfer requests go through Parcels.wrap first.
        bundle.putParcelable(IntentExtras.reqObjectKey, isHotel ? Parcels.wrap(hotelPreBookRequest) :
                bookingType != 4 ? fBankDataRequest : Parcels.wrap(transferPreBookRequest));
        // The original intent extras go along so the dialog can render the same booking header.
        bundle.putBundle(IntentExtras.headerTicketKey, getIntent().getExtras());

        paymentDialog.setArguments(bundle);

        // This uses the platform fragment manager, while the credit menu uses the support one.
        paymentDialog.show(getFragmentManager(), "PAYMENT");

    }

    @Override
    public void onTokenExpired() {
        // Authenticates again with the stored credentials. onTokenReceived then resumes either the
        // baggage lookup or the booking.
        presenter.authenticate(viewModel.getAuth());
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * Shows both amounts with digit grouping, plus the booking type, in the reused credit menu,
     * then marks it pending.
     */
    public void showCreditMenu(long totalCredit) {

        Bundle bundle = new Bundle();
        bundle.putString("KEY_PAYMENT_PRICE", ViewUtils.groupDigitsWithCommas(String.valueOf(paymentAmount)));
        bundle.putString("KEY_MY_CREDIT", ViewUtils.groupDigitsWithCommas(String.valueOf(totalCredit)));
        bundle.putInt("KEY_TYPE", bookingType);

        paymentMenuDialog.setArguments(bundle);
        paymentMenuDialog.show(getSupportFragmentManager(), paymentMenuDialog.getTag());

        creditPending = true;

    }

    /**
     * Stores the mobile session first, because buildPaymentUrl reads it. Then it opens the
     * combined URL in an external view.
     */
    @Override
    public void onBankSignReceived(RspBankSign bankSign) {

        ViewUtils.dismissProgress();

        RspBankSign.Item item = bankSign.getItem();

        mobileSession = item.getMobile_session();

        String data = "https://booking.example/mobile" +
                buildPaymentUrl(item, "https://bpm.shaparak.ir/pgwchannel/startpay.mellat");

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));

    }

    @Override
    public void showCountry(RspCoreCountry coreCountry) {

        // Kept for getCoreCountry, which the pages read.
        this.coreCountry = coreCountry;

        // A domestic flight skips the baggage lookup and builds its pages at once with bagMode 0.
        // So do hotels and transfers (no baggage request). A foreign flight fetches baggage first,
        // and onBaggageInfoReceived then builds the pages. bookingType is not set yet here.
        if (getIntent().getIntExtra("KEY_TYPE", 0) != 1) {

            bagMode = 0;
            initFromIntent();

        } else
            presenter.getBaggageInfo(Parcels.unwrap(getIntent().getParcelableExtra("KEY_BAGGAGE_INFO")), viewModel.getToken());

    }

    /**
     * Credit equal to or above paymentAmount opens the credit menu. For example, 500,000 against
     * 400,000 shows the menu, while 300,000 goes straight to bank signing.
     */
    @Override
    public void onCreditReceived(RspCredit rspCredit) {

        ViewUtils.dismissProgress();

        if (!rspCredit.isSuccess()) ViewUtils.showSnackbarResource(crd_root, R.string.server_error);
        else {
            if (rspCredit.getAmount() >= paymentAmount) handleCreditAmount(rspCredit.getAmount());
            else submitBankSign();
        }

    }

    /**
     * Records the invoice, session and amount, then builds the bank-sign request. It goes straight
     * to bank signing if the credit menu is pending; otherwise it opens the payment dialog.
     */
    @Override
    public void onBankDataReceived(RspFBankData rspFBankData) {

        ViewUtils.dismissProgress();

        RspFBankDataItem item = rspFBankData.getItem();

        invoiceNumber = item.getCode();
        mobileSession = item.getMobile_session();
        paymentAmount = item.getAmount();

        // The arguments are the amount, the return URL, the invoice code, the invoice date and a
        // fixed gateway name.
        bankSignRequest = new ReqBankSign(paymentAmount,
                returnUrl,
                item.getCode(),
                item.getDate(),
                "Mellat");

        if (creditPending) {
            dismissPaymentMenu();
            submitBankSign();
        } else
            showPaymentDialog();

    }

    @Override
    public void onHotelPreBookReceived(RspHotelPreBook hotelPreBook) {

        ViewUtils.dismissProgress();

        // Hotels take the amount, invoice and date from payment_info, then follow the same
        // pending-credit rule as flights.
        paymentAmount = hotelPreBook.getPayment_info().getAmount();
        invoiceNumber = hotelPreBook.getPayment_info().getInvoice_code();

        bankSignRequest = new ReqBankSign(paymentAmount,
                returnUrl,
                invoiceNumber,
                hotelPreBook.getPayment_info().getCurrent_date(),
                "Mellat");

        if (creditPending) {
            dismissPaymentMenu();
            submitBankSign();
        } else
            showPaymentDialog();

    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // Saves the token's string form. If bagMode is still -1, the baggage lookup is repeated;
        // otherwise submitBooking runs again for the current type.
        viewModel.saveToken(rspToken.toString());

        if(bagMode == -1) {
            presenter.getBaggageInfo(Parcels.unwrap(getIntent().getParcelableExtra("KEY_BAGGAGE_INFO")), viewModel.getToken());
        } else submitBooking();
    }

    @Override
    public void onTransferPreBookReceived(RspTransferPreBook transferPreBook) {
        ViewUtils.dismissProgress();

        // Only transfers set returnInvoiceNumber, which buildPaymentUrl and openCreditPayment
        // later read.
        paymentAmount = transferPreBook.getAmount();
        invoiceNumber = transferPreBook.getInvoiceCode();
        returnInvoiceNumber = transferPreBook.getReturnInvoiceCode();

        // The signed amount is the sum of both legs' invoices.
        bankSignRequest = new ReqBankSign(paymentAmount,
                returnUrl,
                invoiceNumber,
                transferPreBook.getInvoiceDate(),
                "Mellat");

        if (creditPending) {
            dismissPaymentMenu();
            submitBankSign();
        } else
            showPaymentDialog();

    }

    public void showCountryCodePicker(CountryCodeDialogListener listener) {

        // The listener receives the chosen code. The fragment is also kept in countryCodeDialog.
        CountryCodeDialogFragment countryCodeDialog = new CountryCodeDialogFragment();
        countryCodeDialog.setListener(listener);

        this.countryCodeDialog = countryCodeDialog;

        countryCodeDialog.show(getFragmentManager(), "COUNTRY_CODE");

    }

    public void addPageStep(ItemProvider step) {
        // Call order sets the index, so pages must register in pager order for onNavigated and
        // onPageSelected to find their step.
        pageSteps.add(step);
    }

    public void submitForm(String recordId, FragmentForm.AirlineCallback airlineCallback) {
        // Airline loading goes through the presenter with the current token. The result reaches
        // the caller through airlineCallback.
        presenter.loadAirlines(viewModel.getToken(), recordId, airlineCallback);
    }

    public void submitHotelPreBook(String email, String cellNumber) {

        hotelPreBookRequest.setCell_number(cellNumber);
        hotelPreBookRequest.setEmail(email);
        hotelPreBookRequest.setHotel_id(hotelId);
        hotelPreBookRequest.setSession_id(sessionId);

        ReqHotelPreBook.Rooms rooms = new ReqHotelPreBook.Rooms();

        ArrayList<ReqHotelPreBook.Rooms.Room> roomList = new ArrayList<>();
        // One room per pager page except the last. For example, an adapter count of 3 adds rooms
        // for indexes 0 and 1 from the first room group.
        for (int index = 0; index < view_pager.getAdapter().getCount() - 1; index++) {

            // Domestic and foreign hotel results nest their rooms differently, hence the two
            // lookup paths.
            int roomId = (hotelItem == null) ?
                    foreignHotelItem.getHotel_rooms().getHotelRooms().get(0).getRooms().get(index).getRoom_id() :
                    hotelItem.getHotel_rooms().getHotelRooms().get(0).get(index).getRoom_id();

            ReqHotelPreBook.Rooms.Room room = new ReqHotelPreBook.Rooms.Room(roomId);

            roomList.add(room);

        }

        rooms.setRoom(roomList);
        hotelPreBookRequest.setRooms(rooms);

        // The ANDROID_ID value is stored in the imei field.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        hotelPreBookRequest.setImei(deviceId);
        hotelPreBookRequest.setDevice_brand(Build.BRAND);
        hotelPreBookRequest.setDevice_model(Build.MODEL);

        try {

            // If the package lookup fails, the app version is left unset and the request is still
            // sent.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            hotelPreBookRequest.setApp_version(info.versionName);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        // For example, SDK 28 with release "9" gives "sdk_28|v_9".
        hotelPreBookRequest.setOs_version("sdk_" + Build.VERSION.SDK_INT + "|v_" + Build.VERSION.RELEASE);

        submitBooking();

    }

    public void submitFlightBook(String email, String mobile, int selectedOutbound, int selectedInbound) {

        fBankDataRequest.setEmail(email);
        fBankDataRequest.setMobile(mobile);
        fBankDataRequest.setAddress(address);
        fBankDataRequest.setRelation_id(relationId);
        fBankDataRequest.setCombination_id(combinationId);
        fBankDataRequest.setRecommendation_id(recommendationId);

        // Baggage ids are written only in group modes 3 and 4. Index 0 is replaced when present
        // and inserted when the list is empty, so a repeated submit updates it instead of growing
        // the list.
        if(bagMode == 3 || bagMode == 4) {

            try {
                fBankDataRequest.getDept_bag_id().set(0, selectedOutbound);
            } catch (IndexOutOfBoundsException e) {

                fBankDataRequest.getDept_bag_id().add(0, selectedOutbound);

            }

            try {
                fBankDataRequest.getDesti_bag_id().set(0, selectedInbound);
            } catch (IndexOutOfBoundsException e) {

                fBankDataRequest.getDesti_bag_id().add(0, selectedInbound);

            }

        }

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        fBankDataRequest.setImei(deviceId);
        fBankDataRequest.setDevice_brand(Build.BRAND);
        fBankDataRequest.setDevice_model(Build.MODEL);

        try {

            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            fBankDataRequest.setApp_version(info.versionName);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        fBankDataRequest.setOs_version("sdk_" + Build.VERSION.SDK_INT + "|v_" + Build.VERSION.RELEASE);

        submitBooking();

    }

    public void submitTransferBook(String email, String mobile, String plaque) {

        // Transfers send mobile, plate and email through one setter, then follow the shared submit
        // path.
        transferPreBookRequest.setInformation(mobile, plaque, email);

        submitBooking();

    }

    @Override
    public void onError(Throwable throwable) {

        // Hides progress, makes the root visible and shows a generic server error, whichever
        // request failed.
        ViewUtils.dismissProgress();

        crd_root.setVisibility(View.VISIBLE);
        ViewUtils.showSnackbarResource(crd_root, R.string.server_error);

        throwable.printStackTrace();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through earlier pages; only page 0 falls through to the default back
        // behaviour.
        if(view_pager.getCurrentItem() > 0) {
            view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, true);
        } else super.onBackPressed();
    }

    public void handleCreditAmount(long amount) {
        // If the menu is already showing, it is only closed; otherwise it is shown with the given
        // credit.
        if(creditPending) {

            dismissPaymentMenu();

        } else showCreditMenu(amount);
    }

    /**
     * Shapes are checked in order: per passenger, per passenger by direction, group, then group by
     * direction. If the type is "service" but no shape matches, bagMode keeps its previous value.
     * Any failure or other type gives 0. The pages are built in every case.
     */
    @Override
    public void onBaggageInfoReceived(Response<RspBaggageInfo> baggageInfo) {

        ViewUtils.dismissProgress();
        // Retrofit leaves body() null for a non-success HTTP status, and that case falls to
        // bagMode 0.
        RspBaggageInfo response = baggageInfo.body();

        if(response != null && response.isSuccess()) {
            if(response.getType().equals("service")) {

                RspBaggageServiceItem serviceItem = response.getServiceItems();

                if(serviceItem.getPerPax() != null) {
                    bagMode = 1;
                    outboundPaxList = serviceItem.getPerPax();
                } else if(serviceItem.getPerPaxInbound() != null && serviceItem.getPerPaxOutbound() != null) {
                    bagMode = 2;
                    outboundPaxList = serviceItem.getPerPaxOutbound();
                    inboundPaxList = serviceItem.getPerPaxInbound();
                } else if(serviceItem.getGroupPax() != null) {
                    bagMode = 3;
                    outboundPaxList = serviceItem.getGroupPax();
                } else if(serviceItem.getGroupPaxInbound() != null && serviceItem.getGroupPaxOutbound() != null) {
                    bagMode = 4;
                    outboundPaxList = serviceItem.getGroupPaxOutbound();
                    inboundPaxList = serviceItem.getGroupPaxInbound();
                }

            } else bagMode = 0;
        } else bagMode = 0;

        initFromIntent();

    }

    @Override
    public void onRequestStarted() {
        // Any progress already showing is closed first, so only one loader is shown at a time.
        ViewUtils.dismissProgress();
        ViewUtils.showLoading(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before attachView and before the view model is created, since both
        // use injected fields. The pages are not built here; showCountry or onBaggageInfoReceived
        // builds them later.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_ticket);

        ((App) getApplication()).getApiService().inject(this);
        ButterKnife.bind(this);

        // Change the color of nav bar for some apis.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.dark_blue));
        }

        presenter.attachView(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BuyViewModel.class);
        viewModel.loadCountries(this);

        initVariables();
    }

    @Override
    protected void onDestroy() {

        // Detaches the presenter on destroy.
        presenter.detachView();

        super.onDestroy();
    }

    /**
     * Next moves forward only when a step exists for the current page and reports ready. It first
     * merges that page's item into the request for the booking type; type 1 and unknown types are
     * treated as flights. Prev finishes the activity on page 0.
     */
    public void onNavigated(LinearLayout navigator) {

        int position = view_pager.getCurrentItem();

        switch (navigator.getId()) {

            case R.id.lay_next:
                if (position < view_pager.getAdapter().getCount() - 1) {
                    // Page 0 never fires onPageSelected, so its step is looked up here on the
                    // first press.
                    if (currentStep == null) currentStep = pageSteps.get(position);

                    if (currentStep.isReady()) {

                        switch (bookingType) {

                            case 0:
                                fBankDataRequest = (ReqFBankData) currentStep.getItem(position, fBankDataRequest);
                                break;

                            case 1:
                            default:
                                fBankDataRequest = (ReqFBankData) currentStep.getItem(position, fBankDataRequest);
                                break;

                            case 4:
                                transferPreBookRequest = (ReqTransferPreBook) currentStep.getItem(position, transferPreBookRequest);
                                break;

                            case 2:
                            case 3:
                                hotelPreBookRequest = (ReqHotelPreBook) currentStep.getItem(position, hotelPreBookRequest);
                                break;

                        }

                        // Moves only after the item is merged, so the request holds each earlier
                        // page's data before the next page shows.
                        view_pager.setCurrentItem(position + 1, true);

                    }
                }
                break;

            case R.id.lay_prev:
                if (position <= 0) finish();
                else view_pager.setCurrentItem(position - 1, true);
                break;

        }

        // Runs after either button, so the Next visibility and the credit menu match the new page.
        refreshNavButtons();

    }

}
