package androidx.activity.result;

import app.ads.AdShowError;

/**
 * Stand-in for the ads SDK's full-screen content callback. Every callback does nothing unless
 * overridden.
 */
public abstract class c_2 {

    /** The ad was dismissed. */
    public void d() {
    }

    /** The ad failed to show. */
    public void f(AdShowError error) {
    }

    /** The ad was shown. */
    public void h() {
    }
}
