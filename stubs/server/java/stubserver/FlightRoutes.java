// Part of the stand-in of the agency's REST server (see StandInServer): the flight paths (airports, availability, detail,
// booking). Answers are computed from flight-data.json: airports, airlines, and flight schedules (week days, times, seats,
// fares); a search gives the flights of the asked route that fly on the asked date, with the seats left and the
// asked passenger counts. Each foreign offer found is kept by its rel_id so its detail can be read back. A booking
// (get(d)flightbankdata) checks the passengers and seats, prices them (with the extra bags chosen, of those the airline
// sells) and keeps an invoice that InsuranceRoutes bills; (d)flightchangestatus settles it, takes the seats (later
// searches show fewer) and issues the e-tickets, which order tracking (reports/guest/tickets) reads back by the
// invoice code and the buyer's mobile.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class FlightRoutes {

    private static final String ADDRESS = "standin";
    private static final JsonObject DATA = StandInServer.readData("flight-data.json");

    /** Seats booked per "flight number|date" (foreign: "offer id|date"); seats left = seats of the schedule - booked. */
    private final Map<String, Integer> booked = new ConcurrentHashMap<>();

    /** Each flight invoice by its code: user, kind, the flights' seat keys, passengers, contact, and its tickets once issued. */
    private final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
    private final AtomicInteger nextInvoice = new AtomicInteger(1);
    private final AtomicLong nextTicket = new AtomicLong(1);

    /** The foreign offers answered, by rel_id: each direction's offer (outbound, then return or second) with its date. */
    private final Map<String, JsonObject[]> offers = new ConcurrentHashMap<>();

    private FlightRoutes() {
    }

    static void register(StandInServer server) {
        FlightRoutes routes = new FlightRoutes();
        server.route("GET airportlists", request -> routes.airports(server, request));
        server.route("POST getdflightavailability", request -> routes.domesticAvailability(server, request));
        server.route("POST getflightavailability", request -> routes.foreignAvailability(server, request));
        server.route("POST getflightdetail", request -> routes.flightDetail(server, request));
        server.route("POST getdflightbankdata", request -> routes.prebook(server, request, false));
        server.route("POST getflightbankdata", request -> routes.prebook(server, request, true));
        server.route("POST dflightchangestatus", request -> routes.changeStatus(server, request, false));
        server.route("POST flightchangestatus", request -> routes.changeStatus(server, request, true));
        server.route("GET reports/guest/tickets", request -> routes.trackTickets(server, request));
    }

    // ---- airports

    /** type=Domestic: every domestic airport (the app filters them); otherwise the airports matching q. */
    private Object airports(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String type = request.query.getOrDefault("type", "");
        String q = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonElement element : DATA.getAsJsonArray("airports")) {
            JsonObject airport = element.getAsJsonObject();
            if ("Domestic".equalsIgnoreCase(type)) {
                if (airport.get("domestic").getAsBoolean()) items.add(domesticAirport(airport));
            } else if (!q.isEmpty() && matches(airport, q)) {
                items.add(foreignAirport(airport));
            }
        }
        JsonObject answer = StandInServer.success();
        answer.add("items", items);
        answer.add("useful", new JsonArray());
        return answer;
    }

    private static boolean matches(JsonObject airport, String q) {
        for (String key : new String[]{"code", "name_en", "name_fa", "city_en", "city_fa", "country_en", "country_fa"}) {
            if (airport.get(key).getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private static JsonObject domesticAirport(JsonObject airport) {
        JsonObject item = new JsonObject();
        item.addProperty("abb", airport.get("code").getAsString());
        item.addProperty("en_name", airport.get("name_en").getAsString());
        item.addProperty("fa_name", airport.get("name_fa").getAsString());
        item.addProperty("city_en", airport.get("city_en").getAsString());
        item.addProperty("city_fa", airport.get("city_fa").getAsString());
        item.addProperty("country_en", airport.get("country_en").getAsString());
        item.addProperty("country_fa", airport.get("country_fa").getAsString());
        item.addProperty("full_name", airport.get("city_en").getAsString() + ", " + airport.get("name_en").getAsString());
        return item;
    }

    private static JsonObject foreignAirport(JsonObject airport) {
        JsonObject item = new JsonObject();
        item.addProperty("AirportCode", airport.get("code").getAsString());
        item.addProperty("AirportName", airport.get("name_en").getAsString());
        item.addProperty("AirportPriority", 1);
        item.addProperty("CityCode", airport.get("city_code").getAsString());
        item.addProperty("CityName", airport.get("city_en").getAsString());
        item.addProperty("CityNameFA", airport.get("city_fa").getAsString());
        item.addProperty("CityPriority", 1);
        item.addProperty("CountryName", airport.get("country_en").getAsString());
        item.addProperty("CountryNameFA", airport.get("country_fa").getAsString());
        return item;
    }

    // ---- availability

    /** The search of ReqFAvailability: origin, destination and date lists, passenger counts and class. */
    private static final class Search {
        final List<String> origins = new ArrayList<>(), destinations = new ArrayList<>();
        final List<LocalDate> dates = new ArrayList<>();
        final int adult, child, infant;
        final String cabin;

        Search(StandInServer.Request request) {
            if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no search");
            JsonObject body = request.body.getAsJsonObject();
            try {
                body.getAsJsonArray("origin").forEach(e -> origins.add(e.getAsString().replace("*", "")));
                body.getAsJsonArray("destination").forEach(e -> destinations.add(e.getAsString().replace("*", "")));
                body.getAsJsonArray("date").forEach(e -> dates.add(LocalDate.parse(e.getAsString())));
            } catch (NullPointerException | IllegalStateException | DateTimeParseException e) {
                throw new StandInServer.HttpError(400, "origin, destination and date are needed");
            }
            if (origins.isEmpty() || origins.size() != destinations.size() || dates.size() < origins.size()) {
                throw new StandInServer.HttpError(400, "origin, destination and date do not match");
            }
            adult = body.has("adult") ? body.get("adult").getAsInt() : 1;
            child = body.has("child") ? body.get("child").getAsInt() : 0;
            infant = body.has("infant") ? body.get("infant").getAsInt() : 0;
            cabin = body.has("class") && !body.get("class").isJsonNull() ? body.get("class").getAsString() : "Economy";
            if (adult < 1 || child < 0 || infant < 0 || infant > adult) throw new StandInServer.HttpError(400, "bad passenger counts");
        }
    }

    private static boolean flies(JsonObject flight, String from, String to, LocalDate date, String cabin) {
        if (!flight.get("from").getAsString().equals(from) || !flight.get("to").getAsString().equals(to)) return false;
        if (!flight.get("cabin").getAsString().equalsIgnoreCase(cabin)) return false;
        int weekDay = date.getDayOfWeek().getValue();
        for (JsonElement day : flight.getAsJsonArray("days")) if (day.getAsInt() == weekDay) return true;
        return false;
    }

    private int seatsLeft(String flightNo, JsonObject flight, LocalDate date) {
        return Math.max(0, flight.get("seats").getAsInt() - booked.getOrDefault(flightNo + "|" + date, 0));
    }

    private Object domesticAvailability(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        Search search = new Search(request);
        String from = search.origins.get(0), to = search.destinations.get(0);
        LocalDate date = search.dates.get(0);
        JsonArray departures = new JsonArray();
        int index = 0;
        for (JsonElement element : DATA.getAsJsonArray("domestic_flights")) {
            JsonObject flight = element.getAsJsonObject();
            if (!flies(flight, from, to, date, search.cabin)) continue;
            String flightNo = flight.get("flight_no").getAsString();
            JsonObject airline = airline(flight.get("airline").getAsString());
            JsonObject origin = airport(from), destination = airport(to);
            LocalTime dept = LocalTime.parse(flight.get("dept").getAsString());
            LocalTime arr = LocalTime.parse(flight.get("arr").getAsString());
            LocalDate arrDate = arr.isBefore(dept) ? date.plusDays(1) : date;
            JsonObject row = new JsonObject();
            row.addProperty("DirectId", index + 1);
            row.addProperty("Office", "THR-" + airline.get("iata").getAsString());
            row.addProperty("OriginCityAbb", from);
            row.addProperty("DestiCityAbb", to);
            row.addProperty("OriginAirportName", origin.get("name_fa").getAsString());
            row.addProperty("OriginAirportNameEn", origin.get("name_en").getAsString());
            row.addProperty("DestiAirportName", destination.get("name_fa").getAsString());
            row.addProperty("DestiAirportNameEn", destination.get("name_en").getAsString());
            row.addProperty("DeptTime", flight.get("dept").getAsString());
            row.addProperty("ArrivalTime", flight.get("arr").getAsString());
            row.addProperty("DeptDate", date.toString());
            row.addProperty("ArrivalDate", arrDate.toString());
            row.addProperty("DeptDateJalali", jalali(date));
            row.addProperty("ArrivalDateJalali", jalali(arrDate));
            row.addProperty("DeptDayWeekGregorian", date.getDayOfWeek().toString());
            row.addProperty("ElapsedTime", elapsed(java.time.Duration.between(date.atTime(dept), arrDate.atTime(arr)).toMinutes()));
            row.addProperty("TimePart", dept.getHour() < 12 ? "AM" : "PM");
            row.addProperty("FlightType", flight.get("type").getAsString());
            row.addProperty("IataCode", airline.get("iata").getAsString());
            row.addProperty("AirlineAbb", airline.get("iata").getAsString());
            row.addProperty("AirlineNameEn", airline.get("name_en").getAsString());
            row.addProperty("AirlineNameFa", airline.get("name_fa").getAsString());
            row.addProperty("FlightNo", flightNo);
            row.addProperty("AirplaneName", flight.get("plane").getAsString());
            row.addProperty("CabinClass", flight.get("cabin").getAsString());
            row.addProperty("PriceClass", flight.get("cabin").getAsString().substring(0, 1));
            row.addProperty("Capacity", seatsLeft(flightNo, flight, date));
            for (String pax : new String[]{"adt", "chd", "inf"}) {
                String suffix = Character.toUpperCase(pax.charAt(0)) + pax.substring(1);
                row.addProperty("Main" + suffix, flight.getAsJsonObject("main").get(pax).getAsLong());
                row.addProperty("Customer" + suffix, flight.getAsJsonObject("customer").get(pax).getAsLong());
                row.addProperty("Tax" + suffix, flight.getAsJsonObject("tax").get(pax).getAsLong());
            }
            row.addProperty("QuantityAdt", search.adult);
            row.addProperty("QuantityChd", search.child);
            row.addProperty("QuantityInf", search.infant);
            row.addProperty("RelId", "D-" + flightNo + "-" + date);
            row.addProperty("RecId", index + 1);
            row.addProperty("ComId", 1);
            row.addProperty("Address", ADDRESS);
            row.addProperty("SubSystem", "domestic");
            row.addProperty("IsForeign", "0");
            row.addProperty("_index", index++);
            departures.add(row);
        }
        JsonObject items = new JsonObject();
        items.add("departure", departures);
        JsonObject answer = StandInServer.success();
        answer.add("items", items);
        return answer;
    }

    /**
     * One leg asked: each offer of that route on that date. Two legs asked (round trip or multi-city): each pair of
     * an offer for the first leg and one for the second, the second in the ret_ fields.
     */
    private Object foreignAvailability(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        Search search = new Search(request);
        List<JsonObject> first = foreignOffers(search, 0);
        List<JsonObject> second = search.origins.size() > 1 ? foreignOffers(search, 1) : null;
        JsonArray items = new JsonArray();
        long index = 0;
        for (JsonObject outbound : first) {
            if (second == null) {
                items.add(foreignItem(search, outbound, null, index++));
            } else {
                for (JsonObject back : second) items.add(foreignItem(search, outbound, back, index++));
            }
        }
        JsonObject answer = StandInServer.success();
        JsonObject additional = new JsonObject();
        additional.addProperty("session_id", "S-" + Long.toHexString(System.nanoTime()));
        answer.add("additional", additional);
        answer.add("items", items);
        return answer;
    }

    private List<JsonObject> foreignOffers(Search search, int leg) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : DATA.getAsJsonArray("foreign_flights")) {
            JsonObject offer = element.getAsJsonObject();
            if (flies(offer, search.origins.get(leg), search.destinations.get(leg), search.dates.get(leg), search.cabin)
                    && seatsLeft(offer.get("id").getAsString(), offer, search.dates.get(leg)) >= search.adult + search.child) {
                JsonObject dated = offer.deepCopy();
                dated.addProperty("date", search.dates.get(leg).toString());
                found.add(dated);
            }
        }
        return found;
    }

    private JsonObject foreignItem(Search search, JsonObject outbound, JsonObject back, long index) {
        String relId = "F-" + outbound.get("id").getAsString() + "-" + outbound.get("date").getAsString()
                + (back == null ? "" : "-" + back.get("id").getAsString() + "-" + back.get("date").getAsString());
        offers.put(relId, back == null ? new JsonObject[]{outbound} : new JsonObject[]{outbound, back});
        JsonObject item = new JsonObject();
        item.addProperty("rel_id", relId);
        item.addProperty("com_id", 1);
        item.addProperty("rec_id", (int) index + 1);
        item.addProperty("price_id", (int) index + 1);
        item.addProperty("address", ADDRESS);
        item.addProperty("sub_system", "foreign");
        putLeg(item, "", outbound);
        if (back != null) {
            putLeg(item, "ret_", back);
        } else {
            item.add("ret_flight_no", JsonNull.INSTANCE);
            item.add("ret_iata_code", JsonNull.INSTANCE);
        }
        item.addProperty("baggage_service", 0);
        for (String pax : new String[]{"adt", "chd", "inf"}) {
            for (String part : new String[]{"main", "final", "tax", "soto"}) {
                long price = outbound.getAsJsonObject(part).get(pax).getAsLong();
                if (back != null) price += back.getAsJsonObject(part).get(pax).getAsLong();
                item.addProperty(part + "_" + pax, price);
            }
        }
        item.addProperty("quantity_adt", search.adult);
        item.addProperty("quantity_chd", search.child);
        item.addProperty("quantity_inf", search.infant);
        item.addProperty("office_name", "THR-STANDIN");
        item.addProperty("_index", index);
        return item;
    }

    /** The dept_ (prefix "") or ret_ fields of one direction. */
    private static void putLeg(JsonObject item, String prefix, JsonObject offer) {
        JsonArray legs = offer.getAsJsonArray("legs");
        JsonObject firstLeg = legs.get(0).getAsJsonObject();
        JsonObject lastLeg = legs.get(legs.size() - 1).getAsJsonObject();
        LocalDate date = LocalDate.parse(offer.get("date").getAsString());
        LocalDate arrDate = legDates(offer)[legs.size() * 2 - 1];
        JsonObject airline = airline(firstLeg.get("airline").getAsString());
        boolean ret = !prefix.isEmpty();
        item.addProperty(ret ? "ret_origin_loc_code" : "origin_loc_code", offer.get("from").getAsString());
        item.addProperty(ret ? "ret_desti_loc_code" : "desti_loc_code", offer.get("to").getAsString());
        item.addProperty(ret ? "ret_flight_no" : "dept_flight_no", firstLeg.get("flight_no").getAsString());
        item.addProperty(ret ? "ret_dept_date" : "dept_date", date.toString());
        item.addProperty(ret ? "ret_dept_date_j" : "dept_date_j", jalali(date));
        item.addProperty(ret ? "ret_dept_time" : "dept_time", firstLeg.get("dept").getAsString());
        item.addProperty(ret ? "ret_time_part" : "dept_time_part", LocalTime.parse(firstLeg.get("dept").getAsString()).getHour() < 12 ? "AM" : "PM");
        item.addProperty(ret ? "ret_arr_date" : "arr_date", arrDate.toString());
        item.addProperty(ret ? "ret_arr_date_j" : "arr_date_j", jalali(arrDate));
        item.addProperty(ret ? "ret_arr_time" : "arr_time", lastLeg.get("arr").getAsString());
        item.addProperty(ret ? "ret_airline_abb" : "dept_airline_abb", airline.get("iata").getAsString());
        item.addProperty(ret ? "ret_airline_name" : "dept_airline_name", airline.get("name_en").getAsString());
        item.addProperty(ret ? "ret_iata_code" : "dept_iata_code", airline.get("iata").getAsString());
        item.addProperty(ret ? "ret_con" : "dept_con", legs.size());
        item.addProperty(ret ? "ret_elaps" : "dept_elaps", elapsed(totalMinutes(offer)));
        item.addProperty(ret ? "ret_booking_class" : "dept_booking_class", offer.get("booking_class").getAsString());
        if (!ret) {
            item.addProperty("dept_airport", airport(offer.get("from").getAsString()).get("name_en").getAsString());
            item.addProperty("arr_airport", airport(offer.get("to").getAsString()).get("name_en").getAsString());
        }
    }

    /** Departure and arrival date of each leg, in order; a time earlier than the one before is the next day. */
    private static LocalDate[] legDates(JsonObject offer) {
        JsonArray legs = offer.getAsJsonArray("legs");
        LocalDate[] dates = new LocalDate[legs.size() * 2];
        LocalDate date = LocalDate.parse(offer.get("date").getAsString());
        LocalTime last = null;
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            LocalTime dept = LocalTime.parse(leg.get("dept").getAsString());
            if (last != null && dept.isBefore(last)) date = date.plusDays(1);
            dates[i * 2] = date;
            LocalTime arr = LocalTime.parse(leg.get("arr").getAsString());
            if (arr.isBefore(dept)) date = date.plusDays(1);
            dates[i * 2 + 1] = date;
            last = arr;
        }
        return dates;
    }

    /** Flying time plus the waits between legs, in minutes. */
    private static long totalMinutes(JsonObject offer) {
        JsonArray legs = offer.getAsJsonArray("legs");
        LocalDate[] dates = legDates(offer);
        long minutes = 0;
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            minutes += leg.get("minutes").getAsLong();
            if (i > 0) {
                JsonObject before = legs.get(i - 1).getAsJsonObject();
                minutes += java.time.Duration.between(dates[i * 2 - 1].atTime(LocalTime.parse(before.get("arr").getAsString())),
                        dates[i * 2].atTime(LocalTime.parse(leg.get("dept").getAsString()))).toMinutes();
            }
        }
        return minutes;
    }

    // ---- detail

    /** The legs of an answered offer: dept, and ret for its second direction (empty for one-way). */
    private Object flightDetail(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        if (request.body == null || !request.body.isJsonObject() || !request.body.getAsJsonObject().has("relation_id")) {
            throw new StandInServer.HttpError(400, "relation_id is needed");
        }
        JsonObject[] directions = offers.get(request.body.getAsJsonObject().get("relation_id").getAsString());
        if (directions == null) throw new StandInServer.HttpError(404, "no such flight");
        JsonObject items = new JsonObject();
        items.add("dept", detailLegs(directions[0]));
        items.add("ret", directions.length > 1 ? detailLegs(directions[1]) : new JsonArray());
        JsonObject answer = StandInServer.success();
        answer.add("items", items);
        return answer;
    }

    private static JsonArray detailLegs(JsonObject offer) {
        JsonArray legs = offer.getAsJsonArray("legs");
        LocalDate[] dates = legDates(offer);
        JsonArray answer = new JsonArray();
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            JsonObject airline = airline(leg.get("airline").getAsString());
            JsonObject from = airport(leg.get("from").getAsString()), to = airport(leg.get("to").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("flight_class", offer.get("cabin").getAsString());
            row.addProperty("dept_time", leg.get("dept").getAsString());
            row.addProperty("arr_time", leg.get("arr").getAsString());
            row.addProperty("airline_name", airline.get("name_en").getAsString());
            row.addProperty("iata_code", airline.get("iata").getAsString());
            row.addProperty("dept_date", dates[i * 2].toString());
            row.addProperty("dept_date_j", jalali(dates[i * 2]));
            row.addProperty("arr_date", dates[i * 2 + 1].toString());
            row.addProperty("arr_date_j", jalali(dates[i * 2 + 1]));
            row.addProperty("flight_no", leg.get("flight_no").getAsString());
            row.addProperty("air_equip_type", leg.get("plane_code").getAsString());
            row.addProperty("elaps", elapsed(leg.get("minutes").getAsLong()));
            row.addProperty("dept_loc_code", leg.get("from").getAsString());
            row.addProperty("arr_loc_code", leg.get("to").getAsString());
            JsonObject plane = new JsonObject();
            plane.addProperty("airplane_code", leg.get("plane_code").getAsString());
            plane.addProperty("airplane_name", leg.get("plane").getAsString());
            row.add("airplane_name", plane);
            row.addProperty("dept_terminal", from.get("terminal").getAsString());
            row.addProperty("arr_terminal", to.get("terminal").getAsString());
            row.addProperty("dept_airport", from.get("name_en").getAsString());
            row.addProperty("arr_airport", to.get("name_en").getAsString());
            row.addProperty("origin_city", from.get("city_en").getAsString());
            row.addProperty("arr_city", to.get("city_en").getAsString());
            row.addProperty("origin_country", from.get("country_en").getAsString());
            row.addProperty("arr_country", to.get("country_en").getAsString());
            row.addProperty("bag_adult", "30K");
            row.addProperty("bag_child", "30K");
            row.addProperty("bag_infant", "10K");
            answer.add(row);
        }
        return answer;
    }

    // ---- booking

    /** The flights of a rel_id answered by a search, each as {key (seat key), flight or offer, date, prices}. */
    private List<JsonObject> flightsOf(String relId, boolean foreign) {
        List<JsonObject> legs = new ArrayList<>();
        if (relId == null) throw new StandInServer.HttpError(422, "relation_id is needed");
        if (foreign) {
            JsonObject[] directions = offers.get(relId);
            if (directions == null) throw new StandInServer.HttpError(404, "no such flight");
            for (JsonObject offer : directions) {
                JsonObject leg = new JsonObject();
                leg.addProperty("key", offer.get("id").getAsString() + "|" + offer.get("date").getAsString());
                leg.add("flight", offer);
                leg.addProperty("date", offer.get("date").getAsString());
                legs.add(leg);
            }
            return legs;
        }
        // D-<flight number>-<yyyy-MM-dd>, as the domestic search answers it.
        if (!relId.startsWith("D-") || relId.length() < 14) throw new StandInServer.HttpError(404, "no such flight");
        String flightNo = relId.substring(2, relId.length() - 11);
        LocalDate date;
        try {
            date = LocalDate.parse(relId.substring(relId.length() - 10));
        } catch (DateTimeParseException e) {
            throw new StandInServer.HttpError(404, "no such flight");
        }
        for (JsonElement element : DATA.getAsJsonArray("domestic_flights")) {
            JsonObject flight = element.getAsJsonObject();
            if (flight.get("flight_no").getAsString().equals(flightNo) && flies(flight, flight.get("from").getAsString(),
                    flight.get("to").getAsString(), date, flight.get("cabin").getAsString())) {
                JsonObject leg = new JsonObject();
                leg.addProperty("key", flightNo + "|" + date);
                leg.add("flight", flight);
                leg.addProperty("date", date.toString());
                legs.add(leg);
                return legs;
            }
        }
        throw new StandInServer.HttpError(404, "no such flight");
    }

    private int seatsLeft(JsonObject leg) {
        return Math.max(0, leg.getAsJsonObject("flight").get("seats").getAsInt() - booked.getOrDefault(leg.get("key").getAsString(), 0));
    }

    private static final String[] PASSENGER_LISTS = {"type", "title", "given_name", "sur_name", "birth_date", "passport_no",
            "passport_expire_date", "nationality", "national_id", "homeland"};

    /**
     * getdflightbankdata / getflightbankdata (ReqFBankData): checks the flight, the passengers (names, birth date,
     * an Iranian national code with its check digit or a passport valid on the day of the flight; foreign flights
     * always a passport) and the seats left; prices each passenger at the flight's fare for their type, plus the
     * extra bag chosen for them (dept_bag_id, 0 for none), keeps the invoice (billing paths in InsuranceRoutes) and
     * answers it.
     */
    private Object prebook(StandInServer server, StandInServer.Request request, boolean foreign) {
        JsonObject user = server.userOf(request);
        if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no booking");
        JsonObject body = request.body.getAsJsonObject();
        List<JsonObject> legs = flightsOf(body.has("relation_id") && !body.get("relation_id").isJsonNull()
                ? body.get("relation_id").getAsString() : null, foreign);
        LocalDate flightDate = LocalDate.parse(legs.get(0).get("date").getAsString());
        int count = body.has("type") && body.get("type").isJsonArray() ? body.getAsJsonArray("type").size() : 0;
        if (count == 0) throw new StandInServer.HttpError(422, "no passengers");
        for (String list : PASSENGER_LISTS) {
            if (!body.has(list) || !body.get(list).isJsonArray() || body.getAsJsonArray(list).size() != count)
                throw new StandInServer.HttpError(422, list + " must hold one entry per passenger");
        }
        JsonArray bags = body.has("dept_bag_id") && body.get("dept_bag_id").isJsonArray() ? body.getAsJsonArray("dept_bag_id") : new JsonArray();
        JsonArray passengers = new JsonArray();
        int adults = 0, seated = 0, infants = 0;
        long amount = 0;
        for (int i = 0; i < count; i++) {
            JsonObject passenger = new JsonObject();
            for (String list : PASSENGER_LISTS) {
                JsonElement value = body.getAsJsonArray(list).get(i);
                passenger.addProperty(list, value.isJsonNull() ? "" : value.getAsString().trim());
            }
            String type = passenger.get("type").getAsString().toLowerCase(Locale.ROOT);
            if (!type.equals("adt") && !type.equals("chd") && !type.equals("inf"))
                throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": unknown type");
            if (type.equals("adt")) adults++;
            if (type.equals("inf")) infants++;
            else seated++;
            if (passenger.get("given_name").getAsString().isEmpty() || passenger.get("sur_name").getAsString().isEmpty())
                throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": the name is needed");
            LocalDate birth;
            try {
                birth = LocalDate.parse(passenger.get("birth_date").getAsString());
            } catch (DateTimeParseException e) {
                throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": bad birth date");
            }
            if (!birth.isBefore(flightDate)) throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": bad birth date");
            String passport = passenger.get("passport_no").getAsString();
            if (foreign || !passport.isEmpty()) {
                if (passport.length() < 8 || passport.length() > 10)
                    throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": bad passport number");
                LocalDate expiry;
                try {
                    expiry = LocalDate.parse(passenger.get("passport_expire_date").getAsString());
                } catch (DateTimeParseException e) {
                    throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": bad passport expiry");
                }
                if (!expiry.isAfter(flightDate)) throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": the passport has expired");
            } else if (!validNationalCode(passenger.get("national_id").getAsString())) {
                throw new StandInServer.HttpError(422, "passenger " + (i + 1) + ": bad national code");
            }
            for (JsonObject leg : legs) {
                JsonObject flight = leg.getAsJsonObject("flight");
                amount += foreign
                        ? flight.getAsJsonObject("final").get(type).getAsLong() + flight.getAsJsonObject("tax").get(type).getAsLong()
                        + flight.getAsJsonObject("soto").get(type).getAsLong()
                        : flight.getAsJsonObject("customer").get(type).getAsLong() + flight.getAsJsonObject("tax").get(type).getAsLong();
            }
            int bag = bags.size() > i ? bags.get(i).getAsInt() : 0;
            if (bag != 0) amount += bagPrice(legs.get(0).getAsJsonObject("flight"), bag, i + 1);
            passengers.add(passenger);
        }
        if (adults == 0 || infants > adults) throw new StandInServer.HttpError(422, "bad passenger counts");
        for (JsonObject leg : legs) {
            if (seatsLeft(leg) < seated) throw new StandInServer.HttpError(409, "not enough seats left");
        }

        String code = (foreign ? "FF-" : "DF-") + (100000 + nextInvoice.getAndIncrement());
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        JsonObject booking = new JsonObject();
        booking.addProperty("user_id", user.get("user_id").getAsInt());
        booking.addProperty("foreign", foreign);
        booking.addProperty("seated", seated);
        JsonArray keys = new JsonArray();
        for (JsonObject leg : legs) keys.add(leg.get("key"));
        booking.add("keys", keys);
        booking.add("legs", new com.google.gson.Gson().toJsonTree(legs));
        booking.add("passengers", passengers);
        booking.addProperty("mobile", text(body, "mobile"));
        booking.addProperty("email", text(body, "email"));
        bookings.put(code, booking);
        InsuranceRoutes.of(server).keepInvoice(user, foreign ? "flight" : "dflight", code, amount, now);

        JsonObject item = new JsonObject();
        item.addProperty("id", nextInvoice.get());
        item.addProperty("mobile", text(body, "mobile"));
        item.addProperty("email", text(body, "email"));
        item.addProperty("code", code);
        item.addProperty("amount", amount);
        item.addProperty("status", 0);
        item.addProperty("date", now);
        item.addProperty("created_at", now);
        item.addProperty("updated_at", now);
        item.add("tref", JsonNull.INSTANCE);
        item.addProperty("mobile_session", "MS-" + code);
        item.addProperty("expire_date", LocalDateTime.now().plusMinutes(15).withNano(0).toString().replace('T', ' '));
        item.addProperty("user_id", user.get("user_id").getAsInt());
        JsonObject answer = StandInServer.success();
        answer.add("item", item);
        return answer;
    }

    /** The price of the extra bag with the id that the airline of the flight (a foreign offer's first leg) sells. */
    private static long bagPrice(JsonObject flight, int id, int passenger) {
        JsonObject first = flight.has("legs") ? flight.getAsJsonArray("legs").get(0).getAsJsonObject() : flight;
        JsonObject airline = airline(first.get("airline").getAsString());
        if (airline.has("extra_bags")) {
            for (JsonElement bag : airline.getAsJsonArray("extra_bags"))
                if (bag.getAsJsonObject().get("id").getAsInt() == id) return bag.getAsJsonObject().get("amount").getAsLong();
        }
        throw new StandInServer.HttpError(422, "passenger " + passenger + ": the airline sells no such bag");
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Ten digits, not all the same, whose last is the mod-11 check digit of the other nine. */
    static boolean validNationalCode(String code) {
        if (!code.matches("\\d{10}") || code.chars().distinct().count() == 1) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int rest = sum % 11, check = code.charAt(9) - '0';
        return rest < 2 ? check == rest : check == 11 - rest;
    }

    /**
     * dflightchangestatus / flightchangestatus (ReqDFChangeStatus / ReqFChangeStatus): settles the invoice (from the
     * user's credit without a tref, else from the bank payment made for it), takes the seats and issues one e-ticket
     * per passenger; asked again, answers the same tickets.
     */
    private Object changeStatus(StandInServer server, StandInServer.Request request, boolean foreign) {
        JsonObject user = server.userOf(request);
        JsonObject body = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        String code = text(body, "code");
        JsonObject booking = bookings.get(code);
        if (booking == null || booking.get("user_id").getAsInt() != user.get("user_id").getAsInt()
                || booking.get("foreign").getAsBoolean() != foreign)
            throw new StandInServer.HttpError(404, "no such invoice");
        synchronized (booking) {
            if (!booking.has("tickets")) {
                int seated = booking.get("seated").getAsInt();
                synchronized (booked) {
                    for (JsonElement leg : booking.getAsJsonArray("legs")) {
                        if (seatsLeft(leg.getAsJsonObject()) < seated) throw new StandInServer.HttpError(409, "not enough seats left");
                    }
                    String unpaid = InsuranceRoutes.of(server).pay(user, code, text(body, "tref").isEmpty() ? null : text(body, "tref"));
                    if (unpaid != null) throw new StandInServer.HttpError(402, unpaid);
                    for (JsonElement key : booking.getAsJsonArray("keys")) booked.merge(key.getAsString(), seated, Integer::sum);
                }
                JsonArray tickets = new JsonArray();
                for (JsonElement element : booking.getAsJsonArray("passengers")) {
                    JsonObject ticket = element.getAsJsonObject().deepCopy();
                    ticket.addProperty("eticketno", (foreign ? "235" : "096") + String.format(Locale.ROOT, "%010d", 4400000000L + nextTicket.getAndIncrement()));
                    ticket.addProperty("reference_id", "PNR" + Long.toString(code.hashCode() & 0xfffffffL, 36).toUpperCase(Locale.ROOT));
                    ticket.addProperty("master_id", code);
                    ticket.addProperty("mobile", booking.get("mobile").getAsString());
                    ticket.addProperty("email", booking.get("email").getAsString());
                    ticket.addProperty("user_id", String.valueOf(user.get("user_id").getAsInt()));
                    tickets.add(ticket);
                }
                booking.add("tickets", tickets);
            }
            JsonObject answer = StandInServer.success();
            answer.add("items", booking.getAsJsonArray("tickets"));
            return answer;
        }
    }

    // ---- tracking

    /** reports/guest/tickets: the e-tickets of the flight booking with the invoice code, when bought with the mobile asked. */
    private Object trackTickets(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String code = request.query.getOrDefault("invoice_code", "");
        JsonObject booking = bookings.get(code);
        JsonArray items = new JsonArray();
        String mobile = request.query.getOrDefault("mobile", "");
        if (booking != null && booking.has("tickets") && text(booking, "mobile").equals(mobile)) {
            for (JsonElement ticket : booking.getAsJsonArray("tickets")) {
                JsonObject row = ticket.getAsJsonObject().deepCopy();
                row.addProperty("code", code);
                items.add(row);
            }
        }
        JsonObject answer = StandInServer.success();
        answer.add("items", items);
        return answer;
    }

    // ---- data

    private static JsonObject airport(String code) {
        for (JsonElement element : DATA.getAsJsonArray("airports")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        throw new StandInServer.HttpError(400, "unknown airport " + code);
    }

    private static JsonObject airline(String iata) {
        for (JsonElement element : DATA.getAsJsonArray("airlines")) {
            if (element.getAsJsonObject().get("iata").getAsString().equals(iata)) return element.getAsJsonObject();
        }
        throw new IllegalStateException("unknown airline " + iata);
    }

    private static String elapsed(long minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The Persian (Jalali) date "yyyy/MM/dd" of a Gregorian date. */
    static String jalali(LocalDate date) {
        long days = date.toEpochDay() - LocalDate.of(1979, 3, 21).toEpochDay(); // 1 Farvardin 1358
        int year = 1358;
        while (days < 0) {
            year--;
            days += jalaliYearLength(year);
        }
        while (days >= jalaliYearLength(year)) {
            days -= jalaliYearLength(year);
            year++;
        }
        int month = 1;
        while (true) {
            int length = month <= 6 ? 31 : month <= 11 ? 30 : (jalaliYearLength(year) == 366 ? 30 : 29);
            if (days < length) break;
            days -= length;
            month++;
        }
        return String.format(Locale.ROOT, "%04d/%02d/%02d", year, month, days + 1);
    }

    private static int jalaliYearLength(int year) {
        // The 33-year cycle's leap years (years whose remainder is 1, 5, 9, 13, 17, 22, 26 or 30).
        int r = Math.floorMod(year - 474, 2820) + 474;
        return ((r + 38) * 682) % 2816 < 682 ? 366 : 365;
    }
}
