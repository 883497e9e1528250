package r5;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Stand-in for Play in-app review's manager. A request succeeds at once; launching shows nothing.
 */
public class e_2 {

    /** Requests the review flow. */
    public Task b() {
        return new Task(new ReviewInfo());
    }

    /** Launches the review flow. */
    public Task a(Activity activity, ReviewInfo info) {
        return new Task(null);
    }
}
