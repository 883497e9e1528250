package listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

/**
 * End of the expert game's logo turn: the logo jumps to -rotationY and turns back in 200 ms.
 */
public final class RotateEndListener implements Runnable {

    public final LogoGuessingExpertActivity activity;
    public final int rotationY;

    public RotateEndListener(LogoGuessingExpertActivity activity, int rotationY) {
        this.activity = activity;
        this.rotationY = rotationY;
    }

    @Override
    public final void run() {
        activity.logoImage.setRotationY(-rotationY);
        activity.logoImage.animate().rotationY(activity.logoImage.getRotationY() + rotationY).setDuration(200L).start();
    }
}
