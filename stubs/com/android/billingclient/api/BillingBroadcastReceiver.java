package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the billing library's purchases-updated receiver. No Play Store sends its
 * broadcasts, and it ignores any it gets.
 */
public final class BillingBroadcastReceiver extends BroadcastReceiver {
    /** True while registered. */
    public boolean registered;
    /** The manager, whose receiver is this receiver. */
    public final BillingBroadcastManager broadcastManager;

    public BillingBroadcastReceiver(BillingBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
