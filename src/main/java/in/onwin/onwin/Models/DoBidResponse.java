package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the answer to api/bidding/do_bidding; the JSON key response maps to Status.
 */
public class DoBidResponse {
    @SerializedName("response")
    @Expose
    private boolean Status;
    /**
     * Null when the answer has no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getStatus() {
        return Status;
    }

    public String getMessage() {
        return message;
    }
}
