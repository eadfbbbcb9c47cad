// The flight rules the rules screen (ui/rules/RuleActivity) asks for: baggage allowance per leg (getbaggageinfo), or the
// extra bags on sale where the airline sells them (flight-data.json), which the booking form offers each passenger;
// a foreign offer's fare rules per passenger type (getflightrules) and a domestic flight's refund rules per passenger
// type (getdflightrules). Each is computed from the flight the relation id names (FlightRoutes's "F-<offer>-<date>..."
// or "D-<flight no>-<date>", read from flight-data.json) and the airline's terms in flight-rule-data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class FlightRuleRoutes {

    private static final JsonObject FLIGHTS = StandInServer.readData("flight-data.json");
    private static final JsonObject RULES = StandInServer.readData("flight-rule-data.json");

    private FlightRuleRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST getbaggageinfo", request -> baggage(server, request));
        server.route("POST getflightrules", request -> foreignRules(server, request));
        server.route("POST getdflightrules", request -> domesticRules(server, request));
    }

    // ---- baggage

    /**
     * Each leg of the flight with its airline's allowance for the cabin, as a plain baggage list; where the first leg's
     * airline sells extra bags, those instead, as the "service" answer's list per passenger (id, text with the
     * price, amount).
     */
    private static Object baggage(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        List<JsonObject> legs = legs(relationId(request));
        JsonObject seller = airline(legs.get(0).get("airline").getAsString());
        if (seller.has("extra_bags")) {
            JsonArray perPax = new JsonArray();
            for (JsonElement element : seller.getAsJsonArray("extra_bags")) {
                JsonObject bag = element.getAsJsonObject().deepCopy();
                bag.addProperty("text", bag.get("text").getAsString() + ": " + money(bag.get("amount").getAsLong()) + " IRR");
                perPax.add(bag);
            }
            JsonObject items = new JsonObject();
            items.add("PerPax", perPax);
            JsonObject answer = StandInServer.success();
            answer.addProperty("type", "service");
            answer.add("items", items);
            return answer;
        }
        JsonArray items = new JsonArray();
        for (JsonObject leg : legs) {
            JsonObject allowance = allowance(leg.get("airline").getAsString(), leg.get("cabin").getAsString());
            JsonObject from = airport(leg.get("from").getAsString()), to = airport(leg.get("to").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("flight_no", leg.get("flight_no").getAsString());
            row.addProperty("airline_name", airline(leg.get("airline").getAsString()).get("name_en").getAsString());
            row.addProperty("airplane_name", leg.get("plane").getAsString());
            row.addProperty("dept_loc_code", leg.get("from").getAsString());
            row.addProperty("arr_loc_code", leg.get("to").getAsString());
            row.addProperty("dept_city", from.get("city_en").getAsString());
            row.addProperty("arr_city", to.get("city_en").getAsString());
            row.addProperty("dept_country", from.get("country_en").getAsString());
            row.addProperty("arr_country", to.get("country_en").getAsString());
            row.addProperty("b_adult", allowance.get("adult").getAsString());
            row.addProperty("b_child", allowance.get("child").getAsString());
            row.addProperty("b_infant", allowance.get("infant").getAsString());
            items.add(row);
        }
        JsonObject answer = StandInServer.success();
        answer.addProperty("type", "baggage");
        answer.add("items", items);
        return answer;
    }

    // ---- foreign fare rules

    /** The fare rules of the offer's airline for the passenger type, their fees worked out from its fare. */
    private static Object foreignRules(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String relationId = relationId(request);
        if (!relationId.startsWith("F-")) throw new StandInServer.HttpError(400, "not a foreign flight");
        JsonObject body = request.body.getAsJsonObject();
        String pax = body.has("passenger_type") && !body.get("passenger_type").isJsonNull()
                ? body.get("passenger_type").getAsString().toLowerCase(Locale.ROOT) : "";
        if (!pax.equals("adt") && !pax.equals("chd") && !pax.equals("inf")) throw new StandInServer.HttpError(400, "passenger_type is ADT, CHD or INF");
        JsonObject offer = foreignOffer(relationId.substring(2).split("-\\d{4}-\\d\\d-\\d\\d")[0]);
        JsonObject first = offer.getAsJsonArray("legs").get(0).getAsJsonObject();
        JsonObject terms = null;
        for (JsonElement element : RULES.getAsJsonArray("foreign_rules")) {
            if (element.getAsJsonObject().get("airline").getAsString().equals(first.get("airline").getAsString())) terms = element.getAsJsonObject();
        }
        if (terms == null) throw new StandInServer.HttpError(404, "no rules for this fare");
        long fare = offer.getAsJsonObject("final").get(pax).getAsLong();
        int refund = terms.get("refund_percent").getAsInt(), noShow = terms.get("no_show_percent").getAsInt();
        JsonArray details = new JsonArray();
        details.add(detail("Changes", "Changes before departure: " + money(terms.getAsJsonObject("change_fee").get(pax).getAsLong()) + " IRR per ticket"));
        details.add(detail("Cancellations", "Refund before departure: " + refund + "% of the fare is kept (" + money(fare * refund / 100) + " IRR)"));
        details.add(detail("No show", "No show: " + noShow + "% of the fare is kept (" + money(fare * noShow / 100) + " IRR)"));
        JsonObject rule = new JsonObject();
        rule.add("detail_rules", details);
        rule.addProperty("airline", first.get("airline").getAsString());
        rule.addProperty("market_airline", first.get("airline").getAsString());
        rule.addProperty("fare_reference", terms.get("fare_reference").getAsString());
        rule.addProperty("type", pax.toUpperCase(Locale.ROOT));
        rule.addProperty("dept_loc_code", offer.get("from").getAsString());
        rule.addProperty("arr_loc_code", offer.get("to").getAsString());
        JsonArray rules = new JsonArray();
        rules.add(rule);
        JsonObject items = new JsonObject();
        items.add("rules", rules);
        JsonObject answer = StandInServer.success();
        answer.add("items", items);
        return answer;
    }

    // ---- domestic refund rules

    /** The refund steps of the flight's type (systemy or charter), each with the amount kept of each passenger's fare. */
    private static Object domesticRules(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String relationId = relationId(request);
        if (!relationId.startsWith("D-")) throw new StandInServer.HttpError(400, "not a domestic flight");
        JsonObject flight = domesticFlight(relationId.substring(2).split("-")[0]);
        JsonObject item = new JsonObject();
        for (String pax : new String[]{"adt", "chd", "inf"}) {
            long fare = flight.getAsJsonObject("customer").get(pax).getAsLong();
            JsonArray lines = new JsonArray();
            for (JsonElement step : RULES.getAsJsonObject("domestic_refunds").getAsJsonArray(flight.get("type").getAsString())) {
                int percent = step.getAsJsonObject().get("percent").getAsInt();
                lines.add("Cancel " + step.getAsJsonObject().get("until").getAsString() + ": " + percent + "% kept ("
                        + money(fare * percent / 100) + " IRR)");
            }
            item.add(pax.toUpperCase(Locale.ROOT), lines);
        }
        JsonObject answer = StandInServer.success();
        answer.add("item", item);
        return answer;
    }

    // ---- flights

    private static String relationId(StandInServer.Request request) {
        if (request.body == null || !request.body.isJsonObject() || !request.body.getAsJsonObject().has("relation_id")
                || request.body.getAsJsonObject().get("relation_id").isJsonNull()) {
            throw new StandInServer.HttpError(400, "relation_id is needed");
        }
        return request.body.getAsJsonObject().get("relation_id").getAsString();
    }

    /** The legs a relation id names, each with its airline, airports, plane and cabin. */
    private static List<JsonObject> legs(String relationId) {
        List<JsonObject> legs = new ArrayList<>();
        if (relationId.startsWith("D-")) {
            JsonObject flight = domesticFlight(relationId.substring(2).split("-")[0]);
            legs.add(flight);
        } else if (relationId.startsWith("F-")) {
            // "F-<offer>-<yyyy-MM-dd>" and, for a second direction, "-<offer>-<yyyy-MM-dd>" again.
            for (String part : relationId.substring(2).split("-\\d{4}-\\d\\d-\\d\\d-?")) {
                if (part.isEmpty()) continue;
                JsonObject offer = foreignOffer(part);
                for (JsonElement leg : offer.getAsJsonArray("legs")) {
                    JsonObject row = leg.getAsJsonObject().deepCopy();
                    row.addProperty("cabin", offer.get("cabin").getAsString());
                    legs.add(row);
                }
            }
        } else {
            throw new StandInServer.HttpError(404, "no such flight");
        }
        return legs;
    }

    private static JsonObject domesticFlight(String flightNo) {
        for (JsonElement element : FLIGHTS.getAsJsonArray("domestic_flights")) {
            if (element.getAsJsonObject().get("flight_no").getAsString().equals(flightNo)) return element.getAsJsonObject();
        }
        throw new StandInServer.HttpError(404, "no such flight");
    }

    private static JsonObject foreignOffer(String id) {
        for (JsonElement element : FLIGHTS.getAsJsonArray("foreign_flights")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new StandInServer.HttpError(404, "no such flight");
    }

    private static JsonObject allowance(String airline, String cabin) {
        for (JsonElement element : RULES.getAsJsonArray("baggage")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("airline").getAsString().equals(airline) && row.get("cabin").getAsString().equalsIgnoreCase(cabin)) return row;
        }
        throw new StandInServer.HttpError(404, "no baggage terms for " + airline + " " + cabin);
    }

    private static JsonObject airline(String iata) {
        for (JsonElement element : FLIGHTS.getAsJsonArray("airlines")) {
            if (element.getAsJsonObject().get("iata").getAsString().equals(iata)) return element.getAsJsonObject();
        }
        throw new StandInServer.HttpError(400, "unknown airline " + iata);
    }

    private static JsonObject airport(String code) {
        for (JsonElement element : FLIGHTS.getAsJsonArray("airports")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        throw new StandInServer.HttpError(400, "unknown airport " + code);
    }

    private static JsonObject detail(String subtitle, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("subtitle", subtitle);
        row.addProperty("text", text);
        return row;
    }

    private static String money(long amount) {
        return String.format(Locale.US, "%,d", amount);
    }
}
