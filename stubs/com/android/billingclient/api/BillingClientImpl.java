package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import billing.n_2;
import billing.t_2;
import listeners.BillingListener;

/**
 * Stand-in for the billing library's client. There is no Play Store to bind to, so it never gets
 * connected (state a stays 0 until closed), runs no tasks and makes no purchase itself; results
 * reach the purchases listener only through q.
 */
public class BillingClientImpl extends com.android.billingclient.api.BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b;
    public Handler c;
    public t_2 d;
    public Context e;
    /** The billing service; never set, as nothing is bound. */
    public BillingService f;
    public n_2 g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public ExecutorService s;
    public final BillingListener listener;

    /** The flag is not used by the stand-in. */
    public BillingClientImpl(boolean enablePendingPurchases, Context context, BillingListener listener) {
        e = context;
        d = new t_2(context);
        this.listener = listener;
    }

    /** Ready only when connected with a service and its connection. */
    public final boolean o() {
        return a == 2 && f != null && g != null;
    }

    public final Handler p() {
        return c;
    }

    /** Hands a result, with no purchases, to the purchases listener. */
    public final void q(BillingResult billingResult) {
        listener.onPurchasesUpdated(billingResult, null);
    }

    /** Result for a task that could not run: disconnected, or timed out while connected. */
    public final BillingResult r() {
        return a == 0 || a == 3 ? BillingResults.i : BillingResults.j;
    }

    /** Runs no task: answers null, so callers report r() at once. */
    public final Future t(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** The calls made on the billing service. */
    public interface BillingService {
        Bundle r1(int apiVersion, String packageName, String sku, String type, String extra, Bundle params)
                throws RemoteException;

        Bundle j3(int apiVersion, String packageName, String sku, String type, String extra)
                throws RemoteException;
    }
}
