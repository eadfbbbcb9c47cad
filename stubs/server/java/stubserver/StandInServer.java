// Stand-in for the travel agency's REST server (api/InsuranceApi), for the start and the tests: an HTTP
// server on a free loopback port that serves the paths the app's jobs call under /api/v2.0/, answering from
// the data file it ships (server-data.json) and from what it was sent. Sign-in is a plain stand-in: it
// checks the Base64 "password|+mobile" auth against the users it holds and issues an unsigned three-part
// JWT with an exp claim. Under /downloads/ it serves the update package of the version it announces.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    public static final String API_PATH = "/api/v2.0/";
    public static final String DOWNLOAD_PATH = "/downloads/";
    private static final long TOKEN_SECONDS = 3600;

    /** One request as the routes see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement body;
        Request(String method, String path, Map<String, String> query, Map<String, String> form, JsonElement body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }
    }

    /** An answer with an HTTP error status. */
    public static class HttpError extends RuntimeException {
        final int status;
        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Route {
        Object answer(Request request);
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StandInServer() throws IOException {
        data = readData("server-data.json");
        data.getAsJsonArray("users").forEach(user -> users.add(user.getAsJsonObject()));
        routes.put("POST authenticate", this::authenticate);
        routes.put("GET mobile/checkversion", this::checkVersion);
        routes.put("GET core", this::core);
        InsuranceRoutes.register(this);
        AccountRoutes.register(this);
        FlightRoutes.register(this);
        HotelRoutes.register(this);
        FlightRuleRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(API_PATH, this::handle);
        http.createContext(DOWNLOAD_PATH, this::download);
    }

    /** Serves "METHOD path" (the path under /api/v2.0/) with the route. */
    void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    /** Reads a data file that this server ships. */
    static JsonObject readData(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app's api.base.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API_PATH;
    }

    /** The address to give the app's update.download.url setting. */
    public String downloadUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + DOWNLOAD_PATH;
    }

    /** The update package of the announced version: 64 KiB of this server's own making, which the app only stores. */
    public byte[] updatePackage() {
        byte[] line = ("stand-in update package " + data.getAsJsonObject("app_version").get("version_name").getAsString() + "\n")
                .getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = line[i % line.length];
        return bytes;
    }

    /** Publishes another app version, as the agency does when it releases one. */
    public void publishVersion(int versionCode, String versionName) {
        JsonObject version = data.getAsJsonObject("app_version");
        version.addProperty("version_code", versionCode);
        version.addProperty("version_name", versionName);
    }

    /** The users this server holds; sign-up adds to them. */
    List<JsonObject> users() {
        return users;
    }

    /** Registers a user that may sign in with password and mobile_code + mobile. */
    public void addUser(String mobileCode, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", users.size() + 1);
        user.addProperty("mobile_code", mobileCode);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        users.add(user);
    }

    // ---- routes

    private Object authenticate(Request request) {
        String auth = request.form.get("auth");
        if (auth == null) throw new HttpError(400, "auth is missing");
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "auth is not Base64");
        }
        int bar = decoded.indexOf('|');
        if (bar < 0) throw new HttpError(400, "auth has no separator");
        String password = decoded.substring(0, bar);
        String phone = decoded.substring(bar + 1);
        for (JsonObject user : users) {
            String userPhone = user.get("mobile_code").getAsString() + user.get("mobile").getAsString();
            if (userPhone.equals(phone) && user.get("password").getAsString().equals(password)) {
                String token = issueToken(user);
                sessions.put(token, user);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                return answer;
            }
        }
        throw new HttpError(401, "wrong mobile or password");
    }

    private Object checkVersion(Request request) {
        userOf(request);
        JsonObject answer = success();
        data.getAsJsonObject("app_version").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** Core tables by type; type 9 is the country table. */
    private Object core(Request request) {
        userOf(request);
        JsonObject answer = success();
        JsonArray items = new JsonArray();
        data.getAsJsonArray("countries").forEach(country -> {
            if (String.valueOf(country.getAsJsonObject().get("type").getAsInt()).equals(request.query.get("type"))) {
                items.add(country);
            }
        });
        answer.add("item", items);
        return answer;
    }

    /** A JSON answer that says success, as the server's answers start. */
    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", java.time.LocalDate.now().toString());
        return answer;
    }

    // ---- sessions

    private String issueToken(JsonObject user) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String header = url.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = url.encodeToString(("{\"sub\":\"" + user.get("user_id").getAsInt() + "\",\"iat\":" + now
                + ",\"exp\":" + (now + TOKEN_SECONDS) + ",\"jti\":\"" + sessions.size() + "-" + System.nanoTime() + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".standin";
    }

    /** The user whose token the request carries; 401 when it carries none that this server issued. */
    JsonObject userOf(Request request) {
        String token = request.query.get("token");
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null) throw new HttpError(401, "unknown token");
        return user;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String json;
        byte[] picture = null;
        try {
            String path = exchange.getRequestURI().getPath().substring(API_PATH.length());
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) throw new HttpError(404, "no such path: " + path);
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            JsonElement jsonBody = !form && !body.isEmpty() ? JsonParser.parseString(body) : null;
            Request request = new Request(exchange.getRequestMethod(), path,
                    parseQuery(exchange.getRequestURI().getRawQuery()), form ? parseQuery(body) : new HashMap<>(), jsonBody);
            Object answer = route.answer(request);
            // a picture (a PNG's bytes) goes out as it is
            if (answer instanceof byte[]) picture = (byte[]) answer;
            json = picture != null ? "" : gson.toJson(answer);
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("error", true);
            error.addProperty("message", e.getMessage());
            // the flight status answers carry their reason here
            error.addProperty("error_item", e.getMessage());
            json = gson.toJson(error);
        } catch (RuntimeException e) {
            status = 500;
            json = "{\"success\":false,\"error\":true}";
        }
        byte[] bytes = picture != null ? picture : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves <version name>.apk for the announced version; 404 for any other name. */
    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(DOWNLOAD_PATH.length());
        String announced = data.getAsJsonObject("app_version").get("version_name").getAsString() + ".apk";
        byte[] bytes = name.equals(announced) ? updatePackage() : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(key, value);
        }
        return values;
    }
}
