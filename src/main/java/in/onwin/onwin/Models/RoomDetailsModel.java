/*
 * Holds four strings for one room: an event title, a room id, a room password and an event time,
 * set together by the constructor and read or replaced through getters and setters.
 */
package in.onwin.onwin.Models;

public class RoomDetailsModel {
    String eventTitle;
    String roomId;
    String roomPassword;
    String event_time;

    /**
     * No argument is checked, so a null roomPassword is stored and later returned as null.
     */
    public RoomDetailsModel(String eventTitle, String roomId, String roomPassword, String event_time) {
        this.eventTitle = eventTitle;
        this.roomId = roomId;
        this.roomPassword = roomPassword;
        this.event_time = event_time;

    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }
}
