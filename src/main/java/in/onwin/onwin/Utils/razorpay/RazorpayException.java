package in.onwin.onwin.Utils.razorpay;

public class RazorpayException extends Exception {

    public RazorpayException(String message) {
        super(message);
    }
}
