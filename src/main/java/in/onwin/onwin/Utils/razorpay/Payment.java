package in.onwin.onwin.Utils.razorpay;

import org.json.JSONObject;

/**
 * Read-only view of a payment JSON (id, order_id, amount in paise, status...), like Order.
 */
public class Payment extends Entity {

    /**
     * Keeps the JSON that Payments.fetch returns, as it came.
     */
    public Payment(JSONObject jsonObject) {
        super(jsonObject);
    }
}
