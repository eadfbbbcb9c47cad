/*
 * Converts a loosely typed flight detail payload into an RspFDetailItem, one leg at a time. The
 * outbound list is walked first, then the return list. For each entry the airplane name, which may
 * arrive as an object or as plain JSON text, is normalised into an AirPlaneName, and the remaining
 * values are passed straight into a new RspFlightDetailItem. Results are appended through the
 * target's lazily created lists, so input order is kept and the output's getters always yield a
 * list.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class RspFDetailItemTemp {
    private ArrayList<RspFlightDetailItemTemp> dept;
    private ArrayList<RspFlightDetailItemTemp> ret;

    /**
     * Expects both dept and ret to be non-null lists, since each is iterated directly. Every
     * output item is built fresh, so the result shares no list with this object.
     */
    public RspFDetailItem convertToOptimal() {
        RspFDetailItem rspFDetailItem = new RspFDetailItem();
        for (RspFlightDetailItemTemp rspFlightDetailItemTemp : dept) {
            // Decided per entry, so one leg may carry an object name while another carries text.
            RspFlightDetailItem.AirPlaneName airPlaneName;
            // A present, non-null value for which isJsonObject() is false is taken as plain text, wrapped with an empty
            // first field; otherwise the element is parsed as an object.
            if (rspFlightDetailItemTemp.getAirplane_name() != null && !rspFlightDetailItemTemp.getAirplane_name().isJsonObject()
                    && !rspFlightDetailItemTemp.getAirplane_name().isJsonNull())
                airPlaneName = new RspFlightDetailItem.AirPlaneName("", rspFlightDetailItemTemp.getAirplane_name().isJsonPrimitive()
                        ? rspFlightDetailItemTemp.getAirplane_name().getAsString() : rspFlightDetailItemTemp.getAirplane_name().toString());
            else airPlaneName = new GsonBuilder().create().fromJson(rspFlightDetailItemTemp.getAirplane_name(), RspFlightDetailItem.AirPlaneName.class);
            // Arguments follow the RspFlightDetailItem constructor's positional order, with the
            // airplane name fifteenth, between arr_loc_code and dept_terminal. Reordering could
            // swap values without a compile error wherever types match.
            RspFlightDetailItem rspFlightDetailItem = new RspFlightDetailItem(
                    rspFlightDetailItemTemp.getFlight_class(),
                    rspFlightDetailItemTemp.getDept_time(),
                    rspFlightDetailItemTemp.getArr_time(),
                    rspFlightDetailItemTemp.getAirline_name(),
                    rspFlightDetailItemTemp.getIata_code(),
                    rspFlightDetailItemTemp.getDept_date(),
                    rspFlightDetailItemTemp.getDept_date_j(),
                    rspFlightDetailItemTemp.getArr_date(),
                    rspFlightDetailItemTemp.getArr_date_j(),
                    rspFlightDetailItemTemp.getFlight_no(),
                    rspFlightDetailItemTemp.getAir_equip_type(),
                    rspFlightDetailItemTemp.getElaps(),
                    rspFlightDetailItemTemp.getDept_loc_code(),
                    rspFlightDetailItemTemp.getArr_loc_code(),
                    airPlaneName,
                    rspFlightDetailItemTemp.getDept_terminal(),
                    rspFlightDetailItemTemp.getArr_terminal(),
                    rspFlightDetailItemTemp.getDept_airport(),
                    rspFlightDetailItemTemp.getArr_airport(),
                    rspFlightDetailItemTemp.getOrigin_city(),
                    rspFlightDetailItemTemp.getArr_city(),
                    rspFlightDetailItemTemp.getOrigin_country(),
                    rspFlightDetailItemTemp.getArr_country(),
                    rspFlightDetailItemTemp.getBag_adult(),
                    rspFlightDetailItemTemp.getBag_child(),
                    rspFlightDetailItemTemp.getBag_infant()
            );
            // getDept creates the list on first use, so no setup is needed before adding.
            rspFDetailItem.getDept().add(rspFlightDetailItem);
        }
        // Same conversion as the outbound loop, applied to return legs and stored through getRet.
        for (RspFlightDetailItemTemp rspFlightDetailItemTemp : ret) {
            RspFlightDetailItem.AirPlaneName airPlaneName;
            // Example: a string primitive A320 becomes A320 through getAsString. An array such as
            // ["A320"] is not a primitive, so it keeps its JSON text, brackets and quotes
            // included.
            if (rspFlightDetailItemTemp.getAirplane_name() != null && !rspFlightDetailItemTemp.getAirplane_name().isJsonObject()
                    && !rspFlightDetailItemTemp.getAirplane_name().isJsonNull())
                airPlaneName = new RspFlightDetailItem.AirPlaneName("", rspFlightDetailItemTemp.getAirplane_name().isJsonPrimitive()
                        ? rspFlightDetailItemTemp.getAirplane_name().getAsString() : rspFlightDetailItemTemp.getAirplane_name().toString());
            else airPlaneName = new GsonBuilder().create().fromJson(rspFlightDetailItemTemp.getAirplane_name(), RspFlightDetailItem.AirPlaneName.class);
            RspFlightDetailItem rspFlightDetailItem = new RspFlightDetailItem(
                    rspFlightDetailItemTemp.getFlight_class(),
                    rspFlightDetailItemTemp.getDept_time(),
                    rspFlightDetailItemTemp.getArr_time(),
                    rspFlightDetailItemTemp.getAirline_name(),
                    rspFlightDetailItemTemp.getIata_code(),
                    rspFlightDetailItemTemp.getDept_date(),
                    rspFlightDetailItemTemp.getDept_date_j(),
                    rspFlightDetailItemTemp.getArr_date(),
                    rspFlightDetailItemTemp.getArr_date_j(),
                    rspFlightDetailItemTemp.getFlight_no(),
                    rspFlightDetailItemTemp.getAir_equip_type(),
                    rspFlightDetailItemTemp.getElaps(),
                    rspFlightDetailItemTemp.getDept_loc_code(),
                    rspFlightDetailItemTemp.getArr_loc_code(),
                    airPlaneName,
                    rspFlightDetailItemTemp.getDept_terminal(),
                    rspFlightDetailItemTemp.getArr_terminal(),
                    rspFlightDetailItemTemp.getDept_airport(),
                    rspFlightDetailItemTemp.getArr_airport(),
                    rspFlightDetailItemTemp.getOrigin_city(),
                    rspFlightDetailItemTemp.getArr_city(),
                    rspFlightDetailItemTemp.getOrigin_country(),
                    rspFlightDetailItemTemp.getArr_country(),
                    rspFlightDetailItemTemp.getBag_adult(),
                    rspFlightDetailItemTemp.getBag_child(),
                    rspFlightDetailItemTemp.getBag_infant()
            );
            rspFDetailItem.getRet().add(rspFlightDetailItem);
        }
        // Return legs appear only in ret and outbound legs only in dept; order within each matches
        // the input.
        return rspFDetailItem;
    }
}
