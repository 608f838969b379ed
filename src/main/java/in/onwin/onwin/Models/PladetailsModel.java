/*
 * Carries one plan record as nine strings, set together by the only constructor and later read or
 * replaced one by one through getters and setters. Nothing is parsed or checked, so values that
 * look numeric, such as plan_price or plan_valid_for_month, stay as text and any conversion falls
 * to the code that reads them.
 */
package in.onwin.onwin.Models;

public class PladetailsModel {
    /**
     * Fields have package access, so other classes in the Models package can read or overwrite
     * them directly without going through the setters.
     */
    String plan_id;
    String plan_name;
    String required_rank;
    String plan_price;
    String plan_do_level_up;
    String plan_gives_extra_gems;
    String plan_gives_extra_bonus_points;
    String plan_valid_for_month;
    String referer_percentage_coins;

    /**
     * Arguments are stored in parameter order; since every one is a String, swapping two of them
     * still compiles and silently files a value under the wrong field. Any argument may be null
     * and is kept as null.
     */
    public PladetailsModel(String plan_id, String plan_name, String required_rank, String plan_price, String plan_do_level_up, String plan_gives_extra_gems, String plan_gives_extra_bonus_points, String plan_valid_for_month,String referer_percentage_coins) {
        this.plan_id = plan_id;
        this.plan_name = plan_name;
        this.required_rank = required_rank;
        this.plan_price = plan_price;
        this.plan_do_level_up = plan_do_level_up;
        this.plan_gives_extra_gems = plan_gives_extra_gems;
        this.plan_gives_extra_bonus_points = plan_gives_extra_bonus_points;
        this.plan_valid_for_month = plan_valid_for_month;
        this.referer_percentage_coins = referer_percentage_coins;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getRequired_rank() {
        return required_rank;
    }

    public void setRequired_rank(String required_rank) {
        this.required_rank = required_rank;
    }

    /**
     * Returns the price text unchanged; a caller doing arithmetic must parse it, and a value such
     * as "99.00" needs Double.parseDouble, because Integer.parseInt would throw
     * NumberFormatException on the decimal point.
     */
    public String getPlan_price() {
        return plan_price;
    }

    public void setPlan_price(String plan_price) {
        this.plan_price = plan_price;
    }

    public String getPlan_do_level_up() {
        return plan_do_level_up;
    }

    public void setPlan_do_level_up(String plan_do_level_up) {
        this.plan_do_level_up = plan_do_level_up;
    }

    public String getPlan_gives_extra_gems() {
        return plan_gives_extra_gems;
    }

    public void setPlan_gives_extra_gems(String plan_gives_extra_gems) {
        this.plan_gives_extra_gems = plan_gives_extra_gems;
    }

    public String getPlan_gives_extra_bonus_points() {
        return plan_gives_extra_bonus_points;
    }

    public void setPlan_gives_extra_bonus_points(String plan_gives_extra_bonus_points) {
        this.plan_gives_extra_bonus_points = plan_gives_extra_bonus_points;
    }

    public String getPlan_valid_for_month() {
        return plan_valid_for_month;
    }

    public void setPlan_valid_for_month(String plan_valid_for_month) {
        this.plan_valid_for_month = plan_valid_for_month;
    }

    public void setReferer_percentage_coins(String referer_percentage_coins) {
        this.referer_percentage_coins = referer_percentage_coins;
    }

    public String getReferer_percentage_coins() {
        return referer_percentage_coins;
    }
}
