package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the billing library's names of the public response codes, used to print a
 * BillingResult.
 */
public enum ResponseCodeName {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    /** Each name keyed by its code. */
    public static final ResponseCodeMap BY_CODE = new ResponseCodeMap();

    static {
        for (ResponseCodeName value : values()) {
            BY_CODE.put(value.code, value);
        }
    }

    public final int code;

    ResponseCodeName(int code) {
        this.code = code;
    }
}
