package a4;

/**
 * Stand-in for the billing library's names of the public response codes, used to print a
 * BillingResult.
 */
public enum a_2 {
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
    public static final w q = new w();

    static {
        for (a_2 value : values()) {
            q.put(value.code, value);
        }
    }

    public final int code;

    a_2(int code) {
        this.code = code;
    }
}
