// Part of the stand-in of the agency's REST server (see StandInServer): the hotel, transfer and CIP paths.
// Answers are computed from hotel-data.json and the request: hotels by city or hotel, stars, guests, rooms and
// the nights asked for (a room type is offered when it is open every night and holds the guests), priced per
// night; transfer routes between two places on a date; CIP services of an airport on a date. Each hotel search
// is kept under its session id, which the rooms lookup and the hotel prebook read back; each transfer search
// likewise, for the transfer prebook. A prebook checks what is asked against its search session, prices it and
// issues an invoice that the billing paths of InsuranceRoutes (mobile/sign, credit) know; booking settles it there
// (from the user's credit, or from a bank payment a test marked made) and answers the vouchers or transfer tickets.
// The transfer form's airline typeahead is served from the airlines of the data file. A hotel's pictures, named in the
// data file, are links to this server, which serves each as a small PNG of one plain colour.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class HotelRoutes {

    private static final JsonObject DATA = StandInServer.readData("hotel-data.json");
    private static final byte[] PICTURE = plainPicture();

    private HotelRoutes() {
    }

    static void register(StandInServer server) {
        Map<String, JsonObject> searches = new ConcurrentHashMap<>();
        AtomicInteger counter = new AtomicInteger();
        server.route("GET HotelList", request -> hotelList(server, request));
        server.route("POST HotelSearch", request -> hotelSearch(server, request, searches, counter));
        server.route("GET transfers/searchlocation", request -> searchLocation(server, request));
        Map<String, JsonObject> transferSearches = new ConcurrentHashMap<>();
        Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
        server.route("POST transfers/searchroutes", request -> searchRoutes(server, request, counter, transferSearches));
        server.route("POST HotelPreBook", request -> hotelPreBook(server, request, searches, bookings, counter));
        server.route("POST HotelBook", request -> hotelBook(server, request, bookings, counter));
        server.route("GET search-airline", request -> searchAirline(server, request));
        server.route("POST transfers/prebook", request -> transferPreBook(server, request, transferSearches, bookings, counter));
        server.route("POST transfers/book", request -> transferBook(server, request, bookings));
        server.route("GET cip/search-airport", request -> cipAirports(server, request));
        server.route("POST cip/search", request -> cipSearch(server, request, counter));
        for (JsonElement hotel : DATA.getAsJsonArray("hotels")) {
            int id = hotel.getAsJsonObject().get("id").getAsInt();
            server.route("GET HotelRooms/" + id, request -> hotelRooms(server, request, id, searches));
            for (JsonElement picture : hotel.getAsJsonObject().getAsJsonArray("pictures"))
                server.route("GET hotel-pictures/" + picture.getAsString(), request -> PICTURE);
        }
    }

    /** A small PNG of one plain colour: the picture every hotel picture link serves. */
    private static byte[] plainPicture() {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0x5B7FA6);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the hotel picture", e);
        }
        return png.toByteArray();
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
     * domestic city answers the domestic shape (a group per room type with an entry per room asked, prices per
     * night), a foreign one the foreign shape (one offer per room type, total prices).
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
                    checkIn, nights, rooms, adults, children, sessionId, server.baseUrl()));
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
                                         int rooms, List<Integer> adults, List<Integer> children, String sessionId,
                                         String baseUrl) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "name_fa", "rating", "address", "address_fa", "lat", "lng"})
            item.add(key, hotel.get(key));
        item.addProperty("thumbnail", "http://media.example/hotels/" + hotel.get("id").getAsInt() + ".jpg");
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : hotel.getAsJsonArray("pictures")) pictures.add(baseUrl + "hotel-pictures/" + picture.getAsString());
        item.add("pictures", pictures);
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
                for (int i = 0; i < rooms; i++) group.add(offer);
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
    private static Object searchRoutes(StandInServer server, StandInServer.Request request, AtomicInteger counter,
                                       Map<String, JsonObject> transferSearches) {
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
        transferSearches.put(result.get("session_id").getAsString(), result);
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

    // ---- booking

    /**
     * A hotel prebook: the rooms asked must be offered by the hotel in that search session, one guest per room with
     * names and a national code or passport; the amount is each room's online price for the stay. The invoice is
     * kept for the billing paths and for HotelBook.
     */
    private static Object hotelPreBook(StandInServer server, StandInServer.Request request, Map<String, JsonObject> searches,
                                       Map<String, JsonObject> bookings, AtomicInteger counter) {
        JsonObject user = server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        String sessionId = text(body, "session_id");
        int hotelId = body.has("hotel_id") ? body.get("hotel_id").getAsInt() : 0;
        JsonObject item = searches.get(sessionId + "/" + hotelId);
        if (item == null) throw new StandInServer.HttpError(422, "no search session holds this hotel");
        JsonArray rooms = body.has("rooms") ? body.getAsJsonObject("rooms").getAsJsonArray("room") : new JsonArray();
        JsonArray guests = body.has("guests") ? body.getAsJsonObject("guests").getAsJsonArray("guest") : new JsonArray();
        if (rooms.size() == 0 || guests.size() != rooms.size()) throw new StandInServer.HttpError(422, "one guest per room");
        for (JsonElement g : guests) {
            JsonObject guest = g.getAsJsonObject();
            if (text(guest, "first_name").isEmpty() || text(guest, "last_name").isEmpty()
                    || (text(guest, "national_code").isEmpty() && text(guest, "pass_number").isEmpty()))
                throw new StandInServer.HttpError(422, "each guest needs names and a national code or passport");
        }
        if (text(body, "cell_number").isEmpty()) throw new StandInServer.HttpError(422, "cell_number is missing");
        long amount = 0;
        for (JsonElement r : rooms) amount += roomPrice(item, hotelId, r.getAsJsonObject().get("room_id").getAsInt());
        String code = "HB-" + (300000 + counter.incrementAndGet());
        String date = LocalDate.now().toString();
        String time = java.time.LocalTime.now().withNano(0).toString();
        InsuranceRoutes.of(server).keepInvoice(user, "hotel", code, amount, date + " " + time);
        JsonObject booking = new JsonObject();
        booking.addProperty("session_id", sessionId);
        booking.add("rooms", rooms);
        booking.add("guests", guests);
        bookings.put(code, booking);

        JsonObject info = new JsonObject();
        JsonObject now = new JsonObject();
        now.addProperty("date", date);
        now.addProperty("time", time);
        info.add("current_date", now);
        info.addProperty("invoice_code", code);
        info.addProperty("amount", amount);
        info.addProperty("expire_date", LocalDate.now().plusDays(1).toString());
        JsonObject answer = StandInServer.success();
        answer.add("payment_info", info);
        return answer;
    }

    /** One room's price for the stay in the search's offer: a domestic offer's nightly online price per room, a foreign offer's total per room. */
    private static long roomPrice(JsonObject item, int hotelId, int roomId) {
        for (JsonElement o : item.getAsJsonObject("hotel_rooms").getAsJsonArray("hotel_room")) {
            if (o.isJsonArray()) {
                for (JsonElement d : o.getAsJsonArray()) {
                    JsonObject offer = d.getAsJsonObject();
                    if (offer.get("room_id").getAsInt() != roomId) continue;
                    for (JsonElement h : DATA.getAsJsonArray("hotels")) {
                        if (h.getAsJsonObject().get("id").getAsInt() != hotelId) continue;
                        for (JsonElement room : h.getAsJsonObject().getAsJsonArray("rooms"))
                            if (room.getAsJsonObject().get("room_id").getAsInt() == roomId)
                                return room.getAsJsonObject().get("online").getAsLong() * offer.getAsJsonArray("date").size();
                    }
                }
            } else {
                JsonObject offer = o.getAsJsonObject();
                JsonArray each = offer.getAsJsonArray("rooms");
                for (JsonElement room : each)
                    if (room.getAsJsonObject().get("room_id").getAsInt() == roomId)
                        return offer.getAsJsonObject("price").get("online").getAsLong() / each.size();
            }
        }
        throw new StandInServer.HttpError(422, "room " + roomId + " is not offered in this search");
    }

    /** Books the prebooked rooms once the invoice is paid: a voucher per guest. */
    private static Object hotelBook(StandInServer server, StandInServer.Request request, Map<String, JsonObject> bookings,
                                    AtomicInteger counter) {
        JsonObject user = server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        String code = text(body, "invoice_code");
        JsonObject booking = bookings.get(code);
        if (booking == null || !booking.get("session_id").getAsString().equals(text(body, "session_id")))
            return failure("no such hotel invoice in this session");
        String unpaid = InsuranceRoutes.of(server).pay(user, code, body.has("tref") && !body.get("tref").isJsonNull() ? text(body, "tref") : null);
        if (unpaid != null) return failure(unpaid);
        synchronized (booking) {
            if (!booking.has("reference_number")) {
                booking.addProperty("reference_number", "R" + (800000 + counter.incrementAndGet()));
                JsonArray details = new JsonArray();
                for (int i = 0; i < booking.getAsJsonArray("guests").size(); i++) {
                    JsonObject detail = new JsonObject();
                    detail.add("guest", booking.getAsJsonArray("guests").get(i));
                    detail.addProperty("room_code", booking.getAsJsonArray("rooms").get(i).getAsJsonObject().get("room_id").getAsInt());
                    detail.addProperty("voucher_number", "VC-" + (400000 + counter.incrementAndGet()));
                    details.add(detail);
                }
                booking.add("booking_detail", details);
            }
        }
        JsonObject answer = StandInServer.success();
        answer.addProperty("booking_status", "confirmed");
        answer.addProperty("reference_number", booking.get("reference_number").getAsString());
        answer.add("booking_detail", booking.getAsJsonArray("booking_detail"));
        return answer;
    }

    /** Airlines whose English or Persian name or IATA code holds the keyword (three characters at least). */
    private static Object searchAirline(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        String keyword = request.query.getOrDefault("keyword", "").toLowerCase();
        if (keyword.length() < 3) throw new StandInServer.HttpError(422, "keyword needs at least 3 characters");
        JsonArray found = new JsonArray();
        for (JsonElement a : DATA.getAsJsonArray("airlines")) {
            JsonObject data = a.getAsJsonObject().getAsJsonObject("data");
            if (data.get("NameEn").getAsString().toLowerCase().contains(keyword) || data.get("NameFa").getAsString().contains(keyword)
                    || data.get("IATA").getAsString().toLowerCase().equals(keyword)) found.add(a);
        }
        JsonObject answer = StandInServer.success();
        answer.add("result", found);
        return answer;
    }

    /**
     * A transfer prebook: the outbound route (and the return route, if any) of that search session, passengers with
     * names, the arriving flight (a known airline, number, date and time), the address and a mobile. Each leg is
     * priced as the search showed it (the return at its return fare when the same organisation drives both ways)
     * and gets an invoice; the first invoice's code carries the whole amount for the billing paths.
     */
    private static Object transferPreBook(StandInServer server, StandInServer.Request request, Map<String, JsonObject> searches,
                                          Map<String, JsonObject> bookings, AtomicInteger counter) {
        JsonObject user = server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        JsonObject search = searches.get(text(body, "session_id"));
        if (search == null) throw new StandInServer.HttpError(422, "no such search session");
        JsonArray ids = body.has("routes") ? body.getAsJsonArray("routes") : new JsonArray();
        if (ids.size() == 0) throw new StandInServer.HttpError(422, "no route");
        List<JsonObject> legs = new ArrayList<>();
        legs.add(routeIn(search.getAsJsonArray("went"), ids.get(0).getAsInt()));
        if (ids.size() > 1 && ids.get(1).getAsInt() != 0) {
            if (!search.has("return")) throw new StandInServer.HttpError(422, "a one-way search has no return route");
            legs.add(routeIn(search.getAsJsonArray("return"), ids.get(1).getAsInt()));
        }
        JsonArray passengers = body.has("passengers") ? body.getAsJsonArray("passengers") : new JsonArray();
        if (passengers.size() == 0) throw new StandInServer.HttpError(422, "no passenger");
        for (JsonElement p : passengers)
            if (text(p.getAsJsonObject(), "name").isEmpty() || text(p.getAsJsonObject(), "surname").isEmpty())
                throw new StandInServer.HttpError(422, "each passenger needs a name and surname");
        boolean knownAirline = false;
        for (JsonElement a : DATA.getAsJsonArray("airlines")) knownAirline |= a.getAsJsonObject().get("id").getAsString().equals(text(body, "airline_id"));
        if (!knownAirline) throw new StandInServer.HttpError(422, "unknown airline");
        for (String key : new String[]{"flight_number", "flight_time", "address", "mobile"})
            if (text(body, key).isEmpty()) throw new StandInServer.HttpError(422, key + " is missing");
        date(text(body, "flight_date"));
        JsonObject first = passengers.get(0).getAsJsonObject();
        JsonArray invoices = new JsonArray();
        long total = 0;
        String date = LocalDate.now().toString();
        for (int i = 0; i < legs.size(); i++) {
            JsonObject price = legs.get(i).getAsJsonObject("price");
            boolean returnFare = i == 1 && legs.get(1).get("org_id").getAsInt() == legs.get(0).get("org_id").getAsInt()
                    && price.has("if_return") && !price.get("if_return").isJsonNull();
            long amount = price.get(returnFare ? "if_return" : "price").getAsLong();
            total += amount;
            JsonObject invoice = new JsonObject();
            invoice.addProperty("amount", amount);
            invoice.addProperty("invoice_code", "TR-" + (600000 + counter.incrementAndGet()));
            invoice.addProperty("invoice_date", date);
            invoice.addProperty("name", text(first, "name"));
            invoice.addProperty("surname", text(first, "surname"));
            invoice.addProperty("mobile", text(body, "mobile_code") + text(body, "mobile"));
            invoice.addProperty("email", text(body, "email"));
            invoice.addProperty("address", text(body, "address"));
            invoices.add(invoice);
        }
        String code = invoices.get(0).getAsJsonObject().get("invoice_code").getAsString();
        InsuranceRoutes.of(server).keepInvoice(user, "transfer", code, total, date);
        JsonObject booking = new JsonObject();
        booking.add("invoices", invoices);
        JsonArray routes = new JsonArray();
        legs.forEach(routes::add);
        booking.add("routes", routes);
        booking.add("passengers", passengers);
        booking.addProperty("flight", text(body, "flight_date") + " " + text(body, "flight_time"));
        bookings.put(code, booking);

        JsonObject result = new JsonObject();
        result.addProperty("reserve_code", "RS-" + code);
        result.addProperty("session_id", text(body, "session_id"));
        result.add("invoices", invoices);
        JsonObject answer = StandInServer.success();
        answer.add("result", result);
        return answer;
    }

    private static JsonObject routeIn(JsonArray routes, int id) {
        for (JsonElement r : routes) if (r.getAsJsonObject().get("id").getAsInt() == id) return r.getAsJsonObject();
        throw new StandInServer.HttpError(422, "route " + id + " is not in this search");
    }

    /** Books the prebooked transfer once its invoice is paid: a ticket row per leg. */
    private static Object transferBook(StandInServer server, StandInServer.Request request, Map<String, JsonObject> bookings) {
        JsonObject user = server.userOf(request);
        JsonObject body = request.body.getAsJsonObject();
        JsonArray codes = body.has("invoices") ? body.getAsJsonArray("invoices") : new JsonArray();
        JsonObject booking = codes.size() == 0 ? null : bookings.get(codes.get(0).getAsString());
        if (booking == null || !booking.has("routes") || codes.size() != booking.getAsJsonArray("invoices").size())
            return failure("no such transfer invoice");
        String unpaid = InsuranceRoutes.of(server).pay(user, codes.get(0).getAsString(),
                body.has("tref") && !body.get("tref").isJsonNull() ? text(body, "tref") : null);
        if (unpaid != null) return failure(unpaid);
        JsonArray invoices = new JsonArray();
        JsonArray requests = new JsonArray();
        JsonArray routes = new JsonArray();
        for (int i = 0; i < codes.size(); i++) {
            JsonObject kept = booking.getAsJsonArray("invoices").get(i).getAsJsonObject();
            if (!kept.get("invoice_code").getAsString().equals(codes.get(i).getAsString())) return failure("no such transfer invoice");
            JsonObject invoice = new JsonObject();
            invoice.addProperty("amount", kept.get("amount").getAsString());
            invoice.addProperty("code", kept.get("invoice_code").getAsString());
            invoices.add(invoice);
            JsonObject leg = booking.getAsJsonArray("routes").get(i).getAsJsonObject();
            JsonObject when = new JsonObject();
            when.addProperty("date", i == 0 ? booking.get("flight").getAsString() : leg.get("date").getAsString());
            requests.add(when);
            JsonObject route = new JsonObject();
            route.add("cars", leg.get("cars"));
            route.add("org_id", leg.get("org_id"));
            route.add("id", leg.get("id"));
            route.addProperty("price", kept.get("amount").getAsLong());
            for (String end : new String[]{"departure", "destination"}) {
                JsonObject place = new JsonObject();
                place.add("name_fa", leg.get(end + "_name_fa"));
                place.add("name_en", leg.get(end + "_name_en"));
                route.add(end.equals("departure") ? "departure" : "arrival", place);
            }
            routes.add(route);
        }
        JsonObject result = new JsonObject();
        result.add("invoices", invoices);
        result.add("request", requests);
        result.add("passengers", booking.getAsJsonArray("passengers"));
        result.add("routes", routes);
        JsonObject answer = StandInServer.success();
        answer.add("result", result);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("error", true);
        answer.addProperty("message", message);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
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
