// Part of the stand-in of the agency's REST server (see StandInServer): the account paths (sign-up, user info).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET userinfo", request -> userInfo(server, request));
        server.route("POST user", request -> signUp(server, request));
    }

    /** The profile of the user the token belongs to. */
    private static Object userInfo(StandInServer server, StandInServer.Request request) {
        JsonObject user = server.userOf(request);
        JsonObject items = new JsonObject();
        for (String key : new String[]{"name", "lastname", "email", "address", "mobile", "mobile_code", "abb"})
            items.addProperty(key, text(user, key));
        for (String key : new String[]{"user_id", "sex", "group_id"})
            items.addProperty(key, user.has(key) ? user.get(key).getAsInt() : 0);
        JsonObject answer = answer();
        answer.add("items", items);
        return answer;
    }

    /** Creates a user from a ReqUserApi body; refuses a mobile that is taken and a password unconfirmed. */
    private static Object signUp(StandInServer server, StandInServer.Request request) {
        server.userOf(request);
        if (request.body == null || !request.body.isJsonObject()) throw new StandInServer.HttpError(400, "no user given");
        JsonObject req = request.body.getAsJsonObject();
        String mobileCode = text(req, "mobile_code");
        String mobile = text(req, "mobile");
        String password = text(req, "password");
        List<String> errors = new ArrayList<>();
        if (mobile.isEmpty()) errors.add("The mobile field is required.");
        if (password.isEmpty()) errors.add("The password field is required.");
        else if (!password.equals(text(req, "password_confirmation"))) errors.add("The password confirmation does not match.");
        synchronized (server.users()) {
            for (JsonObject user : server.users()) {
                if (!mobile.isEmpty() && text(user, "mobile_code").equals(mobileCode)
                        && withoutLeadingZeros(text(user, "mobile")).equals(withoutLeadingZeros(mobile)))
                    errors.add("The mobile has already been taken.");
            }
            if (!errors.isEmpty()) throw new StandInServer.HttpError(422, String.join("\n", errors));

            JsonObject user = new JsonObject();
            int userId = server.users().size() + 1;
            user.addProperty("user_id", userId);
            for (String key : new String[]{"name", "lastname", "company", "email", "address", "mobile_code", "mobile", "password"})
                user.addProperty(key, text(req, key));
            user.addProperty("sex", req.has("sex") ? req.get("sex").getAsInt() : 0);
            user.addProperty("group_id", 0);
            server.users().add(user);

            JsonObject answer = answer();
            answer.addProperty("user_id", userId);
            return answer;
        }
    }

    private static JsonObject answer() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("error", false);
        answer.addProperty("date", java.time.LocalDate.now().toString());
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String withoutLeadingZeros(String mobile) {
        return mobile.replaceFirst("^0+", "");
    }
}
