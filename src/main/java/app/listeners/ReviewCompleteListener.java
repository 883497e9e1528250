package app.listeners;

import com.google.android.play.core.review.ReviewInfo;
import app.base.BaseActivity;
import app.billing.GamePrefs;

import r5.e_2;
import u5.a_2;
import u5.o_2;

/**
 * Launches the review flow once the review request task reports back.
 */
public final class ReviewCompleteListener implements a_2 {
    public final BaseActivity activity;
    public final e_2 reviewManager;

    public ReviewCompleteListener(BaseActivity activity, e_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void b(o_2 task) {
        // The flag is written false only after reviewManager.a has been called. When task.c() is
        // false, neither happens.
        if (task.c()) {
            // The cast fails if the task result is not a ReviewInfo.
            reviewManager.a(activity, (ReviewInfo) task.b());
            new GamePrefs(activity.getApplicationContext()).putBoolean2("OpenLevel", "first_open_second_level_normal", false);
        }
    }
}
