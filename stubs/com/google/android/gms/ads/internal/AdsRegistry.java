package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's registry of shared objects, read by DispatchRunnable (type 3). The app
 * never reaches it.
 */
public class AdsRegistry {
    public static AdsRegistry instance;

    public Supplier settings;
    public Checker checker;

    /** Gives the settings (AdsSettings). */
    public static class Supplier {

        public Object get() {
            return null;
        }
    }

    public static class Checker {

        public boolean check(Object target, String value, String expected) {
            return true;
        }
    }
}
