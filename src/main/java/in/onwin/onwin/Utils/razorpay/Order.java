package in.onwin.onwin.Utils.razorpay;

import org.json.JSONObject;

/**
 * Read-only view of an order JSON; all access goes through Entity.get and Entity.has.
 */
public class Order extends Entity {

    /**
     * Creates new Order object. Order Object is immutable,
     * i.e. values can't be set. They are only accessible.
     *
     * @param jsonObject JSON from which the data needs to extracted.
     */
    public Order(JSONObject jsonObject) {
        super(jsonObject);
    }

}
