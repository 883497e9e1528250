package com.android.billingclient.api;

/**
 * Stand-in for the billing library's fixed results, with the public response codes.
 */
public final class BillingResults {
    /** BILLING_UNAVAILABLE */
    public static final BillingResult b = result(3);
    /** DEVELOPER_ERROR */
    public static final BillingResult c = result(5);
    /** DEVELOPER_ERROR */
    public static final BillingResult e = result(5);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult f = result(-2);
    /** OK */
    public static final BillingResult h = result(0);
    /** SERVICE_DISCONNECTED */
    public static final BillingResult i = result(-1);
    /** SERVICE_TIMEOUT */
    public static final BillingResult j = result(-3);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult k = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult l = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult m = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final BillingResult n = result(-2);

    private static BillingResult result(int code) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = "";
        return result;
    }
}
