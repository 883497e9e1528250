package com.android.billingclient.api;

/**
 * Stand-in for the billing library's product id in a product-details query.
 */
public final class QueryProduct {
    public final String productId;

    public QueryProduct(String productId) {
        this.productId = productId;
    }
}
