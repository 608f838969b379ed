/*
 * Holds one upcoming match record as plain values. The constructor takes 27 string fields plus a
 * list of rule strings, and the getter and setter pairs read or replace each one afterwards.
 * Nothing is validated or converted, so every number, flag or date stays in the string form the
 * caller passed in. Any arithmetic or comparison on those values has to parse them where they are
 * used.
 */
package in.onwin.onwin.Models;

import java.util.ArrayList;

public class UpcomingGameModel {
    /**
     * These fields have no access modifier, so code in the same package can read or assign them
     * directly without going through the setters. Every one is a String, and converting one with
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    String event_id, event_title, event_time, win_price, gems_per_kill, map, entry_fee, no_kills_deduct_coins,
            bonus_point_volume, bonus_point_use_percent, match_version, team_type, participants_limit, image_url, created_date,
            updated_date, match_server, join_player, first_runner, second_runner, is_declared, room_id, room_password,
            price_pool,  is_deleted, is_joined, total_participants;
    /**
     * The list is held by reference. The constructor and setRulesList store the caller's list
     * itself, and getRulesList returns that same list, so adding or removing rules through any of
     * them changes what this model holds.
     */
    ArrayList<String> rulesList;

    /**
     * Assigns each parameter to the field of the same name and does nothing else; null is accepted
     * for any argument. Because 27 of the 28 parameters are Strings, two swapped arguments still
     * compile and land in the wrong fields. Call sites must follow this exact order, which puts
     * price_pool, is_deleted, is_joined and total_participants after room_password, with rulesList
     * last.
     */
    public UpcomingGameModel(String event_id, String event_title, String event_time, String win_price, String gems_per_kill, String map, String entry_fee, String no_kills_deduct_coins, String bonus_point_volume, String bonus_point_use_percent, String match_version, String team_type, String participants_limit, String image_url, String created_date, String updated_date, String match_server, String join_player, String first_runner, String second_runner, String is_declared, String room_id, String room_password, String price_pool, String  is_deleted,String is_joined, String total_participants, ArrayList<String> rulesList) {
        this.event_id = event_id;
        this.event_title = event_title;
        this.event_time = event_time;
        this.win_price = win_price;
        this.gems_per_kill = gems_per_kill;
        this.map = map;
        this.entry_fee = entry_fee;
        this.no_kills_deduct_coins = no_kills_deduct_coins;
        this.bonus_point_volume = bonus_point_volume;
        this.bonus_point_use_percent = bonus_point_use_percent;
        this.match_version = match_version;
        this.team_type = team_type;
        this.participants_limit = participants_limit;
        this.image_url = image_url;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.match_server = match_server;
        this.join_player = join_player;
        this.first_runner = first_runner;
        this.second_runner = second_runner;
        this.is_declared = is_declared;
        this.room_id = room_id;
        this.room_password = room_password;
        this.price_pool = price_pool;
        this.is_deleted = is_deleted;
        this.is_joined = is_joined;
        this.total_participants = total_participants;
        this.rulesList = rulesList;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getWin_price() {
        return win_price;
    }

    public void setWin_price(String win_price) {
        this.win_price = win_price;
    }

    public String getGems_per_kill() {
        return gems_per_kill;
    }

    public void setGems_per_kill(String gems_per_kill) {
        this.gems_per_kill = gems_per_kill;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getEntry_fee() {
        return entry_fee;
    }

    public void setEntry_fee(String entry_fee) {
        this.entry_fee = entry_fee;
    }

    public String getNo_kills_deduct_coins() {
        return no_kills_deduct_coins;
    }

    public void setNo_kills_deduct_coins(String no_kills_deduct_coins) {
        this.no_kills_deduct_coins = no_kills_deduct_coins;
    }

    public String getBonus_point_volume() {
        return bonus_point_volume;
    }

    public void setBonus_point_volume(String bonus_point_volume) {
        this.bonus_point_volume = bonus_point_volume;
    }

    public String getBonus_point_use_percent() {
        return bonus_point_use_percent;
    }

    public void setBonus_point_use_percent(String bonus_point_use_percent) {
        this.bonus_point_use_percent = bonus_point_use_percent;
    }

    public String getMatch_version() {
        return match_version;
    }

    public void setMatch_version(String match_version) {
        this.match_version = match_version;
    }

    public String getTeam_type() {
        return team_type;
    }

    public void setTeam_type(String team_type) {
        this.team_type = team_type;
    }

    /**
     * Returned unparsed, so any numeric check against it must parse it first. String.compareTo
     * orders text character by character, which puts "10" before "9".
     */
    public String getParticipants_limit() {
        return participants_limit;
    }

    public void setParticipants_limit(String participants_limit) {
        this.participants_limit = participants_limit;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public String getMatch_server() {
        return match_server;
    }

    public void setMatch_server(String match_server) {
        this.match_server = match_server;
    }

    public String getJoin_player() {
        return join_player;
    }

    public void setJoin_player(String join_player) {
        this.join_player = join_player;
    }

    public String getFirst_runner() {
        return first_runner;
    }

    public void setFirst_runner(String first_runner) {
        this.first_runner = first_runner;
    }

    public String getSecond_runner() {
        return second_runner;
    }

    public void setSecond_runner(String second_runner) {
        this.second_runner = second_runner;
    }

    public String getIs_declared() {
        return is_declared;
    }

    public void setIs_declared(String is_declared) {
        this.is_declared = is_declared;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_password() {
        return room_password;
    }

    public void setRoom_password(String room_password) {
        this.room_password = room_password;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if null was stored.
     */
    public ArrayList<String> getRulesList() {
        return rulesList;
    }

    /**
     * Replaces only the reference; the previous list is left as it was and keeps its contents.
     */
    public void setRulesList(ArrayList<String> rulesList) {
        this.rulesList = rulesList;
    }

    public String getPrice_pool() {
        return price_pool;
    }

    public void setPrice_pool(String price_pool) {
        this.price_pool = price_pool;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(String is_joined) {
        this.is_joined = is_joined;
    }

    public String getTotal_participants() {
        return total_participants;
    }

    public void setTotal_participants(String total_participants) {
        this.total_participants = total_participants;
    }



}
