/*
 * Holds one player entry as eight strings, set together by the constructor and then read or
 * replaced through getters and setters. Values such as level_number, total_earnings and
 * total_kills stay as text, so any ordering by them is left to the reader.
 */
package in.onwin.onwin.Models;

public class TopPlayersModel {
    String user_id;
    String user_name;
    String pubg_name;
    String level_number;
    String rank_name;
    String plan_name;
    String total_earnings;
    String total_kills;

    /**
     * Eight String parameters are assigned in order; swapping user_name and pubg_name, for
     * instance, compiles and stores each under the other field.
     */
    public TopPlayersModel(String user_id, String user_name, String pubg_name, String level_number, String rank_name, String plan_name, String total_earnings, String total_kills) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.pubg_name = pubg_name;
        this.level_number = level_number;
        this.rank_name = rank_name;
        this.plan_name = plan_name;
        this.total_earnings = total_earnings;
        this.total_kills = total_kills;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPubg_name() {
        return pubg_name;
    }

    public void setPubg_name(String pubg_name) {
        this.pubg_name = pubg_name;
    }

    public String getLevel_number() {
        return level_number;
    }

    public void setLevel_number(String level_number) {
        this.level_number = level_number;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    /**
     * Returns earnings as text; sorting players by it as Strings would put "900" after "1000",
     * since '9' sorts after '1', so parse before ranking.
     */
    public String getTotal_earnings() {
        return total_earnings;
    }

    public void setTotal_earnings(String total_earnings) {
        this.total_earnings = total_earnings;
    }

    public String getTotal_kills() {
        return total_kills;
    }

    public void setTotal_kills(String total_kills) {
        this.total_kills = total_kills;
    }
}
