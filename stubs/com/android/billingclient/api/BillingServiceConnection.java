package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the billing library's connection to the billing service. Without a Play Store it
 * is never bound, so both callbacks do nothing.
 */
public final class BillingServiceConnection implements ServiceConnection {
    /** Lock for p and q. */
    public final Object o = new Object();
    /** Set once the connection is ended. */
    public boolean p;
    /** The setup listener, cleared once the connection is ended. */
    public BillingClientStateListener q;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        q = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
