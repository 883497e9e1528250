package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the billing library's type of ImmutableList.CONSTANT, a value BillingManager reads
 * and never uses.
 */
public final class ImmutableListConstant {
}
