/*
 * Fills the view fields of the CipAdapter row holder by finding each id in the inflated row and
 * checking its type. Each lookup is required, so a layout that lacks one of these ids, or holds a
 * view of another type, throws when the holder is created rather than later when the adapter sets
 * text.
 */
package ir.ralvato.insurance.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class CipAdapter$VH_ViewBinding implements Unbinder {
    public CipAdapter$VH_ViewBinding(CipAdapter.VH target, View source) {
        // The quoted field name only appears in the exception message when the id is missing or
        // has the wrong type.
        target.mTxtAirportNameFa = Utils.findRequiredViewAsType(source, R.id.txt_airport_name_fa, "field 'mTxtAirportNameFa'", TextView.class);
        target.mTxtTripType = Utils.findRequiredViewAsType(source, R.id.txt_trip_type, "field 'mTxtTripType'", TextView.class);
        target.mTxtFlightType = Utils.findRequiredViewAsType(source, R.id.txt_flight_type, "field 'mTxtFlightType'", TextView.class);
        target.mImgTripType = Utils.findRequiredViewAsType(source, R.id.img_trip_type, "field 'mImgTripType'", ImageView.class);
        target.mImgFlightType = Utils.findRequiredViewAsType(source, R.id.img_flight_type, "field 'mImgFlightType'", ImageView.class);
        target.mTxtCipPrice = Utils.findRequiredViewAsType(source, R.id.txt_cip_price, "field 'mTxtCipPrice'", TextView.class);
        target.mTxtServiceDescriotion = Utils.findRequiredViewAsType(source, R.id.txt_service_description, "field 'mTxtServiceDescriotion'", TextView.class);
        target.mTxtPriceDetails = Utils.findRequiredViewAsType(source, R.id.txt_cip_price_details, "field 'mTxtPriceDetails'", TextView.class);
        // The reserve area is the view the adapter gives its click listener.
        target.mLayCipReserve = Utils.findRequiredViewAsType(source, R.id.lay_cip_reserve, "field 'mLayCipReserve'", LinearLayout.class);
    }

    /**
     * unbind leaves every field assigned, so the holder keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
