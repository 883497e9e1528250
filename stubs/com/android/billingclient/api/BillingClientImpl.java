package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import listeners.BillingListener;

/**
 * Stand-in for the billing library's client. There is no Play Store to bind to, so it never gets
 * connected (clientState stays 0 until closed), runs no tasks and makes no purchase itself;
 * results reach the purchases listener only through notifyPurchasesUpdated.
 */
public class BillingClientImpl extends com.android.billingclient.api.BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    public String libraryVersion;
    public Handler uiThreadHandler;
    public BillingBroadcastManager broadcastManager;
    public Context context;
    /** The billing service; never set, as nothing is bound. */
    public BillingService service;
    public BillingServiceConnection serviceConnection;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean apiVersion9Supported;
    public boolean offerIdTokenSupported;
    public boolean apiVersion15Supported;
    public boolean multiItemPurchasesSupported;
    public boolean productDetailsSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    public ExecutorService executorService;
    public final BillingListener listener;

    /** The flag is not used by the stand-in. */
    public BillingClientImpl(boolean enablePendingPurchases, Context context, BillingListener listener) {
        this.context = context;
        broadcastManager = new BillingBroadcastManager(context);
        this.listener = listener;
    }

    /** Ready only when connected with a service and its connection. */
    public final boolean isReady() {
        return clientState == 2 && service != null && serviceConnection != null;
    }

    public final Handler getCallbackHandler() {
        return uiThreadHandler;
    }

    /** Hands a result, with no purchases, to the purchases listener. */
    public final void notifyPurchasesUpdated(BillingResult billingResult) {
        listener.onPurchasesUpdated(billingResult, null);
    }

    /** Result for a task that could not run: disconnected, or timed out while connected. */
    public final BillingResult getBillingResultForNullFutureResult() {
        return clientState == 0 || clientState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.SERVICE_TIMEOUT;
    }

    /** Runs no task: answers null, so callers report getBillingResultForNullFutureResult() at once. */
    public final Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** The calls made on the billing service. */
    public interface BillingService {
        Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String extra, Bundle params)
                throws RemoteException;

        Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String extra)
                throws RemoteException;
    }
}
