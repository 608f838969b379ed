package in.onwin.onwin.Utils.razorpay;

import org.json.JSONObject;

import java.util.Map;

public class RazorpayClient {
    public OrderClient Orders;
    public PaymentClient Payments;

    public RazorpayClient(String key, String secret, boolean enableLogging) {
    }

    public void addHeaders(Map<String, String> headers) {
    }

    public static class OrderClient {
        public Order create(JSONObject request) throws RazorpayException {
            return null;
        }
    }

    public static class PaymentClient {
        public Payment fetch(String id) throws RazorpayException {
            return null;
        }
    }
}
