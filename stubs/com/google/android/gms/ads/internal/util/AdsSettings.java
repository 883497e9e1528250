package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for the ads SDK's stored settings, read by DispatchRunnable (type 3). The app never
 * reaches it.
 */
public class AdsSettings {
    public final Object lock = new Object();
    public boolean enabled;
    public String value;

    public void awaitLoaded() {
    }

    public void setEnabled(boolean value) {
    }

    public void setValue(String value) {
    }
}
