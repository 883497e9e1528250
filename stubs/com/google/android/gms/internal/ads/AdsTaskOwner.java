package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (types 5 and up). The app never runs it.
 */
public class AdsTaskOwner {
    public Inner s;

    public static class Inner {
        public Task d;
    }

    public static class Task {

        public void j() {
        }
    }
}
