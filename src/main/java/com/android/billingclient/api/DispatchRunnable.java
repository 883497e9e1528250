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
            // The running flag, read and written only under task.lock, keeps overlapping runs from
            // doing the work twice. It is cleared even when GuardedAdsTask.run throws an Exception,
            // because that is caught and reported first.
            case 1: {
                GuardedAdsTask task = (GuardedAdsTask) this.payload;
                // Skip if a run is already in progress
                synchronized (task.lock) {
                    if (task.running) {
                        return;
                    }
                    task.running = true;
                }
                try {
                    GuardedAdsTask.run(task);
                } catch (Exception e) {
                    task.reporter.report(2023, -1L, e);
                }
                synchronized (task.lock) {
                    task.running = false;
                }
                return;
            }
            case 2:
                ((AdsCall) this.payload).perform();
                return;
            // Settings are read under settings.lock after awaitLoaded(). Nothing changes unless
            // enabled is set, and when the checker's check fails, setEnabled(false) and
            // setValue("") run.
            case 3: {
                AdsInitializer initializer = (AdsInitializer) this.payload;
                AdsRegistry registry = AdsRegistry.instance;
                AdsSettings settings = registry.settings.get();
                settings.awaitLoaded();
                boolean enabled;
                synchronized (settings.lock) {
                    enabled = settings.enabled;
                }
                if (enabled) {
                    AdsSettings currentSettings = registry.settings.get();
                    currentSettings.awaitLoaded();
                    String value;
                    synchronized (currentSettings.lock) {
                        value = currentSettings.value;
                    }
                    if (!registry.checker.check(initializer.context, value, initializer.versionInfo.version)) {
                        registry.settings.get().setEnabled(false);
                        registry.settings.get().setValue("");
                    }
                }
                return;
            }
            case 4:
                ((AdsAction) this.payload).perform();
                return;
            // Every type other than 0 to 4 treats payload as AdsTaskOwner.
            default:
                ((AdsTaskOwner) this.payload).inner.task.run();
                return;
        }
    }
}
