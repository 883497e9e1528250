/*
 * Runs one of several jobs chosen by an integer type, casting its two stored objects to whatever
 * that branch expects. Branch 0 cancels a Future that is still running and runs an optional
 * fallback. Branch 3 gathers mediation adapter names and starts each adapter, and the default
 * branch passes a task's result to a continuation and chains the task it returns. The second
 * constructor fills the same two fields in the opposite order, so run() reads them the same way
 * whichever constructor built the object.
 */
package com.android.billingclient.api;

import a6.x_2;

import android.content.Context;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

import q2.k2_2;

import com.google.android.gms.ads.internal.AdsRegistry;
import com.google.android.gms.ads.internal.util.AdsSettings;

import s3.c12;
import com.google.android.gms.ads.internal.AdLogger;
import s3.cy0;
import com.google.android.gms.internal.ads.AdsInitializer;
import com.google.android.gms.internal.ads.AdsTaskOwner;
import s3.fl2;
import s3.gl2;
import s3.k81;
import s3.km1;
import s3.l00;
import s3.li2;
import s3.m00;
import s3.mf;
import s3.mk2;
import s3.q00;
import s3.s90;
import s3.wm1;
import s3.x61;
import s3.yj2;

public final class PairDispatchRunnable implements Runnable {
    /**
     * Every value other than 0 to 5 goes to the default branch. An object of the wrong type for
     * its branch fails with ClassCastException only when run() executes, not at construction.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;

    public PairDispatchRunnable(Object first, Object second, int type) {
        this.type = type;
        primary = first;
        secondary = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Future task = (Future) this.primary;
                Runnable onTimeout = (Runnable) this.secondary;
                // A Future that has already finished or been cancelled is left alone. Otherwise it
                // is cancelled with interruption allowed, a warning is logged, and onTimeout, if
                // not null, runs on this same thread.
                if (!task.isDone() && !task.isCancelled()) {
                    task.cancel(true);
                    BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            // The request runs on the executor only when the checker's check passes; otherwise
            // its b receives the same three values.
            case 1: {
                s2.p_2 request = (s2.p_2) this.primary;
                ExecutorService executor = (c12) this.secondary;
                AdsRegistry registry = AdsRegistry.instance;
                if (!registry.checker.check(request.a, request.d, request.e)) {
                    registry.checker.b(request.a, request.d, request.e);
                } else {
                    executor.execute(new s2.o_2(request, 0));
                }
                return;
            }
            // The empty synchronized block blocks until any thread holding the monitor of primary
            // releases it.
            case 2:
                synchronized ((mf) this.primary) { }
                return;
            case 3: {
                AdsInitializer initializer = (AdsInitializer) this.primary;
                Runnable onStart = (Runnable) this.secondary;
                j3.m_2.d("Adapters must be initialized on the main thread.");
                // An empty status map ends the branch with nothing done, and onStart runs only
                // when the map has entries.
                Map adapterStatus = AdsRegistry.instance.settings.get().e().c;
                if (!adapterStatus.isEmpty()) {
                    if (onStart != null) {
                        // If onStart throws anything, the error is logged and the branch returns
                        // before any adapter is started.
                        try {
                            onStart.run();
                        } catch (Throwable e) {
                            AdLogger.error("Could not initialize rewarded ads.", e);
                            return;
                        }
                    }
                    // Adapters are set up only when this reference holds a non-null value.
                    if ((q00) initializer.q.a.c.get() != null) {
                        // Collect, for each adapter class, the names reported with it
                        HashMap adapters = new HashMap<>();
                        Iterator groups = adapterStatus.values().iterator();
                        while (groups.hasNext()) {
                            for (l00 config : (List<l00>) ((m00) groups.next()).a) {
                                String name = config.g;
                                for (String adapter : (List<String>) config.a) {
                                    // Every adapter gets an entry even when config.g is null, so
                                    // its list may stay empty. Names keep their order and
                                    // duplicates stay. For example, two configs that both list
                                    // adapter "A", with names "x" and "y", give A mapped to [x,
                                    // y].
                                    if (!adapters.containsKey(adapter)) {
                                        adapters.put(adapter, new ArrayList<>());
                                    }
                                    if (name != null) {
                                        ((Collection) adapters.get(adapter)).add(name);
                                    }
                                }
                            }
                        }
                        JSONObject options = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) adapters.entrySet()) {
                            String key = (String) entry.getKey();
                            try {
                                x61 pair = initializer.r.a(key, options);
                                if (pair != null) {
                                    wm1 wrapper = (wm1) pair.b;
                                    // An adapter is started only when wrapper.a() returns false
                                    // and its N() then returns true.
                                    if (!wrapper.a()) {
                                        boolean ready;
                                        // Any Throwable from N or Z3 is wrapped in km1, so the
                                        // catch at the end logs it for this key and the loop goes
                                        // on to the next adapter.
                                        try {
                                            ready = wrapper.a.N();
                                        } catch (Throwable e) {
                                            throw new km1(e);
                                        }
                                        if (ready) {
                                            k81 callback = (k81) pair.c;
                                            List names = (List) entry.getValue();
                                            Context context = initializer.context;
                                            try {
                                                wrapper.a.Z3(new q3.b_2<>(context), callback, names);
                                            } catch (Throwable e) {
                                                throw new km1(e);
                                            }
                                            AdLogger.debug("Initialized rewarded video mediation adapter " + key);
                                        }
                                    }
                                }
                            } catch (km1 e) {
                                AdLogger.error("Failed to initialize rewarded video mediation adapter \"" + key + "\"", e);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                AdsTaskOwner owner = (AdsTaskOwner) this.primary;
                k2_2 callback = (k2_2) this.secondary;
                owner.inner.e.q(callback);
                return;
            }
            case 5: {
                fl2 source = (fl2) this.primary;
                Exception error = (Exception) this.secondary;
                gl2 listener = source.b;
                mk2 target = (mk2) ((li2) listener).o.p;
                yj2 event = target.l();
                // The event is stored under key 1014 in target.s before the report is queued under
                // the same key and a() is called on the queue.
                s90 report = new s90(event, error, 4);
                target.s.put(1014, event);
                cy0 queue = target.t;
                queue.b(1014, report);
                queue.a();
                return;
            }
            default: {
                // Runs the continuation and chains its resulting task to the listener
                i4.i next;
                // The catch for CancellationException has to come before the one for Exception,
                // which it extends, or Java would reject it as unreachable.
                try {
                    // Each failure, cancellation or null result is reported to the secondary's q
                    // and ends the branch. Only a non-null task has the secondary registered on
                    // it.
                    next = ((i4.s_2) this.secondary).p.a(((i4.i) this.primary).i());
                } catch (i4.g_2 failure) {
                    // A g_2 whose cause is an Exception is reported with that cause; any other g_2
                    // is reported as itself.
                    if (failure.getCause() instanceof Exception) {
                        ((i4.s_2) this.secondary).q.o((Exception) failure.getCause());
                    } else {
                        ((i4.s_2) this.secondary).q.o(failure);
                    }
                    return;
                } catch (CancellationException e) {
                    ((i4.s_2) this.secondary).q.q();
                    return;
                } catch (Exception e) {
                    ((i4.s_2) this.secondary).q.o(e);
                    return;
                }
                // A continuation that returns null is reported as a NullPointerException instead
                // of being chained.
                if (next == null) {
                    ((i4.s_2) this.secondary).q.o(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = i4.k_2.b;
                    next.d(executor, (i4.s_2) this.secondary);
                    next.c(executor, (i4.s_2) this.secondary);
                    next.a(executor, (i4.s_2) this.secondary);
                }
                return;
            }
        }
    }

    // Same as above, but with the two objects stored in swapped order
    public PairDispatchRunnable(Object first, Object second, int type, x_2 marker) {
        this.type = type;
        // first becomes secondary and second becomes primary. For the default branch, a caller
        // using this constructor passes the i4.s_2 first and the i4.i second.
        secondary = first;
        primary = second;
    }
}
