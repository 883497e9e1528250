package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's flags choosing the initialisation thread. Both are off, so
 * initialisation runs on the calling thread.
 */
public class InitializationThreadFlag {
    public static final InitializationThreadFlag ON_BACKGROUND_THREAD = new InitializationThreadFlag();
    public static final InitializationThreadFlag ON_SINGLE_BACKGROUND_THREAD = new InitializationThreadFlag();

    public Boolean get() {
        return Boolean.FALSE;
    }
}
