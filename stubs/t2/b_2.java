package t2;

import k2.i;

/**
 * Stand-in for the ads SDK's full-screen ad load callback (interstitial and rewarded).
 */
public abstract class b_2 {

    /** The load failed. */
    public abstract void e(i error);

    /** The ad loaded. */
    public abstract void g(Object ad);
}
