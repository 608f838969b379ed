/*
 * Reads a payment-mode response from JSON through Gson: a success flag, a message and a list of
 * Data entries. The top-level keys response, message and data match those of BidAndWinResponse.
 * Each Data entry carries a gateway type, a national value, a payment id and a status, all as
 * Strings.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentModeFlag {
    /**
     * Bound to the JSON key response. Inside Data, the key status maps to statusFlag instead.
     */
    @SerializedName("response")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String Message;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Stores the given list itself, without copying it.
     */
    public PaymentModeFlag(boolean status, String message, List<Data> data) {
        this.status = status;
        Message = message;
        this.data = data;
    }

    public static class Data {
        @SerializedName("payment_gateway_type")
        @Expose
        private String payment_gateway_type;
        @SerializedName("national")
        @Expose
        private String national;
        @SerializedName("payment_id")
        @Expose
        private String payment_id;
        /**
         * A String, so callers compare exact text rather than test a boolean.
         */
        @SerializedName("status")
        @Expose
        private String statusFlag;


        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getPayment_gateway_type() {
            return payment_gateway_type;
        }

        /**
         * Takes gateway type, national, payment id and status, in that order. All four are
         * Strings, so passing them in the wrong order still compiles.
         */
        public Data(String payment_gateway_type, String national, String payment_id, String statusFlag) {
            this.payment_gateway_type = payment_gateway_type;
            this.national = national;
            this.payment_id = payment_id;
            this.statusFlag = statusFlag;
        }

        public void setPayment_gateway_type(String payment_gateway_type) {
            this.payment_gateway_type = payment_gateway_type;
        }

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }
    }
}
