package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for the billing library's holder of the purchases-updated receiver and its Context.
 */
public final class BillingBroadcastManager {
    /** The Context the receiver is registered on. */
    public final Context context;
    /** The purchases-updated receiver. */
    public final BillingBroadcastReceiver receiver;

    public BillingBroadcastManager(Context context) {
        this.context = context;
        receiver = new BillingBroadcastReceiver(this);
    }

    /** Unregisters the receiver if it is registered. */
    public void destroy() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}
