package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's product details, read from their JSON.
 */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type, e.g. "inapp". */
    public String b() {
        return b.optString("type");
    }

    /** Package name, empty when absent. */
    public String c() {
        return b.optString("packageName");
    }
}
