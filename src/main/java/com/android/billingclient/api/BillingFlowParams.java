package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public a4.u_2 productDetailsParamsList;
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
