/*
 * Connects FragmentSendTicketInformation's view fields to the views in its inflated layout and
 * wires its click handlers. The constructor looks up each required view by id, casts it and
 * assigns it to the fragment. Clicks on lay_code call openCodeDialog, and clicks on
 * btn_record_information call recordInformation. Both listeners are ButterKnife
 * DebouncingOnClickListener instances, so a rapid double tap triggers a single call instead of
 * two.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;

import uk.co.chrisjenx.calligraphy.R;

public class FragmentSendTicketInformation_ViewBinding implements Unbinder {
    /**
     * Runs when ButterKnife.bind is called from onCreateView. A missing view or a wrong type makes
     * the lookup throw, with the message naming the field or method.
     */
    public FragmentSendTicketInformation_ViewBinding(final FragmentSendTicketInformation target, View source) {
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The view is fetched once as a plain View so that the same instance is cast into the
        // field and given the listener.
        View view = Utils.findRequiredView(source, ir.ralvato.insurance.id.R.id.lay_code, "field 'lay_code' and method 'openCodeDialog'");
        target.lay_code = Utils.castView(view, ir.ralvato.insurance.id.R.id.lay_code, "field 'lay_code'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openCodeDialog();
            }
        });
        target.img_country_code = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.img_country_code, "field 'img_country_code'", ImageView.class);
        target.txt_country = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.txt_country, "field 'txt_country'", TextView.class);
        target.edt_mobile = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        target.edt_email = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.edt_email, "field 'edt_email'", EditText.class);
        target.lay_baggage = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.lay_baggage, "field 'lay_baggage'", LinearLayout.class);
        target.spn_baggage = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.spn_baggage, "field 'spn_baggage'", Spinner.class);
        target.lay_baggage_in_out = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.lay_baggage_in_out, "field 'lay_baggage_in_out'", LinearLayout.class);
        target.spn_baggage_inbound = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.spn_baggage_inbound, "field 'spn_baggage_inbound'", Spinner.class);
        target.spn_baggage_outbound = Utils.findRequiredViewAsType(source, ir.ralvato.insurance.id.R.id.spn_baggage_outbound, "field 'spn_baggage_outbound'", Spinner.class);
        // The record button is not kept in a field; only its click listener is attached.
        Utils.findRequiredView(source, ir.ralvato.insurance.id.R.id.btn_record_information, "method 'recordInformation'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.recordInformation();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
