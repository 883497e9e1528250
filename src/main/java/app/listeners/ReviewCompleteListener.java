/*
 * Completion callback for a review-info request: on success it shows the in-app review flow on the
 * given activity and records the first_open_second_level_normal flag in the OpenLevel preferences.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import app.base.BaseActivity;
import app.billing.GamePrefs;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final BaseActivity activity;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(BaseActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        // The flag is written false only after reviewManager.launchReviewFlow has been called.
        // When task.isSuccessful() is false, neither happens.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since Task.getResult throws for a failed
            // task. The Task returned by launchReviewFlow is not observed, so the flag is written
            // whether or not the review UI appeared.
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            new GamePrefs(activity.getApplicationContext()).putBoolean("OpenLevel", "first_open_second_level_normal", false);
        }
    }
}
