package listeners;

import android.content.Context;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.R;

import app.billing.GamePrefs;

/**
 * One of the four answer buttons of the normal game. The right name solves the logo; a wrong one
 * marks the button, disables it and costs one hp.
 */
public final class AnswerClickListener implements View.OnClickListener {

    public final LogoGuessingNormalActivity activity;
    public final int index;

    public AnswerClickListener(LogoGuessingNormalActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (activity.answerTexts[index].getText().toString().equals(activity.correctName)) {
            activity.isLogoAnswered = true;
            activity.onLogoSolved(false);
            return;
        }
        activity.playSound(4);
        switch (index) {
            case 0:
                activity.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_a);
                break;
            case 1:
                activity.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_b);
                break;
            case 2:
                activity.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_c);
                break;
            case 3:
                activity.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_d);
                break;
        }
        activity.answerButtons[index].setEnabled(false);
        GamePrefs prefs = activity.gameState;
        int hp = prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) - 1;
        prefs.setHp(hp);
        activity.updateMoneyAndHp();
        activity.updateHelpButtons();
        // No hp left ends the game; the last one left offers free hp or coins for an ad.
        if (hp <= 0) {
            activity.setGameOverVisible(true);
        } else if (hp == 1) {
            activity.backgroundView.setVisibility(View.VISIBLE);
            activity.lastHpView.setVisibility(View.VISIBLE);
        }
    }
}
