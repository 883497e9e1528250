/*
 * Returns the letter in a tapped answer slot to its choice button, closing the gap in the answer
 * if needed.
 */
package app.listeners;

import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class SlotClickListener implements View.OnClickListener {
    public final LogoGuessingExpertActivity activity;
    public final int slot;

    public SlotClickListener(LogoGuessingExpertActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        // Slots marked in slotFilled and empty slots ignore taps.
        if (activity.slotFilled[slot] || activity.answerSlots[slot].getText().equals("")) {
            return;
        }
        for (int i = 0; i < 21; i++) {
            // The first used choice with the same text is released; with duplicate letters any
            // match is equivalent. If none match, nothing changes.
            if (activity.choiceLetters[i].getText().equals(activity.answerSlots[slot].getText()) && activity.choiceUsed[i]) {
                activity.playSound(1);
                activity.choiceLetters[i].setAlpha(1.0f);
                activity.choiceUsed[i] = false;
                activity.answerSlots[slot].setText("");
                // Example: with nextEmptySlot 5, clearing slot 4 needs no shift, but clearing slot
                // 2 calls shiftSlotsLeft(2).
                if (slot != activity.nextEmptySlot - 1) {
                    activity.shiftSlotsLeft(slot);
                }
                activity.findNextEmptySlot();
                return;
            }
        }
    }
}
