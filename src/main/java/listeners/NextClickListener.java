package listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * The normal game's next arrow: swipes forward to the next unsolved logo, the mirror of the
 * previous arrow (FreeGameClickListener's normal case).
 */
public final class NextClickListener implements View.OnClickListener {

    public final LogoGuessingNormalActivity activity;
    public final int action;

    public NextClickListener(LogoGuessingNormalActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(1);
        activity.swipeLogo(activity.initialX, -90, -2000, 2);
    }
}
