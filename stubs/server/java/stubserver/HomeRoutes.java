/*
 * Stand-in server routes of Home: the banners, the product lists and the redeem orders.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class HomeRoutes {

    static void register(StubServer s) {
        s.route("primary_banners", call -> StubServer.ok("Banners", s.table("primary_banners")));
        s.route("products_with_type", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("typed_products")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(call.param("type"))) {
                    rows.add(e);
                }
            }
            return StubServer.ok("Products", rows);
        });
        s.route("uc_products", call -> StubServer.ok("Products", s.table("uc_products")));
        s.route("redeem_uc", call -> redeem(s, call));
        s.route("redeem_product", call -> redeem(s, call));
    }

    /**
     * Takes the product's price from the user's balance and records the order. A product priced
     * in "coins" (the Home lists) is paid with play coins, any other (the Redeem page's) with gems.
     */
    private static MockResponse redeem(StubServer s, StubServer.Call call) {
        JsonObject user = s.find("users", "id", call.param("user_id"));
        JsonObject product = product(s, call.param("product_id"));
        if (user == null || product == null) {
            return StubServer.fail("Product not found");
        }
        String price = product.has("coins") ? "coins" : "gems";
        String balance = product.has("coins") ? "play_coins" : "gems";
        long cost = Long.parseLong(product.get(price).getAsString());
        if (StubServer.balance(user, balance) < cost) {
            return StubServer.fail("You have insufficient balance");
        }
        StubServer.credit(user, balance, -cost);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", s.nextId("product_orders", "order_id"));
        for (Map.Entry<String, String> field : call.fields().entrySet()) {
            order.addProperty(field.getKey(), field.getValue());
        }
        order.addProperty("paid_" + balance, String.valueOf(cost));
        s.table("product_orders").add(order);
        return StubServer.ok("Your order for " + product.get("title").getAsString() + " has been placed", null);
    }

    /** The product of that id in any table of products (this file's and the Redeem page's). */
    private static JsonObject product(StubServer s, String id) {
        for (String table : s.data.keySet()) {
            if (table.endsWith("products")) {
                JsonObject row = s.find(table, "product_id", id);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
