package com.google.android.gms.ads.internal;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag registry. No flag is set.
 */
public class AdFlags {
    /** The flag for initialising off the calling thread. */
    public static final Object OFF_THREAD_INITIALIZATION = new Object();

    /** Loads the flags; there are none to load. */
    public static void load(Context context) {
    }
}
