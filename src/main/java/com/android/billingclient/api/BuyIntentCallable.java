package com.android.billingclient.api;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl a;
    public final String b;
    public final String c;

    @Override
    public final Object call() throws RemoteException {
        // Always sends 3 as the first argument, where BuyIntentExtraParamsCallable passes its stored b.
        return a.f.j3(3, a.e.getPackageName(), b, c, null);
    }

    public BuyIntentCallable(BillingClientImpl billingClientImpl, String sku, String skuType) {
        a = billingClientImpl;
        this.b = sku;
        this.c = skuType;
    }
}
