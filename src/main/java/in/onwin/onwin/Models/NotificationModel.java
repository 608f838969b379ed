/*
 * Carries one notification as five Strings, set once in the constructor and read through getters.
 * With no setter, is_read cannot change on this object.
 */
package in.onwin.onwin.Models;

/**
 * One entry of notifications; is_read is "0" until do_read marks it read.
 */
public class NotificationModel {
    private String notification_id;
    private String title;
    private String message;
    private String link;
    private String is_read;

    /**
     * Parameters follow the field order; all are Strings, so swapped arguments still compile.
     */
    public NotificationModel(String notification_id, String title, String message, String link, String is_read) {
        this.notification_id = notification_id;
        this.title = title;
        this.message = message;
        this.link = link;
        this.is_read = is_read;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public String getIs_read() {
        return is_read;
    }
}
