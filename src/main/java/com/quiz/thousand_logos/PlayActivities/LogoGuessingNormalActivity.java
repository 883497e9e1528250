/*
 * Runs the normal-mode logo quiz screen, where the player names a logo by picking one of four
 * answers. onCreate binds the views, parses one flat JSON array of every level's logos, starts
 * billing and ad loading, labels the level and wires the click listeners; onResume then draws the
 * current logo, builds or restores its four answers and starts two java.util.Timer countdowns, one
 * for the hint and one for the hamster peek. Persistent state lives in SharedPreferences reached
 * through gameState: Player hp and money, per-level done_logo and see_logo flags, SaveAnswers, AD,
 * Bonus, Score and HamsterNormal. onLogoSolved ends a question by recording the logo, paying coins
 * and checking the level-up thresholds, and selectLogo moves to another unsolved logo. Timer tasks
 * run off the UI thread and post their UI work through runOnUiThread, and the static result flags
 * carry a free-game outcome back into onResume.
 */
package com.quiz.thousand_logos.PlayActivities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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

import app.billing.BillingManager;
import app.billing.GamePrefs;
import app.billing.LogoReader;
import app.data.LevelData;
import app.data.ViewIds;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityCloseListener;
import listeners.AnswerClickListener;
import app.listeners.BackClickListener;
import listeners.BackgroundClickListener;
import app.listeners.CancelClickListener;
import app.listeners.CoinsClickListener;
import app.listeners.DifficultyClickListener;
import app.listeners.ExpertLevelClickListener;
import app.listeners.FreeGameClickListener;
import listeners.HamsterAnimationRunnable;
import app.listeners.LevelRotateClickListener;
import app.listeners.LevelUnlockListener;
import app.listeners.MenuClickListener;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.NormalActionClickListener;
import app.listeners.NormalHamsterTask;
import listeners.NextClickListener;
import app.listeners.RewardAdCallback;
import app.listeners.ReviewCompleteListener;
import app.listeners.RotateCardRunnable;
import app.listeners.SelectLevelClickListener;
import app.listeners.SlideCardRunnable;
import app.listeners.StartButtonClickListener;
import app.listeners.StoreActionClickListener;
import app.listeners.StoreClickListener;

import app.config.LevelsConfig;
import app.util.NetworkUtil;

import app.sound.SoundPlayer;

import runnables.TimeUpRunnable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import tasks.HintTickRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ExpertModeClickListener;
import app.callbacks.MoneyClickListener;
import app.callbacks.NormalModeClickListener;
import app.callbacks.PlayClickListener;
import app.callbacks.SettingsClickListener;
import app.callbacks.StatisticsClickListener;

/**
 * Most fields are public, and the listener and runnable objects built in this class are each given
 * this activity in their constructors.
 */
public class LogoGuessingNormalActivity extends app.base.BaseActivity {
    /**
     * currentLevel is 0-based, and 20 to 23 are the special levels. freeGameRewardType picks the
     * free-game reward: 1 means HP, anything else means coins.
     */
    public int currentLevel, currentLogoIndex, initialX, touchStartX, peekTicks, hintCountdown, freeGameRewardType;
    /**
     * Holds the name field of the current logo's JSON entry; hideWrongAnswers compares the answer
     * texts against it to tell the right answer from the wrong ones.
     */
    public String correctName;
    /**
     * While isLogoAnswered is false, onResume redraws the logo, reloads the answers and restarts
     * both timers. skipReward is read only in onLogoSolved, where it helps choose between the
     * 1-coin and 2-coin payout.
     */
    public boolean isLogoAnswered, skipReward;

