// Part of the stand-in of the agency's REST server (see StandInServer): the hotel, transfer and CIP paths.
// Answers are computed from hotel-data.json and the request: hotels by city or hotel, stars, guests, rooms and
// the nights asked for (a room type is offered when it is open every night and holds the guests), priced per
// night; transfer routes between two places on a date; CIP services of an airport on a date. Each hotel search
// is kept under its session id, which the rooms lookup reads back.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class HotelRoutes {

    private static final JsonObject DATA = StandInServer.readData("hotel-data.json");

    private HotelRoutes() {
    }

    static void register(StandInServer server) {
        Map<String, JsonObject> searches = new ConcurrentHashMap<>();
        AtomicInteger counter = new AtomicInteger();
        server.route("GET HotelList", request -> hotelList(server, request));
        server.route("POST HotelSearch", request -> hotelSearch(server, request, searches, counter));
        server.route("GET transfers/searchlocation", request -> searchLocation(server, request));
        server.route("POST transfers/searchroutes", request -> searchRoutes(server, request, counter));
        server.route("GET cip/search-airport", request -> cipAirports(server, request));
        server.route("POST cip/search", request -> cipSearch(server, request, counter));
        for (JsonElement hotel : DATA.getAsJsonArray("hotels")) {
            int id = hotel.getAsJsonObject().get("id").getAsInt();
            server.route("GET HotelRooms/" + id, request -> hotelRooms(server, request, id, searches));
        }
    }

    // ---- hotels

    /** Cities and hotels whose English or Persian name holds the text, of the locale asked (local or foreign). */
    private static Object hotelList(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String search = request.query.getOrDefault("search", "").toLowerCase();
        if (search.length() < 3) throw new StandInServer.HttpError(422, "search needs at least 3 characters");
        String locale = request.query.getOrDefault("locale[]", "local");
        JsonArray cities = new JsonArray();
        JsonArray hotels = new JsonArray();
        for (JsonElement c : DATA.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            if (!city.get("locale").getAsString().equals(locale)) continue;
            if (matches(city, search)) cities.add(listItem(city, null));
            for (JsonElement h : DATA.getAsJsonArray("hotels")) {
                JsonObject hotel = h.getAsJsonObject();
                if (hotel.get("city_id").getAsString().equals(city.get("id").getAsString())
                        && (hotel.get("name").getAsString().toLowerCase().contains(search)
                        || hotel.get("name_fa").getAsString().toLowerCase().contains(search))) {
                    hotels.add(listItem(hotel, city));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("city", cities);
        answer.add("hotel", hotels);
        return answer;
    }

    private static boolean matches(JsonObject item, String search) {
        return item.get("name_en").getAsString().toLowerCase().contains(search)
                || item.get("name_fa").getAsString().toLowerCase().contains(search);
    }

    /** A city (no city names) or a hotel (with its city's names). */
    private static JsonObject listItem(JsonObject item, JsonObject cityOfHotel) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", item.get("id").getAsString());
        JsonObject city = cityOfHotel == null ? item : cityOfHotel;
        answer.addProperty("name_en", cityOfHotel == null ? item.get("name_en").getAsString() : item.get("name").getAsString());
        answer.addProperty("name_fa", item.get("name_fa").getAsString());
        answer.addProperty("country_name_en", city.get("country_name_en").getAsString());
        answer.addProperty("country_name_fa", city.get("country_name_fa").getAsString());
        if (cityOfHotel != null) {
            answer.addProperty("city_name_en", city.get("name_en").getAsString());
            answer.addProperty("city_name_fa", city.get("name_fa").getAsString());
        }
        return answer;
    }

    /**
     * Hotels of the city (or the one hotel) with the stars asked, each with the room types open every night
     * of the stay that hold each room's guests, as many as the rooms asked; sorted by price, paged. A
     * domestic city answers the domestic shape (room groups, prices per night), a foreign one the foreign
     * shape (one offer per room type, total prices).
     */
    private static Object hotelSearch(StandInServer server, StandInServer.Request request,
                                      Map<String, JsonObject> searches, AtomicInteger counter) {
        server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        LocalDate checkIn = date(body.get("check_in_date").getAsString());
        LocalDate checkOut = date(body.get("check_out_date").getAsString());
        if (!checkIn.isAfter(LocalDate.now()) || !checkOut.isAfter(checkIn))
            throw new StandInServer.HttpError(422, "check-in must be after today and check-out after check-in");
        String cityId = body.get("destination_id").getAsString();
        String hotelId = body.get("hotel_id").getAsString();
        if (cityId.isEmpty() == hotelId.isEmpty()) throw new StandInServer.HttpError(422, "give a destination or a hotel");
        List<Integer> adults = ints(body.getAsJsonArray("adult_count"));
        List<Integer> children = ints(body.getAsJsonArray("child_count"));
        int rooms = Math.max(1, body.get("no_of_rooms").getAsInt());
        int guestsPerRoom = adults.isEmpty() ? 1 : 0;
        for (int i = 0; i < adults.size(); i++) guestsPerRoom = Math.max(guestsPerRoom, adults.get(i) + children.get(i));
        JsonObject filter = body.getAsJsonObject("filter");
        List<Integer> stars = ints(filter.getAsJsonArray("star"));
        boolean onlineOnly = filter.get("online_reserve").getAsBoolean();
        int nights = (int) (checkOut.toEpochDay() - checkIn.toEpochDay());

        JsonObject hotelCity = null;
        TreeSet<Integer> ratings = new TreeSet<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement h : DATA.getAsJsonArray("hotels")) {
            JsonObject hotel = h.getAsJsonObject();
            if (!(hotel.get("city_id").getAsString().equals(cityId) || hotel.get("id").getAsString().equals(hotelId))) continue;
            hotelCity = city(hotel.get("city_id").getAsString());
            ratings.add(hotel.get("rating").getAsInt());
            if (!stars.contains(hotel.get("rating").getAsInt())) continue;
            List<JsonObject> open = new ArrayList<>();
            for (JsonElement r : hotel.getAsJsonArray("rooms")) {
                JsonObject room = r.getAsJsonObject();
                if (room.get("capacity").getAsInt() >= guestsPerRoom && room.get("count").getAsInt() >= rooms
                        && openEveryNight(room, checkIn, checkOut)
                        && !(onlineOnly && room.get("reserve_type").getAsString().equals("temp"))) {
                    open.add(room);
                }
            }
            if (open.isEmpty()) continue;
            open.sort(Comparator.comparingLong(room -> room.get("online").getAsLong()));
            JsonObject result = new JsonObject();
            result.addProperty("price_key", open.get(0).get("online").getAsLong());
            result.add("hotel", hotel);
            JsonArray openRooms = new JsonArray();
            open.forEach(openRooms::add);
            result.add("open", openRooms);
            found.add(result);
        }
        if (hotelCity == null) throw new StandInServer.HttpError(404, "no such city or hotel");
        boolean domestic = hotelCity.get("locale").getAsString().equals("local");
        Comparator<JsonObject> byPrice = Comparator.comparingLong(result -> result.get("price_key").getAsLong());
        found.sort("expensive".equals(body.get("order_by").getAsString()) ? byPrice.reversed() : byPrice);

        String sessionId = body.get("session_id").getAsString();
        if (sessionId.isEmpty()) sessionId = "H" + counter.incrementAndGet();
        int page = Math.max(1, body.get("page_id").getAsInt());
        int perPage = Math.max(1, body.get("per_page").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            JsonObject result = found.get(i);
            list.add(resultItem(result.getAsJsonObject("hotel"), result.getAsJsonArray("open"), domestic,
                    checkIn, nights, rooms, adults, children, sessionId));
        }
        JsonObject answer = new JsonObject();
        answer.add("result_list", list);
        JsonObject additional = new JsonObject();
        additional.addProperty("total_result", found.size());
        additional.addProperty("current_page", page);
        additional.addProperty("per_page", perPage);
        answer.add("additional", additional);
        answer.addProperty("session_id", sessionId);
        answer.addProperty("no_of_rooms", String.valueOf(body.get("no_of_rooms").getAsInt()));
        JsonArray rating = new JsonArray();
        ratings.forEach(rating::add);
        answer.add("rating", rating);
        answer.addProperty("check_in_date", checkIn.toString());
        answer.addProperty("check_out_date", checkOut.toString());
        answer.addProperty("session_expire_date", LocalDate.now().plusDays(1).toString());
        for (JsonElement item : list) searches.put(sessionId + "/" + item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        return answer;
    }

    /** The foreign hotel's offers of that search session (its result item in the foreign shape). */
    private static Object hotelRooms(StandInServer server, StandInServer.Request request, int hotelId,
                                     Map<String, JsonObject> searches) {
        server.userOf(request);
        JsonObject item = searches.get(request.query.getOrDefault("session_id", "") + "/" + hotelId);
        if (item == null) throw new StandInServer.HttpError(404, "no search session holds this hotel");
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(item);
        answer.add("result_list", list);
        answer.addProperty("session_id", request.query.get("session_id"));
        return answer;
    }

    private static JsonObject resultItem(JsonObject hotel, JsonArray open, boolean domestic, LocalDate checkIn, int nights,
                                         int rooms, List<Integer> adults, List<Integer> children, String sessionId) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "name_fa", "rating", "address", "address_fa", "lat", "lng"})
            item.add(key, hotel.get(key));
        item.addProperty("thumbnail", "http://media.example/hotels/" + hotel.get("id").getAsInt() + ".jpg");
        item.add("pictures", new JsonArray());
        item.add("facilities", new JsonArray());
        item.addProperty("session_id", sessionId);
        JsonArray offers = new JsonArray();
        for (JsonElement r : open) {
            JsonObject room = r.getAsJsonObject();
            long online = room.get("online").getAsLong() * rooms;
            long board = room.get("board").getAsLong() * rooms;
            JsonObject offer = new JsonObject();
            offer.addProperty("total_price", String.valueOf(online * nights));
            offer.addProperty("reserve_type", room.get("reserve_type").getAsString());
            JsonObject price = new JsonObject();
            if (domestic) {
                offer.addProperty("room_id", room.get("room_id").getAsInt());
                offer.addProperty("room_type_fa", room.get("room_type_fa").getAsString());
                offer.addProperty("room_type_en", room.get("room_type_en").getAsString());
                offer.addProperty("capacity", room.get("capacity").getAsInt());
                offer.addProperty("remaining_capacity", room.get("count").getAsInt());
                JsonArray onlines = new JsonArray();
                JsonArray boards = new JsonArray();
                JsonArray dates = new JsonArray();
                for (int n = 0; n < nights; n++) {
                    onlines.add(online);
                    boards.add(board);
                    dates.add(checkIn.plusDays(n).toString());
                }
                price.add("online", onlines);
                price.add("board", boards);
                offer.add("date", dates);
                offer.add("price", price);
                JsonArray group = new JsonArray();
                group.add(offer);
                offers.add(group);
            } else {
                price.addProperty("online", online * nights);
                price.addProperty("board", board * nights);
                offer.add("price", price);
                JsonArray each = new JsonArray();
                for (int i = 0; i < rooms; i++) {
                    JsonObject one = new JsonObject();
                    one.addProperty("room_id", room.get("room_id").getAsInt());
                    one.addProperty("meal_type", room.get("meal_type").getAsString());
                    one.addProperty("room_type_en", room.get("room_type_en").getAsString());
                    one.addProperty("room_type_fa", room.get("room_type_fa").getAsString());
                    one.addProperty("adult_count", i < adults.size() ? adults.get(i) : 1);
                    one.addProperty("child_count", i < children.size() ? children.get(i) : 0);
                    each.add(one);
                }
                offer.add("rooms", each);
                offer.addProperty("book_code", sessionId + "-" + room.get("room_id").getAsInt());
                offer.addProperty("refundable", true);
                offers.add(offer);
            }
        }
        JsonObject hotelRooms = new JsonObject();
        hotelRooms.add("hotel_room", offers);
        item.add("hotel_rooms", hotelRooms);
        return item;
    }

    private static boolean openEveryNight(JsonObject room, LocalDate from, LocalDate to) {
        for (JsonElement closed : room.getAsJsonArray("closed_dates")) {
            LocalDate day = LocalDate.parse(closed.getAsString());
            if (!day.isBefore(from) && day.isBefore(to)) return false;
        }
        return true;
    }

    private static JsonObject city(String id) {
        for (JsonElement c : DATA.getAsJsonArray("cities"))
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        throw new IllegalStateException("hotel of no city " + id);
    }

    // ---- transfers

    /** Places whose name holds the text. */
    private static Object searchLocation(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String name = request.query.getOrDefault("name", "").toLowerCase();
        JsonArray places = new JsonArray();
        for (JsonElement p : DATA.getAsJsonArray("transfer_places")) {
            if (name.length() >= 3 && matches(p.getAsJsonObject(), name)) places.add(p);
        }
        JsonObject answer = StandInServer.success();
        answer.add("result", places);
        return answer;
    }

    /** Routes from went_id to return_id on the departure date, and for a round trip (type 2) back on the return date. */
    private static Object searchRoutes(StandInServer server, StandInServer.Request request, AtomicInteger counter) {
        server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        long from = body.get("went_id").getAsLong();
        long to = body.get("return_id").getAsLong();
        String wentDate = body.get("went_date").getAsString();
        JsonObject result = new JsonObject();
        result.add("went", routes(from, to, wentDate));
        if (body.get("type").getAsInt() == 2) {
            if (!body.has("return_date")) throw new StandInServer.HttpError(422, "a round trip needs a return date");
            String returnDate = body.get("return_date").getAsString();
            if (dateTime(returnDate).isBefore(dateTime(wentDate)))
                throw new StandInServer.HttpError(422, "return before departure");
            result.add("return", routes(to, from, returnDate));
        }
        result.addProperty("session_id", "T" + counter.incrementAndGet());
        JsonObject answer = StandInServer.success();
        answer.add("result", result);
        return answer;
    }

    private static JsonArray routes(long from, long to, String when) {
        LocalDate day = dateTime(when);
        if (!day.isAfter(LocalDate.now())) throw new StandInServer.HttpError(422, "the date must be after today");
        JsonArray routes = new JsonArray();
        for (JsonElement r : DATA.getAsJsonArray("transfer_routes")) {
            JsonObject route = r.getAsJsonObject();
            if (route.get("departure_id").getAsLong() != from || route.get("destination_id").getAsLong() != to) continue;
            boolean closed = false;
            for (JsonElement c : route.getAsJsonArray("closed_dates")) closed |= LocalDate.parse(c.getAsString()).equals(day);
            if (closed) continue;
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"id", "org_id", "org_name", "org_agency_name", "org_tel", "facilities", "cars"})
                answer.add(key, route.get(key));
            answer.addProperty("departure_name_fa", place(from).get("name_fa").getAsString());
            answer.addProperty("departure_name_en", place(from).get("name_en").getAsString());
            answer.addProperty("destination_name_fa", place(to).get("name_fa").getAsString());
            answer.addProperty("destination_name_en", place(to).get("name_en").getAsString());
            answer.addProperty("date", when);
            JsonObject price = new JsonObject();
            for (String key : new String[]{"price", "pure_price", "if_return", "pure_if_return"}) price.add(key, route.get(key));
            answer.add("price", price);
            routes.add(answer);
        }
        return routes;
    }

    private static JsonObject place(long id) {
        for (JsonElement p : DATA.getAsJsonArray("transfer_places"))
            if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject();
        throw new StandInServer.HttpError(404, "no such place " + id);
    }

    // ---- CIP

    private static Object cipAirports(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        JsonArray results = new JsonArray();
        for (JsonElement airport : DATA.getAsJsonArray("cip_airports")) {
            JsonObject result = new JsonObject();
            result.add("data", airport);
            results.add(result);
        }
        JsonObject answer = StandInServer.success();
        answer.add("result", results);
        return answer;
    }

    /** The airport's CIP services open on the date, priced for Iranian and other passengers. */
    private static Object cipSearch(StandInServer server, StandInServer.Request request, AtomicInteger counter) {
        server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        String code = body.get("airport_code").getAsString();
        LocalDate day = date(body.get("date").getAsString());
        if (day.isBefore(LocalDate.now())) throw new StandInServer.HttpError(422, "the date has passed");
        JsonArray cips = new JsonArray();
        for (JsonElement s : DATA.getAsJsonArray("cip_services")) {
            JsonObject service = s.getAsJsonObject();
            if (!service.get("airport_code").getAsString().equals(code)) continue;
            boolean closed = false;
            for (JsonElement c : service.getAsJsonArray("closed_dates")) closed |= LocalDate.parse(c.getAsString()).equals(day);
            if (closed) continue;
            JsonObject cip = new JsonObject();
            for (String key : new String[]{"id", "cip_id", "sub_id", "provider_id", "api_id", "airport_code", "name_fa",
                    "flight_type", "trip_type", "data"})
                cip.add(key, service.get(key));
            cip.addProperty("session", "C" + counter.get());
            JsonObject passengers = new JsonObject();
            JsonObject ir = new JsonObject();
            ir.addProperty("ADT", service.get("adult").getAsLong());
            ir.addProperty("CHD", service.get("child").getAsLong());
            ir.addProperty("INF", service.get("infant").getAsLong());
            ir.addProperty("pure_ADT", service.get("pure_adult").getAsLong());
            passengers.add("ir", ir);
            passengers.add("other", ir);
            JsonObject attendances = new JsonObject();
            attendances.addProperty("ADT", service.get("adult").getAsLong() / 2);
            attendances.addProperty("pure_ADT", service.get("pure_adult").getAsLong() / 2);
            JsonObject priceList = new JsonObject();
            priceList.add("passengers", passengers);
            priceList.add("attendances", attendances);
            priceList.add("suites", new JsonArray());
            priceList.add("transfers", new JsonArray());
            cip.add("price_list", priceList);
            cips.add(cip);
        }
        JsonObject result = new JsonObject();
        result.addProperty("session_id", counter.incrementAndGet());
        result.add("cips", cips);
        JsonObject answer = StandInServer.success();
        answer.add("result", result);
        return answer;
    }

    // ---- values

    /** A Gregorian "Y-M-D" date, padded or not. */
    private static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new StandInServer.HttpError(422, "bad date " + text);
        }
    }

    /** The date of a "Y-M-D HH:mm:ss" time. */
    private static LocalDate dateTime(String text) {
        return date(text.trim().split(" ")[0]);
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> values = new ArrayList<>();
        if (array != null) array.forEach(e -> values.add(e.getAsInt()));
        return values;
    }
}
