/*
 * Completion listener for the review request. On success it casts the task result to ReviewInfo
 * and starts the review flow on the settings activity; on failure it does nothing.
 */
package app.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.quiz.thousand_logos.SecondActivities.SettingsActivity;

/**
 * Launches the review flow from the settings once the review request task reports success.
 */
public final class SettingsCallback implements OnCompleteListener {
    public final SettingsActivity activity;
    public final ReviewManager reviewManager;

    public SettingsCallback(SettingsActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        // launchReviewFlow needs the ReviewInfo that only a successful request returns, so a
        // failed task is ignored.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
