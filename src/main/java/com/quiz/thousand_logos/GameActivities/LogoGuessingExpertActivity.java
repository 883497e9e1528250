/*
 * Runs one screen of the expert logo quiz: a hidden logo image, the uppercased name laid out as up
 * to 24 answer cells in rows of eight, and up to 21 choice letters to fill them. Listener objects
 * receive this activity and call its public methods. onLetterSelected finds a source for a letter
 * and applySelectedLetter places it. Once no empty visible cell remains, checkAnswer compares the
 * cells with the normalized name and onLogoSolved pays rewards. setupRound rebuilds the shared
 * board arrays for each logo from letters saved in SharedPreferences, after onCreate has bound
 * views and loaded the JSON; onResume starts the timers that onPause stops.
 */
package com.quiz.thousand_logos.GameActivities;

import images.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quiz.thousand_logos.R;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import base.BaseActivity;

import listeners.FirstOpenListener;

import animation.RotationEndAction;

import handlers.ButtonClickListener;
import handlers.CellClickListener;
import handlers.GameTimerTask;
import handlers.InterstitialCallback;
import handlers.MoveEndAction;
import handlers.PanelMoveEnd;
import handlers.RewardedAdCallback;

import data.GameDataStore;
import data.LogosLoader;
import data.SoundManager;
import data.WordUtils;

import levels.LevelData;
import levels.LevelThresholds;
import levels.ResourceIds;

import java.util.Arrays;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every listener, timer task, ad callback and end action created here is given this activity
 * instance, and the fields and methods it touches are public.
 */
public class LogoGuessingExpertActivity extends BaseActivity {
    /**
     * Zero-based level index, read from the "current_level" extra. It also names the
     * SharedPreferences group "Level"+currentLevel that holds per-logo flags and saved letters.
     */
    public int currentLevel;
    /**
     * Index of the logo within currentLevel. It is added to the summed logo counts of earlier
     * levels to find the logo's entry in logosArray.
     */
    public int currentLogo;

    /**
     * All views below are bound in onCreate, and every other method assumes that binding has
     * already happened.
     */
    public ImageView logoImage, rewardIcon, homeButton, hintButton, extraHintButton, hamsterImage,
            shopButton, coinsButton, bonusButton, revealButton, soundButton, helpButton,
            prevLogoButton, nextLogoButton, flyingHamster, peekingHamster, hamsterStatusView;

    public TextView moneyText, hintText, levelTitle;

    public View gamePanel, answerRow, skipButton, hintPanel, fullHintButton, storeButton, skipLogoButton,
            rewardPanel, rewardBadge, boardView, levelIcon, revealHintButton, letterHintButton,
            levelUpBadge;


    /**
     * Store for money, hp, scores and per-logo flags, obtained in onCreate.
     */
    public GameDataStore gameData;
    /**
     * The "logos" array of the loaded JSON; its entries carry "name" and "hint_ENG" and are
     * ordered level by level. It stays null if the JSON fails to parse.
     */
    public JSONArray logosArray;
    /**
     * elapseTimer restarts at 0 with each clock and secondsLeft starts at 30 for a countdown. The
     * arc, flight and ground values are written by prepareFlight. selectedCell is the answer cell
     * being filled, and nextEmptyCell is the first empty visible cell, or 24 when none is left.
     * touchStartX holds the x where a swipe began.
     */
    public int elapseTimer, selectedLetterId, secondsLeft,
            rewardVariant = 0, arcX, arcY, flightStartX, flightStartY, flightEndX,
            groundY, flightType, selectedCell, nextEmptyCell, boardStartX, touchStartX = 0;
    public String logoName, selectedLetter;

    /**
     * Answer cells in three rows of eight. Cells 7, 15 and 23 sit inside a FrameLayout and are
     * hidden when a word wraps into the next row.
     */
    public final TextView[] letterCells = new TextView[24];


    /**
     * Choice letters, seven per row, filled from WordUtils.withFillers; a used letter is dimmed to
     * half alpha.
     */
    public final TextView[] letters = new TextView[21];
    /**
     * One wrap marker per row, shown by buildAnswerCells when a word continues onto the next row.
     */
    public final ImageView[] dot = new ImageView[3];

    /**
     * clockTimer counts elapsed time, and countdownTimer runs only for logos not yet marked
     * see_logo. Both run GameTimerTask on java.util.Timer threads and are cancelled and nulled
     * when stopped.
     */
    public Timer clockTimer, countdownTimer;

    /**
     * Static, so the flags are shared by every instance of this activity. They are cleared in
     * onCreate and consumed once in onResume.
     */
    public static boolean hpRewardPending = false;
    public static boolean bonusRewardPending = false;

    public RewardedAd rewardedAd;
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * When true, a logo marked see_logo is paid like an unseen one, with 2 coins instead of 1.
     */
    public boolean extraRewardUsed;

    /**
     * choiceUsed[j] means choice letter j has been placed, and cellFilled[i] means answer cell i
     * holds a placed letter. Both are rebuilt per logo: cellFilled by buildAnswerCells and
     * choiceUsed by setupRound.
     */
    public boolean[] choiceUsed;
    public boolean[] cellFilled;

    public SoundManager soundManager;
    /**
     * Frame animation of the peeking hamster. peekHamster sets it, and stopAnimations stops and
     * drops it.
     */
    public AnimationDrawable peekAnimation;

    /**
     * Hides the skip button and both hamsters and loads the hidden version of the current logo;
     * onLogoSolved later swaps in the revealed image.
     */
    public final void resetLogoView() {
        skipButton.setVisibility(View.GONE);
        flyingHamster.setVisibility(View.GONE);
        peekingHamster.setVisibility(View.GONE);
        ImageLoader.with(getApplicationContext()).load(LevelData.hiddenUrl(currentLevel, currentLogo)).into(logoImage);
    }

    /**
     * Converts dp to pixels, truncating the result: at density 2.75, dp(2) is 5 and dp(4) is 11.
     */
    public final int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * Sizes square cells so that type/3 of them fill the screen width minus the padding on both
     * sides: 24 gives 8 per row and 21 gives 7.
     */
    public final LinearLayout.LayoutParams cellLayoutParams(int type) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenPadding = dp(getResources().getInteger(R.integer.screen_padding));
        int availableWidth = screenWidth - (screenPadding * 2);

