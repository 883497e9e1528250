package t2;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's full-screen ad load callback (interstitial and rewarded).
 */
public abstract class b_2 {

    /** The load failed. */
    public abstract void e(LoadAdError error);

    /** The ad loaded. */
    public abstract void g(Object ad);
}
