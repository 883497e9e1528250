package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public a4.u_2 e;
    public ArrayList f;
    public boolean g;

    public static final class ProductDetailsParams { }

    public static class SubscriptionUpdateParams {
        public String a;
        /**
         * Defaults to 0 until a value is assigned.
         */
        public int b = 0;
    }
}
