/*
 * Hint that costs 3 coins and fills one random open answer slot on the expert screen with its
 * letter. It then refreshes the help buttons and the money display.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

public final class RandomRevealListener implements View.OnClickListener {

    public final LogoGuessingExpertActivity activity;

    public RandomRevealListener(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(1);
        GamePrefs prefs = activity.gameStorage;
        int money = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
        prefs.setMoney(money - 3);

        int randomSlot;
        // Draws indexes 0 to 23 until it finds a slot that is visible and not yet filled.
        do {
            randomSlot = (int) (Math.random() * 24.0);
            if (activity.answerSlots[randomSlot].getVisibility() == View.VISIBLE &&
                    !activity.slotFilled[randomSlot]) {
                break;
            }
        } while (true);

        // The slot is made current and marked filled before pickLetter receives its letter from
        // getHintLetter.
        activity.selectedSlot = randomSlot;
        activity.slotFilled[randomSlot] = true;
        activity.pickLetter(activity.getHintLetter(randomSlot));
        activity.updateHelpButtons();
        activity.updateMoneyText();
    }
}
