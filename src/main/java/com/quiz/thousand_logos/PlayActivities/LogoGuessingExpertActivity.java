/*
 * Runs one expert-mode logo puzzle. It reads a JSON list of logos, lays out one answer slot per
 * letter of the current logo's name in rows of 8, fills a keyboard of up to 21 letters, and lets
 * the player place letters until every visible slot is filled. At that point checkAnswer compares
 * the joined slots with the name. Each placed letter is saved in the SharedPreferences file
 * "Level" + level, so resetLogoBoard can rebuild a partly solved board on resume or after a logo
 * switch. Two Timers drive a 30-second hint countdown and a per-second counter that posts
 * runnables at 20 and 40 seconds; onPause cancels both. onLogoSolved pays money, bonus and HP,
 * logs level-ups and picks the result panel, while banner, interstitial and rewarded ads are kept
 * in fields.
 */
package com.quiz.thousand_logos.PlayActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quiz.thousand_logos.R;

import app.data.LevelData;
import app.data.ViewIds;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityCloseListener;
import app.listeners.AnswerClickListener;
import app.listeners.DifficultyClickListener;
import app.listeners.CountdownRunnable;
import app.listeners.ExpertActionClickListener;
import app.listeners.ExpertLevelClickListener;
import app.listeners.ExpertResetClickListener;
import app.listeners.HamsterHideTask;
import app.listeners.HamsterSpawnRunnable;
import app.listeners.HamsterStartRunnable;
import app.listeners.HintClickListener;
import app.listeners.HintRemoveListener;
import app.listeners.LevelRotateClickListener;
import app.listeners.LevelUnlockListener;
import app.listeners.RandomRevealListener;
import app.listeners.ReviewCompleteListener;
import listeners.RotateEndListener;
import app.listeners.SelectLevelClickListener;
import app.listeners.ShareAppListener;
import app.listeners.ShareClickListener;
import listeners.SlideEndListener;
import listeners.SlideScreenEndListener;
import app.listeners.SlotClickListener;
import app.listeners.StartButtonClickListener;
import app.listeners.StoreClickListener;

import app.callbacks.ExpertModeClickListener;
import app.callbacks.NormalModeClickListener;
import app.callbacks.PlayClickListener;

import app.sound.SoundPlayer;

import app.billing.GamePrefs;
import app.billing.LogoReader;

