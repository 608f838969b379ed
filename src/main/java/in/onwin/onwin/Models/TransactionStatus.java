/*
 * Gson target for a transaction status reply whose JSON keys are upper-case, such as "TXNID",
 * "STATUS" and "RESPCODE", each bound through @SerializedName to a camel-case String field. It
 * declares no constructor, so Java supplies an empty one and every field stays null until Gson or
 * a setter assigns it.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {

    @SerializedName("TXNID")
    @Expose
    private String txnId;

    @SerializedName("BANKTXNID")
    @Expose
    private String bankTxnId;

    @SerializedName("ORDERID")
    @Expose
    private String orderId;

    /**
     * The amount is kept as text exactly as in the reply; arithmetic needs parsing, e.g.
     * Double.parseDouble for a decimal value like "10.00".
     */
    @SerializedName("TXNAMOUNT")
    @Expose
    private String txnAmount;

    /**
     * Status is a String; compare it with equals, since == tests references rather than contents.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;

    @SerializedName("TXNTYPE")
    @Expose
    private String txnType;

    @SerializedName("GATEWAYNAME")
    @Expose
    private String gatewayName;

    @SerializedName("RESPCODE")
    @Expose
    private String responseCode;

    /**
     * Accessors for this field are named setmId and getmId, so code or tools looking for getMId
     * will not find them.
     */
    @SerializedName("MID")
    @Expose
    private String mId;

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setBankTxnId(String bankTxnId) {
        this.bankTxnId = bankTxnId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getBankTxnId() {
        return bankTxnId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getmId() {
        return mId;
    }
}
