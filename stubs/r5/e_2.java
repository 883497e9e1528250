package r5;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import u5.o_2;

/**
 * Stand-in for Play in-app review's manager. A request succeeds at once; launching shows nothing.
 */
public class e_2 {

    /** Requests the review flow. */
    public o_2 b() {
        return new o_2(new ReviewInfo());
    }

    /** Launches the review flow. */
    public o_2 a(Activity activity, ReviewInfo info) {
        return new o_2(null);
    }
}
