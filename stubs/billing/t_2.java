package billing;

import android.content.Context;

/**
 * Stand-in for the billing library's holder of the purchases-updated receiver and its Context.
 */
public final class t_2 {
    /** The Context the receiver is registered on. */
    public final Object p;
    /** The receiver, an s_2. */
    public final Object q;

    public t_2(Context context) {
        p = context;
        q = new s_2(this);
    }

    /** Unregisters the receiver if it is registered. */
    public void c() {
        s_2 receiver = (s_2) q;
        if (receiver.c) {
            ((Context) p).unregisterReceiver(receiver);
            receiver.c = false;
        }
    }
}
