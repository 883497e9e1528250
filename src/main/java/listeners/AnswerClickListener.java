package listeners;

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
        LogoGuessingNormalActivity theInstance = this.activity;
        if (theInstance.answerTexts[index].getText().toString().equals(theInstance.correctName)) {
            theInstance.isLogoAnswered = true;
            theInstance.showLogo(false);
            return;
        }
        theInstance.playSound(4);
        switch (index) {
            case 0:
                theInstance.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_a);
                break;
            case 1:
                theInstance.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_b);
                break;
            case 2:
                theInstance.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_c);
                break;
            case 3:
                theInstance.answerButtons[index].setImageResource(R.drawable.button_incorrect_answer_d);
                break;
        }
        theInstance.answerButtons[index].setEnabled(false);
        GamePrefs prefs = theInstance.gameState;
        int hp = prefs.context.getSharedPreferences("Player", 0).getInt("hp", 0) - 1;
        prefs.setHp(hp);
        theInstance.updateMoneyAndHp();
        theInstance.updateHelpButtons();
        // No hp left ends the game; the last one left offers free hp or coins for an ad.
        if (hp <= 0) {
            theInstance.setGameOverVisible(true);
        } else if (hp == 1) {
            theInstance.backgroundView.setVisibility(View.VISIBLE);
            theInstance.lastHpView.setVisibility(View.VISIBLE);
        }
    }
}
