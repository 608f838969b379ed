/*
 * Stand-in server routes of the profile: memberships bought with coins, the user's details and
 * password, notifications, FAQs, top players, the wallet history and the joined events' rooms.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class ProfileRoutes {

    static void register(StubServer s) {
        s.route("membership_plans", call -> StubServer.ok("Membership plans", s.table("membership_plans")));
        s.route("check_valid_membership", call -> {
            String refusal = refusal(s, call.param("user_id"), call.param("plan_id"));
            if (refusal != null) {
                return StubServer.fail(refusal);
            }
            return StubServer.ok("You can join " + s.find("membership_plans", "plan_id", call.param("plan_id")).get("plan_name").getAsString() + " membership", null);
        });
        s.route("purchase_membership", call -> {
            String refusal = refusal(s, call.param("user_id"), call.param("plan_id"));
            if (refusal != null) {
                return StubServer.fail(refusal);
            }
            JsonObject user = s.find("users", "id", call.param("user_id"));
            JsonObject plan = s.find("membership_plans", "plan_id", call.param("plan_id"));
            String name = plan.get("plan_name").getAsString();
            long price = Long.parseLong(plan.get("plan_price").getAsString());
            if (StubServer.balance(user, "play_coins") < price) {
                return StubServer.fail("Not enough coins for " + name + " membership");
            }
            StubServer.credit(user, "play_coins", -price);
            user.addProperty("plan_name", name);
            JsonObject membership = new JsonObject();
            membership.addProperty("membership_id", s.nextId("memberships", "membership_id"));
            membership.addProperty("user_id", user.get("id").getAsString());
            membership.addProperty("plan_id", plan.get("plan_id").getAsString());
            membership.addProperty("plan_name", name);
            membership.addProperty("membership_expiry_date", LocalDate.now().plusMonths(Long.parseLong(plan.get("plan_valid_for_month").getAsString())).toString());
            s.table("memberships").add(membership);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", s.nextId("wallet_history", "id"));
            entry.addProperty("user_id", user.get("id").getAsString());
            entry.addProperty("match_info", name + " membership");
            entry.addProperty("event_name", "Membership");
            entry.addProperty("paid", String.valueOf(price));
            entry.addProperty("paid_type", "coin");
            entry.addProperty("won", "0");
            entry.addProperty("won_type", "");
            entry.addProperty("paid_type2", "");
            entry.addProperty("paid2", "0");
            entry.addProperty("kills", "0");
            entry.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            s.table("wallet_history").add(entry);
            return StubServer.ok("Membership purchased", membership);
        });
        s.route("membership_expire_on", call -> {
            JsonObject active = activeMembership(s, call.param("id"));
            return active == null ? StubServer.fail("You have no active membership") : StubServer.ok("Membership", active);
        });
        s.route("update_user", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            if (user == null) {
                return StubServer.fail("User not found");
            }
            if (call.param("first_name") == null || call.param("first_name").isEmpty()) {
                return StubServer.fail("Please enter your first name");
            }
            for (String field : new String[]{"first_name", "last_name", "pubg_name", "dob", "gender", "country", "state"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            String image = call.param("profile_image");
            if (image != null && !image.equals("file:0")) {
                user.addProperty("img_url", s.url("/uploads/profile_" + user.get("id").getAsString() + ".jpg").toString());
            }
            return StubServer.ok("Profile updated", UserRoutes.publicView(s, user));
        });
        s.route("change_password", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            if (user == null) {
                return StubServer.fail("User not found");
            }
            if (!user.get("password").getAsString().equals(call.param("old_password"))) {
                return StubServer.fail("Old password is incorrect");
            }
            user.addProperty("password", call.param("password"));
            return StubServer.ok("Password changed", null);
        });
        s.route("notifications", call -> StubServer.ok("Notifications", rowsOf(s, "notifications", call.param("id"))));
        s.route("do_read", call -> {
            JsonObject notification = notification(s, call.param("user_id"), call.param("notification_id"));
            if (notification == null) {
                return StubServer.fail("Notification not found");
            }
            notification.addProperty("is_read", "1");
            return StubServer.ok("Notification read", null);
        });
        s.route("delete_notification", call -> {
            JsonObject notification = notification(s, call.param("user_id"), call.param("notification_id"));
            if (notification == null) {
                return StubServer.fail("Notification not found");
            }
            s.table("notifications").remove(notification);
            return StubServer.ok("Notification deleted", null);
        });
        s.route("faqs", call -> StubServer.ok("FAQs", s.table("faqs")));
        s.route("top_players", call -> topPlayers(s));
        s.route("user_wallet_history", call -> {
            JsonArray rows = rowsOf(s, "wallet_history", call.param("id"));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                newestFirst.add(rows.get(i));
            }
            return StubServer.ok("Wallet history", newestFirst);
        });
        s.route("user_room_detail", call -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement e : s.table("event_participants")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject event = s.find("events", "event_id", p.get("event_id").getAsString());
                if (event != null && p.get("user_id").getAsString().equals(call.param("id"))) {
                    JsonObject room = new JsonObject();
                    for (String field : new String[]{"event_title", "room_id", "room_password", "event_time"}) {
                        room.add(field, event.get(field));
                    }
                    rooms.add(room);
                }
            }
            return StubServer.ok("Room details", rooms);
        });
    }

    /** Why the user may not buy the plan (unknown user or plan, a plan as good already, a rank too low), or null. */
    private static String refusal(StubServer s, String userId, String planId) {
        JsonObject user = s.find("users", "id", userId);
        JsonObject plan = s.find("membership_plans", "plan_id", planId);
        if (user == null || plan == null) {
            return "User or plan not found";
        }
        JsonObject active = activeMembership(s, userId);
        if (active != null && Integer.parseInt(active.get("plan_id").getAsString()) >= Integer.parseInt(planId)) {
            return "You already have " + active.get("plan_name").getAsString() + " membership";
        }
        JsonObject rank = s.find("ranks", "rank_name", user.get("rank_name").getAsString());
        JsonObject required = s.find("ranks", "rank_name", plan.get("required_rank").getAsString());
        if (rank == null || Integer.parseInt(rank.get("rank_id").getAsString()) < Integer.parseInt(required.get("rank_id").getAsString())) {
            return plan.get("plan_name").getAsString() + " membership needs " + plan.get("required_rank").getAsString() + " rank";
        }
        return null;
    }

    /** The user's membership that expires last, if it has not expired yet. */
    private static JsonObject activeMembership(StubServer s, String userId) {
        JsonObject latest = null;
        for (JsonElement e : rowsOf(s, "memberships", userId)) {
            JsonObject m = e.getAsJsonObject();
            if (latest == null || m.get("membership_expiry_date").getAsString().compareTo(latest.get("membership_expiry_date").getAsString()) > 0) {
                latest = m;
            }
        }
        boolean expired = latest == null || LocalDate.parse(latest.get("membership_expiry_date").getAsString()).isBefore(LocalDate.now());
        return expired ? null : latest;
    }

    private static JsonObject notification(StubServer s, String userId, String notificationId) {
        JsonObject n = s.find("notifications", "notification_id", notificationId);
        return n != null && n.get("user_id").getAsString().equals(userId) ? n : null;
    }

    private static JsonArray rowsOf(StubServer s, String table, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** Every user with the coins won and the kills summed from the wallet history, most coins first. */
    private static MockResponse topPlayers(StubServer s) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonElement e : s.table("users")) {
            JsonObject user = e.getAsJsonObject();
            long earnings = 0;
            long kills = 0;
            for (JsonElement h : rowsOf(s, "wallet_history", user.get("id").getAsString())) {
                JsonObject row = h.getAsJsonObject();
                if (row.get("won_type").getAsString().equals("coin")) {
                    earnings += Long.parseLong(row.get("won").getAsString());
                }
                kills += Long.parseLong(row.get("kills").getAsString());
            }
            JsonObject player = new JsonObject();
            for (String field : new String[]{"user_name", "pubg_name", "level_number", "rank_name", "plan_name"}) {
                player.add(field, user.get(field));
            }
            player.addProperty("user_id", user.get("id").getAsString());
            player.addProperty("total_earnings", String.valueOf(earnings));
            player.addProperty("total_kills", String.valueOf(kills));
            players.add(player);
        }
        players.sort((a, b) -> Long.compare(b.get("total_earnings").getAsLong(), a.get("total_earnings").getAsLong()));
        JsonArray data = new JsonArray();
        players.forEach(data::add);
        return StubServer.ok("Top players", data);
    }
}
