/*
 * Runs the sliding-tile puzzle of the free game, with one listener per tile holding that tile's
 * grid index. On touch it looks for an invisible neighbour, stores the press position in the
 * activity's touchStart, and on release moves the tile's image into that gap if the finger
 * travelled far enough toward it. After every release it compares the first 15 tiles with the
 * solved image list for correctLogoIndex. On a match it sets the static win flags of the normal
 * and expert screens and finishes the activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.data.LevelData;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

public final class FreeGameTouchListener implements View.OnTouchListener {

    /**
     * Shared by all tile listeners; logoViews and touchStart are single fields on it, so every
     * tile records its press in the same touchStart.
     */
    public final FreeGameActivity activity;
    /**
     * Position 0 to 15 in the 4x4 grid, counted row by row, so the cell above is index - 4 and the
     * one below is index + 4.
     */
    public final int index;

    public FreeGameTouchListener(FreeGameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 4x4 grid: the empty neighbour is 4 cells above/below or 1 cell left/right
        int emptySide = 0;
        // Checks run above, below, left, right, and the first invisible neighbour found wins;
        // emptySide stays 0 when there is none.
        if (index - 4 >= 0 && activity.logoViews[index - 4].getVisibility() == View.INVISIBLE) {
            emptySide = 1;
        } else if (index + 4 < 16 && activity.logoViews[index + 4].getVisibility() == View.INVISIBLE) {
            emptySide = 2;
        } else if (index - 1 >= 0 && activity.logoViews[index - 1].getVisibility() == View.INVISIBLE) {
            emptySide = 3;
        } else if (index + 1 < 16 && activity.logoViews[index + 1].getVisibility() == View.INVISIBLE) {
            emptySide = 4;
        }

        // A tile with no gap beside it moves nothing, but the event is still consumed.
        if (emptySide != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // touchStart stores the touch-down Y for vertical moves and X for horizontal
                    // ones; the release is measured against it.
                    activity.touchStart = (int) (emptySide == 1 || emptySide == 2 ? event.getY() : event.getX());
                    break;
                }
                // Cancel is handled like a release, so an interrupted gesture can still move the
                // tile.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (emptySide == 1) {
                        // The threshold is 40 divided by the display density, in pixels; at
                        // density 2.0 it is 20 px, so an upward drag of more than 20 px moves the
                        // tile up.
                        if (activity.touchStart - event.getY()
                                > 40.0F / activity.getResources().getDisplayMetrics().density) {
                            // The move copies the drawable into the gap and hides this tile, so
                            // this cell becomes the new gap.
                            activity.logoViews[index - 4]
                                    .setImageDrawable(activity.logoViews[index].getDrawable());
                            activity.logoViews[index - 4].setVisibility(View.VISIBLE);
                            activity.logoViews[index].setVisibility(View.INVISIBLE);
                        }
                    } else if (emptySide == 2) {
                        if (event.getY() - activity.touchStart
                                > 40.0F / activity.getResources().getDisplayMetrics().density) {
                            activity.logoViews[index + 4]
                                    .setImageDrawable(activity.logoViews[index].getDrawable());
                            activity.logoViews[index + 4].setVisibility(View.VISIBLE);
                            activity.logoViews[index].setVisibility(View.INVISIBLE);
                        }
                    } else if (emptySide == 3) {
                        if (activity.touchStart - event.getX()
                                > 40.0F / activity.getResources().getDisplayMetrics().density) {
                            activity.logoViews[index - 1]
                                    .setImageDrawable(activity.logoViews[index].getDrawable());
                            activity.logoViews[index - 1].setVisibility(View.VISIBLE);
                            activity.logoViews[index].setVisibility(View.INVISIBLE);
                        }
                    } else if (emptySide == 4) {
                        if (event.getX() - activity.touchStart
                                > 40.0F / activity.getResources().getDisplayMetrics().density) {
                            activity.logoViews[index + 1]
                                    .setImageDrawable(activity.logoViews[index].getDrawable());
                            activity.logoViews[index + 1].setVisibility(View.VISIBLE);
                            activity.logoViews[index].setVisibility(View.INVISIBLE);
                        }
                    }

                    // The solved check runs on every release, even when no tile moved.
                    boolean allMatch = true;
                    // Cell 15 is left out; TimerTickRunnable also leaves the last cell hidden when
                    // the puzzle first appears.
                    for (int d = 0; d < 15; d++) {
                        // Drawables are compared by ConstantState, so two drawables loaded from
                        // the same resource count as equal even though they are different objects.
                        if (activity.logoViews[d].getDrawable().getConstantState()
                                != activity.getDrawable(
                                LevelData.getFreeGameLogoResources(activity.correctLogoIndex)[d])
                                .getConstantState()) {
                            allMatch = false;
                            break;
                        }
                    }
                    if (allMatch) {
                        // Both result flags are static fields on other activity classes and are
                        // set before finish is called.
                        LogoGuessingNormalActivity.isWinResult = true;
                        LogoGuessingExpertActivity.freeGameWon = true;
                        activity.finish();
                        activity.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                        );
                    }
                    break;
                }
            }
        }
        // Returning true in all cases keeps this view receiving the rest of the gesture after
        // ACTION_DOWN, including ACTION_UP.
        return true;
    }
}
