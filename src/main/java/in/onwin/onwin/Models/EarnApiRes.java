/*
 * Gson fills list from the JSON sponsors array, and getEarn returns it, or null if that key is
 * missing.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnApiRes {

    @SerializedName("sponsors")
    private List<PrimaryBannerResponse> list;

    public List<PrimaryBannerResponse> getEarn() {
        return list;
    }
}
