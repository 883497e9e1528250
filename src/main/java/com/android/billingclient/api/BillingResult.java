/*
 * Holds a billing response code and a debug message, and renders both as text, with the code shown
 * by its name from ResponseCodeName.BY_CODE.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.ResponseCodeMap;
import com.google.android.gms.internal.play_billing.ResponseCodeName;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        ResponseCodeMap codes = ResponseCodeName.BY_CODE;
        Integer code = responseCode;
        // Unknown codes are shown as RESPONSE_CODE_UNSPECIFIED
        return "Response Code: "
                + (!codes.containsKey(code) ? ResponseCodeName.RESPONSE_CODE_UNSPECIFIED : codes.get(code)).toString()
                + ", Debug Message: " + debugMessage;
    }
}
