/*
 * Gson fills this from the merchant-settings reply. The top-level response and data keys map to
 * the outer fields, and data's four upper-case keys map one-to-one to Data's fields.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The merchant settings of api/payment/get_paytm_credentials.
 */
public class PaytmCredentials {
    @SerializedName("response")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Null when the reply has no data key, since Gson leaves absent fields at their default.
     */
    public Data getData() {
        return data;
    }

    /**
     * Static so that Gson can create it without an outer instance.
     */
    public static class Data {
        @SerializedName("MID")
        @Expose
        private String MID;
        @SerializedName("CHANNEL_ID")
        @Expose
        private String CHANNEL_ID;
        @SerializedName("INDUSTRY_TYPE_ID")
        @Expose
        private String INDUSTRY_TYPE_ID;
        @SerializedName("WEBSITE")
        @Expose
        private String WEBSITE;

        public String getMID() {
            return MID;
        }

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public String getINDUSTRY_TYPE_ID() {
            return INDUSTRY_TYPE_ID;
        }

        public String getWEBSITE() {
            return WEBSITE;
        }
    }
}
