package com.android.billingclient.api;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentExtraParamsCallable implements Callable {
    public final BillingClientImpl a;
    public final int b;
    public final String c;
    public final String d;
    public final Bundle e;

    /**
     * A RemoteException thrown here reaches whoever reads the Future, wrapped in an
     * ExecutionException.
     */
    @Override
    public final Object call() throws RemoteException {
        return a.f.r1(b, a.e.getPackageName(), c, d, null, e);
    }

    public BuyIntentExtraParamsCallable(BillingClientImpl billingClientImpl, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extras) {
        a = billingClientImpl;
        this.b = apiVersion;
        this.c = sku;
        this.d = skuType;
        this.e = extras;
    }
}
