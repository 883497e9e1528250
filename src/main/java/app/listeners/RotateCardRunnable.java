package app.listeners;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

public final class RotateCardRunnable implements Runnable {

    public final LogoGuessingNormalActivity activity;
    public final int delay;

    public RotateCardRunnable(LogoGuessingNormalActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public final void run() {
        LogoGuessingNormalActivity theInstance = this.activity;
        int delTime = this.delay;
        // The delay value is used as an angle: the image jumps to -delay and turns back to 0 in
        // 200 ms, e.g. from -90 to 0.
        theInstance.logoImage.setRotationY(-delTime);
        theInstance.logoImage.animate().rotationY(theInstance.logoImage.getRotationY() + delTime).setDuration(200L).start();
    }
}