        // Example at density 2 with a padding of 16 dp on a 720 px screen: 720 - 64 = 656, divided
        // by 8 is 82, and minus dp(4) = 8 gives 74 px. The 4 px margins on each side bring each
        // slot back to 82.
        int cellSize = (availableWidth / (type / 3)) - dp(4);

        LinearLayout.LayoutParams cellparams = new LinearLayout.LayoutParams(cellSize, cellSize);
        cellparams.setMargins(dp(2), dp(2), dp(2), dp(2));
        return cellparams;
    }

    /**
     * Makes one answer cell visible per letter of logo, walking i over the characters and j over
     * the cells. A space or hyphen hides the rest of the current row, so the next word starts at
     * the next multiple of 8. If a letter lands on a row's eighth cell and the word continues past
     * it, that cell is hidden, the row marker is shown and the letter moves to the next row's
     * first cell. Example: "ABCDEFGHIJ" uses cells 0 to 6 and 8 to 10 with dot[0] shown, and "COCA
     * COLA" uses cells 0 to 3 and 8 to 11.
     */
    public final void buildAnswerCells(String logo) {

        int i = 0;
        int j = 0;
        while (i < logo.length()) {
            if (j != 0 && (j + 1) % 8 == 0
                    && i < logo.length()
                    && logo.charAt(i) != ' ' && logo.charAt(i) != '-'
                    && i + 1 < logo.length()
                    && logo.charAt(i + 1) != ' ' && logo.charAt(i + 1) != '-') {

                letterCells[j].setVisibility(View.GONE);
                // j/7 maps the eighth cells 7, 15 and 23 to rows 1, 2 and 3, so dotIndex is 0, 1
                // or 2.
                int row = (j) / 7;
                int dotIndex = row - 1;

                dot[dotIndex].setVisibility(View.VISIBLE);

                j++;
                letterCells[j].setVisibility(View.VISIBLE);

            } else if (i >= logo.length() || (logo.charAt(i) == ' ' || logo.charAt(i) == '-')) {
                letterCells[j].setVisibility(View.GONE);
                // Hides cells until j reaches the next row start. The j-- after the loop cancels
                // the j++ at the end of the outer loop, so the next character lands exactly on
                // that start.
                while (j % 8 != 0) {
                    letterCells[j].setVisibility(View.GONE);
                    j++;
                }
                j--;
            } else {
                letterCells[j].setVisibility(View.VISIBLE);
            }
            i++;
            j++;
        }
        // Fresh fill flags for the new layout, so any earlier placement state is dropped.
        cellFilled = new boolean[24];
    }

    /**
     * Slides the board and the game panel by slide pixels and turns the logo by rotate degrees,
     * all over 200 ms. Each animation hands startX to its own end action, and the board's end
     * action also gets position.
     */
    public final void animateBoardSlide(int startX, int rotate, int slide, int position) {
        boardView.animate()
                .translationX(boardView.getTranslationX() + slide)
                .setDuration(200)
                .withEndAction(new MoveEndAction(this, startX, slide, position, 0))
                .start();
        gamePanel.animate()
                .translationX(gamePanel.getTranslationX() + slide)
                .setDuration(200)
                .withEndAction(new PanelMoveEnd(this, startX, slide))
                .start();

        logoImage.animate()
                .rotationY(logoImage.getRotationY() + rotate)
                .setDuration(200)
                .withEndAction(new RotationEndAction(rotate, 3, this))
                .start();
    }

    /**
     * With isBonus true, the 1 or 2 coin solve reward is skipped and the bonus status images are
     * chosen.
     */
    public final void onLogoSolved(boolean isBonus) {

        playSoundEffect(3);

        ImageLoader.with(getApplicationContext()).load(LevelData.revealedUrl(currentLevel, currentLogo)).into(logoImage);

        // Requests a new rewarded ad only when none is held.
        if (rewardedAd == null) loadRewardedAd();

        if (!gameData.getBoolean("AD", "no_ad")) {
            adView.loadAd(new AdRequest.Builder().build());

        }
        // Persists the solve and arms the bonus flag; the bonus branch below may clear that flag
        // again.
        gameData.markLogoDone(currentLevel, currentLogo);
        gameData.setBonusReady(true);
        // Stops the countdown directly rather than through cancelCountdown, which would also call
        // gameData.resetLogo on the logo just solved.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        stopClock();
        stopAnimations();

        if (!isBonus) {
            // A logo marked see_logo pays 1 coin unless extraRewardUsed is set; every other solve
            // pays 2.
            if (gameData.getBoolean("Level" + currentLevel,
                    "see_logo" + currentLogo) && !extraRewardUsed) {
                gameData.setMoney(gameData.getInt("Player", "money") + 1);
                rewardIcon.setImageResource(R.drawable.coin2);
            } else {
                gameData.setMoney(gameData.getInt("Player", "money") + 2);
                rewardIcon.setImageResource(R.drawable.coin5);
            }
        }
        // checkLevelUp(1) matches when some threshold is exactly one above the stored
        // guessed_logos count; it then shows the level-up badge and disables the previous-logo
        // button. Otherwise, a value of 30 or more under "Bonus"/"bonus" shows the bonus panel,
        // pays 10 coins and clears the bonus-ready flag.
        if (checkLevelUp(1)) {
            rewardPanel.setVisibility(View.VISIBLE);
            levelUpBadge.setVisibility(View.VISIBLE);
            prevLogoButton.setEnabled(false);
        } else if (gameData.getInt("Bonus", "bonus") >= 30) {
            rewardPanel.setVisibility(View.VISIBLE);
            rewardBadge.setVisibility(View.VISIBLE);
            nextLogoButton.setVisibility(View.GONE);
            bonusButton.setVisibility(View.VISIBLE);
            rewardBadge.setBackground(getDrawable(R.drawable.progress_bar));
            rewardIcon.setImageResource(R.drawable.lightning_bonus);
            gameData.setMoney(gameData.getInt("Player", "money") + 10);
            gameData.setBonusReady(false);
        }
        // checkLevelUp(0) matches an exact threshold hit and pays 1 hp. Every call that matches
        // also logs a level_up event.
        boolean newLevel = checkLevelUp(0);
        if (newLevel) {
            gameData.setHp(gameData.getInt("Player", "hp") + 1);
        }
        // Picks one of six status images: level-up or not, crossed with bonus, seen-category or
        // plain solve. Showing hamsterStatusView also blocks onLetterSelected and keeps onResume
        // from rebuilding the round.
        if (!newLevel) {
            gamePanel.setVisibility(View.INVISIBLE);
            if (isBonus) {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_see_bonus);
            } else if (gameData.getBoolean("Level" + currentLevel,
                    "see_logo" + currentLogo)) {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_see_no_bonus);
            } else {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_normal);
            }
        } else {
            gamePanel.setVisibility(View.INVISIBLE);
            if (isBonus) {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_up_bonus);
            } else if (gameData.getBoolean("Level" + currentLevel,
                    "see_logo" + currentLogo)) {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_up_see_no_bonus);
            } else {
                hamsterStatusView.setVisibility(View.VISIBLE);
                hamsterStatusView.setImageResource(R.drawable.ham_level_up);
            }
        }

        // Hides the hint panel, then recomputes the hint buttons and the money label from the new
        // balance.
        setHintPanelVisible(false);


        updateButtons();
        refreshMoney();

        // Vibrates for 200 ms only when the vibration setting is on and the device has a vibrator.
        if (gameData.getBoolean("Settings", "vibration")) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v.hasVibrator()) {
                v.vibrate(200);
            }
        }
        // Counts solves since the last peek (peekHamster resets this counter to 0) and bumps the
        // help counter. setAdShown(true) is the counterpart of the setAdShown(false) call made in
        // selectLogo after an interstitial is shown.
        gameData.setInt(gameData.getInt("Hamster", "peeked_out") + 1,
                "Hamster", "peeked_out");
        gameData.setAdShown(true);
        gameData.setInt(gameData.getInt("Hamster", "help") + 1,
                "Hamster", "help");
    }

    /**
     * Requests a rewarded ad; the result goes to RewardedAdCallback together with this activity.
     */
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getApplication(), getString(R.string.rewarded_ad_id), adRequest, new RewardedAdCallback(this, 0));
    }

    /**
     * Toggles the hint panel and its three buttons together. INVISIBLE rather than GONE keeps
     * their space in the layout.
     */
    public final void setHintPanelVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        hintPanel.setVisibility(visibility);
        letterHintButton.setVisibility(visibility);
        revealHintButton.setVisibility(visibility);
        fullHintButton.setVisibility(visibility);
    }

    /**
     * Concatenates the text of visible cells only, so hidden separator and wrap cells add nothing,
     * and compares it with the normalized name. A match solves the logo; a mismatch only plays
     * sound 4 and leaves the letters in place.
     */
    public final void checkAnswer() {
        StringBuilder resultBuilder = new StringBuilder();

        for (int i = 0; i < 24; i++) {
            if (letterCells[i].getVisibility() == View.VISIBLE) {
                resultBuilder.append(letterCells[i].getText());
            }
        }

        String result = resultBuilder.toString();

        if (WordUtils.normalize(logoName).equals(result)) {
            onLogoSolved(false);
        } else {
            playSoundEffect(4);
        }
    }

    /**
     * Returns the expected character for answer cell index. Counting the visible cells before it
     * gives the cell's position in the normalized name. Example: with cells 0 to 3 and 8 to 11
     * visible, index 9 counts 5 visible cells, so the character at position 5 is returned.
     */
    public final String getAnswerChar(int index) {
        int target = 0, actualLetters = 0;
        String expected;
        while (target < index && actualLetters < WordUtils.normalize(logoName).length()) {
            if (letterCells[target].getVisibility() == View.VISIBLE) actualLetters++;
            target++;
        }
        expected = WordUtils.normalize(logoName).substring(actualLetters, actualLetters + 1);
        return expected;
    }

    /**
     * Called with the letter chosen for selectedCell. The string "null" is the default stored for
     * an empty slot and is ignored, as is any tap while the status view shows a solved logo.
     */
    public final void onLetterSelected(String letter) {
        selectedLetter = letter;

        if (letter.equals("null")) return;

        if (hamsterStatusView.getVisibility() == View.VISIBLE) return;

        // === Clean previously selected letter in choice row ===
        for (int j = 0; j < 21; j++) {
            // Before the cell is overwritten, the choice letter matching its current text goes
            // back to the pool: the first used match is unmarked and set back to full alpha.
            if (letters[j].getText().equals(letterCells[selectedCell].getText())) {
                if (choiceUsed[j]) {
                    choiceUsed[j] = false;
                    letters[j].setAlpha(1f);
                    break;
                }
            }
        }

        // === Save selected logo_symbols ===
        gameData.context.getSharedPreferences("Level" + currentLevel, Context.MODE_PRIVATE).edit()
                .putString("logo" + currentLogo + "_symbol" + selectedCell, selectedLetter).apply();

        // === Choose available symbol ===
        int fromMode = 0;


        // The letter has already been saved under "logo<n>_symbol<cell>" in the level's
        // preferences before this search. The source is sought first among visible, unused choice
        // letters; a match gives mode 1, with selectedLetterId as the choice index.
        for (int i = 0; i < 21; i++) {
            if (letters[i].getVisibility() == View.VISIBLE
                    && letters[i].getText().equals(selectedLetter)
                    && !choiceUsed[i]) {
                fromMode = 1;
                selectedLetterId = i;
                break;
            }
        }

        // Failing that, the source may be an answer cell that shows the letter but is not filled;
        // a match gives mode 2, with selectedLetterId as the cell index.
        if (fromMode == 0) {
            for (int i = 0; i < 24; i++) {
                if (letterCells[i].getText() != ""
                        && letterCells[i].getText().equals(selectedLetter)
                        && !cellFilled[i]) {
                    fromMode = fromMode == 0 ? 2 : 1;
                    selectedLetterId = i;
                    break;
                }
            }
        }

        // With no source found, nothing is placed.
        if (fromMode == 0) return;

        // === Apply selected symbol ===
        applySelectedLetter(fromMode);
    }

    /**
     * Places selectedLetter in selectedCell with the filled style, then consumes its source. Mode
     * 1 dims the choice letter. Mode 2 removes the letter from the source cell, either by clearing
     * it when it sits just before nextEmptyCell or by shifting the unfilled cells' text one slot
     * toward the source.
     */
    public final void applySelectedLetter(int mode) {
        cellFilled[selectedCell] = true;

        letterCells[selectedCell].setText(selectedLetter);
        letterCells[selectedCell].setBackground(getDrawable(R.drawable.explosion_normal));
        letterCells[selectedCell].setTextColor(getColor(R.color.white));

        if (mode == 1) {  // === Letter selected from choice ===
            choiceUsed[selectedLetterId] = true;
            letters[selectedLetterId].setAlpha(0.5f);

        } else {// === Letter taken from another answer cell ===
            if (selectedLetterId == nextEmptyCell - 1) {
                letterCells[selectedLetterId].setText("");
            } else {
                boolean found = false;
                // Finds the last visible unfilled cell by scanning down from 23 to 1; that cell
                // ends the shift range.
                for (int i = 23; i > 0; i--) {
                    if (letterCells[i].getVisibility() == View.VISIBLE && !cellFilled[i]) {
                        nextEmptyCell = i;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    nextEmptyCell--;
                }
                // Each unfilled cell from the source up to the end of the range takes the text of
                // the next visible unfilled cell. Example: unfilled cells 3, 4 and 5 holding X, Y
                // and Z, with the source at 3, end up as Y, Z and an empty cell 5.
                for (int i = selectedLetterId; i <= nextEmptyCell; i++) {
                    for (int next = i + 1; next <= nextEmptyCell; next++) {
                        if (i < 24 && next < 24
                                && letterCells[next].getVisibility() == View.VISIBLE
                                && !cellFilled[i] && !cellFilled[next]) {
                            letterCells[i].setText(letterCells[next].getText());
                            break;
                        }
                    }
                }

                // Clears the last cell of the range, which the shift has vacated.
                if (found) letterCells[nextEmptyCell].setText("");


            }
        }
        // A nextEmptyCell of 24 means every visible cell is occupied, and that triggers the answer
        // check.
        findNextEmptyCell();

        if (nextEmptyCell == 24) {
            checkAnswer();
        }
    }

    /**
     * Finds the first visible cell with empty text and no fill flag, or 24 when there is none. A
     * cell showing a letter without the fill flag does not count as empty.
     */
    public final void findNextEmptyCell() {
        for (int i = 0; i < 24; i++) {
            if (letterCells[i].getVisibility() == View.VISIBLE
                    && letterCells[i].getText().equals("")
                    && !cellFilled[i]) {
                nextEmptyCell = i;
                return;
            }
        }
        nextEmptyCell = 24;
    }

    /**
     * Rebuilds the board for currentLogo. It clears the fill flags and every cell and choice
     * letter, shows the game and hint panels, lays out the name and its choice letters, then
     * replays the saved letters. onResume and selectLogo call it after resetLogoView.
     */
    public final void setupRound() {
        nextEmptyCell = 0;
        // These are null on the first round; the arrays are recreated further down anyway.
        if (choiceUsed != null) Arrays.fill(choiceUsed, false);
        if (cellFilled != null) Arrays.fill(cellFilled, false);


        stopAnimations();
        for (TextView item : letterCells) {
            item.setVisibility(View.GONE);
            item.setText("");
        }
        for (TextView letter : letters) {
            letter.setVisibility(View.GONE);
            letter.setAlpha(1f);
        }

        hamsterStatusView.setVisibility(View.GONE);
        gamePanel.setVisibility(View.VISIBLE);

        for (int i = 0; i < 3; i++) dot[i].setVisibility(View.GONE);

        setHintPanelVisible(true);


        // Counts the level's unsolved logos. With at most one left, hintButton and extraHintButton
        // are hidden.
        int prog = 0;
        for (int i = 0; i < LevelData.logoCount(currentLevel); i++) {
            if (!gameData.getBoolean("Level" + currentLevel, "done_logo" + i))
                prog++;
        }
        if (prog <= 1) {
            hintButton.setVisibility(View.INVISIBLE);
            extraHintButton.setVisibility(View.INVISIBLE);
        }

        try {
            // Logos of all earlier levels come before this level's logos in the array
            int offset = 0;
            for (int level = 0; level < currentLevel; level++) {
                offset += LevelData.logoCount(level);
            }
            // Example: if levels 0 and 1 held 50 logos each, logo 3 of level 2 reads entry 103.
            // The uppercased name feeds both the answer cells and the choice letters.
            String uppercase = logosArray.getJSONObject(offset + currentLogo).getString("name").toUpperCase();
            logoName = uppercase;
            buildAnswerCells(uppercase);
            // Each character of the WordUtils.withFillers result becomes one choice letter, so the
            // result must not exceed 21 characters.
            String symbols = WordUtils.withFillers(uppercase);
            for (int i = 0; i < symbols.length(); i++) {
                letters[i].setVisibility(View.VISIBLE);
                letters[i].setText(String.valueOf(symbols.charAt(i)));
            }

            // Created only after the layout succeeds; on a JSONException the board stays hidden.
            choiceUsed = new boolean[21];
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Resets every cell to the empty style before the saved letters reapply the filled style.
        for (int i = 0; i < 24; i++) {
            letterCells[i].setBackground(getDrawable(R.drawable.btn_banner));
            letterCells[i].setTextColor(getColor(R.color.black));

        }

        // Replays the letters stored by onLetterSelected. A missing key yields "null", which has
        // four characters and never equals a one-letter choice, so untouched cells stay empty.
        // Each restored letter consumes the first matching unused choice letter, as mode 1 of
        // applySelectedLetter does.
        for (int i = 0; i < 24; i++) {
            String savedLetter = gameData.context.getSharedPreferences("Level" + currentLevel, Context.MODE_PRIVATE)
                    .getString("logo" + currentLogo + "_symbol" + i, "null");

            if (letterCells[i].getVisibility() == View.VISIBLE && !savedLetter.isEmpty()) {
                for (int j = 0; j < 21; j++) {
                    if (letters[j].getVisibility() == View.VISIBLE
                            && letters[j].getText().equals(savedLetter)
                            && !choiceUsed[j]) {

                        cellFilled[i] = true;

                        letterCells[i].setText(savedLetter);
                        letterCells[i].setBackground(getDrawable(R.drawable.explosion_normal));
                        letterCells[i].setTextColor(getColor(R.color.white));
                        choiceUsed[j] = true;
                        letters[j].setAlpha(0.5f);
                        findNextEmptyCell();
                        break;
                    }
                }
            }
        }
        // Runs last so the buttons reflect the restored fills.
        updateButtons();
    }


    /**
     * Enables each hint button by money: 5 for revealHintButton, 20 for fullHintButton and 3 for
     * letterHintButton, with extra board conditions for two of them.
     */
    public final void updateButtons() {
        int all = WordUtils.letterCount(logoName);
        int notFlip = 0;
        for (int i = 0; i < 21; i++) {
            if (letters[i].getVisibility() == View.VISIBLE) notFlip++;
        }
        // revealHintButton also needs the count of visible choice letters to differ from
        // WordUtils.letterCount(logoName).
        if (all != notFlip && gameData.getInt("Player", "money") >= 5) {
            revealHintButton.setBackground(getDrawable(R.drawable.hint_button_active));
            revealHintButton.setEnabled(true);
        } else {
            revealHintButton.setBackground(getDrawable(R.drawable.hint_button_inactive));
            revealHintButton.setEnabled(false);
        }
        if (gameData.getInt("Player", "money") >= 20) {
            fullHintButton.setBackground(getDrawable(R.drawable.hint_button_active));
            fullHintButton.setEnabled(true);
        } else {
            fullHintButton.setBackground(getDrawable(R.drawable.hint_button_inactive));
            fullHintButton.setEnabled(false);
        }
        // letterHintButton also needs at least one visible answer cell without the fill flag.
        if (gameData.getInt("Player", "money") >= 3) {
            boolean availableTiles = false;
            for (int i = 0; i < 24; i++) {
                if (letterCells[i].getVisibility() == View.VISIBLE && !cellFilled[i]) {
                    availableTiles = true;
                    break;
                }
            }
            if (availableTiles) {
                letterHintButton.setBackground(getDrawable(R.drawable.rounded_button_active));
                letterHintButton.setEnabled(true);
            } else {
                letterHintButton.setBackground(getDrawable(R.drawable.rounded_button_inactive));
                letterHintButton.setEnabled(false);
            }
        } else {
            letterHintButton.setBackground(getDrawable(R.drawable.rounded_button_inactive));
            letterHintButton.setEnabled(false);
        }
    }

    /**
     * Returns to LevelActivity for this level with game mode 2, and finishes this screen so it
     * leaves the back stack.
     */
    public final void openLevel() {
        Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
        intent.putExtra("current_level", currentLevel);

        intent.putExtra("current_game_mode", 2);

        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Scans the first 20 entries of LevelThresholds.REQUIRED_GUESSED for one that exceeds the
     * stored "guessed_logos" by exactly logo_symbols. Example: with a threshold of 50 and 49
     * guessed, an argument of 1 matches and an argument of 0 does not. A match logs a level_up
     * analytics event with level i + 1 and returns true.
     */
    public final boolean checkLevelUp(int logo_symbols) {
        for (int i = 0; i < 20; i++) {

            if (LevelThresholds.REQUIRED_GUESSED[i] - gameData.getInt("Score", "guessed_logos") == logo_symbols) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.CHARACTER, "Expert mode");
                params.putLong(FirebaseAnalytics.Param.LEVEL, i + 1);
                analytics.logEvent("level_up", params);
                return true;
            }
        }
        return false;
    }

    public final void refreshMoney() {
        moneyText.setText(String.valueOf(gameData.getInt("Player", "money")));

    }

    public final void openStore() {
        startActivity(new Intent(this, StoreActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Loads an interstitial; InterstitialCallback receives the result together with this activity.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getApplication(),
                getResources().getString(R.string.interstitial_ad_id),
                adRequest,
                new InterstitialCallback(this, 0)
        );
    }

    /**
     * Reads the sound setting on each call and passes it to the manager along with the sound id.
     */
    public final void playSoundEffect(int sound) {
        boolean enabled = gameData.getBoolean("Settings", "sound");
        soundManager.playSound(sound, enabled);
    }

    /**
     * Cancels the view animations on both hamsters and stops the peek frame animation. Dropping it
     * means a later peek starts a fresh one.
     */
    public final void stopAnimations() {
        flyingHamster.animate().cancel();
        peekingHamster.animate().cancel();
        if (peekAnimation != null) {
            peekAnimation.stop();
            peekAnimation = null;
        }
    }

    /**
     * Restarts the elapsed-time counter at 0. Stopping any previous timer first keeps a single
     * clock running. GameTimerTask mode 0 fires every second, after a one-second delay, on the
     * Timer's own thread.
     */
    public final void startClock() {
        elapseTimer = 0;
        stopClock();

        clockTimer = new Timer();

        clockTimer.schedule(new GameTimerTask(this, 0), 1000, 1000);
    }

    public final void stopClock() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
    }


    /**
     * Switches to logo only when it is not marked done; otherwise it returns false and changes
     * nothing.
     */
    public final boolean selectLogo(int logo) {
        if (!gameData.getBoolean("Level" + currentLevel, "done_logo" + logo)) {
            // Runs while currentLogo still names the old logo, so resetLogo applies to the logo
            // being left.
            cancelCountdown();
            currentLogo = logo;
            resetLogoView();
            startCountdown();
            if (!gameData.getBoolean("AD", "no_ad")) {
                // Once the "ad" counter reaches 4, a loaded interstitial is shown and
                // setAdShown(false) is called. With none loaded, one is requested instead.
                if (gameData.getInt("AD", "ad") >= 4) {
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        ad.show(LogoGuessingExpertActivity.this);
                        gameData.setAdShown(false);
                    } else {
                        loadInterstitial();
                    }
                }
            }
            setupRound();
            return true;
        }
        return false;
    }

    /**
     * Static entry point that resets the peeked_out counter to 0, then shows the peek view with
     * the drawable ham and starts it. ham must be a frame animation, because the drawable is cast
     * to AnimationDrawable. GameTimerTask mode 1 runs once after duration milliseconds on a new
     * Timer.
     */
    public static void peekHamster(LogoGuessingExpertActivity activity, int ham, long duration) {
        activity.gameData.setInt(0, "Hamster", "peeked_out");
        activity.peekingHamster.setVisibility(View.VISIBLE);
        activity.peekingHamster.setImageResource(ham);
        activity.peekAnimation = (AnimationDrawable) activity.peekingHamster.getDrawable();
        activity.peekAnimation.start();
        new Timer().schedule(new GameTimerTask(activity, 1), duration);
    }

    /**
     * A logo not yet marked see_logo gets a 30-second countdown, shown as text and driven each
     * second by GameTimerTask mode 2. A marked logo shows its category at once.
     */
    public final void startCountdown() {
        if (!gameData.getBoolean("Level" + currentLevel, "see_logo" + currentLogo)) {
            secondsLeft = 30;
            showHint(2);
            countdownTimer = new Timer();

            countdownTimer.schedule(new GameTimerTask(this, 2), 1000, 1000);
        } else {
            showHint(1);
        }
    }

    /**
     * Stops the countdown and always calls gameData.resetLogo for currentLogo; onPause,
     * onBackPressed and selectLogo use it.
     */
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        gameData.resetLogo(currentLevel, currentLogo);
    }

    /**
     * Mode 1 shows "Category: " plus the logo's hint_ENG field, found with the same level offset
     * as in setupRound. Any other value shows secondsLeft, for example "30 " followed by the
     * seconds string.
     */
    public final void showHint(int text) {
        if (text == 1) {
            try {
                int offset = 0;
                for (int level = 0; level < currentLevel; level++) {
                    offset += LevelData.logoCount(level);
                }
                hintText.setText("Category: " + logosArray.getJSONObject(offset + currentLogo).getString("hint_ENG"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else hintText.setText(secondsLeft + " " + getString(R.string.seconds));
    }

    /**
     * Positions flyingHamster for a flight toward selectedCell and stores the path in
     * flightStartX/Y, flightEndX, groundY and arcX/Y. Types 0 and 3 set the full path; type 1 sets
     * only the padding and the end x and keeps the previous start.
     */
    public final void prepareFlight() {
        switch (flightType) {
            case 0:
                flyingHamster.setPadding(10, 10, 10, 10);
                break;
            case 1:
            case 3:
                flyingHamster.setPadding(50, 50, 50, 50);
                break;

        }
        // Row-end cells are wrapped in a FrameLayout, so their x is the FrameLayout's left plus
        // the row's left. Other cells add their own left to the row's left.
        if ((selectedCell + 1) % 8 == 0) {
            flightEndX = ((FrameLayout) letterCells[selectedCell].getParent()).getLeft() + ((LinearLayout) letterCells[selectedCell].getParent().getParent()).getLeft();
        } else {
            flightEndX = letterCells[selectedCell].getLeft() + ((LinearLayout) letterCells[selectedCell].getParent()).getLeft();
        }

        switch (flightType) {
            case 0:
                // Random start x from -200 up to just under width - 200, with the start y 400 px
                // above the top.
                flightStartX = (int) (Math.random() * getDefaultDisplay().getWidth() - 200);
                flightStartY = -400;
                int cellIndex;
                // Picks the first cell of the selected row; the layout three parents above it
                // gives the ground line.
                if (selectedCell <= 7) {
                    cellIndex = 0;
                } else if (selectedCell <= 15) {
                    cellIndex = 8;
                } else if (selectedCell <= 23) {
                    cellIndex = 16;
                } else {
                    cellIndex = 24;
                }
                groundY = ((LinearLayout) letterCells[cellIndex].getParent().getParent().getParent()).getTop();
                int peak = 70;
                // With peak 70, a is 4900 / (dx²/dy² + 1), where dx is the horizontal and dy the
                // vertical distance. a equals 4900 when the start and end x coincide, and it
                // shrinks as dx grows relative to dy.
                double a = Math.pow(peak, 2) / (Math.pow((flightEndX - flightStartX), 2) / Math.pow((groundY - flightStartY), 2) + 1);

                arcY = (int) (flightStartY + a);

                // t is a as a fraction of the vertical drop, and arcX lies that same fraction of
                // the way from the start x toward the end x.
                double t = (double) (arcY - flightStartY) / (groundY - flightStartY);
                arcX = (int) ((flightEndX - flightStartX) * t + flightStartX);
                // Mirrors the sprite so it faces right when it flies right.
                if (flightStartX < flightEndX) {
                    flyingHamster.setRotationY(180.0f);
                } else {
                    flyingHamster.setRotationY(0.0f);
                }
                break;

            // Type 3 enters from the right screen edge, 20 dp above the answer row's parent, and
            // stops one hamster width in from that edge. Start, ground and arc share one y, so the
            // path is flat.
            case 3:
                flightStartX = getDefaultDisplay().getWidth();
                flightStartY = ((LinearLayout) answerRow.getParent()).getTop() - dp(20);
                flightEndX = getDefaultDisplay().getWidth() - dp(getResources().getInteger(R.integer.hamster_size));
                groundY = flightStartY;
                arcX = flightStartX;
                arcY = flightStartY;
                flyingHamster.setRotationY(180.0f);
                break;
        }


        // Moves the sprite to its start, then cancels any running hamster animations before a new
        // flight begins.
        flyingHamster.setX(flightStartX);
        flyingHamster.setY(flightStartY);
        stopAnimations();
    }


    /**
     * Binds the views, sizes the board and loads the store, sound manager and logo JSON. It then
     * starts ad loading, reads the level and logo from the intent, sets the title and icon and
     * wires the listeners. The first round itself is built in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logo_guessing_expert);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clears the static reward flags so a value left by an earlier instance is not paid on
        // this screen's first onResume.
        hpRewardPending = false;
        bonusRewardPending = false;

        adView = findViewById(R.id.banner_ad_view);
        moneyText = findViewById(R.id.amount_of_money);

        levelTitle = findViewById(R.id.level_title);
        hintText = findViewById(R.id.hint_text);

        prevLogoButton = findViewById(R.id.previous_logo_btn);
        hintButton = findViewById(R.id.hint_btn);
        extraHintButton = findViewById(R.id.extra_hint_btn);

        homeButton = findViewById(R.id.home_btn);
        logoImage = findViewById(R.id.logo_image_view);

        peekingHamster = findViewById(R.id.hamster_peek);
        flyingHamster = findViewById(R.id.hamster_flies_out);
        rewardIcon = findViewById(R.id.reward_icon);
        shopButton = findViewById(R.id.shop_btn);
        coinsButton = findViewById(R.id.coins_btn);
        bonusButton = findViewById(R.id.take_bonus_btn);
        hamsterStatusView = findViewById(R.id.hamster_status_display);
        revealButton = findViewById(R.id.survival_mode_btn);
        soundButton = findViewById(R.id.sound_btn);
        helpButton = findViewById(R.id.help_btn);
        hamsterImage = findViewById(R.id.hamster_image);
        nextLogoButton = findViewById(R.id.next_btn);

        hintPanel = findViewById(R.id.hint_panel);
        letterHintButton = findViewById(R.id.letter_hint_btn);
        revealHintButton = findViewById(R.id.letter_explode_btn);
        fullHintButton = findViewById(R.id.full_reveal_btn);

        gamePanel = findViewById(R.id.game_panel);

        levelIcon = findViewById(R.id.level_icon);
        rewardPanel = findViewById(R.id.reward_panel);
        boardView = findViewById(R.id.board);
        skipButton = findViewById(R.id.skip_hamster_btn);
        skipLogoButton = findViewById(R.id.switch_btn);
        answerRow = findViewById(R.id.answer_row);
        storeButton = findViewById(R.id.store_btn);
        rewardBadge = findViewById(R.id.bonus_badge);
        levelUpBadge = findViewById(R.id.level_badge);

        // Row-end cells 7, 15 and 23 get FrameLayout params with the same size as
        // cellLayoutParams(24), because their parent is a FrameLayout. The other cells get
        // LinearLayout params for eight per row.
        for (int i = 0; i < 24; i++) {
            letterCells[i] = findViewById(ResourceIds.cellIds[i]);
            letterCells[i].setText("");
            if (i != 0 && (i + 1) % 8 == 0) {
                letterCells[i].setLayoutParams(new FrameLayout.LayoutParams((((Resources.getSystem().getDisplayMetrics().widthPixels - dp(getResources().getInteger(R.integer.screen_padding)) * 2) / (8)) - dp(4)), ((Resources.getSystem().getDisplayMetrics().widthPixels - dp(getResources().getInteger(R.integer.screen_padding)) * 2) / (8)) - dp(4)));

                ((ViewGroup.MarginLayoutParams) letterCells[i].getLayoutParams()).setMargins(dp(2), dp(2), dp(2), dp(2));

            } else {
                letterCells[i].setLayoutParams(cellLayoutParams(24));
            }

        }

        // Choice letters are sized for seven per row.
        for (int i = 0; i < 21; i++) {
            letters[i] = findViewById(ResourceIds.letterIds[i]);
            letters[i].setLayoutParams(cellLayoutParams(21));
        }

        for (int j = 0; j < 3; j++) {
            dot[j] = findViewById(ResourceIds.markIds[j]);

        }
        // Captured once here and passed as the start position to every board slide.
        boardStartX = (int) boardView.getX();

        LogosLoader loader = new LogosLoader(getApplicationContext());
        gameData = GameDataStore.get(getApplicationContext());
        soundManager = SoundManager.get(getApplicationContext());

        // A parse failure leaves logosArray null.
        try {
            JSONObject obj = new JSONObject(loader.loadJson());
            logosArray = obj.getJSONArray("logos");
        } catch (JSONException e) {
            logosArray = null;
        }
        hamsterImage.setImageResource(R.drawable.animated_hamster_happy);
        hamsterImage.setPadding(dp(8), dp(8), dp(8), dp(8));
        // The banner and interstitial load only without the "no_ad" flag; the rewarded ad always
        // loads.
        if (!gameData.getBoolean("AD", "no_ad")) {
            adView.loadAd(new AdRequest.Builder().build());
            loadInterstitial();
        }


        loadRewardedAd();
        refreshMoney();

        currentLevel = getIntent().getIntExtra("current_level", 0);
        currentLogo = getIntent().getIntExtra("current_logo", 0);
        // Levels 20 and 21 share the "Level X" title, 22 and 23 are named finals, and every other
        // level shows its one-based number.
        switch (currentLevel) {
            case 20:
            case 21: {
                levelTitle.setText("Level X");
                break;
            }
            case 22: {
                levelTitle.setText("Super Final");
                break;
            }
            case 23: {
                levelTitle.setText("Mega Final");
                break;
            }
            default: {
                levelTitle.setText("Level " + (currentLevel + 1));
            }
        }

        // One theme icon per level from 0 to 23; any other index keeps the layout's background.
        switch (currentLevel) {
            case 0:
                levelIcon.setBackground(getDrawable(R.drawable.theme_icon1));
                break;
            case 1:
                levelIcon.setBackground(getDrawable(R.drawable.theme_food));
                break;
            case 2:
                levelIcon.setBackground(getDrawable(R.drawable.theme_beauty));
                break;
            case 3:
                levelIcon.setBackground(getDrawable(R.drawable.theme_sport));
                break;
            case 4:
                levelIcon.setBackground(getDrawable(R.drawable.theme_holiday));
                break;
            case 5:
                levelIcon.setBackground(getDrawable(R.drawable.theme_car));
                break;
            case 6:
                levelIcon.setBackground(getDrawable(R.drawable.theme_airline));
                break;
            case 7:
                levelIcon.setBackground(getDrawable(R.drawable.theme_game));
                break;
            case 8:
                levelIcon.setBackground(getDrawable(R.drawable.theme_news));
                break;
            case 9:
                levelIcon.setBackground(getDrawable(R.drawable.theme_icon2));
                break;
            case 10:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium1));
                break;
            case 11:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium2));
                break;
            case 12:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium3));
                break;
            case 13:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium4));
                break;
            case 14:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium5));
                break;
            case 15:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium6));
                break;
            case 16:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium7));
                break;
            case 17:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium8));
                break;
            case 18:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium9));
                break;
            case 19:
                levelIcon.setBackground(getDrawable(R.drawable.theme_premium10));
                break;
            case 20:
                levelIcon.setBackground(getDrawable(R.drawable.crown));
                break;
            case 21:
                levelIcon.setBackground(getDrawable(R.drawable.diamond));
                break;
            case 22:
                levelIcon.setBackground(getDrawable(R.drawable.infinity_icon));
                break;
            case 23:
                levelIcon.setBackground(getDrawable(R.drawable.cup));
                break;

        }
        if (currentLevel == 2 && gameData.getBoolean("OpenLevel", "first_open_second_level_normal")) {
            g00 manager = g2_2.e(this);
            manager.e().n(new FirstOpenListener(this, 5, manager));
        }

        // Each ButtonClickListener gets this activity and its own action code.
        homeButton.setOnClickListener(new ButtonClickListener(this, 0));

        hintButton.setOnClickListener(new ButtonClickListener(this, 10));
        extraHintButton.setOnClickListener(new ButtonClickListener(this, 11));

        hamsterStatusView.setOnClickListener(new ButtonClickListener(this, 12));
        shopButton.setOnClickListener(new ButtonClickListener(this, 13));
        coinsButton.setOnClickListener(new ButtonClickListener(this, 14));
        bonusButton.setOnClickListener(new ButtonClickListener(this, 15));
        revealButton.setOnClickListener(new ButtonClickListener(this, 16));
        soundButton.setOnClickListener(new ButtonClickListener(this, 17));
        helpButton.setOnClickListener(new ButtonClickListener(this, 18));
        prevLogoButton.setOnClickListener(new ButtonClickListener(this, 1));
        nextLogoButton.setOnClickListener(new ButtonClickListener(this, 2));
        hintPanel.setOnClickListener(new ButtonClickListener(this, 3));
        letterHintButton.setOnClickListener(new ButtonClickListener(this, 4));
        revealHintButton.setOnClickListener(new ButtonClickListener(this, 5));
        fullHintButton.setOnClickListener(new ButtonClickListener(this, 6));
        skipLogoButton.setOnClickListener(new ButtonClickListener(this, 7));
        skipButton.setOnClickListener(new ButtonClickListener(this, 8));
        storeButton.setOnClickListener(new ButtonClickListener(this, 9));

        // The last argument tells CellClickListener which array the index refers to: 1 for choice
        // letters and 0 for answer cells.
        for (int i = 0; i < 21; i++) {
            letters[i].setOnClickListener(new CellClickListener(this, i, 1));
        }

        for (int i = 0; i < 24; i++) {
            letterCells[i].setOnClickListener(new CellClickListener(this, i, 0));

        }
    }

    /**
     * Whenever the screen leaves the foreground, this stops the countdown (resetting the current
     * logo's data), the clock and the hamster animations.
     */
    @Override
    public final void onPause() {
        super.onPause();
        cancelCountdown();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        stopClock();
        stopAnimations();
    }

    /**
     * Hides the navigation bar in sticky immersive mode. Unless a solved logo is on show, it
     * rebuilds the round and restarts both timers, which is also how the first round appears after
     * onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        view.setSystemUiVisibility(uiOptions);


        if (hamsterStatusView.getVisibility() != View.VISIBLE) {
            resetLogoView();
            setupRound();
            startCountdown();
            startClock();
        }
        // Pays a pending reward once, and hp takes precedence. For hp, variant 1 adds 5 hp and any
        // other variant adds 100 coins. A bonus reward only sets its badge and icon. Both flags
        // are cleared afterwards.
        if (hpRewardPending || bonusRewardPending) {
            rewardPanel.setVisibility(View.VISIBLE);
            rewardBadge.setVisibility(View.VISIBLE);
            bonusButton.setVisibility(View.GONE);
            if (hpRewardPending) {
                nextLogoButton.setVisibility(View.GONE);
                rewardBadge.setBackground(getDrawable(R.drawable.gold_btn));
                if (rewardVariant == 1) {
                    rewardIcon.setImageResource(R.drawable.heart3);
                    gameData.setHp(gameData.getInt("Player", "hp") + 5);
                } else {
                    rewardIcon.setImageResource(R.drawable.coin_stack);
                    gameData.setMoney(gameData.getInt("Player", "money") + 100);
                }
            } else if (bonusRewardPending) {
                nextLogoButton.setVisibility(View.VISIBLE);
                rewardBadge.setBackground(getDrawable(R.drawable.madal_btn));
                if (rewardVariant == 1) {
                    rewardIcon.setImageResource(R.drawable.lighting2);
                } else {
                    rewardIcon.setImageResource(R.drawable.lightning);
                }
            }
            hpRewardPending = false;
            bonusRewardPending = false;
        }
    }

    /**
     * Destroys the banner and detaches the full-screen callbacks before dropping the ad
     * references.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        if (rewardedAd != null) rewardedAd.setFullScreenContentCallback(null);
        adView = null;
        interstitialAd = null;
        rewardedAd = null;
    }

    /**
     * Back resets the current logo's countdown state and returns to the level screen.
     */
    @Override
    public final void onBackPressed() {
        cancelCountdown();
        openLevel();
    }

    /**
     * A release or cancel more than 300 px from the touch-down x counts as a swipe. Example: down
     * at 100 and up at 500 gives deltaX -400, a rightward swipe that slides the board +2000 px and
     * turns the logo +90 degrees with position 1. A leftward swipe mirrors this with position 2.
     * The event is still passed to the superclass.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float endX = event.getX();
                float deltaX = touchStartX - endX;

                int swipeX = 300;

                if (Math.abs(deltaX) > swipeX) {
                    if (deltaX < 0) {
                        animateBoardSlide(boardStartX, 90, 2000, 1);
                    } else {
                        animateBoardSlide(boardStartX, -90, -2000, 2);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Display from the WindowManager; prepareFlight reads the screen width from it.
     */
    public final Display getDefaultDisplay() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
}
