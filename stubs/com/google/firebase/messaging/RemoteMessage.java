package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's message; it holds just a notification title and body, or
 * nothing for a data-only message.
 */
public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = new Notification(title, body);
    }

    /** A data-only message, with no notification part. */
    public RemoteMessage() {
        notification = null;
    }

    /** The notification part, null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String getTitle() {
            return title;
        }

        /** The body. */
        public String getBody() {
            return body;
        }
    }
}
