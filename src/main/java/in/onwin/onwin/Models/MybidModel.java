/*
 * Pairs a bid value with a message, both Strings set at construction and changeable through
 * setters. There are no Gson annotations, so any JSON mapping depends on these exact field names.
 */
package in.onwin.onwin.Models;

public class MybidModel {

    private String bidvalue;
    private String message;

    public String getBidvalue() {
        return bidvalue;
    }

    public void setBidvalue(String bidvalue) {
        this.bidvalue = bidvalue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MybidModel(String bidvalue, String message) {
        this.bidvalue = bidvalue;
        this.message = message;
    }
}
