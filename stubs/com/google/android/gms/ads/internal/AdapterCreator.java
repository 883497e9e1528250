package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's mediation adapter creator handed to the settings manager.
 */
public class AdapterCreator {
}
