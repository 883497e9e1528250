package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.AdsSettings;

/**
 * Stand-in for the ads SDK's registry of shared objects, read by DispatchRunnable (type 3). The app
 * never reaches it.
 */
public class AdsRegistry {
    public static AdsRegistry instance;

    public Supplier settings;
    public Checker checker;

    /** Gives the settings. */
    public static class Supplier {

        public AdsSettings get() {
            return null;
        }
    }

    public static class Checker {

        public boolean check(Object target, String value, String expected) {
            return true;
        }
    }
}
