package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

/**
 * Stand-in for the billing library's map from a response code to its ResponseCodeName.
 */
public final class ResponseCodeMap extends HashMap<Integer, ResponseCodeName> {
}
