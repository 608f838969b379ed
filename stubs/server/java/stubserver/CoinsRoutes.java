/*
 * Stand-in server routes for buying coins: the coin packs, the payment gateway flags and Paytm
 * settings, the Paytm checksum script, add_balance, the merchant's CCAvenue GetRSA script, and a
 * stand-in of the Razorpay REST API (v1/orders, v1/payments/ID). The gateways themselves are not
 * rebuilt: a Razorpay payment exists only when a test, acting as the gateway, makes one with
 * razorpayPayment; CCAvenue's side of the RSA key is ccavenueDecrypt.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import okhttp3.mockwebserver.MockResponse;

public final class CoinsRoutes {

    static void register(StubServer s) {
        s.route("purchase_coins", call -> StubServer.ok("Coins", packs(s, "INR")));
        s.route("purchase_coins_cc", call -> StubServer.ok("Coins", packs(s, "USD")));
        s.route("api/payment/get_all_payment_gateways", call -> StubServer.ok("Payment gateways", s.table("payment_gateways")));
        s.route("api/payment/get_paytm_credentials", call -> {
            JsonObject credentials = s.table("paytm_credentials").get(0).getAsJsonObject().deepCopy();
            credentials.remove("MERCHANT_KEY");
            return StubServer.ok("Paytm credentials", credentials);
        });
        s.route("paytm/paytm_uc/generateChecksum.php", call -> {
            // The hash of the posted fields in name order and the merchant key, as the real
            // script signs them with that key.
            StringBuilder text = new StringBuilder();
            // Paytm's checksum library adds a random salt and encrypts the result with the
            // merchant key, so its checksum differs from call to call; this plain hash is the same
            // for the same fields.
            for (Map.Entry<String, String> field : new TreeMap<>(call.fields()).entrySet()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('|');
            }
            text.append(s.table("paytm_credentials").get(0).getAsJsonObject().get("MERCHANT_KEY").getAsString());
            JsonObject body = new JsonObject();
            body.addProperty("CHECKSUMHASH", Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))));
            body.addProperty("ORDER_ID", call.param("ORDER_ID"));
            body.addProperty("payt_STATUS", "1");
            return StubServer.json(body);
        });
        s.route("add_balance", call -> {
            JsonObject user = s.find("users", "id", call.param("user_id"));
            if (user == null) {
                return StubServer.fail("User not found");
            }
            String status = call.param("status");
            if (!"TXN_SUCCESS".equals(status) && !"Success".equals(status)) {
                return StubServer.fail("Transaction failed");
            }
            if (s.find("coin_transactions", "transaction_id", call.param("transaction_id")) != null) {
                return StubServer.fail("Transaction already added");
            }
            JsonObject transaction = new JsonObject();
            for (Map.Entry<String, String> field : call.fields().entrySet()) {
                transaction.addProperty(field.getKey(), field.getValue());
            }
            s.table("coin_transactions").add(transaction);
            StubServer.credit(user, "play_coins", Long.parseLong(call.param("play_coins")));
            JsonObject data = new JsonObject();
            data.add("play_coins", user.get("play_coins"));
            return StubServer.ok("Balance added", data);
        });
        s.route("merchant/GetRSA.php", call -> {
            String accessCode = call.param("access_code");
            String orderId = call.param("order_id");
            if (accessCode == null || accessCode.isEmpty() || orderId == null || orderId.isEmpty()) {
                return new MockResponse().setBody("!ERROR!Invalid Request");
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair keys = generator.generateKeyPair();
            JsonObject row = new JsonObject();
            row.addProperty("order_id", orderId);
            row.addProperty("access_code", accessCode);
            row.addProperty("public_key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            row.addProperty("private_key", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
            s.table("ccavenue_keys").add(row);
            return new MockResponse().setBody(row.get("public_key").getAsString());
        });
        s.route("v1/orders", call -> {
            if (!authorized(call)) {
                return razorpayError(401, "Authentication failed");
            }
            JsonObject request = JsonParser.parseString(call.request.getBody().readUtf8()).getAsJsonObject();
            // An amount such as 150.7 is cut to 150 here, whereas Razorpay rejects an amount that
            // is not an integer.
            long amount = request.has("amount") ? (long) request.get("amount").getAsDouble() : 0;
            if (amount < 100 || !request.has("currency")) {
                return razorpayError(400, "The amount must be at least 100 paise, with a currency");
            }
            JsonObject order = new JsonObject();
            // Order ids here are a running count (order_1, order_2, ...), not Razorpay's random
            // ids, and the order lacks Razorpay's receipt and attempts fields.
            order.addProperty("id", "order_" + (s.table("razorpay_orders").size() + 1));
            order.addProperty("entity", "order");
            order.addProperty("amount", amount);
            order.addProperty("amount_paid", 0);
            order.addProperty("amount_due", amount);
            order.add("currency", request.get("currency"));
            order.addProperty("status", "created");
            order.add("notes", request.has("notes") ? request.get("notes") : new JsonObject());
            order.addProperty("created_at", System.currentTimeMillis() / 1000);
            s.table("razorpay_orders").add(order);
            return StubServer.json(order);
        });
        s.route("v1/payments/", call -> {
            if (!authorized(call)) {
                return razorpayError(401, "Authentication failed");
            }
            String id = call.request.getRequestUrl().pathSegments().get(2);
            JsonObject payment = s.find("razorpay_payments", "id", id);
            return payment == null ? razorpayError(400, "The id provided does not exist") : StubServer.json(payment);
        });
    }

    /**
     * The gateway's side: the customer pays the latest order, and the payment ends in the given
     * status ("captured", "authorized", "failed"). Returns the payment's id.
     */
    public static String razorpayPayment(StubServer s, String status) {
        synchronized (s) {
            JsonArray orders = s.table("razorpay_orders");
            JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
            JsonObject payment = new JsonObject();
            // Payment ids are a running count (pay_1, pay_2, ...), and the payment carries only
            // some of a Razorpay payment's fields, with no email, contact or fee.
            payment.addProperty("id", "pay_" + (s.table("razorpay_payments").size() + 1));
            payment.addProperty("entity", "payment");
            payment.add("amount", order.get("amount"));
            payment.add("currency", order.get("currency"));
            payment.addProperty("status", status);
            payment.add("order_id", order.get("id"));
            payment.addProperty("method", "card");
            payment.addProperty("captured", status.equals("captured"));
            payment.addProperty("created_at", System.currentTimeMillis() / 1000);
            s.table("razorpay_payments").add(payment);
            if (status.equals("captured")) {
                order.addProperty("status", "paid");
                order.add("amount_paid", order.get("amount"));
                order.addProperty("amount_due", 0);
            }
            return payment.get("id").getAsString();
        }
    }

    /** CCAvenue's side: decrypts the enc_val of an order with the private key GetRSA made for it. */
    public static String ccavenueDecrypt(StubServer s, String orderId, String encVal) throws Exception {
        String key;
        synchronized (s) {
            key = s.find("ccavenue_keys", "order_id", orderId).get("private_key").getAsString();
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encVal)), StandardCharsets.UTF_8);
    }

    /** The packs of one currency, as both lists give them: id, coins and the price in "rupees". */
    private static JsonArray packs(StubServer s, String currency) {
        JsonArray packs = new JsonArray();
        for (JsonElement e : s.table("coin_packs")) {
            if (e.getAsJsonObject().get("currency").getAsString().equals(currency)) {
                JsonObject pack = e.getAsJsonObject().deepCopy();
                pack.remove("currency");
                packs.add(pack);
            }
        }
        return packs;
    }

    /** Basic auth with a key id and a secret, as every Razorpay API call carries. */
    private static boolean authorized(StubServer.Call call) {
        String header = call.request.getHeader("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        // Any non-empty key id and secret pass here, while Razorpay checks the pair against a
        // merchant account and answers 401 for unknown keys.
        return credentials.length == 2 && !credentials[0].isEmpty() && !credentials[1].isEmpty();
    }

    private static MockResponse razorpayError(int code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", "BAD_REQUEST_ERROR");
        error.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return StubServer.json(body).setResponseCode(code);
    }
}
