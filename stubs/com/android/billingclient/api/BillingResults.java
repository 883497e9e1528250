package com.android.billingclient.api;

import w1.d_2;

/**
 * Stand-in for the billing library's fixed results, with the public response codes.
 */
public final class BillingResults {
    /** BILLING_UNAVAILABLE */
    public static final d_2 b = result(3);
    /** DEVELOPER_ERROR */
    public static final d_2 c = result(5);
    /** DEVELOPER_ERROR */
    public static final d_2 e = result(5);
    /** FEATURE_NOT_SUPPORTED */
    public static final d_2 f = result(-2);
    /** OK */
    public static final d_2 h = result(0);
    /** SERVICE_DISCONNECTED */
    public static final d_2 i = result(-1);
    /** SERVICE_TIMEOUT */
    public static final d_2 j = result(-3);
    /** FEATURE_NOT_SUPPORTED */
    public static final d_2 k = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final d_2 l = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final d_2 m = result(-2);
    /** FEATURE_NOT_SUPPORTED */
    public static final d_2 n = result(-2);

    private static d_2 result(int code) {
        d_2 result = new d_2();
        result.a = code;
        result.b = "";
        return result;
    }
}
