/*
 * Stand-in server routes: the user's record, countries and states.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class UserRoutes {

    static void register(StubServer s) {
        s.route("user", call -> {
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
