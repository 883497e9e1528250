package app.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.quiz.thousand_logos.SecondActivities.SettingsActivity;

import r5.e_2;

/**
 * Launches the review flow from the settings once the review request task reports success.
 */
public final class SettingsCallback implements OnCompleteListener {
    public final SettingsActivity activity;
    public final e_2 reviewManager;

    public SettingsCallback(SettingsActivity activity, e_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            reviewManager.a(activity, (ReviewInfo) task.getResult());
        }
    }
}
