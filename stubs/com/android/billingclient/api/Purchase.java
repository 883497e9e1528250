package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing library's purchase: one product bought in some quantity. The stand-in
 * client makes none; a test builds one and hands it to listeners.BillingListener.
 */
public final class Purchase {
    public final String productId;
    public final int quantity;

    public Purchase(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    /** Quantity bought. */
    public int getQuantity() {
        return quantity;
    }

    /** Product ids bought. */
    public List<String> getSkus() {
        return Collections.singletonList(productId);
    }
}
