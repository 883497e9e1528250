/*
 * Hint that costs 5 coins and hides up to three wrong letters among the 21 choice buttons on the
 * expert screen. It then refreshes the help buttons and the money display.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import app.util.TextUtil;

public final class HintRemoveListener implements View.OnClickListener {

    public final LogoGuessingExpertActivity activity;

    public HintRemoveListener(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(2);
        GamePrefs prefs = activity.gameStorage;
        int money = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
        prefs.setMoney(money - 5);

        String normalizedAnswer = TextUtil.stripSpaces(activity.answerName);
        boolean[] used = new boolean[21];

        // Mark letters in the answer as "used" so they won't be removed
        for (int i = 0; i < normalizedAnswer.length(); i++) {
            // Each answer character claims the first unclaimed button whose first character
            // matches, so a repeated letter, such as the two A's in an answer, protects two A
            // buttons.
            for (int j = 0; j < 21; j++) {
                if (activity.choiceLetters[j].getText().toString().substring(0, 1)
                        .equals(normalizedAnswer.substring(i, i + 1)) && !used[j]) {
                    used[j] = true;
                    break;
                }
            }
        }

        int visibleLetters = activity.countVisibleLetters();
        int neededRemovals = visibleLetters - TextUtil.letterCount(activity.answerName);
        // For example, 12 visible buttons and an 8-letter answer give 4, capped to 3. If the
        // visible count is already at or below the answer's letter count, nothing is removed.
        int howManyToRemove = Math.min(neededRemovals, 3);

        for (int removed = 0; removed < howManyToRemove; removed++) {
            int index;
            do {
                index = (int) (Math.random() * 21.0);
            } while (used[index] || activity.choiceLetters[index].getVisibility() != View.VISIBLE);
            activity.choiceLetters[index].setVisibility(View.GONE);
        }

        activity.updateHelpButtons();
        activity.updateMoneyText();
    }
}
