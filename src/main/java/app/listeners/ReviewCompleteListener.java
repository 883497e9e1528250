package app.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

import r5.e_2;
import u5.a_2;
import u5.o_2;

/**
 * Launches the review flow once the review request task reports back.
 */
public final class ReviewCompleteListener implements a_2 {
    public final LogoGuessingNormalActivity activity;
    public final e_2 reviewManager;

    public ReviewCompleteListener(LogoGuessingNormalActivity activity, e_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void b(o_2 task) {
        LogoGuessingNormalActivity activity = this.activity;
        e_2 reviewManager = this.reviewManager;
        // The flag is written false only after reviewManager.a has been called. When task.c() is
        // false, neither happens.
        if (task.c()) {
            // The cast fails if the task result is not a ReviewInfo.
            reviewManager.a(activity, (ReviewInfo) task.b());
            activity.gameStorage.saveBoolean("OpenLevel", "first_open_second_level_normal", false);
        }
    }
}
