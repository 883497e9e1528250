package com.android.billingclient.api;

/**
 * Pairs a numeric response code with a debug message, and toString renders both.
 */
public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        a4.w codes = a4.a_2.q;
        Integer code = responseCode;
        // Unknown codes are shown as RESPONSE_CODE_UNSPECIFIED
        return "Response Code: "
                + (!codes.containsKey(code) ? a4.a_2.RESPONSE_CODE_UNSPECIFIED : (a4.a_2) codes.get(code)).toString()
                + ", Debug Message: " + debugMessage;
    }
}
