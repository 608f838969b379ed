package in.onwin.onwin.Utils.razorpay;

/**
 * A failed Razorpay API call: the API's error description, or the transport error.
 */
public class RazorpayException extends Exception {

    /**
     * Only a message is kept; no cause or status code is stored.
     */
    public RazorpayException(String message) {
        super(message);
    }
}
