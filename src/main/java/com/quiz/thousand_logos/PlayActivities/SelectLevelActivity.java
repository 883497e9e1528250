/*
 * Shows the level-selection screen, with twenty regular level buttons, two secret levels and the
 * super and mega finals, each locked or unlocked from progress stored in shared preferences.
 * onCreate binds the views, may grant a daily present, then calls refreshMoney,
 * refreshLevelButtons and refreshSecretLevels. onResume resets levelLocked and repeats the same
 * three refreshes, so progress earned in another activity appears on return. The refresh methods
 * share the view arrays and levelLocked, whose twenty-four flags record lock states. Clicks are
 * handed to listener objects that receive this activity, and openLevel launches a level with its
 * index and the current game mode.
 */
package com.quiz.thousand_logos.PlayActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.PrefsUtil;

import app.base.BaseActivity;
import app.billing.GamePrefs;
import app.config.LevelsConfig;
import app.data.LevelData;
import app.data.ViewIds;
import app.listeners.ActivityCloseListener;
import app.listeners.ActivityClickListener;
import app.listeners.DifficultyClickListener;
import app.listeners.LevelClickListener;
import app.listeners.LevelRotateClickListener;
import app.listeners.LevelUnlockListener;
import app.listeners.SelectLevelClickListener;
import app.listeners.StartButtonClickListener;
import app.sound.SoundPlayer;

import com.quiz.thousand_logos.R;

import java.util.Arrays;
import java.util.Date;

public class SelectLevelActivity extends BaseActivity {

