/*
 * Stand-in server routes: signing in (password or Google), the password reset by OTP, the device
 * token; and, on the Google API side (onwin.google_api_url), the auth-code exchange and the YouTube
 * subscriptions of the account a token was issued to (table google_accounts).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.route("user_login", call -> {
            JsonObject user = s.find("users", "user_name", call.param("user_name"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return StubServer.fail("Invalid user name or password");
            }
            JsonObject data = UserRoutes.publicView(s, user);
            data.addProperty("user_id", user.get("id").getAsString());
            return StubServer.ok("Login Successfully", data);
        });
        s.route("google_login", call -> {
            String googleId = call.param("google_id");
            JsonObject user = googleId == null || googleId.isEmpty() ? null : s.find("users", "google_id", googleId);
            if (user == null) {
                return StubServer.fail("User not registered");
            }
            JsonObject data = new JsonObject();
            data.addProperty("user_id", user.get("id").getAsString());
            return StubServer.ok("Login Successfully", data);
        });
        s.route("send_otp", call -> {
            JsonObject user = s.find("users", "email", call.param("email"));
            if (user == null) {
                return StubServer.fail("Email is not registered");
            }
            // The mail the user would read: the latest OTP per email, for reset_password.
            JsonObject reset = s.find("password_resets", "email", user.get("email").getAsString());
            if (reset == null) {
                reset = new JsonObject();
                reset.addProperty("email", user.get("email").getAsString());
                s.table("password_resets").add(reset);
            }
            reset.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
            return StubServer.ok("OTP sent to your email", null);
        });
        s.route("reset_password", call -> {
            JsonObject reset = s.find("password_resets", "email", call.param("email"));
            if (reset == null || !reset.get("otp").getAsString().equals(call.param("my_otp"))) {
                return StubServer.fail("Invalid OTP");
            }
            s.table("password_resets").remove(reset);
            JsonObject user = s.find("users", "email", call.param("email"));
            user.addProperty("password", call.param("password"));
            return StubServer.ok("Password changed successfully", null);
        });
        s.route("update_fcm", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            if (user == null) {
                return StubServer.fail("User not found");
            }
            user.addProperty("fcm_token", call.param("fcm_token"));
            return StubServer.ok("Token updated", null);
        });

        // Unlike Google's token endpoint, this stub ignores client_id, client_secret and
        // redirect_uri, keeps the code usable after an exchange (Google rejects a reused code with
        // invalid_grant), and answers without a scope field.
        s.route("oauth2/v4/token", call -> {
            JsonObject account = s.find("google_accounts", "auth_code", call.param("code"));
            if (account == null || !"authorization_code".equals(call.param("grant_type"))) {
                return StubServer.json(error("invalid_grant")).setResponseCode(400);
            }
            String token = "ya29." + UUID.randomUUID();
            account.addProperty("access_token", token);
            JsonObject body = new JsonObject();
            body.addProperty("access_token", token);
            body.addProperty("token_type", "Bearer");
            // No route checks the token's age, so it keeps working after the stated 3599 seconds,
            // whereas Google's access tokens expire.
            body.addProperty("expires_in", 3599);
            return StubServer.json(body);
        });
        s.route("youtube/v3/subscriptions", call -> {
            String token = call.param("access_token");
            JsonObject account = token == null ? null : s.find("google_accounts", "access_token", token);
            if (account == null || !"true".equals(call.param("mine"))) {
                // Google answers with an error object holding code and message, but this stub
                // gives error as a plain string; it also ignores the required part parameter and
                // returns every matching subscription on one page, without paging.
                return StubServer.json(error("Invalid Credentials")).setResponseCode(401);
            }
            String channel = call.param("forChannelId");
            JsonArray items = new JsonArray();
            for (JsonElement e : account.getAsJsonArray("subscriptions")) {
                if (channel == null || e.getAsString().equals(channel)) {
                    JsonObject resource = new JsonObject();
                    resource.addProperty("channelId", e.getAsString());
                    JsonObject snippet = new JsonObject();
                    snippet.add("resourceId", resource);
                    JsonObject item = new JsonObject();
                    item.addProperty("kind", "youtube#subscription");
                    item.add("snippet", snippet);
                    items.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("kind", "youtube#subscriptionListResponse");
            body.add("items", items);
            return StubServer.json(body);
        });
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }
}
