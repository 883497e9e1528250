package com.android.billingclient.api;

import app.billing.SkuDetailsHandler;

import s2.e1_2;

import s3.da0;
import s3.dl1;
import s3.fh0;
import s3.ua;
import s3.x31;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    /**
     * payload must match the type expected by that branch of run, or the cast fails there.
     */
    public DispatchRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SkuDetailsHandler) this.payload).handleSkuDetails(BillingResults.SERVICE_TIMEOUT, null);
                return;
            // The A flag, read and written only under task.z, keeps overlapping runs from doing
            // the work twice. It is cleared even when ua.j throws an Exception, because that is
            // caught and reported first.
            case 1: {
                ua task = (ua) this.payload;
                // Skip if a run is already in progress
                synchronized (task.z) {
                    if (task.A) {
                        return;
                    }
                    task.A = true;
                }
                try {
                    ua.j(task);
                } catch (Exception e) {
                    task.t.c(2023, -1L, e);
                }
                synchronized (task.z) {
                    task.A = false;
                }
                return;
            }
            case 2:
                ((da0) this.payload).x();
                return;
            // Settings are read under settings.a after l(). Nothing changes unless A is set, and
            // when the m.f check fails, h(false) and g("") run.
            case 3: {
                fh0 initializer = (fh0) this.payload;
                p2.r_2 registry = p2.r_2.C;
                e1_2 settings = (e1_2) registry.g.c();
                settings.l();
                boolean enabled;
                synchronized (settings.a) {
                    enabled = settings.A;
                }
                if (enabled) {
                    e1_2 currentSettings = (e1_2) registry.g.c();
                    currentSettings.l();
                    String value;
                    synchronized (currentSettings.a) {
                        value = currentSettings.B;
                    }
                    if (!registry.m.f(initializer.o, value, initializer.p.o)) {
                        ((e1_2) registry.g.c()).h(false);
                        ((e1_2) registry.g.c()).g("");
                    }
                }
                return;
            }
            case 4:
                ((x31) this.payload).a();
                return;
            // Every type other than 0 to 4 treats payload as dl1.
            default:
                ((dl1) this.payload).s.d.j();
                return;
        }
    }
}
