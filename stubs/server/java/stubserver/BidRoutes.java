/*
 * Stand-in server routes of Bid and Win (api/bidding/...): each bid costs the product's bidding
 * charge in play coins, and the lowest bid that nobody else placed leads (and wins at closing).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

final class BidRoutes {

    static void register(StubServer s) {
        s.route("api/bidding/today_bidding", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("bidding_products")) {
                JsonObject product = e.getAsJsonObject();
                if (open(product)) {
                    JsonObject row = product.deepCopy();
                    addStanding(s, row);
                    list.add(row);
                }
            }
            return StubServer.ok("Today's bidding", list);
        });
        s.route("api/bidding/bidding_result", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("bidding_products")) {
                JsonObject product = e.getAsJsonObject();
                if (!open(product)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"bidding_product_id", "bidding_charge", "winning_amount"}) {
                        row.addProperty(key, Integer.parseInt(product.get(key).getAsString()));
                    }
                    row.add("bidding_product_title", product.get("bidding_product_title"));
                    row.add("image", product.get("image"));
                    row.add("date", product.get("closing_time"));
                    JsonObject lead = leader(s, product.get("bidding_product_id").getAsString());
                    row.addProperty("bidding_number", lead == null ? "" : lead.get("bidding_number").getAsString());
                    addStanding(s, row);
                    list.add(row);
                }
            }
            return StubServer.ok("Bidding results", list);
        });
        s.route("api/bidding/do_bidding", call -> {
            JsonObject user = s.find("users", "id", call.param("bidder_id"));
            JsonObject product = s.find("bidding_products", "bidding_product_id", call.param("bidding_product_id"));
            if (user == null || product == null) {
                return StubServer.fail("Product not found");
            }
            if (!open(product)) {
                return StubServer.fail("Bidding on this product is closed");
            }
            double number = Double.parseDouble(call.param("bidding_number"));
            if (number <= 0) {
                return StubServer.fail("Bid a number above 0");
            }
            for (JsonElement e : bids(s, product.get("bidding_product_id").getAsString())) {
                JsonObject bid = e.getAsJsonObject();
                if (bid.get("bidder_id").getAsString().equals(user.get("id").getAsString())
                        && Double.parseDouble(bid.get("bidding_number").getAsString()) == number) {
                    return StubServer.fail("You have already bid " + number);
                }
            }
            long charge = Long.parseLong(product.get("bidding_charge").getAsString());
            if (StubServer.balance(user, "play_coins") < charge) {
                return StubServer.fail("You have insufficient coins");
            }
            StubServer.credit(user, "play_coins", -charge);
            JsonObject bid = new JsonObject();
            bid.addProperty("bid_id", s.nextId("bids", "bid_id"));
            bid.addProperty("bidding_product_id", product.get("bidding_product_id").getAsString());
            bid.addProperty("bidder_id", user.get("id").getAsString());
            bid.addProperty("bidding_number", String.valueOf(number));
            s.table("bids").add(bid);
            return StubServer.ok("Your bid of " + number + " is placed", null);
        });
        s.route("api/bidding/bidder_bids", call -> {
            String productId = call.param("bidding_product_id");
            JsonObject lead = leader(s, productId);
            JsonArray list = new JsonArray();
            for (JsonElement e : bids(s, productId)) {
                JsonObject bid = e.getAsJsonObject();
                if (bid.get("bidder_id").getAsString().equals(call.param("user_id"))) {
                    String number = bid.get("bidding_number").getAsString();
                    String state = lead != null && lead.get("bid_id").equals(bid.get("bid_id")) ? "lowest unique bid"
                            : unique(s, productId, number) ? "unique, not the lowest" : "not unique";
                    JsonObject row = new JsonObject();
                    row.addProperty("bidding_number", number);
                    row.addProperty("message", "Your bid " + number + ": " + state);
                    list.add(row);
                }
            }
            return StubServer.ok("Your bids", list);
        });
    }

    private static boolean open(JsonObject product) {
        return LocalDateTime.parse(product.get("closing_time").getAsString()).isAfter(LocalDateTime.now());
    }

    private static JsonArray bids(StubServer s, String productId) {
        return PagesRoutes.rows(s, "bids", "bidding_product_id", productId);
    }

    private static boolean unique(StubServer s, String productId, String number) {
        int same = 0;
        for (JsonElement e : bids(s, productId)) {
            if (Double.parseDouble(e.getAsJsonObject().get("bidding_number").getAsString()) == Double.parseDouble(number)) {
                same++;
            }
        }
        return same == 1;
    }

    /** The lowest bid that no one else placed, or null. */
    private static JsonObject leader(StubServer s, String productId) {
        JsonObject lead = null;
        for (JsonElement e : bids(s, productId)) {
            JsonObject bid = e.getAsJsonObject();
            double number = Double.parseDouble(bid.get("bidding_number").getAsString());
            if (unique(s, productId, bid.get("bidding_number").getAsString())
                    && (lead == null || number < Double.parseDouble(lead.get("bidding_number").getAsString()))) {
                lead = bid;
            }
        }
        return lead;
    }

    /** Adds total_bidders (distinct bidders) and lead_by (the leader's user name, or ""). */
    private static void addStanding(StubServer s, JsonObject row) {
        String productId = row.get("bidding_product_id").getAsString();
        Set<String> bidders = new HashSet<>();
        for (JsonElement e : bids(s, productId)) {
            bidders.add(e.getAsJsonObject().get("bidder_id").getAsString());
        }
        row.addProperty("total_bidders", String.valueOf(bidders.size()));
        JsonObject lead = leader(s, productId);
        row.addProperty("lead_by", lead == null ? "" : s.find("users", "id", lead.get("bidder_id").getAsString()).get("user_name").getAsString());
    }
}
