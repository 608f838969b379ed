/*
 * Stand-in server routes of the Earn page: secondary banners, the seven-day login rewards (the
 * week's current day is "login_reward_today" in the state) and the spin wheel (one spin a day).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class EarnRoutes {

    static void register(StubServer s) {
        s.route("secondary_banners", call -> StubServer.ok("Banners", s.table("secondary_banners")));

        s.route("daily_login_rewards", call -> {
            String userId = call.param("user_id");
            if (s.find("users", "id", userId) == null) {
                return StubServer.fail("User not found");
            }
            JsonArray days = new JsonArray();
            for (JsonElement e : s.table("login_rewards")) {
                JsonObject day = e.getAsJsonObject().deepCopy();
                day.addProperty("reward_date", date(s, day).toString());
                day.addProperty("collecting_status", status(s, userId, day));
                days.add(day);
            }
            return StubServer.ok("Daily login rewards", days);
        });

        s.route("do_collect", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            JsonObject day = s.find("login_rewards", "login_reward_id", call.param("login_reward_id"));
            if (user == null || day == null) {
                return StubServer.fail("Reward not found");
            }
            String status = status(s, call.param("user_id"), day);
            String type = String.valueOf(call.param("get_type"));
            if (status.equals("3")) {
                return StubServer.fail("Already collected");
            }
            if (type.equals("login")) {
                if (!status.equals("1")) {
                    return StubServer.fail("Not available to collect");
                }
            } else {
                // A missed day is bought back at the server's price, in the chosen balance.
                String field = type.equals("reward_pay_coins") ? "play_coins"
                        : type.equals("reward_pay_gems") ? "gems"
                        : type.equals("reward_pay_bonus_points") ? "bonus_points" : null;
                if (field == null || !status.equals("4")) {
                    return StubServer.fail("Not available to collect");
                }
                long price = Long.parseLong(day.get(type).getAsString());
                if (StubServer.balance(user, field) < price) {
                    return StubServer.fail("Not enough balance");
                }
                StubServer.credit(user, field, -price);
            }
            StubServer.credit(user, day.get("reward_type").getAsString(), Long.parseLong(day.get("reward_value").getAsString()));
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.get("id").getAsString());
            row.addProperty("login_reward_id", day.get("login_reward_id").getAsString());
            row.addProperty("get_type", type);
            s.table("login_reward_collections").add(row);
            return StubServer.ok("Reward collected", null);
        });

        s.route("spin", call -> StubServer.ok("Spin wheel", s.table("spin_wheel")));

        s.route("do_spin", call -> {
            String userId = call.param("user_id");
            if (s.find("users", "id", userId) == null) {
                return StubServer.fail("User not found");
            }
            if (todaysSpin(s, userId) != null) {
                return StubServer.fail("You have already used today's spin");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("spin_date", LocalDate.now().toString());
            row.addProperty("spin_wheel_number", "");
            s.table("spins").add(row);
            return StubServer.ok("Spin the wheel", null);
        });

        s.route("spin_result", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            JsonObject spin = user == null ? null : todaysSpin(s, call.param("user_id"));
            JsonObject segment = s.find("spin_wheel", "spin_wheel_number", call.param("spin_wheel_number"));
            if (spin == null || !spin.get("spin_wheel_number").getAsString().isEmpty()) {
                return StubServer.fail("No spin to credit");
            }
            if (segment == null) {
                return StubServer.fail("Not on the wheel");
            }
            spin.addProperty("spin_wheel_number", segment.get("spin_wheel_number").getAsString());
            StubServer.credit(user, segment.get("reward_type").getAsString(), Long.parseLong(segment.get("reward").getAsString()));
            return StubServer.ok("You won " + segment.get("reward").getAsString() + " " + segment.get("reward_type").getAsString().replace('_', ' '), null);
        });
    }

    /** The day's date: today is day "login_reward_today" of the week. */
    private static LocalDate date(StubServer s, JsonObject day) {
        int today = s.data.get("login_reward_today").getAsInt();
        return LocalDate.now().plusDays(day.get("day").getAsInt() - today);
    }

    /** "3" collected, "4" missed (can be bought back), "1" today's, "2" still to come. */
    private static String status(StubServer s, String userId, JsonObject day) {
        for (JsonElement e : s.table("login_reward_collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsString().equals(userId)
                    && c.get("login_reward_id").getAsString().equals(day.get("login_reward_id").getAsString())) {
                return "3";
            }
        }
        int compare = date(s, day).compareTo(LocalDate.now());
        return compare < 0 ? "4" : compare == 0 ? "1" : "2";
    }

    private static JsonObject todaysSpin(StubServer s, String userId) {
        for (JsonElement e : s.table("spins")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(userId) && row.get("spin_date").getAsString().equals(LocalDate.now().toString())) {
                return row;
            }
        }
        return null;
    }
}
