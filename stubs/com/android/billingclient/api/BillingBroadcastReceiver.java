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
    public boolean c;
    /** The holder, whose q is this receiver. */
    public final BillingBroadcastManager d;

    public BillingBroadcastReceiver(BillingBroadcastManager holder) {
        d = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
