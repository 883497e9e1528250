package q2;

import android.content.Context;

import app.callbacks.InitCallback;

/**
 * Stand-in for the ads SDK's task that initialises the settings manager off the calling thread.
 */
public class j2_2 implements Runnable {
    public final m2_2 a;
    public final Context b;
    public final InitCallback c;

    public j2_2(m2_2 manager, Context context, InitCallback listener) {
        a = manager;
        b = context;
        c = listener;
    }

    @Override
    public void run() {
        a.d(b);
    }
}
