package k2;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's ad request under its obfuscated name; it is the same thing as
 * {@link AdRequest}.
 */
public class e_2 extends AdRequest {

    public e_2(a_2 builder) {
    }

    /** The request's builder; it holds nothing. */
    public static class a_2 {
    }
}
