package com.android.billingclient.api;

/**
 * Stand-in for the billing library's listener told when the client's setup has finished.
 */
public interface BillingClientStateListener {

    /** Setup finished with this result. */
    void onBillingSetupFinished(BillingResult billingResult);
}
