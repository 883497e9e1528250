package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (types 5 and up). The app never runs it.
 */
public class AdsTaskOwner {
    public Inner inner;

    public static class Inner {
        public Task task;
    }

    public static class Task {

        public void run() {
        }
    }
}
