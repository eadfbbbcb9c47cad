/*
 * Holds ButterKnife-bound view references for a ticket screen, grouped under five LinearLayout
 * sections (lay_1 to lay_5) plus a lay_2_dom group, with a separate set of _ret views after
 * txt_come_back. FragmentTicket_ViewBinding assigns every field from an inflated layout. The class
 * itself only declares the fields and satisfies TicketView with a token callback that does
 * nothing.
 */
package ir.ralvato.insurance.ui.report;

import android.support.v4.app.Fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspToken;

public class FragmentTicket  extends Fragment  implements TicketView {


    /**
     * ButterKnife fields must not be private or static: the binding class in this same package
     * assigns them directly. This first group belongs to lay_1: name, birth date, issuance date,
     * national id or passport number, passport expiry, ticket number and PNR.
     */
    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_birth_date)
    TextView txt_birth_date;
    @BindView(R.id.txt_date_of_issuance)
    TextView txt_date_of_issuance;
    @BindView(R.id.txt_national_id_passport_number)
    TextView txt_national_id_passport_number;
    @BindView(R.id.txt_passport_expire)
    TextView txt_passport_expire;
    @BindView(R.id.txt_ticket_no)
    TextView txt_ticket_no;
    @BindView(R.id.txt_pnr)
    TextView txt_pnr;

    /**
     * The lay_2 group has a carrier image and flight info, origin, destination, duration and
     * baggage texts.
     */
    @BindView(R.id.lay_2)
    LinearLayout lay_2;
    @BindView(R.id.img_carrier)
    ImageView img_carrier;
    @BindView(R.id.txt_flight_info)
    TextView txt_flight_info;
    @BindView(R.id.txt_origin)
    TextView txt_origin;
    @BindView(R.id.txt_destination)
    TextView txt_destination;
    @BindView(R.id.txt_duration)
    TextView txt_duration;
    @BindView(R.id.txt_baggage)
    TextView txt_baggage;

    /**
     * txt_come_back sits between the outbound views and their _ret twins below, which repeat the
     * same six views.
     */
    @BindView(R.id.txt_come_back)
    TextView txt_come_back;

    @BindView(R.id.img_carrier_ret)
    ImageView img_carrier_ret;
    @BindView(R.id.txt_flight_info_ret)
    TextView txt_flight_info_ret;
    @BindView(R.id.txt_origin_ret)
    TextView txt_origin_ret;
    @BindView(R.id.txt_destination_ret)
    TextView txt_destination_ret;
    @BindView(R.id.txt_duration_ret)
    TextView txt_duration_ret;
    @BindView(R.id.txt_baggage_ret)
    TextView txt_baggage_ret;

    /**
     * The lay_3 group holds the fare, tax and total texts.
     */
    @BindView(R.id.lay_3)
    LinearLayout lay_3;
    @BindView(R.id.txt_fare)
    TextView txt_fare;
    @BindView(R.id.txt_tax)
    TextView txt_tax;
    @BindView(R.id.txt_total)
    TextView txt_total;

    /**
     * lay_4 wraps the cancellation rules text, and lay_5 has no child fields here.
     */
    @BindView(R.id.lay_4)
    LinearLayout lay_4;
    @BindView(R.id.txt_cancellation_rules)
    TextView txt_cancellation_rules;

    @BindView(R.id.lay_5)
    LinearLayout lay_5;


    /**
     * The lay_2_dom group has its own airline image and flight number, path, departure and class
     * texts, apart from the lay_2 carrier views.
     */
    @BindView(R.id.lay_2_dom)
    LinearLayout lay_2_dom;
    @BindView(R.id.img_airline)
    ImageView img_airline;
    @BindView(R.id.txt_flight_no)
    TextView txt_flight_no;
    @BindView(R.id.txt_path)
    TextView txt_path;
    @BindView(R.id.txt_departure_date_and_time)
    TextView txt_departure_date_and_time;
    @BindView(R.id.txt_flight_class)
    TextView txt_flight_class;

    /**
     * Nothing on this page asks for a token.
     */
    @Override
    public void onTokenReceived(RspToken rspToken) {
    }
}
