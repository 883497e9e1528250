package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the billing library's connection to the billing service. Without a Play Store it
 * is never bound, so both callbacks do nothing.
 */
public final class BillingServiceConnection implements ServiceConnection {
    /** Lock for disconnected and listener. */
    public final Object lock = new Object();
    /** Set once the connection is ended. */
    public boolean disconnected;
    /** The setup listener, cleared once the connection is ended. */
    public BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
