package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's product details, read from their JSON.
 */
public final class SkuDetails {
    public final JSONObject parsedJson;

    public SkuDetails(String json) throws JSONException {
        parsedJson = new JSONObject(json);
    }

    /** Product id. */
    public String getSku() {
        return parsedJson.optString("productId");
    }

    /** Product type, e.g. "inapp". */
    public String getType() {
        return parsedJson.optString("type");
    }

    /** Package name, empty when absent. */
    public String getPackageName() {
        return parsedJson.optString("packageName");
    }
}
