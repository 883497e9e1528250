package a4;

/**
 * Stand-in for the billing library's type of a4.u_2.p, a value BillingManager reads and never
 * uses.
 */
public final class h_2 {
}
