package app.listeners;

import android.content.Context;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity.HamsterSpawnTask;
import com.quiz.thousand_logos.R;

/**
 * Chooses the peek animation from the stored peek count. The second counter goes on to the
 * hamster's start at 40 s.
 */
public final class HamsterSpawnRunnable implements Runnable {

    public final HamsterSpawnTask owner;

    public HamsterSpawnRunnable(HamsterSpawnTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HamsterSpawnTask task = this.owner;
        int timesPeekedOut = task.activity.gameStorage.context.getSharedPreferences("Hamster", Context.MODE_PRIVATE)
                .getInt("peeked_out", 0);

        // Checks run from the highest threshold down. 15 or more gives hamster_7 for 8000 ms, 10
        // to 14 gives hamster_6 for 5500 ms, and below 10 shows nothing.
        if (timesPeekedOut >= 15) {
            LogoGuessingExpertActivity.playPeekAnimation(task.activity, R.drawable.animation_hamster_7, 8000L);
        } else if (timesPeekedOut >= 10) {
            LogoGuessingExpertActivity.playPeekAnimation(task.activity, R.drawable.animation_hamster_6, 5500L);
        }

        // The count runs whether or not an animation was shown.
        task.activity.gameStorage.countPeekedOut(false);
    }
}
