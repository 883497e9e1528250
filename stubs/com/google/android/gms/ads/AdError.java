package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's error given when a full-screen ad fails to show.
 */
public class AdError {
}