import app.config.LevelsConfig;
import app.util.TextUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogoGuessingExpertActivity extends app.base.BaseActivity {

    public LogoReader dataStore;
    /**
     * Its context is used directly to read the "Player", "AD", "Settings", "Bonus", "Score",
     * "OpenLevel" and "Level" + n preference files throughout this class.
     */
    public GamePrefs gameStorage;
    public SoundPlayer soundPlayer;

    public AdView adView;

    public InterstitialAd interstitialAd;

    public RewardedAd rewardAd;

    /**
     * Created by startHintCountdown, which schedules it once per second; every path that leaves or
     * replaces a logo cancels it and sets it to null first.
     */
    public Timer hintTimer;
    /**
     * Set to 30 by startHintCountdown and shown by showHint(2) as the number before the addendum
     * string.
     */
    public int hintCountdown;

    public TextView moneyText;
    public TextView levelNumberView;
    public TextView hintView;
    /**
     * One flat array covering all levels; the entry for a logo is at getLogoOffset() +
     * currentLogo. It stays null when the logo text cannot be parsed.
     */
    public JSONArray logosJson;
    public ImageView backImage;
    public ImageView previousImage;
    public ImageView nextImage;

    public ImageView logoImage;
    public ImageView doneMoneyImage;
    public View helpView;
    public View helpShowSymbolView;
    public View helpBombView;
    public View helpSkipView;

    public View keyboardView;
    public View capLevelView;

    public View backgroundView;
    public View nameLogoView;
    public View hpView;
    public View moneyPanelView;
    public View hintPanelView;
    public View noConnectionView;
    public View logoDoneView;
    public ImageView closeLogoDoneImage;
    public ImageView okImage;
    public ImageView x2Image;
    public ImageView winMoneyImage;

    public View freeGameView;

    public ImageView closeFreeGameImage;
    public ImageView freeGameWin5hpImage;
    public ImageView freeGameWin100moneyImage;
    public ImageView startGameImage;
    public ImageView restartFreeGameImage;

    /**
     * The three separators sit at the ends of the three slot rows; layoutAnswerSlots picks one
     * with slotIndex / 7 - 1, so slot 7 maps to 0, slot 15 to 1 and slot 23 to 2.
     */
    public final ImageView[] separatorImages = new ImageView[3];
    /**
     * 24 slots form three rows of 8: 0–7, 8–15 and 16–23. prepareHamster and layoutAnswerSlots
     * both depend on that grouping.
     */
    public final TextView[] answerSlots = new TextView[24];
    public final TextView[] choiceLetters = new TextView[21];

    public int secondsElapsed;
    public Timer secondTimer;
    /**
     * Parallel to choiceLetters; true means that keyboard letter is already placed in a slot and
     * is drawn at half alpha. resetLogoBoard recreates it for each logo.
     */
    public boolean[] choiceUsed;
    /**
     * Parallel to answerSlots; true means the slot holds a placed letter. layoutAnswerSlots
     * recreates it for each logo.
     */
    public boolean[] slotFilled;

    /**
     * Index of the first visible, empty, unfilled slot, or 24 when there is none; reaching 24 in
     * fillSlot triggers checkAnswer.
     */
    public int nextEmptySlot;

    /**
     * The logo name in upper case, spaces and hyphens included; TextUtil.stripSpaces removes them
     * when comparing or picking hint letters.
     */
    public String answerName;
    /**
     * The X start passed to slideScreen on every swipe; it is read in onCreate, before the first
     * layout pass.
     */
    public int slideBaseX;
    public int touchStartX = 0;
    public ImageView animImage;
    public ImageView peekedOutImage;
    public ImageView petardImage;
    public AnimationDrawable peekAnimation;

    /**
     * Chooses the padding and the path that prepareHamster computes: 0 is a diagonal drop from
     * above the screen, and 3 is a horizontal entry from the right edge.
     */
    public int animType;

    /**
     * The answer slot that pickLetter and fillSlot write into.
     */
    public int selectedSlot;

    /**
     * Index of the source of the letter being placed: a keyboard index when fillSlot gets
     * matchType 1, or an answer-slot index when it gets 2.
     */
    public int selectedChoice;
    /**
     * The start point, target and end point of the animation, all in pixels; prepareHamster
     * computes them.
     */
    public int animX;
    public int animY;
    public int targetX;
    public int animTargetX;
    public int targetY;
    public int animTargetY;
    public int currentLevel;
    public int currentLogo;
    public String guessedText;
    /**
     * When true, onLogoSolved pays 2 money even if the logo's see_logo flag is set.
     */
    public boolean logoSeenBefore;
    /**
     * Static so that a result set elsewhere survives until the next onResume, which shows it once
     * and clears it; onCreate clears both flags too.
     */
    public static boolean freeGameWon;
    public static boolean freeGameLost;
    // 1 when the free game reward is HP, otherwise money
    public int freeGameRewardType = 0;

    /**
     * Shows peekedOutImage and starts the frame animation from animationRes, which must be an
     * animation-list drawable or the cast fails. It then schedules HamsterHideTask after hideDelay
     * milliseconds on a new Timer. That Timer is not kept in a field, so stopAnimations stops the
     * drawable but leaves the scheduled task in place.
     */
    public static void playPeekAnimation(LogoGuessingExpertActivity activity, int animationRes, long hideDelay) {
        activity.peekedOutImage.setVisibility(View.VISIBLE);
        activity.peekedOutImage.setImageResource(animationRes);
        (activity.peekAnimation = (AnimationDrawable) activity.peekedOutImage.getDrawable()).start();
        new Timer().schedule(new HamsterHideTask(activity), hideDelay);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_guessing_expert);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clears any free-game result left from an earlier instance of this screen so onResume
        // does not show it again.
        freeGameWon = false;
        freeGameLost = false;

        adView = findViewById(R.id.adView);
        moneyText = findViewById(R.id.text_view_money);
        levelNumberView = findViewById(R.id.text_view_number_level);
        hintView = findViewById(R.id.text_view_hint);
        previousImage = findViewById(R.id.image_view_previous);
        nextImage = findViewById(R.id.image_view_next);
        backImage = findViewById(R.id.image_view_back);
        logoImage = findViewById(R.id.image_view_logo);
        doneMoneyImage = findViewById(R.id.image_view_done_money);
        animImage = findViewById(R.id.image_view_anim);
        peekedOutImage = findViewById(R.id.image_view_peeked_out);
        petardImage = findViewById(R.id.image_view_petard);
        winMoneyImage = findViewById(R.id.image_view_win_money);
        closeLogoDoneImage = findViewById(R.id.image_view_close_logo_done);
        okImage = findViewById(R.id.image_view_ok);
        x2Image = findViewById(R.id.image_view_x2);

        closeFreeGameImage = findViewById(R.id.image_view_close_free_game);
        freeGameWin5hpImage = findViewById(R.id.image_view_free_game_win_5hp);
        freeGameWin100moneyImage = findViewById(R.id.image_view_free_game_win_100money);
        startGameImage = findViewById(R.id.image_view_start_game);
        restartFreeGameImage = findViewById(R.id.image_view_restart_free_game);
        helpView = findViewById(R.id.fragment_help);
        helpShowSymbolView = findViewById(R.id.fragment_help_show_correct_symbol_and_video);
        helpBombView = findViewById(R.id.fragment_help_bomb);
        helpSkipView = findViewById(R.id.fragment_help_skip);

        keyboardView = findViewById(R.id.fragment_keyboard);

        capLevelView = findViewById(R.id.fragment_cap_level);
        backgroundView = findViewById(R.id.fragment_background);
        nameLogoView = findViewById(R.id.fragment_name_logo);
        hpView = findViewById(R.id.fragment_hp);

        moneyPanelView = findViewById(R.id.fragment_money);
        hintPanelView = findViewById(R.id.fragment_hint);
        noConnectionView = findViewById(R.id.fragment_no_connection);
        logoDoneView = findViewById(R.id.fragment_logo_done);

        freeGameView = findViewById(R.id.fragment_free_game);

        // The ViewIds arrays must hold at least 24, 21 and 3 ids, or findViewById gets an
        // out-of-range index.
        for (int i = 0; i < 24; i++) {
            answerSlots[i] = findViewById(ViewIds.logoSymbolTextViews[i]);
            answerSlots[i].setText("");
        }
        for (int i = 0; i < 21; i++) {
            choiceLetters[i] = findViewById(ViewIds.keyboardSymbolTextViews[i]);
        }
        for (int i = 0; i < 3; i++) {
            separatorImages[i] = findViewById(ViewIds.arrowImageViews[i]);
        }

        // Read before any layout pass has positioned the view; slideScreen uses this value as its
        // start position.
        slideBaseX = (int) nameLogoView.getX();

        dataStore = new LogoReader(getApplicationContext());
        gameStorage = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());
        JSONArray array = null;
        // If the text is not valid JSON or has no "logos" array, the exception is swallowed and
        // logosJson is null.
        try {
            array = new JSONObject(dataStore.readLogos()).getJSONArray("logos");
        } catch (JSONException e) {
        }
        logosJson = array;

        petardImage.setImageResource(R.drawable.ic_help_show_symbol);
        // The padding is 8 dp on each side; at density 2.0, dpToPx(8) gives 16 px.
        petardImage.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));

        // The "no_ad" flag in the "AD" preferences blocks only the banner and interstitial loads;
        // the rewarded ad below loads either way.
        if (!gameStorage.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)) {
            adView.loadAd(new AdRequest.Builder().build());
            loadInterstitialAd();
        }
        loadRewardAd();
        updateMoneyText();

        // Both extras default to 0 when the starting Intent lacks them.
        currentLevel = getIntent().getIntExtra("current_level", 0);
        currentLogo = getIntent().getIntExtra("current_logo", 0);
        // Levels 20 and 21 both read "Level X"; indexes 0–19 show a 1-based number, so
        // currentLevel 4 shows "Level 5".
        switch (currentLevel) {
            case 20, 21 -> levelNumberView.setText("Level X");
            case 22 -> levelNumberView.setText("Super Final");
            case 23 -> levelNumberView.setText("Mega Final");
            default -> levelNumberView.setText("Level " + (currentLevel + 1));
        }

        // Each level index 0–23 has its own header background; any other value keeps the
        // background set in the layout.
        switch (currentLevel) {
            case 0 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level1));
            case 1 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level2));
            case 2 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level3));
            case 3 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level4));
            case 4 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level5));
            case 5 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level6));
            case 6 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level7));
            case 7 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level8));
            case 8 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level9));
            case 9 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level10));
            case 10 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level11));
            case 11 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level12));
            case 12 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level13));
            case 13 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level14));
            case 14 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level15));
            case 15 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level16));
            case 16 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level17));
            case 17 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level18));
            case 18 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level19));
            case 19 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level20));
            case 20 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_secret1));
            case 21 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_secret2));
            case 22 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_super));
            case 23 ->
                    capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_mega));
        }

        // A review flow is requested only on level index 2, and only when the
        // "first_open_second_level_normal" flag in "OpenLevel" is true. The listener receives the
        // manager so it can go on with the flow.
        if (currentLevel == 2 && gameStorage.context.getSharedPreferences("OpenLevel", Context.MODE_PRIVATE)
                .getBoolean("first_open_second_level_normal", false)) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, reviewManager));
        }

        backImage.setOnClickListener(new ExpertActionClickListener(this, 0));
        previousImage.setOnClickListener(new LevelRotateClickListener(this, 0));
        nextImage.setOnClickListener(new LevelUnlockListener(this, 0));
        doneMoneyImage.setOnClickListener(new ActivityClickListener(this, 0));
        closeLogoDoneImage.setOnClickListener(new DifficultyClickListener(this, 0));
        okImage.setOnClickListener(new SelectLevelClickListener(this, 0));
        x2Image.setOnClickListener(new StartButtonClickListener(this, 0));
        closeFreeGameImage.setOnClickListener(new PlayClickListener(this, 1));
        freeGameWin5hpImage.setOnClickListener(new NormalModeClickListener(this, 1));
        freeGameWin100moneyImage.setOnClickListener(new ExpertModeClickListener(this, 1));
        startGameImage.setOnClickListener(new ShareClickListener(this, 0));
        restartFreeGameImage.setOnClickListener(new HintClickListener(this));
        helpView.setOnClickListener(new ShareAppListener(this));
        helpShowSymbolView.setOnClickListener(new RandomRevealListener(this));
        helpBombView.setOnClickListener(new HintRemoveListener(this));
        helpSkipView.setOnClickListener(new ExpertResetClickListener(this));
        moneyPanelView.setOnClickListener(new StoreClickListener(this, 0));
        hpView.setOnClickListener(new ExpertLevelClickListener(this, 0));
        noConnectionView.setOnClickListener(new ActivityCloseListener(this, 0));

        // Each listener gets the array index of its view, which ties a tap to that keyboard letter
        // or answer slot.
        for (int i = 0; i < 21; i++) {
            choiceLetters[i].setOnClickListener(new AnswerClickListener(this, i));
        }
        for (int i = 0; i < 24; i++) {
            answerSlots[i].setOnClickListener(new SlotClickListener(this, i));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the current logo as seen, so leaving the screen counts as having seen its hint;
        // the hint timer is cancelled as well.
        stopHintAndMark();
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        stopSecondCounter();
        stopAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A visible done button means the logo is already solved, so the board is kept as it is.
        // Otherwise the board is rebuilt from the saved letters and both timers restart; on first
        // start this is where the board is first built.
        if (doneMoneyImage.getVisibility() != View.VISIBLE) {
            resetLogoImage();
            resetLogoBoard();
            startHintCountdown();
            startSecondCounter();
        }

        // The non-short-circuit | evaluates both flags, which gives the same result as || here.
        if (freeGameWon | freeGameLost) {
            backgroundView.setVisibility(View.VISIBLE);
            logoDoneView.setVisibility(View.VISIBLE);
            x2Image.setVisibility(View.GONE);
            if (freeGameWon) {
                restartFreeGameImage.setVisibility(View.GONE);
                logoDoneView.setBackground(getDrawable(R.drawable.fragment_win));
                if (freeGameRewardType == 1) {
                    winMoneyImage.setImageResource(R.drawable.ic_hp_win_free_game);
                    // Adds 5 HP, or 100 money, to the value stored in "Player", reading it first
                    // with a default of 0.
                    gameStorage.setHp(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + 5);
                } else {
                    winMoneyImage.setImageResource(R.drawable.ic_money_win_free_game);
                    gameStorage.setMoney(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 100);
                }
                updateMoneyText();
            } else if (freeGameLost) {
                restartFreeGameImage.setVisibility(View.VISIBLE);
                logoDoneView.setBackground(getDrawable(R.drawable.fragment_lose));
                if (freeGameRewardType == 1) {
                    winMoneyImage.setImageResource(R.drawable.ic_hp_lose_free_game);
                } else {
                    winMoneyImage.setImageResource(R.drawable.ic_money_lose_free_game);
                }
            }

            // Clears this screen's flags and the normal-mode screen's result flags, so a result is
            // shown only once.
            freeGameWon = false;
            freeGameLost = false;
            LogoGuessingNormalActivity.isWinResult = false;
            LogoGuessingNormalActivity.isLoseResult = false;
        }
    }

    /**
     * Places letter selectedText into selectedSlot. It first frees the keyboard letter that the
     * slot was showing, saves the new letter, and then looks for an unused source: a visible,
     * unused keyboard letter first, or else an unfilled slot holding that text. fillSlot then
     * completes the move.
     */
    @SuppressLint("SetTextI18n")
    public void pickLetter(String selectedText) {
        // Stored before the guards, so guessedText changes even when the call returns early.
        this.guessedText = selectedText;

        // The literal string "null" is ignored, and so is any input while the done button shows
        // the logo as solved.
        if (selectedText.equals("null") || this.doneMoneyImage.getVisibility() == View.VISIBLE) {
            return;
        }

        // Release the keyboard letter that was shown in the selected slot
        for (int i = 0; i < 21; i++) {
            // Only the first used keyboard letter whose text matches is freed. For example, if
            // slot 2 shows "A" and used keyboard letters 3 and 9 are both "A", only letter 3 goes
            // back to full alpha.
            if (choiceLetters[i].getText().equals(answerSlots[selectedSlot].getText())) {
                if (choiceUsed[i]) {
                    choiceUsed[i] = false;
                    choiceLetters[i].setAlpha(1.0F);
                    break;
                }
            }
        }

        // The letter is saved under "logo<n>_symbol<slot>" before any source is found, so the
        // saved value is kept even when the method returns below without a match.
        gameStorage.context.getSharedPreferences("Level" + currentLevel, Context.MODE_PRIVATE).edit()
                .putString("logo" + currentLogo + "_symbol" + selectedSlot, guessedText).apply();

        // 0 means no source was found, 1 means a keyboard letter and 2 means an answer slot;
        // fillSlot reads this value.
        int matchType = 0;

        // Check keyboard letters first
        for (int i = 0; i < 21; i++) {
            if (choiceLetters[i].getVisibility() == View.VISIBLE && choiceLetters[i].getText().equals(guessedText) && !choiceUsed[i]) {
                selectedChoice = i;
                matchType = 1;
                break;
            }
        }

        // Then check the answer slots
        if (matchType == 0) {
            for (int i = 0; i < 24; i++) {
                if (answerSlots[i].getText() != "" && answerSlots[i].getText().equals(guessedText) && !slotFilled[i]) {
                    selectedChoice = i;
                    matchType = 2;
                    break;
                }
            }
            // With no source, the method returns; the keyboard letter freed above stays freed and
            // the slot keeps its old text.
            if (matchType == 0) {
                return;
            }
        }

        // Replace the current TextView in slot "selected" with this text
        fillSlot(matchType);
    }

    /**
     * A logo already marked done_logo is not opened, and false is returned with no state change.
     * When a logo is opened and ads are not disabled, an "ad" counter of 4 or more calls e on the
     * loaded interstitialAd and then countAd(false). If none has loaded yet,
     * loadInterstitialAd runs so the field can be set for a later switch.
     */
    public final boolean switchToLogo(int logo) {
        boolean switched;
        if (!gameStorage.getBoolean("Level" + currentLevel, "done_logo" + logo)) {
            // Runs while currentLogo still names the old logo, so that logo is the one marked as
            // seen.
            stopHintAndMark();
            currentLogo = logo;
            resetLogoImage();
            startHintCountdown();
            switched = true;
        } else {
            switched = false;
        }
        if (switched) {
            if (!gameStorage.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)
                    && gameStorage.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getInt("ad", 0) >= 4) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    gameStorage.countAd(false);
                } else {
                    loadInterstitialAd();
                }
            }
            // The board is rebuilt for the new logo after any interstitial is shown.
            resetLogoBoard();
            return true;
        }
        return false;
    }

    /**
     * Finishes a solved logo. It shows the answered image, stops the timers and animations,
     * records the logo, pays for it, and checks two level thresholds. It then chooses between the
     * free-game panel, the bonus panel or neither, and sets the done button image. skipped is
     * false when the call comes from checkAnswer.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onLogoSolved(boolean skipped) {
        playSound(3);
        // The answered image array is indexed the same way as the unanswered one in
        // resetLogoImage.
        logoImage.setImageResource(LevelData.getAnsweredLogoImages(currentLevel)[currentLogo]);

        if (rewardAd == null) {
            loadRewardAd();
        }

        if (!gameStorage.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)) {
            adView.loadAd(new AdRequest.Builder().build());
        }

        // The logo is recorded before the threshold checks below, which read the stored
        // guessed_logos count.
        gameStorage.recordLevelLogo(currentLevel, currentLogo);
        gameStorage.countBonus(true);
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        stopSecondCounter();
        stopAnimations();
        // When skipped is false, this solve pays 1 money if the logo's see_logo flag is set and
        // logoSeenBefore is false, and 2 otherwise. When it is true, nothing is paid here and the
        // done button shows the zero-money image.
        if (!skipped) {
            if (gameStorage.getBoolean("Level" + currentLevel, "see_logo" + currentLogo)
                    && !logoSeenBefore) {
                gameStorage.setMoney(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 1);
                winMoneyImage.setImageResource(R.drawable.win_1money);

            } else {
                gameStorage.setMoney(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 2);
                winMoneyImage.setImageResource(R.drawable.win_2money);
            }
        }
        // checkLevelUp(1) is true when one more solved logo reaches a level threshold. In that
        // case the free-game panel opens with its start button disabled, and the bonus check is
        // skipped.
        boolean isLevelUnlocked = checkLevelUp(1);
        if (isLevelUnlocked) {
            backgroundView.setVisibility(View.VISIBLE);
            freeGameView.setVisibility(View.VISIBLE);
            startGameImage.setEnabled(false);
        } else if (gameStorage.context.getSharedPreferences("Bonus", Context.MODE_PRIVATE).getInt("bonus", 0) >= 30) {
            backgroundView.setVisibility(View.VISIBLE);
            logoDoneView.setVisibility(View.VISIBLE);
            restartFreeGameImage.setVisibility(View.GONE);
            x2Image.setVisibility(View.VISIBLE);
            logoDoneView.setBackground(getDrawable(R.drawable.fragment_bonus));
            winMoneyImage.setImageResource(R.drawable.bonus_10money);
            gameStorage.setMoney(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 10);
            gameStorage.countBonus(false);
        }

        // checkLevelUp(0) is true when the count equals a threshold exactly. With a threshold of
        // 50, a count of 49 takes the free-game branch above, and a count of 50 adds 1 HP here and
        // selects the "new level" button images.
        boolean newLevel = checkLevelUp(0);
        if (newLevel) {
            gameStorage.setHp(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + 1);
        }
        keyboardView.setVisibility(View.INVISIBLE);
        // The button image depends on newLevel, skipped and the see_logo flag only; logoSeenBefore
        // plays no part here.
        if (newLevel) {
            if (skipped) {
                doneMoneyImage.setVisibility(View.VISIBLE);
                doneMoneyImage.setImageResource(R.drawable.button_done_money0_and_new_level);
            } else if (gameStorage.getBoolean("Level" + currentLevel, "see_logo" + currentLogo)) {
                doneMoneyImage.setVisibility(View.VISIBLE);
                doneMoneyImage.setImageResource(R.drawable.button_done_money1_and_new_level);
            } else {
                doneMoneyImage.setVisibility(View.VISIBLE);
                doneMoneyImage.setImageResource(R.drawable.button_done_money2_and_new_level);
            }
        } else if (skipped) {
            doneMoneyImage.setVisibility(View.VISIBLE);
            doneMoneyImage.setImageResource(R.drawable.button_done_money0);
        } else if (gameStorage.getBoolean("Level" + currentLevel, "see_logo" + currentLogo)) {
            doneMoneyImage.setVisibility(View.VISIBLE);
            doneMoneyImage.setImageResource(R.drawable.button_done_money1);
        } else {
            doneMoneyImage.setVisibility(View.VISIBLE);
            doneMoneyImage.setImageResource(R.drawable.button_done_money2);
        }
        setHelpVisible(false);
        updateHelpButtons();
        updateMoneyText();

        // Vibrates for 200 ms only when the "vibration" setting is true and the device reports a
        // vibrator.
        if (gameStorage.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("vibration", false)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200L);
            }
        }

        // These three counters are advanced once per solved logo, after everything else.
        gameStorage.countPeekedOut(true);
        gameStorage.countAd(true);
        gameStorage.countHelp(true);
    }

    /**
     * Returns true when, for one of the first 20 levels, that level's score threshold minus the
     * stored guessed_logos count equals requiredPointsLeft. A value of 1 means one more solved
     * logo reaches the threshold, and 0 means it is reached. With LOGOS_TO_UNLOCK[4] = 50 and 49
     * guessed, checkLevelUp(1) is true. Every true result also logs a Firebase LEVEL_UP event, so
     * repeated calls can log repeatedly.
     */
    public final boolean checkLevelUp(int requiredPointsLeft) {
        // Returns on the first level whose gap matches, so at most one LEVEL_UP event is logged
        // per call.
        for (int lvl = 0; lvl < 20; lvl++) {
            int requiredPoints = LevelsConfig.LOGOS_TO_UNLOCK[lvl];
            int playerPoints = gameStorage.context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("guessed_logos", 0);

            if (requiredPoints - playerPoints == requiredPointsLeft) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
                // The event carries the mode name and the level as a 1-based number, so index 4 is
                // logged as 5.
                bundle.putString(FirebaseAnalytics.Param.CHARACTER, "Expert mode");
                bundle.putLong(FirebaseAnalytics.Param.LEVEL, lvl + 1);
                analytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);

                return true;
            }
        }
        return false;
    }

    /**
     * Shows the "money" value from "Player", which is 0 when nothing is stored yet.
     */
    public final void updateMoneyText() {
        moneyText.setText(String.valueOf(gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0)));
    }

    /**
     * Truncates toward zero; 20 dp at density 2.625 gives 52.5, which becomes 52 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The full-screen callbacks are cleared before the ad fields are set to null, so an ad
        // still held elsewhere no longer calls into the callbacks created for this screen.
        soundPlayer.release();
        if (adView != null) adView.destroy();
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        if (rewardAd != null) rewardAd.setFullScreenContentCallback(null);

        adView = null;
        interstitialAd = null;
        rewardAd = null;
    }

    public final void loadInterstitialAd() {
        // Loads asynchronously, and the result arrives on the anonymous callback below. A failure
        // sets the field to null, so the next switchToLogo that reaches the ad threshold calls
        // this method again.
        InterstitialAd.load(getApplication(),
                getResources().getString(R.string.id_interstitial_ad),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        if (interstitialAd.getFullScreenContentCallback() == null) {
                            // Inside the anonymous class, this refers to the load callback, not
                            // the activity; the callback carries the activity in its activity
                            // field.
                            interstitialAd.setFullScreenContentCallback(new ExpertInterstitialCallback(this));
                        }
                    }
                }
        );
    }

    /**
     * Call this before currentLogo changes, because markLogoSeen records whichever logo is
     * current.
     */
    public final void stopHintAndMark() {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        gameStorage.markLogoSeen(currentLevel, currentLogo);
    }

    /**
     * Enables each help button only when the player can afford it. Show-symbol needs 3 money, bomb
     * needs 5 and skip needs 20; with 4 money, only show-symbol is enabled. Bomb is also disabled
     * when TextUtil.letterCount(answerName) equals the number of visible keyboard letters.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateHelpButtons() {
        if (TextUtil.letterCount(answerName) == countVisibleLetters()
                || gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) < 5) {
            helpBombView.setBackground(getDrawable(R.drawable.custom_help_right_disable));
            helpBombView.setEnabled(false);
        } else {
            helpBombView.setBackground(getDrawable(R.drawable.custom_help_right));
            helpBombView.setEnabled(true);
        }

        if (gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0)
                < 20) {
            helpSkipView.setBackground(getDrawable(
                    R.drawable.custom_help_right_disable));
            helpSkipView.setEnabled(false);
        } else {
            helpSkipView.setBackground(getDrawable(
                    R.drawable.custom_help_right));
            helpSkipView.setEnabled(true);
        }

        if (gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0)
                < 3) {
            helpShowSymbolView.setBackground(getDrawable(R.drawable.custom_help_left_disable));
            helpShowSymbolView.setEnabled(false);
        } else {
            helpShowSymbolView.setBackground(getDrawable(R.drawable.custom_help_left));
            helpShowSymbolView.setEnabled(true);
        }
    }

    public final int countVisibleLetters() {
        int count = 0;
        for (int i = 0; i < 21; i++) {
            if (choiceLetters[i].getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the character of the space-stripped name that belongs to slot hintCount; hidden
     * slots (spaces and row padding) do not advance the character position. For "AB CD", slots 2–7
     * are hidden, so getHintLetter(9) passes visible slots 0, 1 and 8, reaches position 3 and
     * returns "D". The loop stops early once the position reaches the stripped length.
     */
    public final String getHintLetter(int hintCount) {
        int charPos = 0;
        for (int slotCursor = 0; slotCursor < hintCount; slotCursor++, charPos++) {
            if (charPos < TextUtil.stripSpaces(answerName).length()) {
                if (answerSlots[slotCursor].getVisibility() != View.VISIBLE) {
                    charPos--;
                }
            } else {
                break;
            }
        }
        return TextUtil.stripSpaces(answerName).substring(charPos, charPos + 1);
    }

    public final Display getDefaultDisplay() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Opens targetActivity with a fade transition and finishes this screen only when finishCurrent
     * is true.
     */
    public final void openActivity(Class<?> targetActivity, boolean finishCurrent) {
        Intent intent = new Intent(LogoGuessingExpertActivity.this, targetActivity);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Passes the current level and game mode 2 to the target screen.
     */
    public final void openActivityWithLevel(Class<?> targetActivity, boolean finishCurrent) {
        Intent intent = new Intent(getApplicationContext(), targetActivity)
                .putExtra("current_level", currentLevel)
                .putExtra("current_game_mode", 2);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishCurrent) {
            finish();
        }
    }

    // Computes the start and target positions of the hamster animation
    public final void prepareHamster() {
        switch (animType) {
            // Types 1 and 3 get 50 px padding and type 0 gets 10 px; any other type keeps its
            // current padding.
            case 1, 3:
                animImage.setPadding(50, 50, 50, 50);
                break;
            case 0:
                animImage.setPadding(10, 10, 10, 10);
                break;
        }
        // The casts show that the last slot of each row (7, 15, 23) sits inside a FrameLayout
        // inside the row, while the others sit directly in the row. The slot's left is therefore
        // added to a different ancestor's left.
        if ((selectedSlot + 1) % 8 != 0) {
            targetX = answerSlots[selectedSlot].getLeft() + ((LinearLayout) answerSlots[selectedSlot].getParent()).getLeft();
        } else {
            targetX = ((FrameLayout) answerSlots[selectedSlot].getParent()).getLeft() + ((LinearLayout) answerSlots[selectedSlot].getParent().getParent()).getLeft();
        }
        switch (animType) {
            case 0 -> {
                // Multiplication comes before subtraction here, so animX falls in the range from
                // -200 up to width - 200 px, and the start is 400 px above the top.
                animX = (int) (Math.random() * getDefaultDisplay().getWidth() - 200.0);
                animY = -400;
                TextView target;
                // Each row's first slot (0, 8 or 16) gives the row's ancestor, whose top becomes
                // targetY.
                if (selectedSlot <= 7) {
                    target = answerSlots[0];
                } else if (selectedSlot <= 15) {
                    target = answerSlots[8];
                } else if (selectedSlot <= 23) {
                    target = answerSlots[16];
                } else {
                    target = answerSlots[24];
                }
                targetY = ((LinearLayout) target.getParent().getParent().getParent()).getTop();
                int step = 70;
                // The end point lies on the line through the start and the target. For example,
                // with a start of (100, -400) and a target of (400, 0), dx²/dy² is 0.5625, so
                // animTargetY = 4900 / 1.5625 - 400 = 2736. The ratio 3136 / 400 = 7.84 then gives
                // animTargetX = 300 × 7.84 + 100 = 2452.
                animTargetY = (int) (Math.pow(step, 2) / (Math.pow(targetX - animX, 2) / Math.pow(targetY - animY, 2) + 1) + animY);
                animTargetX = (int) ((targetX - animX) * ((double) (animTargetY - animY) / (targetY - animY)) + animX);
                // The image is mirrored horizontally when the start is to the left of the target.
                if (animX < targetX) {
                    animImage.setRotationY(180);
                } else {
                    animImage.setRotationY(0);
                }
            }
            case 3 -> {
                // Type 3 starts at the right edge, 20 dp above the top of the hint panel's parent,
                // and moves only horizontally to width minus the amendment_for_hamster value in
                // dp. Type 1 computes no path and keeps the previous values.
                animX = getDefaultDisplay().getWidth();
                animY = ((LinearLayout) hintPanelView.getParent()).getTop() - dpToPx(20);
                targetX = getDefaultDisplay().getWidth()
                        - dpToPx(getResources().getInteger(R.integer.amendment_for_hamster));
                targetY = animY;
                animTargetX = animX;
                animTargetY = animY;
                animImage.setRotationY(180);
            }
        }
        animImage.setX(animX);
        animImage.setY(animY);
        // Cancels any running view animation now that the start position is set.
        stopAnimations();
    }

    /**
     * Sets nextEmptySlot to the first visible slot with empty text that is not filled, or to 24
     * when there is none.
     */
    public final void findNextEmptySlot() {
        for (int a = 0; a < 24; a++) {
            if (answerSlots[a].getVisibility() == View.VISIBLE && answerSlots[a].getText().equals("") && !slotFilled[a]) {
                nextEmptySlot = a;
                return;
            }
        }
        nextEmptySlot = 24;
    }

    @SuppressLint("SetTextI18n")
    public final void startHintCountdown() {
        // For a logo not seen before, the hint shows a 30-second countdown. A Timer posts
        // CountdownRunnable to the UI thread every second, starting one second from now, because
        // Timer tasks run on a background thread. A seen logo shows its category at once.
        if (!gameStorage.getBoolean("Level" + currentLevel, "see_logo" + currentLogo)) {
            hintCountdown = 30;
            showHint(2);
            hintTimer = new Timer();
            // The field is replaced without being cancelled, so callers cancel any earlier timer
            // first, as onPause and switchToLogo do.
            hintTimer.schedule(new CountdownTask(this) {
                @Override
                public void run() {
                    runOnUiThread(new CountdownRunnable(this));
                }
            }, 1000L, 1000L);
        } else {
            showHint(1);
        }

    }

    /**
     * Hides the overlays and shows the unanswered image for currentLogo in currentLevel.
     */
    public final void resetLogoImage() {
        hpView.setVisibility(View.GONE);
        animImage.setVisibility(View.GONE);
        peekedOutImage.setVisibility(View.GONE);
        logoImage.setImageResource(LevelData.getLevelLogoResources(currentLevel)[currentLogo]);
    }

    /**
     * Rebuilds the whole board for currentLogo. It hides every slot and keyboard letter, lays out
     * slots from the name, fills the keyboard from TextUtil.generateChoices, and then replays the
     * saved letters.
     */
    public final void resetLogoBoard() {
        nextEmptySlot = 0;
        if (choiceUsed != null) {
            Arrays.fill(choiceUsed, false);
        }
        if (slotFilled != null) {
            Arrays.fill(slotFilled, false);
        }
        stopAnimations();

        // Every slot is hidden here; layoutAnswerSlots shows again only the slots the name needs.
        for (TextView letterSlot : answerSlots) {
            letterSlot.setVisibility(View.GONE);
            letterSlot.setText("");
        }
        for (TextView letterChoice : choiceLetters) {
            letterChoice.setVisibility(View.GONE);
            letterChoice.setAlpha(1);
        }

        doneMoneyImage.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);

        for (int a = 0; a < 3; a++) {
            separatorImages[a].setVisibility(View.GONE);
        }

        setHelpVisible(true);

        int undoneCount = 0;
        for (int logo = 0; logo < LevelData.getLevelLogoResources(currentLevel).length; logo++) {
            if (!gameStorage.getBoolean("Level" + currentLevel, "done_logo" + logo)) {
                undoneCount++;
            }
        }
        // With at most one unsolved logo in the level, both arrows are hidden; nothing in this
        // method shows them again.
        if (undoneCount <= 1) {
            nextImage.setVisibility(View.INVISIBLE);
            previousImage.setVisibility(View.INVISIBLE);
        }
        try {
            answerName = (logosJson.getJSONObject(getLogoOffset() + currentLogo)
                    .getString("name")).toUpperCase();
            layoutAnswerSlots(answerName);
            // Each generated character goes to one keyboard letter in order, so the generated
            // string must not be longer than 21 characters.
            String generatedChoices = TextUtil.generateChoices(answerName);
            for (int a = 0; a < generatedChoices.length(); a++) {
                choiceLetters[a].setVisibility(View.VISIBLE);
                choiceLetters[a].setText(generatedChoices.charAt(a) + "");
            }
            // Recreated after the keyboard is filled, so the restore loop below starts with every
            // letter unused.
            choiceUsed = new boolean[21];
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int a = 0; a < 24; a++) {
            answerSlots[a].setBackground(getDrawable(
                    R.drawable.custom_text_view_symbol));
            answerSlots[a].setTextColor(getColor(R.color.dark_gray));
        }
        // Restore the letters saved for this logo
        for (int slot = 0; slot < 24; slot++) {
            // Each visible slot with a saved letter takes the first unused keyboard letter with
            // that text. If the letters are used up, later slots stay empty; for example, saved
            // "A" in slots 0 and 3 with a single "A" on the keyboard restores only slot 0.
            String savedLetter = gameStorage.getString("Level" + currentLevel, "logo" + currentLogo + "_symbol" + slot);
            if (answerSlots[slot].getVisibility() == View.VISIBLE && !savedLetter.equals("")) {
                for (int b = 0; b < 21; b++) {
                    if (choiceLetters[b].getVisibility() == View.VISIBLE && choiceLetters[b].getText().equals(savedLetter) && !choiceUsed[b]) {
                        slotFilled[slot] = true;
                        answerSlots[slot].setText(savedLetter);
                        answerSlots[slot].setBackground(getDrawable(R.drawable.custom_text_view_correct_symbol));
                        answerSlots[slot].setTextColor(getColor(R.color.white));
                        choiceUsed[b] = true;
                        choiceLetters[b].setAlpha(0.5F);
                        findNextEmptySlot();
                        break;
                    }
                }
            }
        }

        updateHelpButtons();
    }

    // Shows one slot per letter; words wrap to the next row of 8 slots
    public final void layoutAnswerSlots(String answerText) {
        int lengthChecked;
        int slotIndex = 0;
        for (lengthChecked = 0; lengthChecked < answerText.length(); lengthChecked++, slotIndex++) {
            if ((slotIndex != 0) && ((slotIndex + 1) % 8 == 0)
                    && (answerText.charAt(lengthChecked) != ' ')
                    && (answerText.charAt(lengthChecked) != '-')
                    && (lengthChecked + 1 < answerText.length())
                    && (answerText.charAt(lengthChecked + 1) != ' ')
                    && (answerText.charAt(lengthChecked + 1) != '-')) {
                answerSlots[slotIndex].setVisibility(View.GONE);
                separatorImages[slotIndex / 7 - 1].setVisibility(View.VISIBLE);
                slotIndex++;
                answerSlots[slotIndex].setVisibility(View.VISIBLE);
            } else if ((answerText.charAt(lengthChecked) == ' ') || (answerText.charAt(lengthChecked) == '-')) {
                answerSlots[slotIndex].setVisibility(View.GONE);
                while (slotIndex % 8 != 0) {
                    answerSlots[slotIndex].setVisibility(View.GONE);
                    slotIndex++;
                }
                slotIndex--;
            } else {
                answerSlots[slotIndex].setVisibility(View.VISIBLE);
            }
        }
        // Created after the layout so every slot starts unfilled.
        slotFilled = new boolean[24];
    }

    /**
     * Removes the text at slot selected by moving later text one visible slot to the left,
     * skipping slots that are filled, and then clears the last slot. The search for the last
     * unfilled slot stops before index 0. Example: five visible unfilled slots with A, B, C, ""
     * and "" and selected 1 give A, C, "", "" and "", and nextEmptySlot becomes 4.
     */
    public final void shiftSlotsLeft(int selected) {
        boolean atEnd = true;
        int lastIndex = 0;
        for (int h = 23; h > 0; h--) {
            if (answerSlots[h].getVisibility() == View.VISIBLE && !slotFilled[h]) {
                atEnd = false;
                lastIndex = h;
                break;
            }
        }
        // When no visible unfilled slot is found, nextEmptySlot is only moved back by one and no
        // slot is cleared.
        if (atEnd) {
            nextEmptySlot--;
        } else {
            nextEmptySlot = lastIndex;
        }

        while (selected <= nextEmptySlot) {
            int nextIndex = selected + 1;
            while (nextIndex <= nextEmptySlot) {
                if (selected < 24 && nextIndex < 24) {
                    if (answerSlots[nextIndex].getVisibility() == View.VISIBLE && !slotFilled[selected] && !slotFilled[nextIndex]) {
                        answerSlots[selected].setText(answerSlots[nextIndex].getText());
                        break;
                    }
                }
                nextIndex++;
            }
            selected++;
        }
        if (!atEnd) {
            answerSlots[nextEmptySlot].setText("");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showHint(int type) {
        // Type 1 shows "Category: " followed by the logo's hint_ENG text; any other type shows the
        // countdown.
        if (type == 1) {
            try {
                hintView.setText("Category: " + (logosJson.getJSONObject(getLogoOffset() + currentLogo)
                        .getString("hint_ENG")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            hintView.setText(hintCountdown + " " + getString(R.string.addendum_to_hint));
        }
    }

    /**
     * The count is reset before the old timer is cancelled and the new one starts. Each tick runs
     * on the timer thread: tick 20 posts HamsterSpawnRunnable, tick 40 posts HamsterStartRunnable,
     * and later ticks do nothing until stopSecondCounter runs.
     */
    public final void startSecondCounter() {
        secondsElapsed = 0;
        stopSecondCounter();
        secondTimer = new Timer();
        secondTimer.schedule(new HamsterSpawnTask(this) {
            @Override
            public void run() {
                secondsElapsed++;
                if (secondsElapsed == 40) {
                    runOnUiThread(new HamsterStartRunnable(this));
                } else if (secondsElapsed == 20) {
                    runOnUiThread(new HamsterSpawnRunnable(this));
                }
            }
        }, 1000L, 1000L);
    }

    public final void playSound(int type) {
        // The "sound" setting, false by default, is passed along with the sound type; this class
        // uses 3 for a solve and 4 for a wrong answer.
        soundPlayer.play(type, gameStorage.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("sound", false));
    }

    /**
     * Sums the logo counts of all earlier levels. If levels 0 and 1 each hold 50 logos, level 2
     * starts at 100, so logo 7 is entry 107.
     */
    public final int getLogoOffset() {
        int total = 0;
        for (int l = 0; l < currentLevel; l++) {
            total += LevelData.getLevelLogoResources(l).length;
        }
        return total;
    }

    public final void setHelpVisible(boolean state) {
        // INVISIBLE keeps the buttons' space in the layout, so showing them again does not move
        // other views.
        helpView.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        helpShowSymbolView.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        helpBombView.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        helpSkipView.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Cancels the animations of both images and stops the frame animation; peekAnimation is set to
     * null so it is stopped only once.
     */
    public final void stopAnimations() {
        animImage.animate().cancel();
        peekedOutImage.animate().cancel();
        if (peekAnimation != null) {
            peekAnimation.stop();
            peekAnimation = null;
        }
    }

    /**
     * The timer tasks and ad load callbacks of this screen; the runnables and full-screen
     * callbacks they hand on reach the activity through them.
     */
    public abstract static class CountdownTask extends TimerTask {
        public final LogoGuessingExpertActivity activity;

        public CountdownTask(LogoGuessingExpertActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * startSecondCounter's anonymous subclass passes itself as this to the runnables it posts.
     */
    public abstract static class HamsterSpawnTask extends TimerTask {
        public final LogoGuessingExpertActivity activity;

        public HamsterSpawnTask(LogoGuessingExpertActivity activity) {
            this.activity = activity;
        }
    }

    public abstract static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final LogoGuessingExpertActivity activity;

        public InterstitialLoadCallback(LogoGuessingExpertActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The activity field travels with the rewarded load callback into ExpertRewardedCallback.
     */
    public abstract static class RewardedLoadCallback extends RewardedAdLoadCallback {
        public final LogoGuessingExpertActivity activity;

        public RewardedLoadCallback(LogoGuessingExpertActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Setting the field to null after cancelling lets stopSecondCounter run again safely, since a
     * Timer cannot be rescheduled after cancel.
     */
    public final void stopSecondCounter() {
        if (secondTimer != null) {
            secondTimer.cancel();
            secondTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the current logo as seen before this screen finishes and the level screen opens.
        stopHintAndMark();
        openActivityWithLevel(LevelActivity.class, true);
    }

    public final void loadRewardAd() {
        // Loads whether or not ads are disabled. A failure sets the field to null, and
        // onLogoSolved starts a new load whenever the field is null.
        RewardedAd.load(getApplication(),
                getString(R.string.id_reward_money_x2_ad),
                new AdRequest.Builder().build(), new RewardedLoadCallback(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        rewardAd = rewardedAd;
                        if (rewardAd.getFullScreenContentCallback() == null) {
                            rewardAd.setFullScreenContentCallback(new ExpertRewardedCallback(this));
                        }
                    }
                }
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // A swipe is a horizontal move of more than 300 px between ACTION_DOWN and ACTION_UP or
        // ACTION_CANCEL. Down at 100 and up at 500 gives -400, a right swipe: the views shift
        // +2000 and the logo rotates +90 with direction 1. A left swipe uses -2000, -90 and
        // direction 2.
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                touchStartX = (int) touchEvent.getX();
            }
            case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (Math.abs(touchStartX - touchEvent.getX()) > 300.0F) {
                    if (touchStartX - touchEvent.getX() < 0.0F) { // Swipe to right
                        slideScreen(slideBaseX, 90, 2000, 1);
                    } else { // Swipe to left
                        slideScreen(slideBaseX, -90, -2000, 2);
                    }
                }
            }
        }
        // The event is always passed on to the base class, whether or not it was a swipe.
        return super.onTouchEvent(touchEvent);
    }

    /**
     * Starts three 200 ms animations at once: the name and keyboard views slide by shiftX and the
     * logo turns by rotationY. Each animation hands startX, the shift and, for the name view, the
     * direction to its end listener.
     */
    public final void slideScreen(int startX, int rotationY, int shiftX, int direction) {

        nameLogoView.animate().translationX(nameLogoView.getTranslationX() + shiftX)
                .setDuration(200L).withEndAction(new SlideScreenEndListener(
                        this, startX, shiftX, direction)).start();

        keyboardView.animate().translationX(keyboardView.getTranslationX() + shiftX)
                .setDuration(200L).withEndAction(new SlideEndListener(
                        this, startX, shiftX)).start();

        logoImage.animate().rotationY(logoImage.getRotationY() + rotationY)
                .setDuration(200L).withEndAction(new RotateEndListener(this, rotationY))
                .start();
    }

    /**
     * Joins the text of the visible slots only, so hidden slots drop out; "AB CD" is compared as
     * "ABCD". A match calls onLogoSolved(false), and a mismatch plays sound 4.
     */
    public final void checkAnswer() {
        StringBuilder userText = new StringBuilder();
        for (int q = 0; q < 24; q++) {
            if (answerSlots[q].getVisibility() == View.VISIBLE) {
                userText.append(answerSlots[q].getText());
            }
        }
        if (TextUtil.stripSpaces(answerName).equals(userText.toString())) {
            onLogoSolved(false);
        } else {
            playSound(4);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void fillSlot(int matchType) {
        // The target slot is styled as filled whatever the source of the letter is.
        slotFilled[selectedSlot] = true;
        answerSlots[selectedSlot].setText(guessedText);
        answerSlots[selectedSlot].setBackground(getDrawable(R.drawable.custom_text_view_correct_symbol));
        answerSlots[selectedSlot].setTextColor(getColor(R.color.white));

        if (matchType == 1) {
            // Came from buttons → mark button as used
            choiceUsed[selectedChoice] = true;
            choiceLetters[selectedChoice].setAlpha(0.5f);
        } else {
            // Came from slots → handle shifting
            if (selectedChoice != nextEmptySlot - 1) {
                shiftSlotsLeft(selectedChoice);
            } else {
                answerSlots[selectedChoice].setText("");
            }
        }

        findNextEmptySlot();
        // The answer is checked only once no visible, empty, unfilled slot is left.
        if (nextEmptySlot == 24) {
            checkAnswer();
        }
    }
}
