package com.android.billingclient.api;

/**
 * Stand-in for the billing library's client type; the client itself is BillingClientImpl.
 */
public abstract class BillingClient {
}
