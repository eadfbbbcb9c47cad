// Part of the stand-in of the agency's REST server (see StandInServer): the insurance paths. Travel-insurance
// searches price every plan of insurance-data.json for each traveller (the plan's tariff row for the trip
// length, scaled by the traveller's age band, plus tax) and keep each search in memory under its session id;
// a domestic or foreign prebook turns a priced result into an invoice, booking pays it from the user's credit
// (no tref) or from a bank payment made for it (tref: the bank's sale reference of the billing stand-in's payment,
// which stays unpaid unless a test marks it paid) and issues a policy number per traveller; the billing paths also
// settle the hotel, transfer and flight invoices that HotelRoutes and FlightRoutes keep here (keepInvoice, pay); the PDF link of a
// policy points back at this server, which serves that policy's data. The reports list the user's policies of
// each kind with their refund state, which a pre-cancel (refund request) moves on. The supplementary (takmili) lookup lists the claims of the insured person with that national id, the payable
// part of each computed from the contract's coverage and what is left of its ceiling.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a search, then a prebook on that search's session id and the user who made it, then a book
 * or pay on the resulting invoice code; mobile/sign and markPaid must come between prebook and a
 * book or pay that carries a tref. Every search, invoice, payment, policy and credit lives only in
 * this object's concurrent maps, and credits are seeded once from the data file when the object is
 * built. A book, a pay or a pre-cancel locks the one invoice or policy it changes, so a repeated
 * or concurrent call takes the amount from credit at most once. The routes of a server can be
 * reached through of only if register ran for that server most recently.
 */
public final class InsuranceRoutes {

    private final StandInServer server;
    private final JsonObject data = StandInServer.readData("insurance-data.json");
    private final AtomicInteger nextSession = new AtomicInteger(1000);
    /** Each search answered, by its session id: the user, the request and the priced results. */
    private final Map<Integer, JsonObject> searches = new ConcurrentHashMap<>();

    private final AtomicInteger nextInvoice = new AtomicInteger(1);
    private final AtomicInteger nextPolicy = new AtomicInteger(1);
    /** Each domestic invoice by its code: user, amount, date, start date, passengers, status, policies. */
    private final Map<String, JsonObject> invoices = new ConcurrentHashMap<>();
    /** Each policy number issued, with its invoice code and traveller. */
    private final Map<String, JsonObject> policies = new ConcurrentHashMap<>();
    /** The bank payments asked for through mobile/sign, by invoice code; unpaid unless markPaid. */
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    /** The credit left to each user, by full phone (mobile_code + mobile). */
    private final Map<String, Long> credits = new ConcurrentHashMap<>();

    private static InsuranceRoutes last;

    private InsuranceRoutes(StandInServer server) {
        this.server = server;
        for (JsonElement credit : data.getAsJsonArray("credits")) {
            JsonObject c = credit.getAsJsonObject();
            credits.put(c.get("mobile_code").getAsString() + c.get("mobile").getAsString(), c.get("amount").getAsLong());
        }
    }

    /** The insurance routes of the server started last (for a test's own calls). */
    public static InsuranceRoutes of(StandInServer server) {
        if (last == null || last.server != server) throw new IllegalStateException("not this server's routes");
        return last;
    }

    /** Marks the bank payment for the invoice as made, as the bank would; only a test calls this. */
    public void markPaid(String invoiceCode) {
        JsonObject payment = payments.get(invoiceCode);
        if (payment == null) throw new IllegalStateException("no payment asked for " + invoiceCode);
        payment.addProperty("paid", true);
        payment.addProperty("sale_reference", String.valueOf(700000000L + nextPolicy.getAndIncrement()));
    }

    /**
     * The address the bank sends the user back to after the payment of the invoice: the return address signed
     * with mobile/sign, with the bank's result (ResCode 0 and the sale reference when paid, 17 when not) and the
     * key_type that the payment page was opened with.
     */
    public String bankReturn(String invoiceCode, String keyType) {
        JsonObject payment = payments.get(invoiceCode);
        if (payment == null) throw new IllegalStateException("no payment asked for " + invoiceCode);
        boolean paid = payment.get("paid").getAsBoolean();
        return payment.get("redirect_address").getAsString() + "?RefId=" + payment.get("sign").getAsString()
                + "&ResCode=" + (paid ? "0" : "17") + "&SaleOrderId=" + invoiceCode
                + (paid ? "&SaleReferenceId=" + payment.get("sale_reference").getAsString() : "") + "&key_type=" + keyType;
    }

