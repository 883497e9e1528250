/*
 * Holds only a purchase token, in a public mutable field.
 */
package com.android.billingclient.api;

public final class ConsumeParams {
    public String purchaseToken;
}
