/*
 * Same shape as BuyIntentCallable, but calls getBuyIntentExtraParams and forwards a caller-chosen
 * API version and an extras Bundle with the sku and type.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentExtraParamsCallable implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extras;

    /**
     * A RemoteException thrown here reaches whoever reads the Future, wrapped in an
     * ExecutionException.
     */
    @Override
    public final Object call() throws RemoteException {
        // The fifth argument is always null; the request's extra data travels only in the sixth,
        // extras.
        return client.service.getBuyIntentExtraParams(apiVersion, client.context.getPackageName(), sku, skuType, null, extras);
    }

    public BuyIntentExtraParamsCallable(BillingClientImpl billingClientImpl, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extras) {
        client = billingClientImpl;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        // The Bundle is kept by reference, so changes made to it before call() runs reach the
        // service.
        this.extras = extras;
    }
}
