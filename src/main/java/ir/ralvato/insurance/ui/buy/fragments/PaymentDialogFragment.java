/*
 * Shows a booking summary dialog before payment. onAttach reads the final amount, a header bundle
 * and a request object from the arguments; the ticket type inside the header bundle decides which
 * request object is kept and which view block gets filled. onCreateView inflates the layout, binds
 * the views and installs a TicketViewAdapter built from the stored request. It then unwraps the
 * header object and passes it to the matching bind method. Flight types fill the route card, hotel
 * types hide it and fill the hotel card, and the transfer type hides both and inserts cards built
 * by createRouteCard.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import org.parceler.Parcels;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.adapter.TicketViewAdapter;
import ir.ralvato.insurance.util.IntentExtras;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;

public class PaymentDialogFragment extends android.app.DialogFragment {

    /**
     * Container that transfer route cards are inserted into, at index 0 for the departure and
     * index 1 for the return.
     */
    LinearLayout lay_adapters_root;

    NestedScrollView scrollView;

    CardView root;

    ImageView img_departure_airline;

    TextView txt_origin_abb;

    /**
     * Its first two children are stop markers, shown or hidden by the connection count, so the
     * layout must give it at least two children.
     */
    LinearLayout lay_connections;

    TextView txt_destination_abb;

    TextView txt_departure_time;

    TextView txt_connection;

    TextView txt_arrive_time;

    /**
     * Return-leg block; bindDeparture hides it, and bindFlightAvailability shows it only when a
     * return flight number is present.
     */
    LinearLayout lay_return;

    ImageView img_return_airline;

    TextView txt_origin_abb_ret;

    LinearLayout lay_connections_ret;

    TextView txt_destination_abb_ret;

    TextView txt_departure_time_ret;

    TextView txt_connection_ret;

    TextView txt_arrive_time_ret;

    LinearLayout lay_pin;

    TextView txt_price;

    /**
     * Struck-through original price, shown only when the main adult price is above the discounted
     * one.
     */
    TextView txt_price_main;

    TextView txt_fee_title;

    CardView root_hotel;

    ImageView img_hotel;

    TextView txt_title;

    RatingBar rating_bar;

    TextView txt_discount;

    TextView txt_board_price;

    TextView txt_online_price;

    android.widget.LinearLayout lay_map;

    RecyclerView lst_tickets;

    /**
     * Host activity, cast in onAttach; attaching this dialog to any other activity type throws
     * ClassCastException there.
     */
    private BuyTicketActivity activity;
    /**
     * Final amount as received; the bind methods append the rial label without reformatting it.
     */
    private String paymentPrice;
    /**
     * onAttach sets only one of these three request objects, chosen by ticketType, and
     * setupTicketList reads that same one.
     */
    private ReqFBankData bankData;
    private ReqHotelPreBook hotelPreBook;
    private ReqTransferPreBook transferPreBook;
    private Bundle extrasBundle;
    /**
     * Read from KEY_TYPE. The switches map 0 to RspDeparture, 1 to RspFlightAvailability, 2 to
     * RspHotelSearch, 3 to RspForeignHotelSearch and 4 to a route list.
     */
    private int ticketType;

    /**
     * Inflates one transfer route card with no parent, so its FrameLayout params are set by hand.
     * isDept is inverted before it reaches the price getters, while hasSameOrigins is passed
     * through unchanged.
     */
    private CardView createRouteCard(RspSearchRoute.RouteItem.Route route,
                                     boolean isDept, boolean hasSameOrigins) {
        CardView adapterCard = (CardView) LayoutInflater.from(activity)
                .inflate(R.layout.adapter_transfer_route, null, false);

        FrameLayout.LayoutParams adapterParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        final int margin = getResources()
                .getDimensionPixelSize(R.dimen.flight_adapter_padding);
        // The chained assignment gives left, right and top the same pixel margin; the bottom
        // margin keeps its default of zero.
        adapterParams.leftMargin =
                adapterParams.rightMargin =
                        adapterParams.topMargin = margin;
        adapterCard.setLayoutParams(adapterParams);

        ImageView img_org = adapterCard.findViewById(R.id.img_org);
        Button btn_choose = (com.rey.material.widget.Button) adapterCard.findViewById(R.id.btn_choose);
        TextView txt_transfer_price = adapterCard.findViewById(R.id.txt_transfer_price);
        TextView txt_pure_price = adapterCard.findViewById(R.id.txt_pure_price);
        TextView txt_date = adapterCard.findViewById(R.id.txt_date);
        ImageView img_car = adapterCard.findViewById(R.id.img_car);
        TextView txt_cars = adapterCard.findViewById(R.id.txt_cars);
        TextView txt_facilities = adapterCard.findViewById(R.id.txt_facilities);

        String orgUrl = "http://assets.example/wp-content/themes/travel/images/transfer/org/<<IMAGE_NAME_REGEX>>.png";
        // The org id replaces the placeholder token in the image path, so a route with org id 7
        // loads 7.png.
        orgUrl = orgUrl.replace("<<IMAGE_NAME_REGEX>>", route.getOrg_id() + "");
        DrawableTypeRequest orgRequest = Glide.with(this).load(orgUrl);
        // Yellow shows while the image loads and the dark primary color shows if loading fails;
        // ALL caches both the source and the transformed image on disk.
        orgRequest.placeholder(R.color.yellow);
        orgRequest.error(R.color.colorPrimaryDark);
        orgRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        orgRequest.into(img_org);

        // Each price is turned into a string, passed through groupDigitsWithCommas and followed by
        // the rial label.
        String price = ViewUtils.groupDigitsWithCommas(route.getPrice().getPrice(!isDept, hasSameOrigins) + "") + " " + getString(R.string.rial);
        String pure_price = ViewUtils.groupDigitsWithCommas(route.getPrice().getPurePrice(!isDept, hasSameOrigins) + "") + " " + getString(R.string.rial);

        txt_transfer_price.setText(price);
        txt_pure_price.setText(pure_price);
        txt_date.setText(route.getDate());
        // The strike-through flag is OR-ed into the existing paint flags so that the other flags
        // are kept.
        txt_pure_price.setPaintFlags(txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String carUrl = "http://assets.example/wp-content/themes/travel/images/transfer/car/<<IMAGE_NAME_REGEX>>.png";
        // Only the first car's id picks the image, so an empty car list throws
        // IndexOutOfBoundsException here.
        carUrl = carUrl.replace("<<IMAGE_NAME_REGEX>>", route.getCars().get(0).getId() + "");

        DrawableTypeRequest carRequest = Glide.with(this).load(carUrl);
        carRequest.placeholder(android.R.color.white);
        carRequest.error(R.color.colorPrimaryDark);
        carRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        carRequest.into(img_car);

        // TextUtils.join uses each element's toString and separates them with bare commas.
        txt_cars.setText(TextUtils.join(",", route.getCars()));
        txt_facilities.setText(TextUtils.join(",", route.getFacilities()));
        // The choose button is hidden on these summary cards.
        btn_choose.setVisibility(View.GONE);

        return adapterCard;
    }

    /**
     * Unwraps KEY_OBJECT from the header bundle as the type matching ticketType and passes it to
     * its bind method. A type outside 0 to 4 binds nothing, so the layout keeps its default
     * visibility.
     */
    private void bindTicketDetails() {
        RspDeparture departure;
        RspFlightAvailability availability;
        RspHotelSearch.Item hotel;
        RspForeignHotelSearch.Item foreignHotel;
        ArrayList<RspSearchRoute.RouteItem.Route> routes;

        switch (ticketType) {
            case 0:
                departure = Parcels.unwrap(extrasBundle.getParcelable("KEY_OBJECT"));
                bindDeparture(departure);
                break;
            case 1:
                availability = Parcels.unwrap(extrasBundle.getParcelable("KEY_OBJECT"));
                bindFlightAvailability(availability);
                break;
            case 2:
                hotel = Parcels.unwrap(extrasBundle.getParcelable("KEY_OBJECT"));
                bindHotel(hotel);
                break;
            case 3:
                foreignHotel = Parcels.unwrap(extrasBundle.getParcelable("KEY_OBJECT"));
                bindForeignHotel(foreignHotel);
                break;
            case 4:
                routes = Parcels.unwrap(extrasBundle.getParcelable("KEY_OBJECT"));
                bindTransferRoutes(routes);
                break;
        }
    }

    /**
     * Fills the route card for a one-way departure. The airline logo is taken from the internal
     * airlines folder by IATA code, asterisks are stripped from the city abbreviations, and both
     * stop markers and the return block are hidden.
     */
    private void bindDeparture(RspDeparture departure) {
        String iataCode = departure.getIataCode();
        String imageUrl = "http://assets.example/wp-content/themes/travel/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png";
        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", iataCode);
        DrawableTypeRequest dBuilder = Glide.with(this).load(imageUrl);
        dBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        dBuilder.into(img_departure_airline);
        txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        txt_departure_time.setText(departure.getDeptTime());
        lay_connections.getChildAt(0).setVisibility(View.GONE);
        lay_connections.getChildAt(1).setVisibility(View.GONE);
        // equals is called on the flight type, so a null type throws; any value other than charter
        // gets the systemy label.
        txt_connection.setText(departure.getFlightType().equals("charter") ?
                R.string.charter : R.string.systemy);
        txt_arrive_time.setText(departure.getArrivalTime());

        lay_return.setVisibility(View.GONE);
        String price = paymentPrice + " " + getString(R.string.rial);
        txt_price.setText(price);

        // For example, a main adult price of 5,000,000 against a customer price of 4,500,000 shows
        // the struck-through price, while equal values hide it.
        if (departure.getMainAdt() <= departure.getCustomerAdt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(departure.getEachAdultPrice(true) + " " + getString(R.string.rial));
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.total_price);
    }

    /**
     * Works like bindDeparture, but the logo comes from the external folder, the stop markers
     * follow the real connection counts, and the return leg is filled when one exists.
     */
    private void bindFlightAvailability(RspFlightAvailability availability) {
        String iataCode = availability.getDept_iata_code();
        String imageUrl = "http://assets.example/wp-content/themes/travel/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
        imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", iataCode);
        DrawableTypeRequest aBuilder = Glide.with(this).load(imageUrl);
        aBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        aBuilder.into(img_departure_airline);
        txt_origin_abb.setText(availability.getOrigin_loc_code().replace("*", ""));
        txt_destination_abb.setText(availability.getDesti_loc_code().replace("*", ""));
        txt_departure_time.setText(availability.getDept_time());
        // A dept_con of 2 shows the first marker, 3 or more shows both, and 1 or less hides both.
        lay_connections.getChildAt(0).setVisibility(availability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        lay_connections.getChildAt(1).setVisibility(availability.getDept_con() > 2 ? View.VISIBLE : View.GONE);

        String connection;
        // The stop count is dept_con minus one, so a dept_con of 3 formats the stop string with
        // "2"; a value of 1 or less reads non-stop.
        connection = availability.getDept_con() > 1 ? getString(R.string.stop, (availability.getDept_con() - 1) + "") :
                getString(R.string.non_stop);

        txt_connection.setText(connection);
        txt_arrive_time.setText(availability.getArr_time());

        // A return leg counts as present only when the return flight number is non-null, non-empty
        // and not the literal text null.
        boolean visible = !(availability.getRet_flight_no() == null || "null".equals(availability.getRet_flight_no()) || "".equals(availability.getRet_flight_no()));

        if (visible) {
            iataCode = availability.getRet_iata_code();
            imageUrl = "http://assets.example/wp-content/themes/travel/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
            imageUrl = imageUrl.replace("<<IMAGE_NAME_REGEX>>", iataCode);
            aBuilder = Glide.with(this).load(imageUrl);
            aBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            aBuilder.into(img_return_airline);
            txt_origin_abb_ret.setText(availability.getRet_origin_loc_code().replace("*", ""));
            txt_destination_abb_ret.setText(availability.getRet_desti_loc_code().replace("*", ""));
            txt_departure_time_ret.setText(availability.getRet_dept_time());
            lay_connections_ret.getChildAt(0).setVisibility(availability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            lay_connections_ret.getChildAt(1).setVisibility(availability.getRet_con() > 2 ? View.VISIBLE : View.GONE);
            connection = availability.getRet_con() > 1 ? getString(R.string.stop, (availability.getRet_con() - 1) + "") :
                    getString(R.string.non_stop);
            txt_connection_ret.setText(connection);
            txt_arrive_time_ret.setText(availability.getRet_arr_time());
            lay_return.setVisibility(View.VISIBLE);
        }

        String price = paymentPrice + " " + getString(R.string.rial);
        txt_price.setText(price);

        // Shows the struck-through price, computed by ViewUtils.formatTotalFee with true, only
        // when main_adt exceeds final_adt.
        if (availability.getMain_adt() <= availability.getFinal_adt()) {
            txt_price_main.setVisibility(View.GONE);
        } else {
            txt_price_main.setVisibility(View.VISIBLE);
            txt_price_main.setText(ViewUtils.formatTotalFee(availability, true) + " " + getString(R.string.rial));
            txt_price_main.setPaintFlags(txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        lay_pin.setVisibility(View.GONE);
        txt_fee_title.setText(R.string.total_price);
    }

    /**
     * Binds a foreign hotel. Both prices must be numeric strings, or parseLong throws. A board
     * price of zero gives a "0%" discount.
     */
    private void bindForeignHotel(RspForeignHotelSearch.Item hotel) {
        // Both cards sit in the same layout, so the flight card is hidden and the hotel card shown
        // explicitly.
        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.VISIBLE);

        DrawableTypeRequest hotelRequest = Glide.with(this).load(hotel.getThumbnail());
        hotelRequest.placeholder(R.color.yellow);
        hotelRequest.error(R.color.colorPrimaryDark);
        hotelRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        hotelRequest.into(img_hotel);
        txt_title.setText(hotel.getName());
        rating_bar.setRating(hotel.getRating());
        long finalPrice = Long.parseLong(hotel.getTotal_price());
        long boardPrice = Long.parseLong(hotel.getMinBoardPrice());
        // The percent is integer division truncated toward zero. A board price of 1,000,000 and a
        // final price of 850,000 give 150,000*100/1,000,000 = 15%; a final price above the board
        // price gives a negative percent.
        String discount = (boardPrice == 0 ? 0 : ((boardPrice - finalPrice) * 100) / boardPrice) + "%";
        txt_discount.setText(discount);
        txt_board_price.setText(ViewUtils.groupDigitsWithCommas(hotel.getMinBoardPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(ViewUtils.groupDigitsWithCommas(hotel.getTotal_price()) + " " + getString(R.string.rial));
        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lay_map.setVisibility(View.GONE);
        // Only the foreign hotel path mirrors the card's first child; bindHotel does not call
        // mirrorView.
        ViewUtils.mirrorView(root_hotel.getChildAt(0));
    }

    /**
     * Binds a domestic hotel. It has the same parse and zero board price rules as
     * bindForeignHotel, with the Persian name used as the title.
     */
    private void bindHotel(RspHotelSearch.Item hotel) {
        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.VISIBLE);

        DrawableTypeRequest hotelRequest = Glide.with(this).load(hotel.getThumbnail());
        hotelRequest.placeholder(R.color.yellow);
        hotelRequest.error(R.color.colorPrimaryDark);
        hotelRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        hotelRequest.into(img_hotel);
        txt_title.setText(hotel.getName_fa());
        rating_bar.setRating(hotel.getRating());
        long finalPrice = Long.parseLong(hotel.getTotal_price());
        long boardPrice = Long.parseLong(hotel.getBoardTotalPrice());
        String discount = (boardPrice == 0 ? 0 : ((boardPrice - finalPrice) * 100) / boardPrice) + "%";
        txt_discount.setText(discount);
        txt_board_price.setText(ViewUtils.groupDigitsWithCommas(hotel.getBoardTotalPrice()) + " " + getString(R.string.rial));
        txt_online_price.setText(ViewUtils.groupDigitsWithCommas(hotel.getTotal_price()) + " " + getString(R.string.rial));
        txt_board_price.setPaintFlags(txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lay_map.setVisibility(View.GONE);
    }

    /**
     * Hides both fixed cards and builds the transfer cards in their place. The first route is
     * always the departure, with hasSameOrigins false; an empty list throws on get(0).
     */
    private void bindTransferRoutes(ArrayList<RspSearchRoute.RouteItem.Route> routes) {
        root.setVisibility(View.GONE);
        root_hotel.setVisibility(View.GONE);

        CardView deptCard = createRouteCard(routes.get(0), true, false);
        lay_adapters_root.addView(deptCard, 0);

        // A return card is added only when exactly two routes are given; its hasSameOrigins flag
        // depends on whether both routes share an org id.
        if (routes.size() == 2) {
            CardView retCard = createRouteCard(routes.get(1), false,
                    routes.get(1).getOrg_id() == routes.get(0).getOrg_id());

            lay_adapters_root.addView(retCard, 1);
        }
    }

    /**
     * Builds the adapter from the request object that onAttach stored for this type. Types 0 and 1
     * use bank data, 2 and 3 the hotel prebook, and every other value the transfer prebook.
     */
    private void setupTicketList() {
        RecyclerView.Adapter<TicketViewAdapter.VH> adapter;
        switch (ticketType) {
            case 2:
            case 3:
                adapter = new TicketViewAdapter(hotelPreBook, activity, ticketType);
                break;
            case 0:
            case 1:
                adapter = new TicketViewAdapter(bankData, activity, ticketType);
                break;
            default:
                adapter = new TicketViewAdapter(transferPreBook, activity, ticketType);
        }
        lst_tickets.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returns the scroll position to the top once the list content is set.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Reads every argument before onCreateView, which depends on them. The arguments and the
     * header bundle must be present, or the calls below throw NullPointerException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (BuyTicketActivity) getActivity();
        paymentPrice = getArguments()
                .getString(IntentExtras.finalAmountKey);

        extrasBundle = getArguments()
                .getBundle(IntentExtras.headerTicketKey);

        // getInt returns 0 when KEY_TYPE is absent, so a missing type is handled as a departure.
        ticketType = extrasBundle.getInt("KEY_TYPE");
        if (ticketType == 2 ||
                ticketType == 3) {

            hotelPreBook = Parcels.unwrap(getArguments()
                    .getParcelable(IntentExtras.reqObjectKey));

        } else if (ticketType == 4) {

            transferPreBook = Parcels.unwrap(getArguments()
                    .getParcelable(IntentExtras.reqObjectKey));
        } else {

            // For flight types the bank data is read directly as a Parcelable, not through
            // Parcels.unwrap like the other two request objects.
            bankData = getArguments()
                    .getParcelable(IntentExtras.reqObjectKey);
        }
    }

    /**
     * The order is required: views must be bound before the layout manager is set and the adapter
     * and details are filled, and all of these rely on fields set in onAttach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment, container,
                false);

        ButterKnife.bind(this, view);
        lst_tickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupTicketList();
        bindTicketDetails();
        return view;
    }

    /**
     * Called by the generated binding when btn_buy is clicked; passes the confirmation to the host
     * activity.
     */
    public void togglePaymentWay() {
        activity.onPaymentConfirmed();
    }
}
