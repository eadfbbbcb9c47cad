// Part of the stand-in of the agency's REST server (see StandInServer): the insurance paths. Travel-insurance
// searches price every plan of insurance-data.json for each traveller (the plan's tariff row for the trip
// length, scaled by the traveller's age band, plus tax) and keep each search in memory under its session id;
// the supplementary (takmili) lookup lists the claims of the insured person with that national id, the payable
// part of each computed from the contract's coverage and what is left of its ceiling.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class InsuranceRoutes {

    private final StandInServer server;
    private final JsonObject data = StandInServer.readData("insurance-data.json");
    private final AtomicInteger nextSession = new AtomicInteger(1000);
    /** Each search answered, by its session id: the user, the request and the priced results. */
    private final Map<Integer, JsonObject> searches = new ConcurrentHashMap<>();

    private InsuranceRoutes(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        InsuranceRoutes routes = new InsuranceRoutes(server);
        server.route("POST domestic-insurance/search", routes::searchDomestic);
        server.route("GET insurance/country-list", routes::countryList);
        server.route("POST insurance/search", routes::searchForeign);
        server.route("POST insurance/takmili", routes::takmili);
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
