package listeners;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * Shows the peeking hamster of the normal game; NormalHamsterTask hides it later. The resource
 * must be an animation-list.
 */
public final class HamsterAnimationRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int animationRes;

    public HamsterAnimationRunnable(LogoGuessingNormalActivity activity, int animationRes) {
        this.activity = activity;
        this.animationRes = animationRes;
    }

    @Override
    public final void run() {
        activity.peekedOutImage.setVisibility(View.VISIBLE);
        activity.peekedOutImage.setImageResource(animationRes);
        activity.hamsterAnimation = (AnimationDrawable) activity.peekedOutImage.getDrawable();
        activity.hamsterAnimation.start();
    }
}
