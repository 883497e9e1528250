package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (type 4). The app never runs it.
 */
public class AdsAction {

    public void perform() {
    }
}
