/*
 * Holds one participant row as eight Strings passed through the constructor, each with a getter
 * and setter: game name, user id and name, level, rank, plan, total earnings and kills. No parsing
 * or validation happens here.
 */
package in.onwin.onwin.Models;

public class ParticipantsModel {

    /**
     * pubg_name comes before user_id here, both in the fields and in the constructor, whereas
     * GameResultModel starts with user_id. Mixing up the two orders still compiles.
     */
    String pubg_name;
    String user_id;
    String user_name;
    String level_number;
    String rank_name;
    String plan_name;
    /**
     * Kept as text, so a numeric sort must parse them first; as strings "100" sorts before "20".
     */
    String total_earnings;
    String total_kills;

    /**
     * Eight String parameters in field order; a misplaced argument is not caught by the compiler.
     */
    public ParticipantsModel(String pubg_name, String user_id, String user_name, String level_number, String rank_name, String plan_name, String total_earnings, String total_kills) {
        this.pubg_name = pubg_name;
        this.user_id = user_id;
        this.user_name = user_name;
        this.level_number = level_number;
        this.rank_name = rank_name;
        this.plan_name = plan_name;
        this.total_earnings = total_earnings;
        this.total_kills = total_kills;
    }

    public String getPubg_name() {
        return pubg_name;
    }

    public void setPubg_name(String pubg_name) {
        this.pubg_name = pubg_name;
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
