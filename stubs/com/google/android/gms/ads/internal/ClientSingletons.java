package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's holder of client singletons; only its flag reader is used.
 */
public class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final Flags flags = new Flags();

    /** Reads flags; every flag is off. */
    public static class Flags {

        public Boolean get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
