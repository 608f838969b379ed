/*
 * Holds one daily login reward entry as eleven String values, set through the constructor, with a
 * getter and setter for each. There are no Gson annotations, so any JSON mapping must use keys
 * exactly equal to these field names. Nothing is parsed or checked, so every numeric or date value
 * reaches callers as text.
 */
package in.onwin.onwin.Models;

public class DailyRewardModel {

    /**
     * Fields have package access, so other classes in Models can read and change them without
     * going through the setters.
     */
    String login_reward_id;


    /**
     * reward_type and reward_value are separate strings; nothing here ties a type to a value.
     */
    String reward_type;
    String reward_value;
    /**
     * Coins, gems and bonus points are kept as text such as "50". Callers must parse them before
     * doing arithmetic, and Integer.parseInt throws NumberFormatException on a non-numeric string.
     */
    String reward_pay_coins;
    String reward_pay_gems;
    String reward_pay_bonus_points;
    /**
     * The three date fields and day are stored unparsed, in whatever format the source supplies.
     */
    String reward_date;
    String created_date;
    String updated_date;
    String day;
    /**
     * A free-form string; this model does not define which values mean a reward was collected.
     */
    String collecting_status;


    /**
     * Eleven String parameters in field order. Because they all share one type, an argument in the
     * wrong slot compiles and silently fills the wrong field.
     */
    public DailyRewardModel(String login_reward_id, String reward_type, String reward_value, String reward_pay_coins, String reward_pay_gems, String reward_pay_bonus_points, String reward_date, String created_date, String updated_date, String day, String collecting_status) {
        this.login_reward_id = login_reward_id;
        this.reward_type = reward_type;
        this.reward_value = reward_value;
        this.reward_pay_coins = reward_pay_coins;
        this.reward_pay_gems = reward_pay_gems;
        this.reward_pay_bonus_points = reward_pay_bonus_points;
        this.reward_date = reward_date;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.day = day;
        this.collecting_status = collecting_status;
    }

    public String getLogin_reward_id() {
        return login_reward_id;
    }

    public void setLogin_reward_id(String login_reward_id) {
        this.login_reward_id = login_reward_id;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_value() {
        return reward_value;
    }

    public void setReward_value(String reward_value) {
        this.reward_value = reward_value;
    }

    public String getReward_pay_coins() {
        return reward_pay_coins;
    }

    public void setReward_pay_coins(String reward_pay_coins) {
        this.reward_pay_coins = reward_pay_coins;
    }

    public String getReward_pay_gems() {
        return reward_pay_gems;
    }

    public void setReward_pay_gems(String reward_pay_gems) {
        this.reward_pay_gems = reward_pay_gems;
    }

    public String getReward_pay_bonus_points() {
        return reward_pay_bonus_points;
    }

    public void setReward_pay_bonus_points(String reward_pay_bonus_points) {
        this.reward_pay_bonus_points = reward_pay_bonus_points;
    }

    public String getReward_date() {
        return reward_date;
    }

    public void setReward_date(String reward_date) {
        this.reward_date = reward_date;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCollecting_status() {
        return collecting_status;
    }

    public void setCollecting_status(String collecting_status) {
        this.collecting_status = collecting_status;
    }
}
