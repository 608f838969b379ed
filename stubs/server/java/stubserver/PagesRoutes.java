/*
 * Stand-in server routes of the earn pager's pages: products to redeem with gems, events to join,
 * their participants, past events and their results.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class PagesRoutes {

    static void register(StubServer s) {
        s.route("products", call -> StubServer.ok("Products", rows(s, "products", "status", "1")));
        s.route("upcoming_events", call -> StubServer.ok("Events", events(s, "0", call.param("user_id"))));
        s.route("past_events", call -> StubServer.ok("Events", events(s, "1", call.param("user_id"))));
        s.route("join_event", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            JsonObject event = s.find("events", "event_id", call.param("match_event_id"));
            if (user == null || event == null || !event.get("is_declared").getAsString().equals("0")) {
                return StubServer.fail("Event not found");
            }
            JsonArray players = participants(s, event.get("event_id").getAsString());
            for (JsonElement p : players) {
                if (p.getAsJsonObject().get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    return StubServer.fail("You have already joined this event");
                }
            }
            if (players.size() >= Integer.parseInt(event.get("participants_limit").getAsString())) {
                return StubServer.fail("Event is full");
            }
            long fee = Long.parseLong(event.get("entry_fee").getAsString());
            if (StubServer.balance(user, "play_coins") < fee) {
                return StubServer.fail("You have insufficient coins, please buy coins");
            }
            StubServer.credit(user, "play_coins", -fee);
            JsonObject player = new JsonObject();
            player.addProperty("event_id", event.get("event_id").getAsString());
            player.addProperty("user_id", user.get("id").getAsString());
            player.addProperty("pubg_name", call.param("pubg_name"));
            s.table("event_participants").add(player);
            return StubServer.ok("You have joined " + event.get("event_title").getAsString(), null);
        });
        s.route("event_participants", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : participants(s, call.param("id"))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = player(s, p.get("user_id").getAsString());
                row.addProperty("pubg_name", p.get("pubg_name").getAsString());
                list.add(row);
            }
            return StubServer.ok("Participants", list);
        });
        s.route("event_result", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(s, "event_results", "event_id", call.param("event_id"))) {
                JsonObject result = e.getAsJsonObject();
                JsonObject row = player(s, result.get("user_id").getAsString());
                for (String key : result.keySet()) {
                    row.add(key, result.get(key));
                }
                row.addProperty("total_killed_as_far", row.remove("total_kills").getAsString());
                row.addProperty("total_earning_as_far", row.remove("total_earnings").getAsString());
                list.add(row);
            }
            return StubServer.ok("Result", list);
        });
    }

    /** The rows of a table whose field equals the value. */
    static JsonArray rows(StubServer s, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(e.deepCopy());
            }
        }
        return rows;
    }

    private static JsonArray participants(StubServer s, String eventId) {
        return rows(s, "event_participants", "event_id", eventId);
    }

    /** Events declared ("1", past) or not ("0", upcoming), with the user's joined flag and the count. */
    private static JsonArray events(StubServer s, String declared, String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rows(s, "events", "is_declared", declared)) {
            JsonObject event = e.getAsJsonObject();
            JsonArray players = participants(s, event.get("event_id").getAsString());
            String joined = "0";
            for (JsonElement p : players) {
                if (p.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                    joined = "1";
                }
            }
            event.addProperty("is_joined", joined);
            event.addProperty("total_participants", String.valueOf(players.size()));
            list.add(event);
        }
        return list;
    }

    /** A player as the lists show one: the user's names, rank and plan, and kills and earnings so far. */
    private static JsonObject player(StubServer s, String userId) {
        JsonObject user = s.find("users", "id", userId);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"user_name", "pubg_name", "level_number", "rank_name", "plan_name"}) {
            row.add(key, user.get(key));
        }
        row.addProperty("user_id", userId);
        long kills = 0;
        long earnings = 0;
        for (JsonElement e : rows(s, "event_results", "user_id", userId)) {
            JsonObject r = e.getAsJsonObject();
            kills += Long.parseLong(r.get("total_killed").getAsString());
            earnings += Long.parseLong(r.get("gems").getAsString()) + Long.parseLong(r.get("reward_value").getAsString());
        }
        row.addProperty("total_kills", String.valueOf(kills));
        row.addProperty("total_earnings", String.valueOf(earnings));
        return row;
    }
}
