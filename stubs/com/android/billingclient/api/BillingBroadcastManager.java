package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for the billing library's holder of the purchases-updated receiver and its Context.
 */
public final class BillingBroadcastManager {
    /** The Context the receiver is registered on. */
    public final Object p;
    /** The receiver, an BillingBroadcastReceiver. */
    public final Object q;

    public BillingBroadcastManager(Context context) {
        p = context;
        q = new BillingBroadcastReceiver(this);
    }

    /** Unregisters the receiver if it is registered. */
    public void c() {
        BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) q;
        if (receiver.c) {
            ((Context) p).unregisterReceiver(receiver);
            receiver.c = false;
        }
    }
}