    /**
     * Start index for the level loops; the regular levels are indices 0 to 19.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Parallel arrays where slot i belongs to level i, filled in onCreate from the matching
     * ViewIds tables.
     */
    public final View[] levelButtons = new View[20];
    public final View[] levelLockOverlays = new View[20];
    public final View[] levelUnlockedIcons = new View[20];
    public final TextView[] levelScoreTexts = new TextView[20];
    public final TextView[] levelProgressTexts = new TextView[20];
    public final TextView[] levelLogosLeftTexts = new TextView[20];
    /**
     * Slots 0 to 19 are the regular levels, 20 and 21 the two secret levels, 22 the super final
     * and 23 the mega final; refreshLevelButtons writes the first twenty and refreshSecretLevels
     * the last four.
     */
    public final boolean[] levelLocked = new boolean[24];
    public TextView secretLevel1ConditionText;
    public TextView superFinalText;
    public TextView megaFinalText;
    public TextView moneyText;
    public View moneyFragmentView;
    public View backgroundView;
    public View presentView;
    public View secretLevel1Button;
    public View secretLevel2Button;
    public ImageView backButton;
    public ImageView lockIcon;
    public GamePrefs dataManager;
    public SoundPlayer soundPlayer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses a fade instead of the default transition, the same one openLevel uses.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = findViewById(R.id.image_view_back);
        lockIcon = findViewById(R.id.image_view_lock);
        superFinalText = findViewById(R.id.text_view_super_final);
        megaFinalText = findViewById(R.id.text_view_mega_final);
        secretLevel1ConditionText = findViewById(R.id.text_view_condition_level_secret1);
        moneyText = findViewById(R.id.text_view_money);
        moneyFragmentView = findViewById(R.id.fragment_money);
        backgroundView = findViewById(R.id.fragment_background);
        presentView = findViewById(R.id.fragment_present);
        secretLevel1Button = findViewById(R.id.fragment_secret_level1);
        secretLevel2Button = findViewById(R.id.fragment_secret_level2);
        int index;
        // Each ViewIds table must hold at least twenty ids, or this loop runs past its end.
        for (index = 0; index < 20; index++) {
            levelButtons[index] = findViewById(ViewIds.levelIds[index]);
            levelScoreTexts[index] = findViewById(ViewIds.scoreTextViews[index]);
            levelProgressTexts[index] = findViewById(ViewIds.guessedLogosTextViews[index]);
            levelLogosLeftTexts[index] = findViewById(ViewIds.logosLeftTextViews[index]);
            levelLockOverlays[index] = findViewById(ViewIds.lockFragments[index]);
            levelUnlockedIcons[index] = findViewById(ViewIds.unlockFragments[index]);
        }
        dataManager = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());
        // Every flag starts unlocked; the refresh calls below then set each of the twenty-four.
        Arrays.fill(levelLocked, false);
        // Daily present when more than a day has passed since the last start
        if (new Date().getTime() - dataManager.context.getSharedPreferences("Time", MODE_PRIVATE).getLong("time_last_start_app", 0) > DateUtils.DAY_IN_MILLIS) {
            // The elapsed time is now minus time_last_start_app from the Time preferences. With
            // nothing stored that value is 0, so the difference is the whole epoch time and the
            // present shows on first run. Otherwise more than 86,400,000 ms must have passed.
            backgroundView.setVisibility(View.VISIBLE);
            presentView.setVisibility(View.VISIBLE);
            // Money and hp are set to what PrefsUtil.getIntPlus returns for the Player preferences
            // when given 10 and 2.
            dataManager.setMoney(PrefsUtil.getIntPlus(dataManager.context, "Player", MODE_PRIVATE, "money", 0, 10));
            dataManager.setHp(PrefsUtil.getIntPlus(dataManager.context, "Player", MODE_PRIVATE, "hp", 0, 2));
        } else {
            backgroundView.setVisibility(View.GONE);
            presentView.setVisibility(View.GONE);
        }
        // Runs after the elapsed-time check on every create, whether or not the present was shown.
        dataManager.saveStartTime();
        // The money, lock and secret-level views are drawn before any listener is attached.
        refreshMoney();
        refreshLevelButtons();
        refreshSecretLevels();
        // Each control listener gets this activity and 2, while each level button gets its own
        // index from 0 to 19.
        backButton.setOnClickListener(new ActivityCloseListener(this, 2));
        superFinalText.setOnClickListener(new LevelRotateClickListener(this, 2));
        megaFinalText.setOnClickListener(new LevelUnlockListener(this, 2));
        secretLevel1Button.setOnClickListener(new ActivityClickListener(this, 2));
        secretLevel2Button.setOnClickListener(new DifficultyClickListener(this, 2));
        moneyFragmentView.setOnClickListener(new SelectLevelClickListener(this, 2));
        backgroundView.setOnClickListener(new StartButtonClickListener(this, 2));
        for (index = DEFAULT_INDEX; index < 20; index++) {
            levelButtons[index].setOnClickListener(new LevelClickListener(this, index));
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void refreshLevelButtons() {
        int index = DEFAULT_INDEX;
        while (index < 20) {
            // A level opens once the total guessed_logos in the Score preferences reaches its
            // LOGOS_TO_UNLOCK entry. With a threshold of 30 and 25 guessed, 30 - 25 = 5 is above
            // 0, so the level stays locked and shows 5 logos left; with 40 guessed, 30 - 40 = -10
            // unlocks it. The total is reread from preferences on each pass.
            if (LevelsConfig.LOGOS_TO_UNLOCK[index] - dataManager.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) <= 0) {
                // Score and guessed count come from a per-level preferences file named Level plus
                // the index, such as Level3, and progress reads guessed over that level's logo
                // count.
                levelScoreTexts[index].setText(String.valueOf(dataManager.getInt("Level" + index, "score")));
                levelProgressTexts[index].setText(dataManager.getInt("Level" + index, "guessed_logos") + "/" + LevelData.getLevelLogoResources(index).length);
                // Cases are zero-based while the drawable names are one-based, so index 0 uses
                // custom_level1_unlock.
                switch (index) {
                    case 0:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level1_unlock));
                        break;
                    case 1:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level2_unlock));
                        break;
                    case 2:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level3_unlock));
                        break;
                    case 3:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level4_unlock));
                        break;
                    case 4:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level5_unlock));
                        break;
                    case 5:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level6_unlock));
                        break;
                    case 6:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level7_unlock));
                        break;
                    case 7:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level8_unlock));
                        break;
                    case 8:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level9_unlock));
                        break;
                    case 9:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level10_unlock));
                        break;
                    case 10:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level11_unlock));
                        break;
                    case 11:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level12_unlock));
                        break;
                    case 12:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level13_unlock));
                        break;
                    case 13:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level14_unlock));
                        break;
                    case 14:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level15_unlock));
                        break;
                    case 15:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level16_unlock));
                        break;
                    case 16:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level17_unlock));
                        break;
                    case 17:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level18_unlock));
                        break;
                    case 18:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level19_unlock));
                        break;
                    case 19:
                        levelButtons[index].setBackground(getDrawable(R.drawable.custom_level20_unlock));
                        break;
                }
                levelLockOverlays[index].setVisibility(View.GONE);
                levelUnlockedIcons[index].setVisibility(View.VISIBLE);
                levelLocked[index] = false;
            } else {
                // This branch updates only the logos-left text; the score and progress texts keep
                // what they last showed.
                levelLogosLeftTexts[index].setText((LevelsConfig.LOGOS_TO_UNLOCK[index] - dataManager.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0)) + " logos left");
                levelButtons[index].setBackground(getDrawable(R.drawable.custom_level_lock));
                levelLockOverlays[index].setVisibility(View.VISIBLE);
                levelUnlockedIcons[index].setVisibility(View.GONE);
                levelLocked[index] = true;
            }
            index++;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshMoney() {
        // Reads money straight from the Player preferences, 0 when unset, and appends an empty
        // string to turn it into text.
        moneyText.setText(dataManager.context.getSharedPreferences("Player", MODE_PRIVATE).getInt("money", 0) + "");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshSecretLevels() {
        int fullyGuessedLevels = 0;
        // Counts fully guessed levels, meaning a level's logo count minus its stored guessed_logos
        // is zero. It checks indices 0 through 20 and stops once two are found, so if levels 0 and
        // 3 are complete the loop ends after index 3.
        for (int index = DEFAULT_INDEX; index <= 20 && fullyGuessedLevels < 2; index++) {
            if (LevelData.getLevelLogoResources(index).length - dataManager.getInt("Level" + index, "guessed_logos") == 0) {
                fullyGuessedLevels++;
            }
        }
        // Secret level 1 opens with at least two complete levels. Its condition text is hidden
        // when it unlocks and left untouched when it is locked.
        if (fullyGuessedLevels >= 2) {
            secretLevel1Button.setBackground(getDrawable(R.drawable.custom_level_secret1_unlock));
            secretLevel1ConditionText.setVisibility(View.GONE);
            levelLocked[20] = false;
        } else {
            secretLevel1Button.setBackground(getDrawable(R.drawable.custom_level_lock));
            levelLocked[20] = true;
        }
        // The remaining three unlocks each compare the total guessed_logos with their own
        // threshold, independently of one another: 750 for the second secret level, 555 for the
        // super final and 1670 for the mega final. So 600 guessed opens only the super final.
        if (dataManager.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 750) {
            secretLevel2Button.setBackground(getDrawable(R.drawable.button_level_soccer_unlock));
            lockIcon.setVisibility(View.GONE);
            levelLocked[21] = false;
        } else {
            secretLevel2Button.setBackground(getDrawable(R.drawable.button_level_soccer_lock));
            lockIcon.setVisibility(View.VISIBLE);
            levelLocked[21] = true;
        }
        if (dataManager.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 555) {
            superFinalText.setBackground(getDrawable(R.drawable.super_final_unlock));
            levelLocked[22] = false;
        } else {
            superFinalText.setBackground(getDrawable(R.drawable.custom_level_final_lock));
            levelLocked[22] = true;
        }
        if (dataManager.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 1670) {
            megaFinalText.setBackground(getDrawable(R.drawable.mega_final_unlock));
            levelLocked[23] = false;
        } else {
            megaFinalText.setBackground(getDrawable(R.drawable.custom_level_final_lock));
            levelLocked[23] = true;
        }
    }

    public final void playSound(int sound) {
        // The second argument is the sound setting from the Settings preferences, false when it
        // was never stored.
        soundPlayer.play(sound, dataManager.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // soundPlayer is created in onCreate and released here, after the base class has run its
        // own teardown.
        soundPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes all lock flags and views on every return to this screen. This also runs right
        // after onCreate when the activity starts, so the refreshes run twice at launch.
        Arrays.fill(levelLocked, false);
        refreshMoney();
        refreshLevelButtons();
        refreshSecretLevels();
    }

    public final void openLevel(Class<?> activityClass, int levelIndex) {
        // Passes the level index as current_level and forwards current_game_mode from the intent
        // that opened this screen, using 1 when that intent carried none.
        startActivity(new Intent(this, activityClass).putExtra("current_level", levelIndex).putExtra("current_game_mode", getIntent().getIntExtra("current_game_mode", 1)));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
