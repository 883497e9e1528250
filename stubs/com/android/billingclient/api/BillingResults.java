/*
 * Builds each fixed result once, as a BillingResult carrying only a response code and an empty
 * debug message, so several names share one code (five for developer error, minus two for feature
 * not supported).
 */
package com.android.billingclient.api;

/**
 * Stand-in for the billing library's fixed results, with the public response codes.
 */
public final class BillingResults {
    /** BILLING_UNAVAILABLE */
    public static final BillingResult BILLING_UNAVAILABLE = result(3);
    /** DEVELOPER_ERROR */
    public static final BillingResult CLIENT_CONNECTING = result(5);
    /** DEVELOPER_ERROR */
    public static final BillingResult EMPTY_SKU_TYPE = result(5);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = result(-2);
    /** OK */
    public static final BillingResult OK = result(0);
    /** SERVICE_DISCONNECTED */
    public static final BillingResult SERVICE_DISCONNECTED = result(-1);
    /** SERVICE_TIMEOUT */
    public static final BillingResult SERVICE_TIMEOUT = result(-3);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = result(-2);

    private static BillingResult result(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = "";
        return result;
    }
}
