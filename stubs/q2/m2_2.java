package q2;

import android.content.Context;
import android.os.RemoteException;

import app.callbacks.InitCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import s3.n00;

/**
 * Stand-in for the ads SDK's settings manager, which runs its start-up. Nothing is fetched:
 * d(Context) marks it initialised and tells the queued listeners.
 */
public class m2_2 {
    private static m2_2 instance;

    public final Object a = new Object();
    /** Listeners waiting for initialisation to finish. */
    public final List<InitCallback> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    public final Object e = new Object();
    public Remote f;
    /** Request configuration; nothing is configurable here. */
    public final Object g = new Object();

    public static synchronized m2_2 b() {
        if (instance == null) {
            instance = new m2_2();
        }
        return instance;
    }

    /** The initialisation status: no adapter reports one here. */
    public Map<String, Object> a() {
        return Collections.emptyMap();
    }

    /** Makes the remote manager ready. */
    public void e(Context context) {
        if (f == null) {
            f = new Remote();
        }
    }

    /** Initialises on the calling thread and tells every queued listener. */
    public void d(Context context) {
        List<InitCallback> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (InitCallback listener : listeners) {
            listener.a(a());
        }
    }

    /** The remote settings manager; it keeps nothing. */
    public static class Remote {

        public void b3(l2_2 listener) throws RemoteException {
        }

        public void f3(n00 adapterCreator) throws RemoteException {
        }
    }
}
