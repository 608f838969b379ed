/*
 * Maps one bid result record from JSON through Gson. It uses Integer fields for the product id,
 * charge and winning amount, and String fields for everything else. Gson fills fields by their
 * @SerializedName keys, so snake_case keys land in camelCase fields, except total_bidders, which
 * keeps the JSON name.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidResultData {

    /**
     * Integer rather than int, so a missing or null bidding_product_id stays null, and unboxing it
     * into an int throws NullPointerException.
     */
    @SerializedName("bidding_product_id")
    @Expose
    private Integer biddingProductId;

    /**
     * A String here, while charge and amount are Integers. A JSON number such as 12 is still read
     * into it as "12".
     */
    @SerializedName("total_bidders")
    @Expose
    private String total_bidders;

    public String getTotal_bidders() {
        return total_bidders;
    }

    public void setTotal_bidders(String total_bidders) {
        this.total_bidders = total_bidders;
    }

    @SerializedName("bidding_number")
    @Expose
    private String biddingNumber;
    /**
     * Gson reads a numeric string like "12" into this field. A non-numeric value such as "free"
     * makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("bidding_charge")
    @Expose
    private Integer biddingCharge;
    @SerializedName("bidding_product_title")
    @Expose
    private String biddingProductTitle;
    /**
     * Handled the same way as biddingCharge. A value beyond the int range, for example 3000000000,
     * fails to parse.
     */
    @SerializedName("winning_amount")
    @Expose
    private Integer winningAmount;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("lead_by")
    @Expose
    private String leadBy;
    /**
     * Kept as the raw server string; no date format is assumed here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public Integer getBiddingProductId() {
        return biddingProductId;
    }

    public void setBiddingProductId(Integer biddingProductId) {
        this.biddingProductId = biddingProductId;
    }

    public String getBiddingNumber() {
        return biddingNumber;
    }

    public void setBiddingNumber(String biddingNumber) {
        this.biddingNumber = biddingNumber;
    }

    public Integer getBiddingCharge() {
        return biddingCharge;
    }

    public void setBiddingCharge(Integer biddingCharge) {
        this.biddingCharge = biddingCharge;
    }

    public String getBiddingProductTitle() {
        return biddingProductTitle;
    }

    public void setBiddingProductTitle(String biddingProductTitle) {
        this.biddingProductTitle = biddingProductTitle;
    }

    public Integer getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(Integer winningAmount) {
        this.winningAmount = winningAmount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLeadBy() {
        return leadBy;
    }

    public void setLeadBy(String leadBy) {
        this.leadBy = leadBy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
