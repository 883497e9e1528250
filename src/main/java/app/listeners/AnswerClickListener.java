/*
 * Moves a tapped choice letter in the expert game into the next empty answer slot, and checks the
 * answer once index 24 is reached.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class AnswerClickListener implements View.OnClickListener {

    public final LogoGuessingExpertActivity activity;
    public final int choice;

    public AnswerClickListener(LogoGuessingExpertActivity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public final void onClick(View v) {
        // The bound test comes first, so answerSlots is never indexed at 24; a letter already used
        // or a hidden slot leaves the board unchanged.
        if (activity.nextEmptySlot < 24 && !activity.choiceUsed[choice] && activity.answerSlots[activity.nextEmptySlot].getVisibility() == View.VISIBLE) {
            activity.playSound(1);
            activity.answerSlots[activity.nextEmptySlot++].setText(activity.choiceLetters[choice].getText());
            activity.choiceUsed[choice] = true;
            activity.choiceLetters[choice].setAlpha(0.5f);
            activity.findNextEmptySlot();
        }
        // Checked even when nothing was placed, so any tap after the last slot is filled runs
        // checkAnswer again.
        if (activity.nextEmptySlot == 24) {
            activity.checkAnswer();
        }
    }
}