    /** The credit the user with the phone has left. */
    public long creditOf(String phone) {
        return credits.getOrDefault(phone, 0L);
    }

    /**
     * Keeps an invoice of another area (a hotel, transfer or flight prebook) under its code, so that the billing paths know
     * it: mobile/sign signs a payment of its amount, and pay settles it. The insurance prebooks keep theirs here too and
     * add what their policy needs to the record it returns.
     */
    JsonObject keepInvoice(JsonObject user, String kind, String code, long amount, String date) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("code", code);
        invoice.addProperty("amount", amount);
        invoice.addProperty("date", date);
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", user.get("user_id").getAsInt());
        kept.add("invoice", invoice);
        kept.addProperty("kind", kind);
        kept.addProperty("status", "reserved");
        invoices.put(code, kept);
        return kept;
    }

    /**
     * Settles the user's invoice kept with keepInvoice: from the user's credit when there is no tref, else from the
     * bank payment made for it whose sale reference is the tref. Gives null once paid (again on a repeated call),
     * else why not.
     */
    String pay(JsonObject user, String code, String tref) {
        JsonObject invoice = ownInvoice(user, code);
        synchronized (invoice) {
            if ("paid".equals(invoice.get("status").getAsString())) return null;
            long amount = invoice.getAsJsonObject("invoice").get("amount").getAsLong();
            if (tref == null) {
                String phone = phoneOf(user);
                long credit = credits.getOrDefault(phone, 0L);
                if (credit < amount) return "not enough credit";
                credits.put(phone, credit - amount);
                invoice.addProperty("paid_by", "credit");
            } else {
                JsonObject payment = payments.get(code);
                if (payment == null || !payment.get("paid").getAsBoolean() || payment.get("amount").getAsLong() != amount
                        || !payment.get("sale_reference").getAsString().equals(tref))
                    return "the invoice is not paid";
                invoice.addProperty("paid_by", "bank");
                invoice.addProperty("tref", tref);
            }
            invoice.addProperty("status", "paid");
            return null;
        }
    }

    static void register(StandInServer server) {
        InsuranceRoutes routes = new InsuranceRoutes(server);
        server.route("POST domestic-insurance/search", routes::searchDomestic);
        server.route("GET insurance/country-list", routes::countryList);
        server.route("POST insurance/search", routes::searchForeign);
        server.route("POST insurance/takmili", routes::takmili);
        server.route("GET domestic-insurance/city-list", routes::cityList);
        server.route("POST domestic-insurance/prebook", routes::prebookDomestic);
        server.route("POST domestic-insurance/book", routes::bookDomestic);
        server.route("POST domestic-insurance/pdf", routes::pdfDomestic);
        server.route("GET domestic-insurance/policy", routes::policy);
        server.route("GET credit", routes::credit);
        server.route("POST mobile/sign", routes::mobileSign);
        server.route("POST insurance/prebook", routes::prebookForeign);
        server.route("POST insurance/book", routes::bookForeign);
        server.route("POST insurance/pdf", routes::pdfForeign);
        server.route("GET insurance/policy", routes::policy);
        server.route("GET reports/domestic-insurances", request -> routes.report(request, "domestic"));
        server.route("GET reports/insurances", request -> routes.report(request, "foreign"));
        server.route("POST domestic-insurance/pre-cancel", request -> routes.preCancel(request, "domestic"));
        server.route("POST insurance/pre-cancel", request -> routes.preCancel(request, "foreign"));
        last = routes;
    }

    // ---- travel insurance

    private Object searchDomestic(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        JsonObject search = searchOf(request);
        int duration = search.get("duration").getAsInt();
        int session = nextSession.getAndIncrement();
        JsonArray results = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("domestic_plans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject planData = new JsonObject();
            planData.addProperty("fa_name", plan.get("fa_name").getAsString());
            planData.addProperty("en_name", plan.get("en_name").getAsString());
            planData.addProperty("duration", duration + " روز");
            JsonObject result = new JsonObject();
            result.addProperty("id", plan.get("id").getAsInt());
            result.addProperty("session_id", String.valueOf(session));
            result.add("data", planData);
            result.add("passengers", price(plan, duration, search.getAsJsonArray("birthday")));
            results.add(result);
        }
        keep(session, user, search, results);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.add("results", results);
        return answer;
    }

    private Object countryList(StandInServer.Request request) {
        server.userOf(request);
        JsonArray countries = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject().deepCopy();
            country.remove("zone");
            countries.add(country);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", countries);
        return answer;
    }

    private Object searchForeign(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        JsonObject search = searchOf(request);
        int duration = search.get("duration").getAsInt();
        int countryId = search.has("country_id") ? search.get("country_id").getAsInt() : 0;
        JsonObject zone = zoneOf(countryId);
        int session = nextSession.getAndIncrement();
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        JsonArray results = new JsonArray();
        for (JsonElement element : zone.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject planData = new JsonObject();
            planData.addProperty("zone_name_en", zone.get("name_en").getAsString());
            planData.addProperty("zone_name_fa", zone.get("name_fa").getAsString());
            planData.addProperty("zone_code", zone.get("code").getAsInt());
            for (String key : new String[]{"medical", "dental", "benefit", "subsystem"})
                planData.addProperty(key, plan.get(key).getAsString());
            planData.addProperty("api_id", plan.get("api_id").getAsInt());
            JsonObject result = new JsonObject();
            result.addProperty("id", plan.get("id").getAsInt());
            result.addProperty("user_id", user.get("user_id").getAsInt());
            result.addProperty("session_id", String.valueOf(session));
            result.addProperty("country_id", String.valueOf(countryId));
            result.addProperty("duration", String.valueOf(duration));
            result.addProperty("type", "foreign");
            result.addProperty("created_at", now);
            result.addProperty("updated_at", now);
            result.add("data", planData);
            result.add("passengers", price(plan, duration, search.getAsJsonArray("birthday")));
            results.add(result);
        }
        keep(session, user, search, results);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", LocalDate.now().toString());
        answer.addProperty("session_id", session);
        answer.addProperty("count", results.size());
        answer.add("results", results);
        return answer;
    }

    private JsonObject searchOf(StandInServer.Request request) {
        if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no search");
        JsonObject search = request.body.getAsJsonObject();
        if (!search.has("duration") || search.get("duration").getAsInt() <= 0)
            throw new StandInServer.HttpError(422, "the trip duration is missing");
        if (!search.has("birthday") || search.getAsJsonArray("birthday").size() == 0)
            throw new StandInServer.HttpError(422, "no traveller");
        return search;
    }

    private JsonObject zoneOf(int countryId) {
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (country.getAsJsonObject().get("id").getAsInt() != countryId) continue;
            int code = country.getAsJsonObject().get("zone").getAsInt();
            for (JsonElement zone : data.getAsJsonArray("zones"))
                if (zone.getAsJsonObject().get("code").getAsInt() == code) return zone.getAsJsonObject();
        }
        throw new StandInServer.HttpError(422, "no insurance for country " + countryId);
    }

    /** One price line per traveller, in the order of the birthdates. */
    private JsonArray price(JsonObject plan, int duration, JsonArray birthdays) {
        int tariff = tariffPrice(plan, duration);
        int taxPercent = data.get("tax_percent").getAsInt();
        JsonArray passengers = new JsonArray();
        for (JsonElement birthday : birthdays) {
            int basePrice = (int) ((long) tariff * agePercent(birthday.getAsString()) / 100);
            int tax = (int) ((long) basePrice * taxPercent / 100);
            JsonObject passenger = new JsonObject();
            passenger.addProperty("birthdate", birthday.getAsString());
            passenger.addProperty("base_price", basePrice);
            passenger.addProperty("tax", tax);
            passenger.addProperty("total", basePrice + tax);
            passengers.add(passenger);
        }
        return passengers;
    }

    /** The price of the first tariff row long enough for the trip. */
    private static int tariffPrice(JsonObject plan, int duration) {
        for (JsonElement row : plan.getAsJsonArray("tariff"))
            if (duration <= row.getAsJsonObject().get("max_days").getAsInt()) return row.getAsJsonObject().get("price").getAsInt();
        throw new StandInServer.HttpError(422, "no tariff for " + duration + " days");
    }

    /** The percentage of the tariff that a traveller born on the date pays, by age today. */
    private int agePercent(String birthdate) {
        LocalDate born;
        try {
            born = LocalDate.parse(birthdate);
        } catch (DateTimeParseException e) {
            throw new StandInServer.HttpError(422, "invalid birthdate " + birthdate);
        }
        if (born.isAfter(LocalDate.now())) throw new StandInServer.HttpError(422, "birthdate in the future " + birthdate);
        int age = Period.between(born, LocalDate.now()).getYears();
        for (JsonElement band : data.getAsJsonArray("age_bands"))
            if (age <= band.getAsJsonObject().get("max_age").getAsInt()) return band.getAsJsonObject().get("percent").getAsInt();
        throw new StandInServer.HttpError(422, "no insurance at age " + age);
    }

    private void keep(int session, JsonObject user, JsonObject search, JsonArray results) {
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", user.get("user_id").getAsInt());
        kept.add("request", search.deepCopy());
        kept.add("results", results.deepCopy());
        searches.put(session, kept);
    }

    // ---- buying a domestic policy

    private Object cityList(StandInServer.Request request) {
        server.userOf(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("result", data.getAsJsonArray("cities").deepCopy());
        return answer;
    }

    private Object prebookDomestic(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no reservation");
        JsonObject reserve = request.body.getAsJsonObject();
        JsonObject search = reserve.has("session_id") ? searches.get(reserve.get("session_id").getAsInt()) : null;
        if (search == null || search.get("user_id").getAsInt() != user.get("user_id").getAsInt())
            throw new StandInServer.HttpError(422, "no such search session");
        JsonObject result = null;
        for (JsonElement element : search.getAsJsonArray("results"))
            if (reserve.has("insurance_id") && element.getAsJsonObject().get("id").getAsInt() == reserve.get("insurance_id").getAsInt())
                result = element.getAsJsonObject();
        if (result == null) throw new StandInServer.HttpError(422, "no such plan in the search");
        require(reserve, "email");
        require(reserve, "mobile");
        LocalDate start;
        try {
            start = LocalDate.parse(require(reserve, "start_date"));
        } catch (DateTimeParseException e) {
            throw new StandInServer.HttpError(422, "invalid start_date");
        }
        if (!start.isAfter(LocalDate.now())) throw new StandInServer.HttpError(422, "the start date must be after today");
        if (!reserve.has("vehicle_id") || !data.getAsJsonArray("vehicle_ids").contains(reserve.get("vehicle_id")))
            throw new StandInServer.HttpError(422, "unknown vehicle_id");
        List<String> cities = new ArrayList<>();
        cities.add(cityName(reserve.get("origin_id")));
        if (!reserve.has("destinations") || reserve.getAsJsonArray("destinations").size() == 0)
            throw new StandInServer.HttpError(422, "no destination");
        for (JsonElement destination : reserve.getAsJsonArray("destinations")) cities.add(cityName(destination));
        JsonArray priced = result.getAsJsonArray("passengers");
        JsonArray travellers = reserve.has("passengers") ? reserve.getAsJsonArray("passengers") : new JsonArray();
        if (travellers.size() != priced.size()) throw new StandInServer.HttpError(422, "the travellers differ from the search");
        JsonArray passengers = new JsonArray();
        long amount = 0;
        for (int i = 0; i < travellers.size(); i++) {
            JsonObject traveller = travellers.get(i).getAsJsonObject();
            JsonObject price = priced.get(i).getAsJsonObject();
            if (!price.get("birthdate").getAsString().equals(require(traveller, "birthday")))
                throw new StandInServer.HttpError(422, "traveller " + (i + 1) + " has another birth date than the search priced");
            if (!traveller.has("national_id") || traveller.get("national_id").getAsLong() <= 0)
                throw new StandInServer.HttpError(422, "traveller " + (i + 1) + " has no national id");
            JsonObject passenger = new JsonObject();
            passenger.addProperty("given_name_fa", require(traveller, "name"));
            passenger.addProperty("sur_name_fa", require(traveller, "surname"));
            passenger.addProperty("birth_date", price.get("birthdate").getAsString());
            passenger.addProperty("national_id", String.format("%010d", traveller.get("national_id").getAsLong()));
            passenger.addProperty("gender", traveller.has("gender") ? traveller.get("gender").getAsInt() : 1);
            passenger.addProperty("amount", String.valueOf(price.get("total").getAsInt()));
            amount += price.get("total").getAsInt();
            passengers.add(passenger);
        }
        JsonObject kept = keepInvoice(user, "domestic", "DI-" + (100000 + nextInvoice.getAndIncrement()), amount,
                LocalDate.now().toString());
        JsonObject invoice = kept.getAsJsonObject("invoice");
        kept.add("passengers", passengers);
        kept.add("plan", result.getAsJsonObject("data").deepCopy());
        kept.addProperty("start_date", start.toString());
        kept.addProperty("duration", search.getAsJsonObject("request").get("duration").getAsInt());
        kept.addProperty("route", String.join(" - ", cities));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.add("invoice", invoice);
        answer.add("passengers", passengers);
        return answer;
    }

    private Object bookDomestic(StandInServer.Request request) {
        return book(request, "domestic", "DIP-");
    }

    private Object book(StandInServer.Request request, String kind, String policyPrefix) {
        JsonObject user = server.userOf(request);
        JsonObject book = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        JsonObject invoice = ownInvoice(user, book.has("invoice_code") ? book.get("invoice_code").getAsString() : null, kind);
        synchronized (invoice) {
            if (!"booked".equals(invoice.get("status").getAsString())) {
                long amount = invoice.getAsJsonObject("invoice").get("amount").getAsLong();
                if (!book.has("tref") || book.get("tref").isJsonNull()) {
                    // On account: from the user's credit.
                    String phone = phoneOf(user);
                    long credit = credits.getOrDefault(phone, 0L);
                    if (credit < amount) return bookAnswer(false, invoice, "not enough credit");
                    credits.put(phone, credit - amount);
                    invoice.addProperty("paid_by", "credit");
                } else {
                    JsonObject payment = payments.get(invoice.getAsJsonObject("invoice").get("code").getAsString());
                    if (payment == null || !payment.get("paid").getAsBoolean() || payment.get("amount").getAsLong() != amount
                            || !payment.get("sale_reference").getAsString().equals(book.get("tref").getAsString()))
                        return bookAnswer(false, invoice, "the invoice is not paid");
                    invoice.addProperty("paid_by", "bank");
                    invoice.addProperty("tref", book.get("tref").getAsString());
                }
                for (JsonElement element : invoice.getAsJsonArray("passengers")) {
                    JsonObject passenger = element.getAsJsonObject();
                    String number = policyPrefix + (500000 + nextPolicy.getAndIncrement());
                    passenger.addProperty("eticketno", number);
                    JsonObject policy = new JsonObject();
                    policy.addProperty("invoice_code", invoice.getAsJsonObject("invoice").get("code").getAsString());
                    policy.add("passenger", passenger);
                    policy.addProperty("passenger_status", "0");
                    policies.put(number, policy);
                }
                invoice.addProperty("status", "booked");
            }
            return bookAnswer(true, invoice, null);
        }
    }

    private static Object bookAnswer(boolean success, JsonObject invoice, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("error", !success);
        if (message != null) answer.addProperty("message", message);
        if (success) {
            JsonArray passengers = new JsonArray();
            for (JsonElement element : invoice.getAsJsonArray("passengers")) {
                JsonObject passenger = element.getAsJsonObject();
                JsonObject booked = new JsonObject();
                booked.addProperty("given_name_fa", passenger.get("given_name_fa").getAsString());
                booked.addProperty("sur_name_fa", passenger.get("sur_name_fa").getAsString());
                booked.addProperty("invoice_date", invoice.getAsJsonObject("invoice").get("date").getAsString());
                booked.addProperty("eticketno", passenger.get("eticketno").getAsString());
                booked.addProperty("invoice_code", invoice.getAsJsonObject("invoice").get("code").getAsString());
                passengers.add(booked);
            }
            JsonObject result = new JsonObject();
            result.add("passengers", passengers);
            answer.add("result", result);
        }
        return answer;
    }

    private Object pdfDomestic(StandInServer.Request request) {
        return pdf(request, "domestic", "domestic-insurance/policy");
    }

    private Object pdf(StandInServer.Request request, String kind, String documentPath) {
        JsonObject user = server.userOf(request);
        JsonObject number = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        JsonObject policy = ownPolicy(user, number.has("insurance_code") ? number.get("insurance_code").getAsString() : "", kind);
        if (policy == null) throw new StandInServer.HttpError(404, "no such policy");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("link", server.baseUrl() + documentPath + "?code=" + number.get("insurance_code").getAsString());
        return answer;
    }

    /** The user's policy of the kind with the number, or null. */
    private JsonObject ownPolicy(JsonObject user, String number, String kind) {
        JsonObject policy = policies.get(number);
        if (policy == null) return null;
        JsonObject invoice = invoices.get(policy.get("invoice_code").getAsString());
        if (invoice.get("user_id").getAsInt() != user.get("user_id").getAsInt() || !kind.equals(invoice.get("kind").getAsString()))
            return null;
        return policy;
    }

    /** The policy document the PDF link opens: the booked policy's data. */
    private Object policy(StandInServer.Request request) {
        JsonObject policy = policies.get(String.valueOf(request.query.get("code")));
        if (policy == null) throw new StandInServer.HttpError(404, "no such policy");
        JsonObject invoice = invoices.get(policy.get("invoice_code").getAsString());
        JsonObject document = new JsonObject();
        document.addProperty("insurance_number", request.query.get("code"));
        document.add("insured", policy.getAsJsonObject("passenger").deepCopy());
        document.add("plan", invoice.getAsJsonObject("plan").deepCopy());
        document.addProperty("start_date", invoice.get("start_date").getAsString());
        document.addProperty("end_date", LocalDate.parse(invoice.get("start_date").getAsString())
                .plusDays(invoice.get("duration").getAsInt() - 1).toString());
        if (invoice.has("route")) document.addProperty("route", invoice.get("route").getAsString());
        document.add("invoice", invoice.getAsJsonObject("invoice").deepCopy());
        return document;
    }

    private Object credit(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", LocalDate.now().toString());
        answer.addProperty("responsetime", "0");
        answer.addProperty("amount", credits.getOrDefault(phoneOf(user), 0L));
        return answer;
    }

    /** The billing stand-in: records the payment asked for the invoice, unpaid, and answers the bank's signature. */
    private Object mobileSign(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        JsonObject sign = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        JsonObject invoice = ownInvoice(user, sign.has("invoice_code") ? sign.get("invoice_code").getAsString() : null);
        long amount = invoice.getAsJsonObject("invoice").get("amount").getAsLong();
        if (!sign.has("amount") || sign.get("amount").getAsLong() != amount)
            throw new StandInServer.HttpError(422, "the amount differs from the invoice");
        String code = invoice.getAsJsonObject("invoice").get("code").getAsString();
        JsonObject payment = new JsonObject();
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        payment.addProperty("sign", "REF" + Long.toHexString(System.nanoTime()).toUpperCase());
        payment.addProperty("redirect_address", require(sign, "redirect_address"));
        payments.put(code, payment);
        JsonObject item = new JsonObject();
        item.addProperty("sign", payment.get("sign").getAsString());
        item.addProperty("invoice_number", code);
        item.addProperty("amount", amount);
        item.addProperty("terminal_code", "0");
        item.addProperty("merchant_code", "0");
        item.addProperty("mobile_session", "MS-" + code);
        item.addProperty("action", "https://bpm.shaparak.ir/pgwchannel/startpay.mellat");
        item.addProperty("invoice_date", invoice.getAsJsonObject("invoice").get("date").getAsString());
        item.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", LocalDate.now().toString());
        answer.add("item", item);
        return answer;
    }

    private JsonObject ownInvoice(JsonObject user, String code) {
        JsonObject invoice = code == null ? null : invoices.get(code);
        if (invoice == null || invoice.get("user_id").getAsInt() != user.get("user_id").getAsInt())
            throw new StandInServer.HttpError(404, "no such invoice");
        return invoice;
    }

    private JsonObject ownInvoice(JsonObject user, String code, String kind) {
        JsonObject invoice = ownInvoice(user, code);
        if (!kind.equals(invoice.get("kind").getAsString())) throw new StandInServer.HttpError(404, "no such invoice");
        return invoice;
    }

    private String cityName(JsonElement id) {
        if (id != null && !id.isJsonNull())
            for (JsonElement city : data.getAsJsonArray("cities"))
                if (city.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return city.getAsJsonObject().get("name_en").getAsString();
        throw new StandInServer.HttpError(422, "unknown city " + id);
    }

    private static String require(JsonObject object, String key) {
        if (!object.has(key) || object.get(key).isJsonNull() || object.get(key).getAsString().trim().isEmpty())
            throw new StandInServer.HttpError(422, key + " is missing");
        return object.get(key).getAsString();
    }

    private static String phoneOf(JsonObject user) {
        return user.get("mobile_code").getAsString() + user.get("mobile").getAsString();
    }

    // ---- buying a foreign policy

    private Object prebookForeign(StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no reservation");
        JsonObject reserve = request.body.getAsJsonObject();
        JsonObject search = reserve.has("session_id") ? searches.get(reserve.get("session_id").getAsInt()) : null;
        if (search == null || search.get("user_id").getAsInt() != user.get("user_id").getAsInt())
            throw new StandInServer.HttpError(422, "no such search session");
        JsonObject result = null;
        for (JsonElement element : search.getAsJsonArray("results"))
            if (reserve.has("insurance_id") && element.getAsJsonObject().get("id").getAsInt() == reserve.get("insurance_id").getAsInt())
                result = element.getAsJsonObject();
        if (result == null || !result.has("type")) throw new StandInServer.HttpError(422, "no such foreign plan in the search");
        LocalDate start;
        try {
            start = LocalDate.parse(require(reserve, "start_date"));
        } catch (DateTimeParseException e) {
            throw new StandInServer.HttpError(422, "invalid start_date");
        }
        if (!start.isAfter(LocalDate.now())) throw new StandInServer.HttpError(422, "the start date must be after today");
        JsonArray priced = result.getAsJsonArray("passengers");
        JsonArray travellers = reserve.has("passengers") ? reserve.getAsJsonArray("passengers") : new JsonArray();
        if (travellers.size() != priced.size()) throw new StandInServer.HttpError(422, "the travellers differ from the search");
        JsonArray passengers = new JsonArray();
        long amount = 0;
        for (int i = 0; i < travellers.size(); i++) {
            JsonObject traveller = travellers.get(i).getAsJsonObject();
            JsonObject price = priced.get(i).getAsJsonObject();
            if (!price.get("birthdate").getAsString().equals(require(traveller, "birthday")))
                throw new StandInServer.HttpError(422, "traveller " + (i + 1) + " has another birth date than the search priced");
            if (!traveller.has("national_code") || traveller.get("national_code").getAsLong() <= 0)
                throw new StandInServer.HttpError(422, "traveller " + (i + 1) + " has no national code");
            int visa = traveller.has("visa_type") ? traveller.get("visa_type").getAsInt() : 0;
            if (visa != 1 && visa != 2) throw new StandInServer.HttpError(422, "traveller " + (i + 1) + " has no visa type");
            JsonObject passenger = new JsonObject();
            passenger.addProperty("given_name_fa", require(traveller, "name_fa"));
            passenger.addProperty("sur_name_fa", require(traveller, "surname_fa"));
            passenger.addProperty("given_name", require(traveller, "name"));
            passenger.addProperty("sur_name", require(traveller, "surname"));
            passenger.addProperty("birth_date", price.get("birthdate").getAsString());
            passenger.addProperty("national_code", String.format("%010d", traveller.get("national_code").getAsLong()));
            passenger.addProperty("passport_number", require(traveller, "passport_number"));
            passenger.addProperty("visa_type", String.valueOf(visa));
            passenger.addProperty("gender", traveller.has("gender") ? traveller.get("gender").getAsInt() : 1);
            passenger.addProperty("amount", String.valueOf(price.get("total").getAsInt()));
            amount += price.get("total").getAsInt();
            passengers.add(passenger);
        }
        JsonObject kept = keepInvoice(user, "foreign", "FI-" + (100000 + nextInvoice.getAndIncrement()), amount,
                LocalDate.now().toString());
        JsonObject invoice = kept.getAsJsonObject("invoice");
        kept.add("passengers", passengers);
        kept.add("plan", result.getAsJsonObject("data").deepCopy());
        kept.addProperty("start_date", start.toString());
        kept.addProperty("duration", search.getAsJsonObject("request").get("duration").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.add("invoice", invoice);
        answer.add("passengers", passengers);
        return answer;
    }

    private Object bookForeign(StandInServer.Request request) {
        return book(request, "foreign", "FIP-");
    }

    private Object pdfForeign(StandInServer.Request request) {
        return pdf(request, "foreign", "insurance/policy");
    }

    // ---- the user's policies: reports and refund requests

    /** One row per policy of the kind that the user bought, newest first, at most perPage. */
    private Object report(StandInServer.Request request, String kind) {
        JsonObject user = server.userOf(request);
        int perPage = request.query.containsKey("perPage") ? Integer.parseInt(request.query.get("perPage")) : 100;
        List<Map.Entry<String, JsonObject>> own = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : policies.entrySet())
            if (ownPolicy(user, entry.getKey(), kind) != null) own.add(entry);
        // Policy numbers grow with each booking, so the larger number is the newer.
        own.sort((a, b) -> b.getKey().compareTo(a.getKey()));
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : own.subList(0, Math.min(perPage, own.size()))) {
            JsonObject policy = entry.getValue();
            JsonObject invoice = invoices.get(policy.get("invoice_code").getAsString());
            JsonObject passenger = policy.getAsJsonObject("passenger");
            JsonObject item = new JsonObject();
            item.addProperty("sur_name", passenger.get("sur_name_fa").getAsString());
            item.addProperty("given_name", passenger.get("given_name_fa").getAsString());
            item.addProperty("ins_code", entry.getKey());
            item.addProperty("invoice_date", invoice.getAsJsonObject("invoice").get("date").getAsString());
            item.addProperty("full_name", fullNameOf(user));
            if (invoice.has("tref")) item.addProperty("tref", invoice.get("tref").getAsString());
            item.addProperty("amount", passenger.get("amount").getAsString());
            item.addProperty("passenger_status", policy.get("passenger_status").getAsString());
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("items", items);
        return answer;
    }

    /** A refund request: 1 registers it (status 0 to 1), 0 when already asked for or refunded, -1 for no such policy. */
    private Object preCancel(StandInServer.Request request, String kind) {
        JsonObject user = server.userOf(request);
        JsonObject cancel = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        JsonObject policy = ownPolicy(user, cancel.has("insurance_code") ? cancel.get("insurance_code").getAsString() : "", kind);
        int code;
        if (policy == null) {
            code = -1;
        } else {
            synchronized (policy) {
                String status = policy.get("passenger_status").getAsString();
                if ("0".equals(status)) {
                    policy.addProperty("passenger_status", "1");
                    code = 1;
                } else if ("1".equals(status) || "2".equals(status)) {
                    code = 0;
                } else {
                    code = -1;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", code != -1);
        answer.addProperty("code", code);
        return answer;
    }

    private static String fullNameOf(JsonObject user) {
        if (user.has("name") && user.has("lastname")) return user.get("name").getAsString() + " " + user.get("lastname").getAsString();
        return phoneOf(user);
    }

    // ---- supplementary (takmili) insurance

    private Object takmili(StandInServer.Request request) {
        server.userOf(request);
        String nationalId = request.query.get("nationalId");
        if (nationalId == null || nationalId.isEmpty()) throw new StandInServer.HttpError(422, "nationalId is missing");
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("takmili")) {
            JsonObject person = element.getAsJsonObject();
            if (!person.get("national_id").getAsString().equals(nationalId)) continue;
            for (JsonElement contractElement : person.getAsJsonArray("contracts")) {
                JsonObject contract = contractElement.getAsJsonObject();
                long left = contract.get("ceiling").getAsLong();
                int coverage = contract.get("coverage_percent").getAsInt();
                for (JsonElement claimElement : contract.getAsJsonArray("claims")) {
                    JsonObject claim = claimElement.getAsJsonObject();
                    long payable = Math.min(claim.get("amount").getAsLong() * coverage / 100, left);
                    left -= payable;
                    JsonObject item = new JsonObject();
                    item.addProperty("name", person.get("name").getAsString());
                    item.addProperty("national_id", nationalId);
                    for (String key : new String[]{"type", "pay_date", "expense_date", "payment_type", "number", "docs_date"})
                        item.addProperty(key, claim.get(key).getAsString());
                    item.addProperty("amount", claim.get("amount").getAsLong());
                    item.addProperty("payable_amount", payable);
                    item.addProperty("contract_number", contract.get("contract_number").getAsString());
                    items.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", LocalDate.now().toString());
        answer.add("items", items);
        return answer;
    }
}
