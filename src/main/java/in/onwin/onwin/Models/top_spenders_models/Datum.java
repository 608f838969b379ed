/*
 * Holds one row of a top-spenders list, parsed by Gson from the JSON keys named in each
 * @SerializedName, together with that user's list of Win entries. Each field has a plain getter
 * and setter.
 */
package in.onwin.onwin.Models.top_spenders_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    /**
     * The boxed Integer stays null when the JSON value is missing or null, and unboxing it into an
     * int then throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("bonus_points")
    @Expose
    private Integer bonusPoints;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("pubg_name")
    @Expose
    private String pubgName;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a String for "1" or a
     * Double for 1. Callers must check the runtime type before using it.
     */
    @SerializedName("is_active")
    @Expose
    private Object isActive;
    @SerializedName("total_bought")
    @Expose
    private Integer totalBought;
    /**
     * Remains null unless the JSON carries a wins array.
     */
    @SerializedName("wins")
    @Expose
    private List<Win> wins = null;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(Integer bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPubgName() {
        return pubgName;
    }

    public void setPubgName(String pubgName) {
        this.pubgName = pubgName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Object getIsActive() {
        return isActive;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public Integer getTotalBought() {
        return totalBought;
    }

    public void setTotalBought(Integer totalBought) {
        this.totalBought = totalBought;
    }

    public List<Win> getWins() {
        return wins;
    }

    public void setWins(List<Win> wins) {
        this.wins = wins;
    }

}
