/*
 * Reveals the whole expert answer. It passes the Player prefs, key money, default 0 and delta -20
 * to getIntPlus and stores the result with setMoney. It then fills the hint letters, marks the
 * logo solved, refreshes the buttons and the balance, and resets the timer.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import app.util.PrefsUtil;

public final class ExpertResetClickListener implements View.OnClickListener {
    public final LogoGuessingExpertActivity activity;

    public ExpertResetClickListener(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playSound(1);
        // costs 20 money
        activity.gameStorage.setMoney(PrefsUtil.getIntPlus(activity.gameStorage.context, "Player", Context.MODE_PRIVATE, "money", 0, -20));
        // All 24 slots are visited; hidden slots keep their text and only visible ones receive
        // getHintLetter.
        for (int i = 0; i < 24; i++) {
            if (activity.answerSlots[i].getVisibility() == View.VISIBLE) {
                activity.answerSlots[i].setText(activity.getHintLetter(i));
            }
        }
        activity.onLogoSolved(true);
        activity.updateHelpButtons();
        activity.updateMoneyText();
        activity.secondsElapsed = 0;
    }
}
