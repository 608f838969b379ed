/*
 * Holds one statistics row as up to ten strings, with two constructors: the eight-argument form
 * leaves paid_type2 and paid2 null, while the ten-argument form fills every field. Readers must
 * therefore expect a null paid2 or paid_type2 on rows built the short way. All values stay as
 * text, so any totals need parsing.
 */
package in.onwin.onwin.Models;

public class StasticsModel {
    String id;
    String match_info;
    String paid;
    String won;
    String time;
    String won_type;
    String paid_type;
    String event_name;
    String paid_type2;
    String paid2;

    /**
     * Shorter form: fields after event_name keep Java's default of null, so getPaid2() returns
     * null for rows built here.
     */
    public StasticsModel(String id, String match_info, String paid, String won, String time, String won_type, String paid_type, String event_name) {
        this.id = id;
        this.match_info = match_info;
        this.paid = paid;
        this.won = won;
        this.time = time;
        this.won_type = won_type;
        this.paid_type = paid_type;
        this.event_name = event_name;
    }

    /**
     * Repeats the first eight assignments rather than delegating, so a change to how those fields
     * are stored must be made in both constructors.
     */
    public StasticsModel(String id, String match_info, String paid, String won, String time, String won_type, String paid_type, String event_name, String paid_type2, String paid2) {
        this.id = id;
        this.match_info = match_info;
        this.paid = paid;
        this.won = won;
        this.time = time;
        this.won_type = won_type;
        this.paid_type = paid_type;
        this.event_name = event_name;
        this.paid_type2 = paid_type2;
        this.paid2 = paid2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatch_info() {
        return match_info;
    }

    public void setMatch_info(String match_info) {
        this.match_info = match_info;
    }

    /**
     * paid and won are text; a net figure such as won minus paid, e.g. "30" and "10" giving 20,
     * requires Integer.parseInt on each.
     */
    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWon_type() {
        return won_type;
    }

    public void setWon_type(String won_type) {
        this.won_type = won_type;
    }

    public String getPaid_type() {
        return paid_type;
    }

    public void setPaid_type(String paid_type) {
        this.paid_type = paid_type;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getPaid_type2() {
        return paid_type2;
    }

    public void setPaid_type2(String paid_type2) {
        this.paid_type2 = paid_type2;
    }

    public String getPaid2() {
        return paid2;
    }

    public void setPaid2(String paid2) {
        this.paid2 = paid2;
    }
}
