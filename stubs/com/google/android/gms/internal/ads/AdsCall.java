package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (type 2). The app never runs it.
 */
public class AdsCall {

    public void perform() {
    }
}
