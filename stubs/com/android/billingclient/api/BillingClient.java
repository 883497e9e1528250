package com.android.billingclient.api;

/**
 * Stand-in for the billing library's client type; the client itself is w1.a_2.
 */
public abstract class BillingClient {
}
