/*
 * Starts the helper hamster on the expert screen once the help count stored in the Hamster
 * preferences reaches 2. It picks a random open answer slot. It then either runs the online walk,
 * which polls through HintCheckTask until the image is near targetY and the hint is shown, or
 * prepares the offline walk. After either walk the help count is advanced through countHelp. The
 * second counter is stopped whether or not the hamster appeared.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity.HamsterSpawnTask;
import com.quiz.thousand_logos.R;
import app.util.TextUtil;

import java.util.Timer;

public final class HamsterStartRunnable implements Runnable {

    public final HamsterSpawnTask owner;

    public HamsterStartRunnable(HamsterSpawnTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HamsterSpawnTask task = this.owner;
        int helpCount = task.activity.gameStorage.context
                .getSharedPreferences("Hamster", Context.MODE_PRIVATE)
                .getInt("help", 0);

        if (helpCount >= 2) {
            LogoGuessingExpertActivity activity = task.activity;
            String answerName = TextUtil.stripSpaces(activity.answerName);

            // Connected or still connecting counts as online; a null active network, which the
            // platform returns when there is no network, means offline, and that sets animType 3
            // instead of 0.
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isOnline = false;
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                isOnline = true;
            }

            if (isOnline) {
                activity.animType = 0;
            } else {
                activity.animType = 3;
            }

            // Pick a random visible and unfilled slot
            int randomSlot;
            // Draws indexes 0 to 23 until it hits a slot that is visible and not yet filled, and
            // records that slot as selectedSlot.
            do {
                randomSlot = (int) (Math.random() * 24.0);
                if (activity.answerSlots[randomSlot].getVisibility() == View.VISIBLE && !activity.slotFilled[randomSlot]) {
                    activity.selectedSlot = randomSlot;
                    break;
                }
            } while (true);

            int animType = activity.animType;
            if (animType != 0) {
                if (animType == 3) {
                    // Offline animation
                    activity.prepareHamster();
                    activity.animImage.setImageResource(R.drawable.animation_hamster_2);
                    activity.peekAnimation = (AnimationDrawable) activity.animImage.getDrawable();

                    int endX = activity.targetX + 400;
                    int screenWidth = activity.getDefaultDisplay().getWidth();
                    // The duration scales with the distance: for example, targetX 680 gives endX
                    // 1080, and on a 1080-pixel-wide display that is 1080 * 3000 / 1080 = 3000 ms.
                    // The multiplication is done in long.
                    long duration = endX * 3000L / screenWidth;

                    activity.animImage.animate()
                            .translationX(activity.targetX)
                            .translationY(activity.targetY)
                            .setDuration(duration)
                            .setInterpolator(new LinearInterpolator())
                            .withStartAction(new StartAnimationRunnable(activity))
                            .withEndAction(new RestartHamsterRunnable(activity));
                }
            } else {
                // Online animation
                activity.prepareHamster();
                activity.animImage.setImageResource(R.drawable.animation_hamster_1);
                activity.peekAnimation = (AnimationDrawable) activity.animImage.getDrawable();

                activity.animImage.animate()
                        .translationX(activity.animTargetX)
                        .translationY(activity.animTargetY)
                        .setDuration(25000L)
                        .setInterpolator(new LinearInterpolator())
                        .withStartAction(new StartHamsterRunnable(activity))
                        .withEndAction(new StopHamsterRunnable(activity))
                        .start();

                Timer hintTimer = new Timer();
                // Polls every 100 ms after a 100 ms delay. The timer is passed in so the task can
                // cancel it once the image is within 10 dp of targetY, and the stripped answer is
                // the text it reveals.
                hintTimer.schedule(new HintCheckTask(activity, answerName, hintTimer), 100L, 100L);
            }

            task.activity.gameStorage.countHelp(false);
        }
        task.activity.stopSecondCounter();
    }
}
