package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of api/bidding/bidding_result; the JSON key response maps to Status.
 */
public class BidResultModel {
    /**
     * Gson leaves a primitive at false when the key is absent, so a missing flag reads as failure.
     */
    @SerializedName("response")
    @Expose
    private boolean Status;
    /**
     * Stays null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<BidResultData> data;

    /**
     * The field is named Status, while the JSON key is response.
     */
    public boolean getStatus() {
        return Status;
    }

    public List<BidResultData> getData() {
        return data;
    }
}
