package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's registry of shared objects, read by DispatchRunnable (type 3). The app never
 * reaches it.
 */
public class AdsRegistry {
    public static AdsRegistry C;

    public Supplier g;
    public Checker m;

    /** Gives the settings (AdsSettings). */
    public static class Supplier {

        public Object c() {
            return null;
        }
    }

    public static class Checker {

        public boolean f(Object target, String value, String expected) {
            return true;
        }
    }
}
