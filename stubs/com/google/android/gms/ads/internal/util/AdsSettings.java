package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for the ads SDK's stored settings, read by DispatchRunnable (type 3). The app never reaches it.
 */
public class AdsSettings {
    public final Object a = new Object();
    public boolean A;
    public String B;

    public void l() {
    }

    public void h(boolean value) {
    }

    public void g(String value) {
    }
}
