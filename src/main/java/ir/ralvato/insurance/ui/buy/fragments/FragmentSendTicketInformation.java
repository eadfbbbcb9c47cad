/*
 * Collects a buyer's mobile number, email and dialing country code, plus baggage choices for some
 * flows, and passes them to the hosting BuyTicketActivity's submit methods. onAttach stores the
 * activity and the "TYPE" argument. onCreateView then binds the views, restores any saved country
 * code, and calls setupViews, which prefills the fields from the activity and shows baggage
 * spinners according to the "BAGGAGE_TYPE" argument. The selected country code is shared state: it
 * comes from saved state, the activity default or the picker callback, and is written back on
 * save. recordInformation validates the input and chooses a submit path by type.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.app.Fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.models.api.response.Pax;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.util.ViewUtils;

public class FragmentSendTicketInformation extends Fragment implements CountryCodeDialogListener {

    /**
     * The binding class in the same package assigns these fields directly, so they stay
     * non-private.
     */
    ImageView img_country_code;
    TextView txt_country;
    EditText edt_mobile;
    EditText edt_email;
    NestedScrollView scrollView;
    LinearLayout lay_baggage;
    Spinner spn_baggage;

    LinearLayout lay_baggage_in_out;
    Spinner spn_baggage_inbound;
    Spinner spn_baggage_outbound;

    LinearLayout lay_code;

    /**
     * Read in setupViews: 3 shows one spinner, 4 shows an outbound/inbound pair, and any other
     * value shows no baggage widgets and sends zero ids.
     */
    private int baggageType = -1;
    private BuyTicketActivity activity;
    /**
     * Read in onAttach. In recordInformation, 2 or 3 selects the hotel prebook, 4 the transfer
     * booking, and any other value the flight booking.
     */
    private int type = -1;

    /**
     * Null until it is restored from saved state, defaulted in setupViews or picked in the dialog.
     */
    private CountryCode countryCode;

    public FragmentSendTicketInformation() {
    }

    /**
     * Relies on onAttach having run first, because activity and the arguments must already be set.
     */
    private void setupViews() {
        baggageType = getArguments().getInt("BAGGAGE_TYPE");

        txt_country.setTypeface(Typeface.DEFAULT);
        edt_mobile.setTypeface(Typeface.DEFAULT);

        // Falls back to the activity's default only when nothing was restored, so a code picked
        // before recreation survives.
        if (countryCode == null) countryCode = activity.getCountryCode();

        // The flag URL replaces the placeholder with the lowercased abbreviation, for example "DE"
        // gives "de.png". DiskCacheStrategy.ALL caches both the source and the resized image.
        com.bumptech.glide.DrawableTypeRequest flagRequest = Glide.with(activity)
                .load("http://flags.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", countryCode.getAbb().toLowerCase()));
        flagRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        flagRequest.into(img_country_code);

        // The stored code already carries the "+" that a dialog pick adds, so both paths send the
        // same form.
        txt_country.setText(countryCode.getCode());

        edt_mobile.setText(activity.getCustomerMobile());
        edt_email.setText(activity.getCustomerEmail());

        // Only cases 3 and 4 make a baggage layout visible; the other layouts keep their XML
        // visibility.
        switch (baggageType) {
            case 3:
                lay_baggage.setVisibility(View.VISIBLE);

                // ArrayAdapter shows each Pax through its toString().
                ArrayAdapter<Pax> spnAdapterT = new ArrayAdapter<Pax>(activity, R.layout.row_spn_dark, activity.getOutboundPaxList());
                spnAdapterT.setDropDownViewResource(R.layout.row_spn_dropdown_dark);

                spn_baggage.setAdapter(spnAdapterT);

                break;

            case 4:
                lay_baggage_in_out.setVisibility(View.VISIBLE);

                spnAdapterT = new ArrayAdapter<>(activity, R.layout.row_spn_dark, activity.getOutboundPaxList());
                spnAdapterT.setDropDownViewResource(R.layout.row_spn_dropdown_dark);

                spn_baggage_outbound.setAdapter(spnAdapterT);

                spnAdapterT = new ArrayAdapter<>(activity, R.layout.row_spn_dark, activity.getInboundPaxList());
                spnAdapterT.setDropDownViewResource(R.layout.row_spn_dropdown_dark);

                spn_baggage_inbound.setAdapter(spnAdapterT);

                break;
        }
    }

    /**
     * On first creation the bundle is null and the field is left as is. Otherwise it unwraps, with
     * Parceler, the key written in onSaveInstanceState.
     */
    private void restoreCountryCode(Bundle _savedInstanceState) {
        if (_savedInstanceState == null) return;

        countryCode = (CountryCode) org.parceler.Parcels.unwrap(_savedInstanceState.getParcelable("THIS_COUNTRY_CODE"));
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        View rootView = _inflater.inflate(R.layout.fragment_send_ticket_information, _container, false);
        // Binding must come before setupViews, which writes to the bound views.
        ButterKnife.bind(this, rootView);

        restoreCountryCode(_savedInstanceState);
        setupViews();

        return rootView;
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);

        // The host must be a BuyTicketActivity, or this cast throws ClassCastException.
        activity = (BuyTicketActivity) getActivity();
        type = getArguments().getInt("TYPE");
    }

    @Override
    public void onCountryDialogSelected(CountryCode _countryCode, DialogFragment _dialog) {
        com.bumptech.glide.DrawableTypeRequest flagRequest = Glide.with(activity)
                .load("http://flags.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                        .replace("<<IMAGE_NAME_REGEX>>", _countryCode.getAbb().toLowerCase()));
        flagRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        flagRequest.into(img_country_code);

        // recordInformation sends this displayed text as the dialing prefix.
        txt_country.setText("+" + _countryCode.getCode());

        // Stored so that onSaveInstanceState keeps the pick across recreation.
        countryCode = _countryCode;

        _dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle _outState) {
        super.onSaveInstanceState(_outState);

        _outState.putParcelable("THIS_COUNTRY_CODE", org.parceler.Parcels.wrap(countryCode));
    }

    public void openCodeDialog() {
        // The activity shows the picker with this fragment as listener, so the result arrives in
        // onCountryDialogSelected.
        activity.showCountryCodePicker(this);
    }

    /**
     * The length check runs on the raw input before any zero is stripped. For example "0123456789"
     * (10 chars) passes and becomes "123456789". On failure it focuses the field, shows a snackbar
     * and returns before the loading indicator.
     */
    public void recordInformation() {

        String mobile = edt_mobile.getText().toString();
        String email = edt_email.getText().toString();

        if (mobile.length() < 10) {
            edt_mobile.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "fill mobile number");
            return;
        }

        // the country code is prepended, so a leading zero is dropped
        if (mobile.startsWith("0")) mobile = mobile.substring(1, mobile.length());

        if (!ViewUtils.isValidEmail(email)) {
            edt_email.requestFocus();
            ViewUtils.showErrorSnackbar(scrollView, "fill a valid email address");
            return;
        }

        // The loading indicator is shown only once validation has passed.
        ViewUtils.showLoading(activity);

        // Hotel types send one joined string, for example "+1" and "123456789" give "+1123456789".
        // A transfer sends the prefix and the number separately.
        if (type == 2 || type == 3)
            activity.submitHotelPreBook(email, txt_country.getText().toString() + mobile);

        else if (type == 4)
            activity.submitTransferBook(email, txt_country.getText().toString(), mobile);

        else {
            // These stay zero when baggageType is neither 3 nor 4.
            int baggageOutbound = 0;
            int baggageInbound = 0;

            // The selected Pax's id is sent as the baggage choice.
            if (baggageType == 3) baggageOutbound = ((Pax) spn_baggage.getSelectedItem()).getId();

            else if (baggageType == 4) {
                baggageOutbound = ((Pax) spn_baggage_outbound.getSelectedItem()).getId();
                baggageInbound = ((Pax) spn_baggage_inbound.getSelectedItem()).getId();
            }

            activity.submitFlightBook(email, txt_country.getText().toString() + mobile, baggageOutbound, baggageInbound);
        }
    }
}
