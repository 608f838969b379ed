/*
 * Stand-in for Firebase Cloud Messaging: a pushed message, with its data map and, for a
 * notification message, its title, body, icon and tag.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /**
     * Gives back whatever map was passed in, null included, whereas Firebase builds the data map
     * from the received message and never returns null.
     */
    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String icon;
        private final String tag;

        public Notification(String title, String body, String icon, String tag) {
            this.title = title;
            this.body = body;
            this.icon = icon;
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }
    }
}
