/*
 * Stand-in server routes: the user's record and registration, countries and states.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class UserRoutes {

    static void register(StubServer s) {
        s.route("user", call -> {
            if (call.request.getMethod().equals("POST")) {
                return register(s, call);
            }
            JsonObject user = s.find("users", "id", call.param("id"));
            return user == null ? StubServer.fail("User not found") : StubServer.ok("User", publicView(s, user));
        });
        s.route("countries", call -> listing(s.table("countries")));
        s.route("states", call -> {
            JsonArray states = new JsonArray();
            for (JsonElement e : s.table("states")) {
                if (e.getAsJsonObject().get("country_id").getAsString().equals(call.param("country_id"))) {
                    states.add(e);
                }
            }
            return listing(states);
        });
    }

    /** Registration (multipart): a new user with no coins, unless the user name or email is taken. */
    private static MockResponse register(StubServer s, StubServer.Call call) {
        if (s.find("users", "user_name", call.param("user_name")) != null) {
            return StubServer.fail("User name already exists");
        }
        if (s.find("users", "email", call.param("email")) != null) {
            return StubServer.fail("Email already exists");
        }
        JsonObject user = new JsonObject();
        String id = s.nextId("users", "id");
        user.addProperty("id", id);
        for (String field : new String[]{"user_name", "password", "email", "first_name", "last_name", "phone",
                "pubg_name", "country", "state", "refer_by", "google_id", "fcm_token", "charactor_id"}) {
            user.addProperty(field, call.param(field));
        }
        for (String field : new String[]{"play_coins", "gems", "bonus_points"}) {
            user.addProperty(field, "0");
        }
        user.addProperty("status", "1");
        user.addProperty("gender", "");
        user.addProperty("dob", "");
        user.addProperty("rank_name", "null");
        user.addProperty("level_number", "null");
        user.addProperty("plan_name", "null");
        String image = call.param("profile_image");
        user.addProperty("img_url", image != null && !image.equals("file:0") ? "uploads/profile_" + id + ".jpg" : "");
        s.table("users").add(user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", id);
        return StubServer.ok("User Created", data);
    }

    /** The user as the app reads it: every field but the password, and the unread count. */
    static JsonObject publicView(StubServer s, JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        int unread = 0;
        for (JsonElement e : s.table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && n.get("is_read").getAsString().equals("0")) {
                unread++;
            }
        }
        view.addProperty("total_unread_messages", String.valueOf(unread));
        return view;
    }

    /** {"status":"success","data":[...]}, the shape of countries and states. */
    private static MockResponse listing(JsonArray rows) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", rows);
        return StubServer.json(body);
    }
}
