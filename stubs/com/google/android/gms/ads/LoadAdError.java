package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error. No load fails here, so it is never made.
 */
public class LoadAdError {
}
