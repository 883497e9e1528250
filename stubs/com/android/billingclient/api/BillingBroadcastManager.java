package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for the billing library's holder of the purchases-updated receiver and its Context.
 */
public final class BillingBroadcastManager {
    /** The Context the receiver is registered on. */
    public final Object context;
    /** The receiver, a BillingBroadcastReceiver. */
    public final Object receiver;

    public BillingBroadcastManager(Context context) {
        this.context = context;
        receiver = new BillingBroadcastReceiver(this);
    }

    /** Unregisters the receiver if it is registered. */
    public void destroy() {
        BillingBroadcastReceiver registeredReceiver = (BillingBroadcastReceiver) receiver;
        if (registeredReceiver.registered) {
            ((Context) context).unregisterReceiver(registeredReceiver);
            registeredReceiver.registered = false;
        }
    }
}
