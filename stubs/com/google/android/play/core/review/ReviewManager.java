package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play in-app review's manager. A request succeeds at once; launching shows nothing.
 */
public class ReviewManager {

    /** Requests the review flow. */
    public Task requestReviewFlow() {
        return new Task(new ReviewInfo());
    }

    /** Launches the review flow. */
    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task(null);
    }
}
