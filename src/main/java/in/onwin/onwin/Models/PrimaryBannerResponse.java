/*
 * Gson target for a banner reply: a boolean read from the JSON key "response" and a list read from
 * "data", where each entry holds an image, a bottom text and a redirect value. The @SerializedName
 * strings, not the Java field names, decide which keys bind, so fields can be renamed freely but
 * the annotation values must keep matching the JSON keys.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class PrimaryBannerResponse {

    @SerializedName("response")
    @Expose
    private boolean status;

    /**
     * Left null by Gson when the reply has no "data" key, so check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<TableData> tableDataList;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTableDataList(List<TableData> tableDataList) {
        this.tableDataList = tableDataList;
    }

    public boolean isStatus() {
        return status;
    }

    public List<TableData> getTableDataList() {
        return tableDataList;
    }

    @SuppressWarnings("ALL")
    public static class TableData {

        @SerializedName("banner_img")
        @Expose
        private String Url;

        @SerializedName("bottom_text")
        @Expose
        private String Title;

        @SerializedName("redirect_to_activity")
        @Expose
        private String Redirect;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getRedirect() {
            return Redirect;
        }

        public void setRedirect(String redirect) {
            Redirect = redirect;
        }
    }
}
