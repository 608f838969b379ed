/*
 * Gson target with the same shape as the primary banner reply: "response" binds to a boolean and
 * "data" to a list of entries with "banner_img", "bottom_text" and "redirect_to_activity". Its
 * nested TableData is a distinct type from PrimaryBannerResponse.TableData, so a list of one
 * cannot be assigned where the other is expected despite identical fields.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class SecondaryBanner {

    /**
     * Stays false if the key is absent, since Gson leaves a missing boolean at its default.
     */
    @SerializedName("response")
    @Expose
    private boolean status;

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
