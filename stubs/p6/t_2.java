package p6;

/**
 * Stand-in for Firebase Messaging's message; it holds just a notification title and body, or
 * nothing for a data-only message.
 */
public class t_2 {
    private final Notification notification;

    public t_2(String title, String body) {
        notification = new Notification(title, body);
    }

    /** A data-only message, with no notification part. */
    public t_2() {
        notification = null;
    }

    /** The notification part, null for a data-only message. */
    public Notification s() {
        return notification;
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
