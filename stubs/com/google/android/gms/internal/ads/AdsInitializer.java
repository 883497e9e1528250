package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK initializer checked by DispatchRunnable (type 3). The app never runs it.
 */
public class AdsInitializer {
    public Object context;
    public VersionInfo versionInfo;

    public static class VersionInfo {
        public String version;
    }
}
