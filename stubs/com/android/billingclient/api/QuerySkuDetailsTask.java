package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.SkuDetailsHandler;

/**
 * Stand-in for the billing library's product-details query task. With no billing service it
 * loads nothing: the handler gets BILLING_UNAVAILABLE and no list.
 */
public final class QuerySkuDetailsTask implements Callable<Object> {
    public final SkuDetailsHandler handler;

    public QuerySkuDetailsTask(BillingClientImpl client, String productType, ArrayList<QueryProduct> products, SkuDetailsHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.handleSkuDetails(BillingResults.BILLING_UNAVAILABLE, null);
        return null;
    }
}