    public TextView hpText, moneyText, levelNumberText, hintText, cancelResetText, okResetText;
    public ImageView logoImage, animImage, peekedOutImage, petardImage, winMoneyImage, openNewLevelImage, previousButton, nextButton,
            backButton, restartGameButton, buy10HpButton, buy1HpButton, closeLastHpButton, free5HpButton, free200MoneyButton,
            closeLogoDoneButton, okButton, x2Button, closeFreeGameButton, freeGameWin5HpButton, freeGameWin100MoneyButton,
            startGameButton, restartFreeGameButton;
    /**
     * Slots 0 to 3 are answers A to D; the ids come from the ViewIds arrays in that order, and the
     * drawables picked in loadQuestion and hideWrongAnswers follow the same order.
     */
    public final ImageView[] answerButtons = new ImageView[4];
    public final TextView[] answerTexts = new TextView[4];
    public View helpView, helpShowCorrectView, helpBombView, helpSkipView, capLevelView, nameLogoView, gameOverView,
            backgroundView, hpView, moneyView, resetGameView, lastHpView, noConnectionView, logoDoneView, freeGameView;
    /**
     * One array covers all levels in order, so a level's entries begin at getLogoOffset(). It
     * stays null when the logos text fails to parse.
     */
    public JSONArray logosData;
    public LogoReader logoDataSource;
    public BillingManager billingManager;
    /**
     * Timer tasks run on a background thread; each timer is cancelled and set to null when it is
     * stopped, and a new Timer is created on every start because a cancelled Timer can't schedule
     * again.
     */
    public Timer hintTimer, hamsterTimer;
    public GamePrefs gameState;
    public SoundPlayer soundPlayer;
    public AdView adView;
    public static boolean isWinResult, isLoseResult;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * stopAnimations stops this frame animation and drops the reference.
     */
    public AnimationDrawable hamsterAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_guessing_normal);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adView = findViewById(R.id.adView);
        hpText = findViewById(R.id.text_view_hp);
        moneyText = findViewById(R.id.text_view_money);
        levelNumberText = findViewById(R.id.text_view_number_level);
        hintText = findViewById(R.id.text_view_hint);
        cancelResetText = findViewById(R.id.text_view_cancel_reset_game);
        okResetText = findViewById(R.id.text_view_ok_reset_game);
        logoImage = findViewById(R.id.image_view_logo);
        animImage = findViewById(R.id.image_view_anim);
        peekedOutImage = findViewById(R.id.image_view_peeked_out);
        petardImage = findViewById(R.id.image_view_petard);
        winMoneyImage = findViewById(R.id.image_view_win_money);
        openNewLevelImage = findViewById(R.id.image_view_open_new_level);
        previousButton = findViewById(R.id.image_view_previous);
        nextButton = findViewById(R.id.image_view_next);
        backButton = findViewById(R.id.image_view_back);
        restartGameButton = findViewById(R.id.image_view_restart_game);
        buy10HpButton = findViewById(R.id.image_view_buy_10hp_really_money);
        buy1HpButton = findViewById(R.id.image_view_buy_1hp_dont_really_money);
        closeLastHpButton = findViewById(R.id.image_view_close_last_hp);
        free5HpButton = findViewById(R.id.image_view_free_5hp);
        free200MoneyButton = findViewById(R.id.image_view_free_200money);
        closeLogoDoneButton = findViewById(R.id.image_view_close_logo_done);
        okButton = findViewById(R.id.image_view_ok);
        x2Button = findViewById(R.id.image_view_x2);
        closeFreeGameButton = findViewById(R.id.image_view_close_free_game);
        freeGameWin5HpButton = findViewById(R.id.image_view_free_game_win_5hp);
        freeGameWin100MoneyButton = findViewById(R.id.image_view_free_game_win_100money);
        startGameButton = findViewById(R.id.image_view_start_game);
        restartFreeGameButton = findViewById(R.id.image_view_restart_free_game);
        helpView = findViewById(R.id.fragment_help);
        helpShowCorrectView = findViewById(R.id.fragment_help_show_correct_symbol_and_video);
        helpBombView = findViewById(R.id.fragment_help_bomb);
        helpSkipView = findViewById(R.id.fragment_help_skip);
        capLevelView = findViewById(R.id.fragment_cap_level);
        nameLogoView = findViewById(R.id.fragment_name_logo);
        gameOverView = findViewById(R.id.fragment_game_over);
        backgroundView = findViewById(R.id.fragment_background);
        hpView = findViewById(R.id.fragment_hp);
        moneyView = findViewById(R.id.fragment_money);
        resetGameView = findViewById(R.id.fragment_reset_game);
        lastHpView = findViewById(R.id.fragment_last_hp);
        noConnectionView = findViewById(R.id.fragment_no_connection);
        logoDoneView = findViewById(R.id.fragment_logo_done);
        freeGameView = findViewById(R.id.fragment_free_game);
        // The four slots are filled in A-to-D order before any listener is set;
        // AnswerClickListener later receives the same index i.
        for (int i = 0; i < 4; i++) {
            answerButtons[i] = findViewById(ViewIds.answerImageViews[i]);
            answerTexts[i] = findViewById(ViewIds.answerTextViews[i]);
        }
        // This starting X is handed to swipeLogo by both swipe directions in onTouchEvent.
        initialX = (int) nameLogoView.getX();

        logoDataSource = new LogoReader(getApplicationContext());
        billingManager = new BillingManager(this);
        gameState = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());

        // If the text isn't valid JSON or has no "logos" array, the exception is swallowed and
        // logosData is left null.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONObject(logoDataSource.readLogos()).getJSONArray("logos");
        } catch (JSONException ignored) {
        }
        logosData = jsonArray;

        // Paired with endConnection in onDestroy.
        billingManager.startConnection();

        petardImage.setImageResource(R.drawable.ic_petard);
        // The padding is given in dp and converted by dp(): 5 dp across and 7 dp down, which is 15
        // and 21 px at density 3.0.
        petardImage.setPadding(dp(5), dp(7), dp(5), dp(7));

        // The no_ad flag turns off only the banner and the interstitial; the rewarded ad below
        // loads either way.
        if (!gameState.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)) {
            adView.loadAd(new AdRequest.Builder().build());
            loadInterstitialAd();
        }
        loadRewardedAd();
        updateMoneyAndHp();

        // Both default to 0, the first logo of the first level, when the starting intent carries
        // no extras.
        currentLevel = getIntent().getIntExtra("current_level", 0);
        currentLogoIndex = getIntent().getIntExtra("current_logo", 0);

        // Levels 20 and 21 share the label "Level X". Any other index outside 20 to 23 shows its
        // 1-based number, so currentLevel 4 reads "Level 5".
        switch (currentLevel) {
            case 20:
            case 21:
                levelNumberText.setText("Level X");
                break;
            case 22:
                levelNumberText.setText("Super Final");
                break;
            case 23:
                levelNumberText.setText("Mega Final");
                break;
            default:
                levelNumberText.setText("Level " + (currentLevel + 1));
                break;
        }
        // Each index from 0 to 23 has its own header drawable; any other value leaves the header's
        // background from the layout.
        switch (currentLevel) {
            case 0:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level1));
                break;
            case 1:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level2));
                break;
            case 2:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level3));
                break;
            case 3:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level4));
                break;
            case 4:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level5));
                break;
            case 5:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level6));
                break;
            case 6:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level7));
                break;
            case 7:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level8));
                break;
            case 8:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level9));
                break;
            case 9:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level10));
                break;
            case 10:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level11));
                break;
            case 11:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level12));
                break;
            case 12:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level13));
                break;
            case 13:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level14));
                break;
            case 14:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level15));
                break;
            case 15:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level16));
                break;
            case 16:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level17));
                break;
            case 17:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level18));
                break;
            case 18:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level19));
                break;
            case 19:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level20));
                break;
            case 20:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_secret1));
                break;
            case 21:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_secret2));
                break;
            case 22:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_super));
                break;
            case 23:
                capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_mega));
                break;
        }
        // A review is requested only on level index 2 and only while the
        // first_open_second_level_normal flag is true; the completion listener is given this
        // activity and the manager.
        if (currentLevel == 2 && gameState.context.getSharedPreferences("OpenLevel", Context.MODE_PRIVATE)
                .getBoolean("first_open_second_level_normal", false)) {
            ReviewManager manager = ReviewManagerFactory.create(getApplicationContext());
            manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, manager));
        }

        // Each click handler is given this activity and a small int. BackgroundClickListener is
        // the only one set as a shared INSTANCE rather than newly built.
        cancelResetText.setOnClickListener(new StoreClickListener(this, 1));
        okResetText.setOnClickListener(new ExpertModeClickListener(this, 2));
        backButton.setOnClickListener(new CancelClickListener(this, 1));
        previousButton.setOnClickListener(new FreeGameClickListener(this, 1));
        nextButton.setOnClickListener(new NextClickListener(this, 0));
        restartGameButton.setOnClickListener(new StoreActionClickListener(this, 0));
        buy10HpButton.setOnClickListener(new NormalActionClickListener(this, 0));
        buy1HpButton.setOnClickListener(new CoinsClickListener(this, 1));
        free5HpButton.setOnClickListener(new NavigationClickListener(this, 1));
        free200MoneyButton.setOnClickListener(new NavClickListener(this, 1));
        closeLastHpButton.setOnClickListener(new ExpertLevelClickListener(this, 1));
        closeLogoDoneButton.setOnClickListener(new ActivityCloseListener(this, 1));
        okButton.setOnClickListener(new LevelRotateClickListener(this, 1));
        x2Button.setOnClickListener(new LevelUnlockListener(this, 1));
        closeFreeGameButton.setOnClickListener(new ActivityClickListener(this, 1));
        freeGameWin5HpButton.setOnClickListener(new DifficultyClickListener(this, 1));
        freeGameWin100MoneyButton.setOnClickListener(new SelectLevelClickListener(this, 1));
        startGameButton.setOnClickListener(new StartButtonClickListener(this, 1));
        restartFreeGameButton.setOnClickListener(new PlayClickListener(this, 2));
        helpShowCorrectView.setOnClickListener(new NormalModeClickListener(this, 2));
        helpBombView.setOnClickListener(new StatisticsClickListener(this, 1));
        // Written with its package because app.listeners.StoreClickListener, imported above, has
        // the same simple name.
        helpSkipView.setOnClickListener(new app.callbacks.StoreClickListener(this, 1));
        moneyView.setOnClickListener(new SettingsClickListener(this, 1));
        hpView.setOnClickListener(new MoneyClickListener(this, 1));
        noConnectionView.setOnClickListener(new BackClickListener(this, 1));
        helpView.setOnClickListener(new MenuClickListener(this, 1));
        backgroundView.setOnClickListener(BackgroundClickListener.INSTANCE);
        // Each answer button gets its own slot index 0 to 3, the same index as the matching entry
        // in answerTexts.
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setOnClickListener(new AnswerClickListener(this, i));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // saveProgress marks the current logo before the timers stop, so pausing in the middle of
        // a countdown still counts the logo as seen.
        saveProgress();
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        // onResume restarts the hamster timer only while the logo is still unanswered.
        stopHamsterTimer();
        stopAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An answered logo stays as it is on resume. An open question is redrawn, its answers come
        // back from SaveAnswers if stored, and both timers start again.
        if (!isLogoAnswered) {
            showLogoImage();
            loadQuestion();
            startHintTimer();
            startHamsterTimer();
        }
        // The result flags are static, so they outlive this instance and are read when the screen
        // returns. They are cleared at the end of this block, so the reward is granted only once
        // per result. A freeGameRewardType of 1 gives +5 HP; any other value gives +100 coins.
        if (isWinResult || isLoseResult) {
            backgroundView.setVisibility(View.VISIBLE);
            logoDoneView.setVisibility(View.VISIBLE);
            x2Button.setVisibility(View.GONE);
            if (isWinResult) {
                restartFreeGameButton.setVisibility(View.GONE);
                logoDoneView.setBackground(getDrawable(R.drawable.fragment_win));
                if (freeGameRewardType == 1) {
                    winMoneyImage.setImageResource(R.drawable.ic_hp_win_free_game);
                    // Reads hp fresh from the Player preferences and stores it plus 5; for
                    // example, 3 becomes 8.
                    gameState.setHp(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + 5);
                } else {
                    winMoneyImage.setImageResource(R.drawable.ic_money_win_free_game);
                    // The same fresh read for money, stored plus 100; for example, 40 becomes 140.
                    gameState.setMoney(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 100);
                }
                // Only the win branch changes the totals, so only it refreshes the header.
                updateMoneyAndHp();
            } else if (isLoseResult) {
                restartFreeGameButton.setVisibility(View.VISIBLE);
                logoDoneView.setBackground(getDrawable(R.drawable.fragment_lose));
                if (freeGameRewardType == 1) {
                    winMoneyImage.setImageResource(R.drawable.ic_hp_lose_free_game);
                } else {
                    winMoneyImage.setImageResource(R.drawable.ic_money_lose_free_game);
                }
            }
            isWinResult = false;
            isLoseResult = false;
            // The matching static flags on LogoGuessingExpertActivity are cleared here as well.
            LogoGuessingExpertActivity.freeGameWon = false;
            LogoGuessingExpertActivity.freeGameLost = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingManager.endConnection();
        soundPlayer.release();
        if (adView != null) adView.destroy();
        // Removing the full-screen callbacks and nulling the ad fields drops the ad objects' links
        // to the callback objects, which lead back to this activity.
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        if (rewardedAd != null) rewardedAd.setFullScreenContentCallback(null);
        adView = null;
        interstitialAd = null;
        rewardedAd = null;
    }

    @Override
    public void onBackPressed() {
        // With hp at 0 or below, the game is reset through resetAll and level selection opens; a
        // loaded interstitial is shown first.
        if (gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) <= 0) {
            if (interstitialAd != null) interstitialAd.show(this);
            gameState.resetAll();
            openActivity(SelectLevelActivity.class, true);
        } else {
            // Otherwise the current logo is marked through saveProgress, and LevelActivity opens
            // with this level and game mode 1.
            saveProgress();
            openLevelActivity(LevelActivity.class, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the X of the touch start is kept, so vertical movement never affects a
                // swipe.
                touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A swipe counts only if the finger travels more than 100 dp, for example more
                // than 200 px at density 2.0. Moving right rotates the logo +90 degrees and slides
                // the card +2000 in direction 1; moving left does the opposite in direction 2.
                if (Math.abs(touchStartX - event.getX()) > dp(100)) {
                    if ((touchStartX - event.getX()) < 0) {
                        swipeLogo(initialX, 90, 2000, 1);
                    } else {
                        swipeLogo(initialX, -90, -2000, 2);
                    }
                }
                break;
        }
        // The superclass result is returned, so the swipe handling never consumes the event on its
        // own.
        return super.onTouchEvent(event);
    }

    /**
     * Starts the target with a new intent that has no extras and fades between the screens; when
     * isFinish is true, this screen is finished and leaves the back stack.
     */
    public final void openActivity(Class<?> nextActivity, boolean isFinish) {
        startActivity(new Intent(getApplicationContext(), nextActivity));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (isFinish) finish();
    }

    /**
     * Like openActivity, but it passes current_level and a current_game_mode of 1 to the next
     * screen.
     */
    public final void openLevelActivity(Class<?> nextActivity, boolean isFinish) {
        startActivity(new Intent(getApplicationContext(), nextActivity).putExtra("current_level", currentLevel)
                .putExtra("current_game_mode", 1));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (isFinish) finish();
    }

    /**
     * The sound setting from the Settings preferences defaults to false and is passed to
     * SoundPlayer with the sound id.
     */
    public final void playSound(int id) {
        soundPlayer.play(id, gameState.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("sound", false));
    }

    /**
     * Reads both totals from the Player preferences on every call, each defaulting to 0, so the
     * header shows whatever setHp or setMoney stored last.
     */
    public final void updateMoneyAndHp() {
        moneyText.setText(String.valueOf(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0)));
        hpText.setText(String.valueOf(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0)));
    }

    /**
     * Multiplies by the display density and cuts off the fraction: 100 dp at density 2.75 gives
     * 275 px, and 5 dp at 1.5 gives 7 px.
     */
    public final int dp(int dpSize) {
        return (int) (dpSize * getResources().getDisplayMetrics().density);
    }

    /**
     * updateHelpButtons and hideWrongAnswers use this count; hideWrongAnswers disables a slot only
     * while more than two are enabled.
     */
    public final int countEnabledAnswers() {
        int count = 0;
        for (int i = 0; i < 4; i++) {
            if (answerButtons[i].isEnabled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The game-over panel brings the dim background with it. buy1HpButton is enabled only when
     * money is strictly above 100, so exactly 100 leaves it disabled at 30% opacity.
     */
    public final void setGameOverVisible(boolean visible) {
        if (visible) {
            gameOverView.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            if (gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) > 100) {
                buy1HpButton.setAlpha(1f);
                buy1HpButton.setEnabled(true);
            } else {
                buy1HpButton.setAlpha(0.3f);
                buy1HpButton.setEnabled(false);
            }
        } else {
            gameOverView.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
        }
    }

    public final void loadInterstitialAd() {
        Application application = getApplication();
        // Loads with the application context. The field is set or cleared only when loading
        // finishes, so it stays null until then.
        InterstitialAd.load(application, getResources().getString(R.string.id_interstitial_ad),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        if (interstitialAd.getFullScreenContentCallback() == null) {
                            // Inside the anonymous class, this is the load callback and not the
                            // activity; the full-screen callback reaches the activity through that
                            // callback's activity field. A callback is attached only if the ad has
                            // none yet.
                            interstitialAd.setFullScreenContentCallback(new NormalInterstitialCallback(this));
                        }
                    }
                });
    }

    public final void loadRewardedAd() {
        Application application = getApplication();
        RewardedAd.load(application, getString(R.string.id_reward_money_ad),
                new AdRequest.Builder().build(), new RewardedLoadCallback(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        if (rewardedAd.getFullScreenContentCallback() == null) {
                            // The same pattern as the interstitial: this is the rewarded load
                            // callback, and a callback is attached only if the ad has none.
                            rewardedAd.setFullScreenContentCallback(new NormalRewardedCallback(this));
                        }
                    }
                });
    }

    /**
     * Switches only to a logo whose done_logo flag is not set in Level<currentLevel>; for a logo
     * that is already done, nothing changes and false is returned.
     */
    public final boolean selectLogo(int logoIndex) {
        boolean isSelected = false;

        if (!gameState.getBoolean("Level" + currentLevel, "done_logo" + logoIndex)) {
            // saveProgress runs while currentLogoIndex still holds the old index, so the logo
            // being left is the one that gets marked.
            saveProgress();
            currentLogoIndex = logoIndex;
            showLogoImage();
            startHintTimer();
            isSelected = true;
        }
        if (isSelected) {
            // An interstitial is due when no_ad is off and the AD counter is at 6 or more.
            // countAd(false) is called only after one is shown; with none loaded, a load starts
            // and the counter is left as it is.
            if (!gameState.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)
                    && gameState.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getInt("ad", 0) >= 6) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    gameState.countAd(false);
                } else {
                    loadInterstitialAd();
                }
            }
            loadQuestion();
        }
        return isSelected;
    }

    public final void loadQuestion() {
        // The answered flag is cleared and the help panel shown before the answers are rebuilt.
        isLogoAnswered = false;
        setHelpVisible(true);

        // All four slots are enabled again and given their normal A to D images, which undoes any
        // slot that hideWrongAnswers greyed out.
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setEnabled(true);
            switch (i) {
                case 0:
                    answerButtons[i].setImageResource(R.drawable.button_answer_a);
                    break;
                case 1:
                    answerButtons[i].setImageResource(R.drawable.button_answer_b);
                    break;
                case 2:
                    answerButtons[i].setImageResource(R.drawable.button_answer_c);
                    break;
                case 3:
                    answerButtons[i].setImageResource(R.drawable.button_answer_d);
                    break;
            }
        }

        // Counts this level's logos that have no done_logo flag. With one or none left there is no
        // other logo to move to, so both arrows are hidden.
        int undoneLogos = 0;
        for (int i = 0; i < LevelData.getLevelLogoResources(currentLevel).length; i++) {
            if (!gameState.getBoolean("Level" + currentLevel, "done_logo" + i)) {
                undoneLogos++;
            }
        }
        if (undoneLogos <= 1) {
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
        }
        openNewLevelImage.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        try {
            // The JSON index is the level offset plus the logo index: if levels 0 and 1 hold 20
            // and 25 logos, logo 3 of level 2 is entry 48. On a JSONException, correctName keeps
            // its previous value.
            correctName = logosData.getJSONObject(getLogoOffset() + currentLogoIndex).getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after all four answers are enabled, so the help buttons are judged on a full set of
        // answers.
        updateHelpButtons();

        // A stored value other than the text "null" is split on "//" into four names, so the
        // player sees the same choices in the same slots after leaving and coming back.
        if (!gameState.getString("SaveAnswers", "level" + currentLevel + "logo" + currentLogoIndex).equals("null")) {
            String[] savedAnswer = gameState.getString("SaveAnswers", "level" + currentLevel + "logo" + currentLogoIndex).split("//");
            for (int i = 0; i < 4; i++) {
                answerTexts[i].setText(savedAnswer[i]);
            }
        } else {
            // Marks which slots already hold an answer.
            boolean[] isAnswerDispensed = {false, false, false, false};
            // Entries are stored as "index//name"
            ArrayList<String> wrongAnswers = new ArrayList<>();
            try {
                // The first pass scans the catalog in order and keeps up to three names that share
                // the correct name's first character. It skips the correct name itself and any
                // logo that isLogoDone reports as done in any level.
                for (int j = 0; j < logosData.length() && wrongAnswers.size() < 3; j++) {
                    String name = logosData.getJSONObject(j).getString("name");
                    if (!name.equals(correctName) && name.charAt(0) == correctName.charAt(0) && !isLogoDone(j)) {
                        wrongAnswers.add(j + "//" + name);
                    }
                }
                // If fewer than three matched, random entries fill the rest. A random pick equal
                // to the correct name, or to a name already chosen, is retried by stepping i back.
                // Random picks skip the first-letter and done checks.
                if (wrongAnswers.size() < 3) {
                    for (int i = wrongAnswers.size(); i < 3; i++) {
                        int randomIndex = (int) (Math.random() * logosData.length());
                        String anotherName = logosData.getJSONObject(randomIndex).getString("name");
                        boolean isDuplicate = anotherName.equals(correctName);
                        for (int j = 0; j < wrongAnswers.size(); j++) {
                            if (wrongAnswers.get(j).split("//")[1].equals(anotherName)) {
                                isDuplicate = true;
                                break;
                            }
                        }
                        if (!isDuplicate) {
                            wrongAnswers.add(randomIndex + "//" + anotherName);
                        } else {
                            i--;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The correct name takes a random slot first. Each wrong answer then draws slots until
            // it finds a free one; for example, with the correct name in slot 2, the wrong names
            // might land in 0, 3 and 1.
            int answerIndex = (int) (Math.random() * 4);
            answerTexts[answerIndex].setText(correctName);
            isAnswerDispensed[answerIndex] = true;

            for (int wrongAnswer = 0; wrongAnswer < 3; wrongAnswer++) {
                answerIndex = (int) (Math.random() * 4);
                while (isAnswerDispensed[answerIndex]) {
                    answerIndex = (int) (Math.random() * 4);
                }
                isAnswerDispensed[answerIndex] = true;
                answerTexts[answerIndex].setText(wrongAnswers.get(wrongAnswer).split("//")[1]);
            }

            // The four texts are joined with "//" in slot order and saved in SaveAnswers under
            // level<L>logo<N>, the key the branch above reads back.
            String answers = answerTexts[0].getText() + "//" + answerTexts[1].getText() + "//"
                    + answerTexts[2].getText() + "//" + answerTexts[3].getText();
            gameState.context.getSharedPreferences("SaveAnswers", Context.MODE_PRIVATE).edit()
                    .putString("level" + currentLevel + "logo" + currentLogoIndex, answers).apply();
        }
    }

    public final void showRewardedAd(int type) {
        // Offline, the no-connection panel replaces the last-HP panel and nothing is granted.
        // Online with an ad loaded, the ad is shown with a RewardAdCallback that carries the type.
        // With no ad loaded, the reward is granted at once: type 1 adds 5 HP, any other type adds
        // 200 coins, and a new load starts.
        if (NetworkUtil.isOnline(getApplicationContext())) {
            backgroundView.setVisibility(View.GONE);
            lastHpView.setVisibility(View.GONE);
            if (rewardedAd != null) {
                rewardedAd.show(this, new RewardAdCallback(this, type));
            } else {
                if (type == 1) {
                    gameState.setHp(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + 5);
                } else {
                    gameState.setMoney(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 200);
                }
                loadRewardedAd();
                updateMoneyAndHp();
            }
        } else {
            noConnectionView.setVisibility(View.VISIBLE);
            lastHpView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateHelpButtons() {
        // The bomb help needs more than two enabled answers and at least 5 coins.
        if (countEnabledAnswers() > 2 && gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) >= 5) {
            helpBombView.setBackground(getDrawable(R.drawable.custom_help_right));
            helpBombView.setEnabled(true);
        } else {
            helpBombView.setBackground(getDrawable(R.drawable.custom_help_right_disable));
            helpBombView.setEnabled(false);
        }
        // Skip depends only on money: 20 coins or more enables it, whatever the answers' state.
        if (gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) < 20) {
            helpSkipView.setBackground(getDrawable(R.drawable.custom_help_right_disable));
            helpSkipView.setEnabled(false);
        } else {
            helpSkipView.setBackground(getDrawable(R.drawable.custom_help_right));
            helpSkipView.setEnabled(true);
        }
        // Show-correct needs more than two enabled answers and at least 3 coins. For example, with
        // four answers enabled and 4 coins, only show-correct is on, since bomb needs 5 and skip
        // needs 20.
        if (countEnabledAnswers() > 2 && gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) >= 3) {
            helpShowCorrectView.setBackground(getDrawable(R.drawable.custom_help_left));
            helpShowCorrectView.setEnabled(true);
        } else {
            helpShowCorrectView.setBackground(getDrawable(R.drawable.custom_help_left_disable));
            helpShowCorrectView.setEnabled(false);
        }
    }

    public final void setHelpVisible(boolean visible) {
        int vis;
        // INVISIBLE rather than GONE keeps the help views' space in the layout while they are
        // hidden.
        if (visible) vis = View.VISIBLE;
        else vis = View.INVISIBLE;

        helpView.setVisibility(vis);
        helpShowCorrectView.setVisibility(vis);
        helpBombView.setVisibility(vis);
        helpSkipView.setVisibility(vis);
    }

    /**
     * Walks the slots from A to D and disables up to hideCount wrong answers that are still
     * enabled, but only while more than two remain. With all four enabled and hideCount 3, just
     * two are disabled, leaving the correct answer and one wrong one.
     */
    public final void hideWrongAnswers(int hideCount) {
        int hiddenCount = 0;

        for (int i = 0; i < 4; i++) {
            if (countEnabledAnswers() > 2 && hiddenCount < hideCount) {
                if (!answerTexts[i].getText().equals(correctName) && answerButtons[i].isEnabled()) {
                    switch (i) {
                        case 0:
                            answerButtons[i].setImageResource(R.drawable.button_incorrect_answer_a);
                            break;
                        case 1:
                            answerButtons[i].setImageResource(R.drawable.button_incorrect_answer_b);
                            break;
                        case 2:
                            answerButtons[i].setImageResource(R.drawable.button_incorrect_answer_c);
                            break;
                        case 3:
                            answerButtons[i].setImageResource(R.drawable.button_incorrect_answer_d);
                            break;
                    }
                    answerButtons[i].setEnabled(false);
                    hiddenCount++;
                }
            }
        }
    }

    /**
     * Both animations last 200 ms. The card moves by transX from its current translation, and the
     * logo turns by angle around the Y axis; each end action receives the values it needs to
     * finish the swipe.
     */
    public final void swipeLogo(int initialX, int angle, int transX, int direction) {
        nameLogoView.animate()
                .translationX(nameLogoView.getTranslationX() + transX)
                .setDuration(200)
                .withEndAction(new SlideCardRunnable(this, initialX, transX, direction))
                .start();

        logoImage.animate()
                .rotationY(logoImage.getRotationY() + angle)
                .setDuration(200)
                .withEndAction(new RotateCardRunnable(this, angle))
                .start();
    }

    @SuppressLint("SetTextI18n")
    public final void startHintTimer() {
        // A logo already flagged see_logo shows its category at once. Otherwise a countdown from
        // 30 starts and ticks every second after a 1 s delay, so it reaches 0 at about 30 s and
        // hits the time-up branch on the 31st tick.
        if (!gameState.getBoolean("Level" + currentLevel, "see_logo" + currentLogoIndex)) {
            hintCountdown = 30;
            showHint(2);
            hintTimer = new Timer();
            hintTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (hintCountdown > 0) {
                        hintCountdown--;
                        // This runs on the Timer thread, so the text update is posted to the UI
                        // thread.
                        runOnUiThread(new HintTickRunnable(LogoGuessingNormalActivity.this, 1));
                    } else {
                        // saveProgress cancels this same timer before TimeUpRunnable is posted, so
                        // no further ticks follow.
                        saveProgress();
                        runOnUiThread(new TimeUpRunnable(LogoGuessingNormalActivity.this, 1));
                    }
                }
            }, 1000, 1000);
        } else {
            showHint(1);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onLogoSolved(boolean skipped) {
        // The answers stay disabled until loadQuestion sets up the next logo, so a solved or
        // skipped logo can't be answered twice.
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setEnabled(false);
        }
        // Plays sound 3 with the sound setting applied.
        playSound(3);
        // Shows the answered image found at the same index in the level's answered-logo list.
        logoImage.setImageResource(LevelData.getAnsweredLogoImages(currentLevel)[currentLogoIndex]);
        // Starts loading any ad that has been used up, so a fresh one is ready later; the
        // interstitial is skipped when no_ad is set.
        if (rewardedAd == null) {
            loadRewardedAd();
        }
        if (!gameState.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false) && interstitialAd == null) {
            loadInterstitialAd();
        }
        // The hint timer is cancelled directly below rather than through saveProgress, so this
        // path never calls markLogoSeen.
        gameState.recordLevelLogo(currentLevel, currentLogoIndex);
        gameState.countBonus(true);
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        stopHamsterTimer();
        stopAnimations();

        if (!skipped) {
            // The coin reward depends on the see_logo flag and skipReward: 1 coin if the logo was
            // already flagged as seen and skipReward is false, otherwise 2. No coins are added
            // here when skipped is true.
            if (gameState.getBoolean("Level" + currentLevel, "see_logo" + currentLogoIndex) && !skipReward) {
                gameState.setMoney(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 1);
                winMoneyImage.setImageResource(R.drawable.win_1money);
            } else {
                gameState.setMoney(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 2);
                winMoneyImage.setImageResource(R.drawable.win_2money);
            }
        }
        // checkLevelUp(1) is true when a threshold is exactly one above guessed_logos; then the
        // free-game panel opens with its start button disabled. Otherwise, when the Bonus counter
        // is at 30 or more, the bonus panel shows, 10 coins are added and countBonus(false) is
        // called.
        if (checkLevelUp(1)) {
            backgroundView.setVisibility(View.VISIBLE);
            freeGameView.setVisibility(View.VISIBLE);
            startGameButton.setEnabled(false);
        } else if (gameState.context.getSharedPreferences("Bonus", Context.MODE_PRIVATE).getInt("bonus", 0) >= 30) {
            backgroundView.setVisibility(View.VISIBLE);
            logoDoneView.setVisibility(View.VISIBLE);
            restartFreeGameButton.setVisibility(View.GONE);
            x2Button.setVisibility(View.VISIBLE);
            logoDoneView.setBackground(getDrawable(R.drawable.fragment_bonus));
            winMoneyImage.setImageResource(R.drawable.bonus_10money);
            gameState.setMoney(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 10);
            gameState.countBonus(false);
        }
        // checkLevelUp(0) is true when guessed_logos exactly equals a threshold. That grants 1 HP
        // and shows the new-level image in place of the hint; both checks log a level_up event
        // when they match.
        if (checkLevelUp(0)) {
            gameState.setHp(gameState.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0) + 1);
            openNewLevelImage.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);
        }
        setHelpVisible(false);
        updateHelpButtons();
        updateMoneyAndHp();
        // Vibrates for 200 ms only when the vibration setting is on and the device reports a
        // vibrator.
        if (gameState.context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("vibration", false)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200);
            }
        }
        gameState.countPeekedOutNormal(true);
        gameState.countAd(true);
    }

    @SuppressLint("SetTextI18n")
    public final void showHint(int type) {
        if (type == 1) {
            try {
                hintText.setText("Category: " + logosData.getJSONObject(getLogoOffset() + currentLogoIndex).getString("hint_ENG"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            hintText.setText(hintCountdown + " " + getString(R.string.addendum_to_hint));
        }
    }

    /**
     * Cancels any running view animations on both images, then stops the frame animation and drops
     * it.
     */
    public final void stopAnimations() {
        animImage.animate().cancel();
        peekedOutImage.animate().cancel();
        if (hamsterAnimation != null) {
            hamsterAnimation.stop();
            hamsterAnimation = null;
        }
    }

    /**
     * Shows the unanswered image for the current index, hides both animation views and shows the
     * HP panel.
     */
    public final void showLogoImage() {
        hpView.setVisibility(View.VISIBLE);
        animImage.setVisibility(View.GONE);
        peekedOutImage.setVisibility(View.GONE);
        logoImage.setImageResource(LevelData.getLevelLogoResources(currentLevel)[currentLogoIndex]);
    }

    /**
     * Resets the tick count and replaces any running timer. On the 20th one-second tick it reads
     * peeked_out: 15 or more posts hamster animation 7 with an 8 s follow-up, 10 to 14 posts
     * animation 6 with a 5.5 s follow-up, and a lower count posts nothing. In every case
     * countPeekedOutNormal(false) runs and the timer stops itself.
     */
    public final void startHamsterTimer() {
        peekTicks = 0;
        stopHamsterTimer();
        hamsterTimer = new Timer();
        hamsterTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                peekTicks++;
                if (peekTicks == 20) {
                    if (gameState.context.getSharedPreferences("HamsterNormal", Context.MODE_PRIVATE).getInt("peeked_out", 0) >= 15) {
                        runOnUiThread(new HamsterAnimationRunnable(LogoGuessingNormalActivity.this, R.drawable.animation_hamster_7));
                        // The follow-up runs on a separate one-shot Timer that isn't held in a
                        // field, so stopHamsterTimer doesn't cancel it.
                        new Timer().schedule(new NormalHamsterTask(LogoGuessingNormalActivity.this), 8000);
                    } else if (gameState.context.getSharedPreferences("HamsterNormal", Context.MODE_PRIVATE).getInt("peeked_out", 0) >= 10) {
                        runOnUiThread(new HamsterAnimationRunnable(LogoGuessingNormalActivity.this, R.drawable.animation_hamster_6));
                        new Timer().schedule(new NormalHamsterTask(LogoGuessingNormalActivity.this), 5500);
                    }
                    gameState.countPeekedOutNormal(false);
                    stopHamsterTimer();
                }
            }
        }, 1000, 1000);
    }

    public final void stopHamsterTimer() {
        if (hamsterTimer != null) {
            hamsterTimer.cancel();
            hamsterTimer = null;
        }
    }

    /**
     * Adds up the logo counts of every level before currentLevel; level 0 gets an offset of 0.
     */
    public final int getLogoOffset() {
        int offset = 0;
        for (int i = 0; i < currentLevel; i++) {
            offset += LevelData.getLevelLogoResources(i).length;
        }
        return offset;
    }

    /**
     * This is true when some level's threshold minus the stored guessed_logos count equals the
     * argument. For example, with a threshold of 50 and guessed_logos at 49, checkLevelUp(1) is
     * true; at 50, checkLevelUp(0) is true. Only the first 20 entries of LOGOS_TO_UNLOCK are
     * checked, and a level_up event is logged for the first match.
     */
    public final boolean checkLevelUp(int logosLeft) {
        for (int level = 0; level < 20; level++) {
            if (LevelsConfig.LOGOS_TO_UNLOCK[level]
                    - gameState.context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("guessed_logos", 0) == logosLeft) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle = new Bundle();
                // The event labels the mode "Easy mode" and logs the 1-based level, so index 4 is
                // logged as level 5.
                bundle.putString(FirebaseAnalytics.Param.CHARACTER, "Easy mode");
                bundle.putLong(FirebaseAnalytics.Param.LEVEL, level + 1);
                analytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a flat catalog index to a level and a local index by subtracting each level's size in
     * turn: with levels of 20 and 25 logos, index 27 becomes logo 7 of level 1. An index past the
     * first 20 levels returns false.
     */
    public final boolean isLogoDone(int logoIndex) {
        for (int level = 0; level < 20; level++) {
            if (logoIndex < LevelData.getLevelLogoResources(level).length) {
                return gameState.getBoolean("Level" + level, "done_logo" + logoIndex);
            } else {
                logoIndex -= LevelData.getLevelLogoResources(level).length;
            }
        }
        return false;
    }

    /**
     * Called before a swipe picks the next logo: the hamster stopped by the last answer gets its
     * peek timer back.
     */
    public final void prepareSwipe() {
        stopAnimations();
        startHamsterTimer();
    }

    /**
     * The ad load callbacks; the full-screen callbacks reach the activity through them.
     */
    public abstract static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final LogoGuessingNormalActivity activity;

        public InterstitialLoadCallback(LogoGuessingNormalActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The rewarded-ad counterpart of InterstitialLoadCallback, holding the activity in the same
     * way.
     */
    public abstract static class RewardedLoadCallback extends RewardedAdLoadCallback {
        public final LogoGuessingNormalActivity activity;

        public RewardedLoadCallback(LogoGuessingNormalActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Cancels the hint countdown and calls markLogoSeen for the current level and logo. It runs
     * from onPause, from onBackPressed when hp is above 0, from selectLogo before the index
     * changes, and from the countdown's time-up step.
     */
    public final void saveProgress() {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        gameState.markLogoSeen(currentLevel, currentLogoIndex);
    }
}
