/*
 * Holds one player's match result as thirteen Strings, all set by one constructor: identity, game
 * name, level, rank, plan, kills, win flag, position, reward and running totals. Each value has a
 * plain getter and setter with no logic between them. Some fields are declared after the
 * constructor, but they are initialized the same way as the earlier ones, since Java field order
 * has no effect here.
 */
package in.onwin.onwin.Models;

public class GameResultModel {


    /**
     * Package-private fields, so code in the same package can bypass the setters.
     */
    String user_id;

    String user_name;
    String gems;
    String pubg_name;
    String level_number;
    String rank_name;


    /**
     * All thirteen parameters are Strings in the same order as the field declarations. A value
     * passed in the wrong position still compiles.
     */
    public GameResultModel(String user_id, String user_name, String gems, String pubg_name, String level_number, String rank_name, String plan_name, String total_killed, String is_won, String user_position, String reward_value, String total_killed_as_far, String total_earning_as_far) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.gems = gems;
        this.pubg_name = pubg_name;
        this.level_number = level_number;
        this.rank_name = rank_name;
        this.plan_name = plan_name;
        this.total_killed = total_killed;
        this.is_won = is_won;
        this.user_position = user_position;
        this.reward_value = reward_value;
        this.total_killed_as_far = total_killed_as_far;
        this.total_earning_as_far = total_earning_as_far;
    }

    String plan_name;
    String total_killed;
    /**
     * Text, not a boolean, so checking it means comparing with equals against the exact string the
     * source sends.
     */
    String is_won;
    String user_position;
    /**
     * Counts and amounts are Strings such as "7". Parse them before adding, because "7" + "3"
     * concatenates to "73".
     */
    String reward_value;
    String total_killed_as_far;
    String total_earning_as_far;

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

    public String getGems() {
        return gems;
    }

    public void setGems(String gems) {
        this.gems = gems;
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

    public String getTotal_killed() {
        return total_killed;
    }

    public void setTotal_killed(String total_killed) {
        this.total_killed = total_killed;
    }

    public String getIs_won() {
        return is_won;
    }

    public void setIs_won(String is_won) {
        this.is_won = is_won;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getReward_value() {
        return reward_value;
    }

    public void setReward_value(String reward_value) {
        this.reward_value = reward_value;
    }

    public String getTotal_killed_as_far() {
        return total_killed_as_far;
    }

    public void setTotal_killed_as_far(String total_killed_as_far) {
        this.total_killed_as_far = total_killed_as_far;
    }

    public String getTotal_earning_as_far() {
        return total_earning_as_far;
    }

    public void setTotal_earning_as_far(String total_earning_as_far) {
        this.total_earning_as_far = total_earning_as_far;
    }

}
