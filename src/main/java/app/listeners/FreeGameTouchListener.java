package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.data.LevelData;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;

/**
 * Moves the tile at index into the one INVISIBLE neighbour when swiped toward it. Always returns
 * true, so the view keeps getting the gesture's later events after ACTION_DOWN.
 */
public final class FreeGameTouchListener implements View.OnTouchListener {

    public final FreeGameActivity activity;
    public final int index;

    public FreeGameTouchListener(FreeGameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FreeGameActivity theInstance = this.activity;
        int ind = this.index;
        // 4x4 grid: the empty neighbour is 4 cells above/below or 1 cell left/right
        int flag = 0;
        if (ind - 4 >= 0 && theInstance.logoViews[ind - 4].getVisibility() == 4) {
            flag = 1;
        } else if (ind + 4 < 16 && theInstance.logoViews[ind + 4].getVisibility() == 4) {
            flag = 2;
        } else if (ind - 1 >= 0 && theInstance.logoViews[ind - 1].getVisibility() == 4) {
            flag = 3;
        } else if (ind + 1 < 16 && theInstance.logoViews[ind + 1].getVisibility() == 4) {
            flag = 4;
        }

        if (flag != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // secondsLeft stores the touch-down Y for vertical moves and X for horizontal
                    // ones; the release is measured against it.
                    theInstance.secondsLeft = (int) (flag == 1 || flag == 2 ? event.getY() : event.getX());
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (flag == 1) {
                        // The drag must exceed 40 / density pixels toward the empty cell, e.g. 20
                        // px at density 2.0; a shorter drag leaves the grid unchanged.
                        if (theInstance.secondsLeft - event.getY()
                                > 40.0F / theInstance.getResources().getDisplayMetrics().density) {
                            // The drawable is copied into the hidden cell, which is shown, and the
                            // source is hidden, so exactly one cell stays INVISIBLE.
                            theInstance.logoViews[ind - 4]
                                    .setImageDrawable(theInstance.logoViews[ind].getDrawable());
                            theInstance.logoViews[ind - 4].setVisibility(0);
                            theInstance.logoViews[ind].setVisibility(4);
                        }
                    } else if (flag == 2) {
                        if (event.getY() - theInstance.secondsLeft
                                > 40.0F / theInstance.getResources().getDisplayMetrics().density) {
                            theInstance.logoViews[ind + 4]
                                    .setImageDrawable(theInstance.logoViews[ind].getDrawable());
                            theInstance.logoViews[ind + 4].setVisibility(0);
                            theInstance.logoViews[ind].setVisibility(4);
                        }
                    } else if (flag == 3) {
                        if (theInstance.secondsLeft - event.getX()
                                > 40.0F / theInstance.getResources().getDisplayMetrics().density) {
                            theInstance.logoViews[ind - 1]
                                    .setImageDrawable(theInstance.logoViews[ind].getDrawable());
                            theInstance.logoViews[ind - 1].setVisibility(0);
                            theInstance.logoViews[ind].setVisibility(4);
                        }
                    } else if (flag == 4) {
                        if (event.getX() - theInstance.secondsLeft
                                > 40.0F / theInstance.getResources().getDisplayMetrics().density) {
                            theInstance.logoViews[ind + 1]
                                    .setImageDrawable(theInstance.logoViews[ind].getDrawable());
                            theInstance.logoViews[ind + 1].setVisibility(0);
                            theInstance.logoViews[ind].setVisibility(4);
                        }
                    }

                    // Runs on every release, even without a move, comparing constant states of
                    // cells 0 to 14 with the free-game logo pieces; cell 15 is never compared.
                    boolean allMatch = true;
                    for (int d = 0; d < 15; d++) {
                        if (theInstance.logoViews[d].getDrawable().getConstantState()
                                != theInstance.getDrawable(
                                LevelData.getFreeGameLogoResources(theInstance.correctLogoIndex)[d])
                                .getConstantState()) {
                            allMatch = false;
                            break;
                        }
                    }
                    if (allMatch) {
                        LogoGuessingNormalActivity.isWinResult = true;
                        LogoGuessingExpertActivity.freeGameWon = true;
                        theInstance.finish();
                        theInstance.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                        );
                    }
                    break;
                }
            }
        }
        return true;
    }
}
