package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AndroidX's notification manager compat: it wraps the platform NotificationManager.
 * The side channel (a_2, c_2) only takes messages and does nothing with them.
 */
public class NotificationManagerCompat {
    public static final Object f = new Object();
    public static c_2 g;

    public final NotificationManager b_4;

    public NotificationManagerCompat(Context context) {
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class a_2 {
        public final String a;
        public final int b;
        public final String c;
        public final Notification d;

        public a_2(String packageName, int id, String tag, Notification notification) {
            a = packageName;
            b = id;
            c = tag;
            d = notification;
        }
    }

    /** The side channel. */
    public static class c_2 {
        public final Handler p;

        public c_2(Context context) {
            p = new Handler(Looper.getMainLooper());
        }
    }
}
