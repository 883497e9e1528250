/*
 * Wraps one getBuyIntent call on the client's billing service as a Callable, so it can run on an
 * executor. The package name comes from the client's context at call time.
 */
package com.android.billingclient.api;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final String sku;
    public final String skuType;

    @Override
    public final Object call() throws RemoteException {
        // Always sends 3 as the first argument, where BuyIntentExtraParamsCallable passes its stored apiVersion.
        return client.service.getBuyIntent(3, client.context.getPackageName(), sku, skuType, null);
    }

    /**
     * Only stores references; nothing is checked until call() runs.
     */
    public BuyIntentCallable(BillingClientImpl billingClientImpl, String sku, String skuType) {
        client = billingClientImpl;
        this.sku = sku;
        this.skuType = skuType;
    }
}
