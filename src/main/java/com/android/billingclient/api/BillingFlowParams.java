/*
 * Carries the settings of one purchase flow as public mutable fields with no logic or checks.
 * SubscriptionUpdateParams nests a token string and an int mode, and ProductDetailsParams is an
 * empty nested type.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.ImmutableList;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ImmutableList productDetailsParamsList;
    public ArrayList skuDetailsList;
    public boolean isOfferPersonalized;

    public static final class ProductDetailsParams { }

    public static class SubscriptionUpdateParams {
        public String oldSkuPurchaseToken;
        /**
         * Defaults to 0 until a value is assigned.
         */
        public int prorationMode = 0;
    }
}
