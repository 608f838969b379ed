package in.onwin.onwin.Utils.razorpay;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own client of the Razorpay REST API: orders and payments, over OkHttp with basic auth
 * (key id and secret). The API's address is a setting, the system property "onwin.razorpay_url"
 * (ending in a slash). Calls block, so they run off the main thread.
 */
public class RazorpayClient {

    /**
     * This is read once, when the class loads, so setting the property later has no effect. "v1/"
     * is appended directly, so the value needs its trailing slash.
     */
    private static final String BASE_URL = System.getProperty("onwin.razorpay_url", "https://api.razorpay.com/");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * These are inner, non-static classes, so each one sends its requests with this client's
     * credentials and headers.
     */
    public OrderClient Orders = new OrderClient();
    public PaymentClient Payments = new PaymentClient();

    private final OkHttpClient client = new OkHttpClient();
    private final String credentials;
    private final boolean enableLogging;
    private final Map<String, String> headers = new HashMap<>();

    public RazorpayClient(String key, String secret, boolean enableLogging) {
        this.credentials = Credentials.basic(key, secret);
        this.enableLogging = enableLogging;
    }

    /** Headers sent with every later request. */
    public void addHeaders(Map<String, String> headers) {
        // A later entry replaces an earlier one of the same name, and nothing here removes an
        // entry.
        this.headers.putAll(headers);
    }

    /** Sends a request to v1/path; a non-2xx answer throws with the API's error description. */
    private JSONObject request(String method, String path, JSONObject body) throws RazorpayException {
        // A null body suits GET. OkHttp rejects POST without a body, so Orders.create needs a
        // non-null request.
        Request.Builder builder = new Request.Builder()
                .url(BASE_URL + "v1/" + path)
                .header("Authorization", credentials)
                .method(method, body == null ? null : RequestBody.create(JSON, body.toString()));
        // These are set after Authorization, and header() replaces, so a custom header of that
        // name overrides the credentials.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = client.newCall(builder.build()).execute()) {
            // The body is read before the status is checked, because the error description is in
            // it.
            String text = response.body().string();
            if (enableLogging) {
                Log.d("Razorpay", method + " " + path + " -> " + response.code() + " " + text);
            }
            // A body that is not JSON, such as an HTML error page, becomes a JSONException and so
            // a RazorpayException.
            JSONObject json = new JSONObject(text);
            if (!response.isSuccessful()) {
                JSONObject error = json.optJSONObject("error");
                // Without an "error" object, the message falls back to the status, e.g. "HTTP
                // 502".
                throw new RazorpayException(error != null ? error.optString("description") : "HTTP " + response.code());
            }
            return json;
        } catch (IOException | JSONException e) {
            // Transport and parse failures become the same checked type, carrying only the cause's
            // text.
            throw new RazorpayException(e.toString());
        }
    }

    public class OrderClient {
        public Order create(JSONObject request) throws RazorpayException {
            return new Order(request("POST", "orders", request));
        }
    }

    public class PaymentClient {
        public Payment fetch(String id) throws RazorpayException {
            return new Payment(request("GET", "payments/" + id, null));
        }
    }
}
