/*
 * Holds a bid-and-win list response as Gson reads it: a success flag, a message and a list of Data
 * entries, one per item. The @SerializedName annotations bind the JSON keys response, message and
 * data to the Java fields. Renaming a Java field therefore leaves parsing intact, while changing a
 * key string breaks it. Each Data entry keeps every value as a String, including counts, amounts
 * and the closing time, so callers must parse numbers themselves.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BidAndWinResponse {
    @SerializedName("response")
    @Expose
    private boolean Status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null if the payload has no data key. getData returns the stored list itself.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    /**
     * Keeps the given list reference, so later changes to that list show through getData.
     */
    public BidAndWinResponse(boolean status, String message, List<Data> data) {
        Status = status;
        this.message = message;
        this.data = data;
    }

    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("bidding_product_id")
        @Expose
        private String bidding_product_id;
        @SerializedName("bidding_charge")
        @Expose
        private String bidding_charge;
        @SerializedName("bidding_product_title")
        @Expose
        private String bidding_product_title;
        @SerializedName("winning_amount")
        @Expose
        private String winning_amount;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Kept as text such as "12". Comparing counts needs Integer.parseInt first, because as
         * strings "9" sorts after "12".
         */
        @SerializedName("total_bidders")
        @Expose
        private String total_bidders;
        /**
         * Stays a raw string; any parsing of the time happens in the caller.
         */
        @SerializedName("closing_time")
        @Expose
        private String closing_time;
        @SerializedName("lead_by")
        @Expose
        private String lead_by;

        public String getBidding_product_id() {
            return bidding_product_id;
        }

        public void setBidding_product_id(String bidding_product_id) {
            this.bidding_product_id = bidding_product_id;
        }

        public String getBidding_charge() {
            return bidding_charge;
        }

        public void setBidding_charge(String bidding_charge) {
            this.bidding_charge = bidding_charge;
        }

        public String getBidding_product_title() {
            return bidding_product_title;
        }

        public void setBidding_product_title(String bidding_product_title) {
            this.bidding_product_title = bidding_product_title;
        }

        public String getWinning_amount() {
            return winning_amount;
        }

        public void setWinning_amount(String winning_amount) {
            this.winning_amount = winning_amount;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTotal_bidders() {
            return total_bidders;
        }

        public void setTotal_bidders(String total_bidders) {
            this.total_bidders = total_bidders;
        }

        public String getClosing_time() {
            return closing_time;
        }

        public void setClosing_time(String closing_time) {
            this.closing_time = closing_time;
        }

        public String getLead_by() {
            return lead_by;
        }

        public void setLead_by(String lead_by) {
            this.lead_by = lead_by;
        }

        /**
         * Takes its eight values in field order. All of them are Strings, so two swapped arguments
         * still compile and land in the wrong fields.
         */
        public Data(String bidding_product_id, String bidding_charge, String bidding_product_title, String winning_amount, String image, String total_bidders, String closing_time, String lead_by) {
            this.bidding_product_id = bidding_product_id;
            this.bidding_charge = bidding_charge;
            this.bidding_product_title = bidding_product_title;
            this.winning_amount = winning_amount;
            this.image = image;
            this.total_bidders = total_bidders;
            this.closing_time = closing_time;
            this.lead_by = lead_by;
        }
    }
}
