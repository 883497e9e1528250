package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request. It carries nothing, as no ad is fetched.
 */
public class AdRequest {

    protected AdRequest() {
    }

    /** Builds an empty request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
