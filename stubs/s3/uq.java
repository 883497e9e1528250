package s3;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag registry. No flag is set.
 */
public class uq {
    /** The flag for initialising off the calling thread. */
    public static final Object S7 = new Object();

    /** Loads the flags; there are none to load. */
    public static void c(Context context) {
    }
}
