package com.android.billingclient.api;

import app.billing.SkuDetailsHandler;

import com.google.android.gms.ads.internal.AdsRegistry;
import com.google.android.gms.ads.internal.util.AdsSettings;

import com.google.android.gms.internal.ads.AdsAction;
import com.google.android.gms.internal.ads.AdsCall;
import com.google.android.gms.internal.ads.AdsInitializer;
import com.google.android.gms.internal.ads.AdsTaskOwner;
import com.google.android.gms.internal.ads.GuardedAdsTask;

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
            // the work twice. It is cleared even when GuardedAdsTask.j throws an Exception, because that is
            // caught and reported first.
            case 1: {
                GuardedAdsTask task = (GuardedAdsTask) this.payload;
                // Skip if a run is already in progress
                synchronized (task.z) {
                    if (task.A) {
                        return;
                    }
                    task.A = true;
                }
                try {
                    GuardedAdsTask.j(task);
                } catch (Exception e) {
                    task.t.c(2023, -1L, e);
                }
                synchronized (task.z) {
                    task.A = false;
                }
                return;
            }
            case 2:
                ((AdsCall) this.payload).x();
                return;
            // Settings are read under settings.a after l(). Nothing changes unless A is set, and
            // when the m.f check fails, h(false) and g("") run.
            case 3: {
                AdsInitializer initializer = (AdsInitializer) this.payload;
                AdsRegistry registry = AdsRegistry.C;
                AdsSettings settings = (AdsSettings) registry.g.c();
                settings.l();
                boolean enabled;
                synchronized (settings.a) {
                    enabled = settings.A;
                }
                if (enabled) {
                    AdsSettings currentSettings = (AdsSettings) registry.g.c();
                    currentSettings.l();
                    String value;
                    synchronized (currentSettings.a) {
                        value = currentSettings.B;
                    }
                    if (!registry.m.f(initializer.o, value, initializer.p.o)) {
                        ((AdsSettings) registry.g.c()).h(false);
                        ((AdsSettings) registry.g.c()).g("");
                    }
                }
                return;
            }
            case 4:
                ((AdsAction) this.payload).a();
                return;
            // Every type other than 0 to 4 treats payload as AdsTaskOwner.
            default:
                ((AdsTaskOwner) this.payload).s.d.j();
                return;
        }
    }
}
