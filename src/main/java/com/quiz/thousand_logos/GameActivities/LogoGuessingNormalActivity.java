/*
 * Runs one round of a four-choice logo quiz for the level and logo passed in the starting intent.
 * onCreate binds the views, parses the full logo list from JSON and wires the click handlers.
 * onResume shows the logo, builds the answer choices and starts the hint and elapsed-time timers.
 * Player money, hp, per-logo done and seen flags and several counters live in the shared
 * GameDataStore, which most methods read or write before updateUI copies money and hp to the
 * screen. onLogoRevealed settles a correct guess by cancelling both timers, paying coins and
 * checking level-up and bonus thresholds. A logo is addressed by a flat index into the JSON array:
 * the sum of LevelData.logoCount over all earlier levels, plus currentLogo.
 */
package com.quiz.thousand_logos.GameActivities;

import B3.C_2;

import animation.RotationEndAction;

import android.annotation.SuppressLint;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Sd0;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.x0;
import com.google.firebase.analytics.FirebaseAnalytics;

import f.o_2;

import f1.g_2;
import f1.h_2;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r1.a_2;

import handlers.SlideEndAction;
import handlers.RewardedLoadCallback;
import handlers.ClickAction;
import handlers.NoOpClickListener;
import handlers.TimerAction;
import handlers.InterstitialFailureCallback;

import data.LogoAssets;
import data.LogoJsonSource;
import data.GameDataStore;
import data.NetworkUtils;
import data.SoundManager;

import z1.c_2;

import rewards.RewardListener;

import levels.LevelData;
import levels.LevelThresholds;
import levels.ResourceIds;

import listeners.ImageClickListener;

import review.ReviewCompleteListener;

/**
 * The helper handlers (ClickAction, TimerAction, SlideEndAction, the ad callbacks) are each built
 * with this activity and an integer code, and one handler class is reused with a different code
 * per use, so the fields are public for them to reach.
 */
public class LogoGuessingNormalActivity extends o_2 {

    public AdView adView;
    public a_2 interstitialAd;
    public c_2 mRewardedAd;

    public LogoJsonSource logoJsonSource;
    public LogoAssets logoAssets;
    public GameDataStore dataStore;
    public SoundManager soundManager;
    /**
     * Name string of the current logo from its JSON "name" entry; removeWrongAnswers compares
     * answer texts against it to avoid disabling the right choice.
     */
    public String correctAnswer;
    /**
     * logoTimer is created by startHintTimer only while the logo is unseen, and timerCountDown by
     * startCountdown; both are cancelled and set to null on pause and on a reveal, so a null field
     * means no timer is running.
     */
    public Timer logoTimer, timerCountDown;
    /**
     * timerInt restarts at 0 on every startCountdown; hintCountdown is set to 30 when the hint
     * timer starts and is shown next to a label by DrawHint(2).
     */
    public int timerInt, hintCountdown;
    /**
     * Parallel to buttonList: index i in both arrays is the same answer slot, text in one and
     * clickable image in the other.
     */
    public final TextView[] answers = new TextView[4];
    /**
     * Flat array holding the logos of every level in order; it stays null if reading or parsing
     * the JSON fails.
     */
    public JSONArray logos;
    /**
     * currentLevel and currentLogo come from intent extras and default to 0; xScreen is read once
     * in onCreate and passed to every sliding call.
     */
    public int currentLevel, currentLogo, xScreen;
    /**
     * In onResume a value of 1 makes a won bonus grant 5 hp and selects the hp images; any other
     * value means 100 money.
     */
    public int bonusType = 0;
    /**
     * When true, a logo already marked seen still earns 2 coins on reveal instead of 1.
     */
    public boolean logoIsSee;

    /**
     * Static, so they are shared by every instance of this activity; onResume shows the won or
     * lost bonus result and then clears both so it is applied once.
     */
    public static boolean bonusWon, bonusLost;

    public ImageView hintBtn, skipOne, skipTwo, buy, moneyPot10, moneyPot2, moneyPot3, bonus, power, powerTwo, powerThree, skip, watchAd, image, hamster, hamster1, hpPlayer, upHint, money1, help;

    public ImageView homePage, hint1, hint2;
    public View hint, bonusLeft, dialogBuyPanel, correctCenter, correctAnswerPanel, correctButPanel, correctBonus, left2Bonus, levelImage, noMoney, buyPanel, leftBuyPanel, noConnection, bonusPanel, levelUpPanel;
    public TextView hpText, moneyText, levelTaskText, hint_Eng_Ital, back, person;
    public final ImageView[] buttonList = new ImageView[4];
    /**
     * X coordinate of the last ACTION_DOWN, compared with the ACTION_UP position to detect a
     * horizontal swipe.
     */
    public int xAxis = 0;
    /**
     * Frame animation started by showHamster; stopHamster stops it and clears the field.
     */
    public AnimationDrawable drw;
    /**
     * While true, onResume skips rebuilding the logo, answers and timers; setupLevel sets it back
     * to false.
     */
    public boolean needToUpdate;

    @SuppressLint({"DefaultLocale", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427359);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adView = findViewById(2131230791);

        hpText = findViewById(2131231381);
        moneyText = findViewById(2131231428);
        levelTaskText = findViewById(2131231455);
        hint_Eng_Ital = findViewById(2131231380);
        back = findViewById(2131231355);
        person = findViewById(2131231456);
        image = findViewById(2131231068);
        hamster = findViewById(2131231029);
        hamster1 = findViewById(2131231074);
        help = findViewById(2131231075);
        money1 = findViewById(2131231083);
        hpPlayer = findViewById(2131231073);
        upHint = findViewById(2131231076);
        hintBtn = findViewById(2131231071);
        homePage = findViewById(2131231037);
        skipOne = findViewById(2131231078);
        skipTwo = findViewById(2131231038);
        buy = findViewById(2131231039);
        moneyPot10 = findViewById(2131231041);
        hint1 = findViewById(2131231046);
        hint2 = findViewById(2131231045);
        moneyPot2 = findViewById(2131231042);
        moneyPot3 = findViewById(2131231072);
        bonus = findViewById(2131231084);
        power = findViewById(2131231040);
        powerTwo = findViewById(2131231066);
        powerThree = findViewById(2131231065);
        skip = findViewById(2131231080);
        watchAd = findViewById(2131231077);

        hint = findViewById(2131230941);
        correctBonus = findViewById(2131230943);
        left2Bonus = findViewById(2131230942);
        bonusLeft = findViewById(2131230944);
        levelImage = findViewById(2131230937);
        correctCenter = findViewById(2131230973);
        dialogBuyPanel = findViewById(2131230940);
        correctAnswerPanel = findViewById(2131230931);
        buyPanel = findViewById(2131230946);
        correctButPanel = findViewById(2131230971);
        leftBuyPanel = findViewById(2131230977);
        noMoney = findViewById(2131230948);
        noConnection = findViewById(2131230974);
        bonusPanel = findViewById(2131230970);
        levelUpPanel = findViewById(2131230939);

        // Both lookups use the same index, which keeps each answer text paired with its own
        // button.
        for (int idx = 0; idx < buttonList.length; idx++) {
            buttonList[idx] = (ImageView) findViewById(ResourceIds.buttonIds[idx]);
            answers[idx] = (TextView) findViewById(ResourceIds.textIds[idx]);
        }

        // The value is stored once and reused as the start position for every swipe animation.
        xScreen = (int) correctCenter.getX();

        logoJsonSource = new LogoJsonSource(getApplicationContext());
        dataStore = GameDataStore.getInstance(getApplicationContext());
        logoAssets = LogoAssets.create(this, dataStore);
        soundManager = SoundManager.getInstance(getApplicationContext());
        JSONArray array = null;
        try {
            // Expects a top-level object whose "logos" array holds entries with at least "name"
            // and "hint_ENG" strings, as read by setupLevel and DrawHint.
            array = new JSONObject(logoJsonSource.readJson()).getJSONArray("logos");
        } catch (JSONException e) {
            // logos stays null when the data can't be parsed
        }
        logos = array;

        logoAssets.preload();

        help.setImageResource(2131166083);
        help.setPadding(dpToPx(5), dpToPx(7), dpToPx(5), dpToPx(7));

        // Boolean.FALSE.equals is false for a null value, so ads load here only when the "no_ad"
        // flag is stored and explicitly false.
        if (Boolean.FALSE.equals(dataStore.getBoolean("AD", "no_ad"))) {
            // Start loading the ad in the background.
            adView.b(new h_2(new g_2()));
            loadInterstitial();
        }

        // The rewarded ad is requested whatever the "no_ad" flag says, since onRewardRequested
        // uses it to pay hp or money.
        loadRewardedAd();
        updateUI();

        currentLevel = getIntent().getIntExtra("current_level", 0);
        currentLogo = getIntent().getIntExtra("current_logo", 0);

        // Levels 20 and 21 share one title; any other index outside 20–23 shows one-based
        // numbering, so currentLevel 4 shows "Level 5".
        switch (currentLevel) {
            case 20:
            case 21:
                levelTaskText.setText("Level X");
                break;
            case 22:
                levelTaskText.setText("Super Final");
                break;
            case 23:
                levelTaskText.setText("Mega Final");
                break;
            default:
                levelTaskText.setText("Level " + (currentLevel + 1));
                break;
        }
        // An index outside 0–23 matches no case and leaves the level background as it is.
        switch (currentLevel) {
            case 0:
                levelImage.setBackground(getDrawable(2131165684));
                break;
            case 1:
                levelImage.setBackground(getDrawable(2131165695));
                break;
            case 2:
                levelImage.setBackground(getDrawable(2131165697));
                break;
            case 3:
                levelImage.setBackground(getDrawable(2131165698));
                break;
            case 4:
                levelImage.setBackground(getDrawable(2131165699));
                break;
            case 5:
                levelImage.setBackground(getDrawable(2131165700));
                break;
            case 6:
                levelImage.setBackground(getDrawable(2131165701));
                break;
            case 7:
                levelImage.setBackground(getDrawable(2131165702));
                break;
            case 8:
                levelImage.setBackground(getDrawable(2131165703));
                break;
            case 9:
                levelImage.setBackground(getDrawable(2131165685));
                break;
            case 10:
                levelImage.setBackground(getDrawable(2131165686));
                break;
            case 11:
                levelImage.setBackground(getDrawable(2131165687));
                break;
            case 12:
                levelImage.setBackground(getDrawable(2131165688));
                break;
            case 13:
                levelImage.setBackground(getDrawable(2131165689));
                break;
            case 14:
                levelImage.setBackground(getDrawable(2131165690));
                break;
            case 15:
                levelImage.setBackground(getDrawable(2131165691));
                break;
            case 16:
                levelImage.setBackground(getDrawable(2131165692));
                break;
            case 17:
                levelImage.setBackground(getDrawable(2131165693));
                break;
            case 18:
                levelImage.setBackground(getDrawable(2131165694));
                break;
            case 19:
                levelImage.setBackground(getDrawable(2131165696));
                break;
            case 20:
                levelImage.setBackground(getDrawable(2131165705));
                break;
            case 21:
                levelImage.setBackground(getDrawable(2131165706));
                break;
            case 22:
                levelImage.setBackground(getDrawable(2131165707));
                break;
            case 23:
                levelImage.setBackground(getDrawable(2131165704));
                break;
        }

        // Runs only on level index 2, shown as "Level 3", and only when the first-open flag is
        // stored as true; ReviewCompleteListener is given code 6 and the manager.
        if (currentLevel == 2 && Boolean.TRUE.equals(dataStore.getBoolean("OpenLevel", "first_open_second_level_normal"))) {
            g00 manager = g2_2.e(getApplicationContext());
            manager.e().n(new ReviewCompleteListener(this, 6, manager));
        }

        // Across these calls the codes 0 through 25 are each used exactly once, so a ClickAction
        // code identifies the view that was tapped.
        back.setOnClickListener(new ClickAction(this, 0));
        person.setOnClickListener(new ClickAction(this, 11));

        homePage.setOnClickListener(new ClickAction(this, 18));
        upHint.setOnClickListener(new ClickAction(this, 19));
        hintBtn.setOnClickListener(new ClickAction(this, 20));
        skipOne.setOnClickListener(new ClickAction(this, 21));
        skipTwo.setOnClickListener(new ClickAction(this, 22));
        buy.setOnClickListener(new ClickAction(this, 23));
        hint1.setOnClickListener(new ClickAction(this, 24));
        hint2.setOnClickListener(new ClickAction(this, 25));
        moneyPot10.setOnClickListener(new ClickAction(this, 1));
        moneyPot2.setOnClickListener(new ClickAction(this, 2));
        moneyPot3.setOnClickListener(new ClickAction(this, 3));
        bonus.setOnClickListener(new ClickAction(this, 4));
        power.setOnClickListener(new ClickAction(this, 5));
        powerTwo.setOnClickListener(new ClickAction(this, 6));
        powerThree.setOnClickListener(new ClickAction(this, 7));
        skip.setOnClickListener(new ClickAction(this, 8));
        watchAd.setOnClickListener(new ClickAction(this, 9));
        correctBonus.setOnClickListener(new ClickAction(this, 10));
        left2Bonus.setOnClickListener(new ClickAction(this, 12));
        bonusLeft.setOnClickListener(new ClickAction(this, 13));
        correctButPanel.setOnClickListener(new ClickAction(this, 14));
        buyPanel.setOnClickListener(new ClickAction(this, 15));
        noConnection.setOnClickListener(new ClickAction(this, 16));
        hint.setOnClickListener(new ClickAction(this, 17));
        // A listener that does nothing makes the overlay clickable, so taps landing on it are
        // handled by the overlay and do not reach views underneath.
        correctAnswerPanel.setOnClickListener(new NoOpClickListener());

        for (int idx = 0; idx < buttonList.length; idx++) {
            // Each answer button gets its slot index, so the listener can match it with the same
            // index in answers.
            buttonList[idx].setOnClickListener(new ImageClickListener(idx, 1, this));
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // saveLogoState already cancels logoTimer and records the logo as seen; the countdown
        // timer is cancelled separately below.
        saveLogoState();

        if (logoTimer != null) {
            logoTimer.cancel();
            logoTimer = null;
        }
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }

        // Stops the hamster view and frame animations so none keep running while the screen is
        // paused.
        stopHamster();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The immersive flags are set again on every resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Order matters: showLogo sets the image, setupLevel fills correctAnswer and the answer
        // texts, then the hint timer and the elapsed-time countdown start fresh.
        if (!needToUpdate) {
            showLogo();
            setupLevel();
            startHintTimer();
            startCountdown();
        }
        // Shows the result of a bonus round: a win with bonusType 1 adds 5 hp, otherwise 100
        // money; a loss pays nothing and offers the watch-ad button.
        if (bonusWon || bonusLost) {
            correctAnswerPanel.setVisibility(View.VISIBLE);
            bonusPanel.setVisibility(View.VISIBLE);
            bonus.setVisibility(View.GONE);
            if (bonusWon) {
                watchAd.setVisibility(View.GONE);
                bonusPanel.setBackground(getDrawable(2131165717));
                if (bonusType == 1) {
                    money1.setImageResource(2131166066);
                    dataStore.setHp(dataStore.getInt("Player", "hp") + 5);

                } else {
                    money1.setImageResource(2131166077);
                    dataStore.setMoney(dataStore.getInt("Player", "money") + 100);
                }
                updateUI();
            } else if (bonusLost) {
                watchAd.setVisibility(View.VISIBLE);
                bonusPanel.setBackground(getDrawable(2131165713));
                if (bonusType == 1) {
                    money1.setImageResource(2131166065);
                } else {
                    money1.setImageResource(2131166076);
                }
            }
            // Clearing both static flags keeps a later resume from showing the panel or paying the
            // bonus again.
            bonusWon = false;
            bonusLost = false;
        }
    }

    /**
     * Switches to another logo of the current level only if that logo is not marked done; returns
     * true when it switched and false otherwise.
     */
    public final boolean selectLogo(final int position) {
        if (Boolean.FALSE.equals(dataStore.getBoolean("Level" + currentLevel, "done_logo" + position))) {
            // Saves the outgoing logo before currentLogo changes, so the seen flag is recorded for
            // the old logo and its hint timer is cancelled.
            saveLogoState();

            currentLogo = position;
            showLogo();
            startHintTimer();

            // Unlike onCreate, a null "no_ad" flag counts as ads enabled here; once the "ad"
            // counter reaches 6 the held interstitial is used and the counter updated, otherwise a
            // new one is requested.
            if (!Boolean.TRUE.equals(dataStore.getBoolean("AD", "no_ad")) && dataStore.getInt("AD", "ad") >= 6) {
                if (interstitialAd != null) {
                    interstitialAd.f(LogoGuessingNormalActivity.this);
                    dataStore.updateAdCounter(false);
                } else {
                    loadInterstitial();
                }
            }

            setupLevel();

            return true;
        }
        return false;
    }

    public final void loadInterstitial() {
        // The load result is handled by InterstitialFailureCallback with code 1.
        a_2.c(getApplication(), getResources().getString(2131689585),
                new h_2(new g_2()), new InterstitialFailureCallback(this, 1));
    }

    /**
     * Starts cls with a fade transition; when exitCurrentScreen is true this activity also
     * finishes, so back does not return to it.
     */
    public final void openScreen(Class<?> cls, boolean exitCurrentScreen) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (exitCurrentScreen) {
            finish();
        }
    }

    public final void openLevelScreen() {
        // Passes the level and game mode 1 to LevelActivity and finishes this screen.
        startActivity(new Intent(getApplicationContext(), LevelActivity.class).putExtra("current_level", currentLevel).putExtra("current_game_mode", 1));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void setupLevel() {
        // Resets every answer button to enabled with its normal image, so choices disabled by
        // removeWrongAnswers on a previous logo come back.
        needToUpdate = false;
        setActionsVisible(true);
        for (int index = 0; index < buttonList.length; index++) {
            buttonList[index].setEnabled(true);
            switch (index) {
                case 0:
                    buttonList[index].setImageResource(2131165563);
                    break;
                case 1:
                    buttonList[index].setImageResource(2131165564);
                    break;
                case 2:
                    buttonList[index].setImageResource(2131165565);
                    break;
                case 3:
                    buttonList[index].setImageResource(2131165566);
                    break;
            }
        }

        // Counts the logos of this level that are stored as not done; with one or none left the
        // hint buttons are hidden.
        int val = 0;
        for (int i = 0; i < LevelData.logoCount(currentLevel); i++) {
            if (Boolean.FALSE.equals(dataStore.getBoolean("Level" + currentLevel, "done_logo" + i))) {
                val++;
            }
        }
        if (val <= 1) {
            hintBtn.setVisibility(View.INVISIBLE);
            upHint.setVisibility(View.INVISIBLE);
        }
        hpPlayer.setVisibility(View.GONE);
        hint_Eng_Ital.setVisibility(View.VISIBLE);
        try {
            // Flat index example: if levels 0 and 1 held 30 and 40 logos, currentLevel 2 and
            // currentLogo 5 would give 30 + 40 + 5 = 75.
            int index = 0;
            for (int i = 0; i < currentLevel; i++) {
                index = index + LevelData.logoCount(i);
            }
            correctAnswer = logos.getJSONObject(index + currentLogo).getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateButtons();

        // Saved choices use the key "level{L}logo{N}" in the SaveAnswers preferences, with the
        // string "null" as the default meaning nothing is saved.
        String questions = dataStore.context.getSharedPreferences("SaveAnswers", Context.MODE_PRIVATE).getString("level" + currentLevel + "logo" + currentLogo, "null");
        if (!questions.equals("null")) {
            // The stored value holds the four answer texts joined by "//", in slot order, so each
            // is restored to the slot it first had.
            String[] qVal = dataStore.context.getSharedPreferences("SaveAnswers", Context.MODE_PRIVATE).getString("level" + currentLevel + "logo" + currentLogo, "null").split("//");
            for (int i = 0; i < answers.length; i++) {
                answers[i].setText(qVal[i]);
            }
        } else {
            // New choices: up to three wrong names are gathered as "index//name" strings, then the
            // correct name and the three wrong ones are spread over random slots.
            boolean[] isSelect = {false, false, false, false};
            ArrayList<String> questList = new ArrayList<>();

            try {
                // First pass scans from the start of the array for names that differ from the
                // answer, begin with the same first letter and belong to a logo not yet done,
                // stopping after three.
                for (int i = 0; i < logos.length() && questList.size() < 3; i++) {
                    String qName = logos.getJSONObject(i).getString("name");
                    if (!qName.equals(correctAnswer) && qName.charAt(0) == correctAnswer.charAt(0) && !isLogoDone(i)) {
                        questList.add(i + "//" + qName);
                    }
                }
                if (questList.size() < 3) {
                    // Random fill for any slots still missing; a rejected pick decrements i so the
                    // loop retries the same slot. This pass checks names only, not the done state.
                    for (int i = questList.size(); i < 3; i++) {
                        int rand = (int) (Math.random() * logos.length());
                        String qName = logos.getJSONObject(rand).getString("name");
                        // Pick again when the name is the correct one or already offered
                        boolean repeated = qName.equals(correctAnswer);
                        for (int j = 0; j < questList.size(); j++) {
                            if (questList.get(j).split("//")[1].equals(qName)) {
                                repeated = true;
                                break;
                            }
                        }
                        if (repeated) {
                            i--;
                        } else {
                            questList.add(rand + "//" + qName);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Math.random() is below 1, so this gives a slot from 0 to 3 for the correct answer.
            int corr = (int) (Math.random() * 4);

            answers[corr].setText(correctAnswer);

            isSelect[corr] = true;
            // Each of the three wrong names goes to a random free slot, retrying until it finds
            // one; with the correct answer in slot 2, isSelect starts as false, false, true, false
            // and three picks fill the rest.
            for (int i = 0; i < 3; i++) {
                while (true) {
                    int random = (int) (Math.random() * 4);
                    if (Boolean.FALSE.equals(isSelect[random])) {
                        isSelect[random] = true;
                        answers[random].setText(questList.get(i).split("//")[1]);
                        break;
                    }
                }
            }
            String saveKey = Sd0.n("level", currentLevel, "logo", currentLogo);
            // Stores the four texts in slot order with "//" between them, the format read back
            // above.
            dataStore.context.getSharedPreferences("SaveAnswers", Context.MODE_PRIVATE).edit().putString(saveKey, answers[0].getText() + "//" + answers[1].getText() + "//" + answers[2].getText() + "//" + answers[3].getText()).apply();
        }
    }

    /**
     * Converts a flat logo index to a level and an index within it by subtracting each level's
     * count in turn, then reads that logo's done flag. The local currentLogo shadows the field,
     * which is not changed.
     */
    public final boolean isLogoDone(final int logo) {
        int currentLogo = logo;
        // Example with levels holding 30 and 40 logos: flat index 45 is not below 30, becomes 15,
        // and is below 40, so level 1, logo 15 is checked. Indexes past the first 20 levels return
        // false.
        for (int lvl = 0; lvl < 20; lvl++) {
            if (currentLogo < LevelData.logoCount(lvl)) {
                return dataStore.getBoolean(Sd0.l("Level", lvl), "done_logo" + currentLogo);
            }
            currentLogo = currentLogo - LevelData.logoCount(lvl);
        }
        return false;
    }

    /**
     * Called before switching logos, on pause and on a normal back press; it stops the hint timer
     * and records the current logo as seen through saveSeenLogo.
     */
    public final void saveLogoState() {
        if (logoTimer != null) {
            logoTimer.cancel();
            logoTimer = null;
        }
        dataStore.saveSeenLogo(currentLevel, currentLogo);
    }

    /**
     * Static helper given the activity explicitly. It sets the "peeked_out" counter to 0, starts
     * the hamster frame animation, and schedules TimerAction code 1 once after delay milliseconds.
     */
    public static void showHamster(LogoGuessingNormalActivity activity, int drawableId, long delay) {
        activity.dataStore.putInt(0, "HamsterNormal", "peeked_out");

        activity.hamster1.setVisibility(View.VISIBLE);
        activity.hamster1.setImageResource(drawableId);

        // The cast needs the drawable set from drawableId to be an AnimationDrawable.
        activity.drw = (AnimationDrawable) activity.hamster1.getDrawable();
        activity.drw.start();

        new Timer().schedule(new TimerAction(activity, 1), delay);
    }

    /**
     * Cancels view property animations on both hamster views and stops any frame animation held in
     * drw.
     */
    public final void stopHamster() {
        hamster.animate().cancel();
        hamster1.animate().cancel();
        if (drw != null) {
            drw.stop();
            drw = null;
        }
    }

    /**
     * Settles a correctly guessed logo: shows the revealed image, requests any ads not held, marks
     * the logo done, stops timers and animations, pays coins unless alreadyRevealed, checks
     * thresholds, refreshes the screen and updates counters.
     */
    public final void onLogoRevealed(final boolean alreadyRevealed) {
        updateSoundEffect(3);
        C_2.e(getApplicationContext()).d(LevelData.revealedLogo(currentLevel, currentLogo)).a(image);

        if (mRewardedAd == null) {
            loadRewardedAd();
        }
        if (!Boolean.TRUE.equals(dataStore.getBoolean("AD", "no_ad")) && interstitialAd == null) {
            loadInterstitial();
        }

        dataStore.markLogoDone(currentLevel, currentLogo);
        dataStore.updateBonusCounter(true);
        if (logoTimer != null) {
            logoTimer.cancel();
            logoTimer = null;
        }
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
        stopHamster();

        // A logo stored as seen pays 1 coin unless logoIsSee is set; an unseen logo, or a seen one
        // with logoIsSee true, pays 2.
        if (!alreadyRevealed) {
            if (dataStore.getBoolean("Level" + currentLevel, "see_logo" + currentLogo) && !logoIsSee) {
                dataStore.setMoney(dataStore.getInt("Player", "money") + 1);
                money1.setImageResource(2131171369);
            } else {
                dataStore.setMoney(dataStore.getInt("Player", "money") + 2);
                money1.setImageResource(2131171370);
            }
        }

        // Level-up is checked before the bonus: when one threshold sits exactly 1 above the
        // guessed count the level-up panel shows and the bonus check is skipped.
        if (checkLvlUp(1)) {
            correctAnswerPanel.setVisibility(View.VISIBLE);
            levelUpPanel.setVisibility(View.VISIBLE);
            skip.setEnabled(false);
        } else if (dataStore.getInt("Bonus", "bonus") >= 30) {
            correctAnswerPanel.setVisibility(View.VISIBLE);
            bonusPanel.setVisibility(View.VISIBLE);
            watchAd.setVisibility(View.GONE);
            bonus.setVisibility(View.VISIBLE);
            bonusPanel.setBackground(getDrawable(2131165683));
            money1.setImageResource(2131165554);
            dataStore.setMoney(dataStore.getInt("Player", "money") + 10);
            dataStore.updateBonusCounter(false);

        }
        // A difference of 0 means a threshold was just met, which adds 1 hp and shows the hp image
        // in place of the hint text.
        if (checkLvlUp(0)) {
            dataStore.setHp(dataStore.getInt("Player", "hp") + 1);
            hpPlayer.setVisibility(View.VISIBLE);
            hint_Eng_Ital.setVisibility(View.GONE);
        }
        // Hides the hint and bonus action views for the solved logo; setupLevel shows them again
        // for the next one.
        setActionsVisible(false);
        updateButtons();
        updateUI();

        if (Boolean.TRUE.equals(dataStore.getBoolean("Settings", "vibration"))) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200);
            }
        }

        // The counter goes up by one per reveal and showHamster puts it back to 0.
        dataStore.putInt(dataStore.getInt("HamsterNormal", "peeked_out") + 1, "HamsterNormal", "peeked_out");
        dataStore.updateAdCounter(true);
    }

    /**
     * Scans the 20 scores in LevelThresholds and returns true at the first one exactly
     * triggerValue above "guessed_logos". Example: threshold 50 with 49 guessed matches
     * triggerValue 1; with 50 guessed it matches 0.
     */
    public final boolean checkLvlUp(final int triggerValue) {
        for (int i = 0; i < 20; i++) {
            // Each match also logs a "level_up" analytics event with the one-based level number
            // and mode "Easy mode", so every successful call sends an event.
            if (LevelThresholds.scores[i] - dataStore.getInt("Score", "guessed_logos") == triggerValue) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("character", "Easy mode");
                bundle.putLong("level", i + 1);
                mFirebaseAnalytics.a.c(new x0(mFirebaseAnalytics.a, null, "level_up", bundle, false));
                return true;
            }
        }
        return false;
    }

    public final void updateUI() {
        // Both numbers are read fresh from the data store, so this must run after any change to
        // money or hp for the screen to match.
        moneyText.setText(String.valueOf(dataStore.getInt("Player", "money")));
        hpText.setText(String.valueOf(dataStore.getInt("Player", "hp")));
    }

    public final void updateSoundEffect(final int soundKey) {
        // The stored sound setting is passed along with the sound key.
        soundManager.play(soundKey, dataStore.getBoolean("Settings", "sound"));
    }

    public final void loadRewardedAd() {
        // The load result is handled by RewardedLoadCallback with code 1.
        c_2.c(getApplication(), getString(2131689587),
                new h_2(new g_2()), new RewardedLoadCallback(this, 1));
    }

    /**
     * val selects the reward: 1 means hp, anything else money. Without a connection only the
     * no-connection panel is shown.
     */
    public final void onRewardRequested(final int val) {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            correctAnswerPanel.setVisibility(View.GONE);
            noMoney.setVisibility(View.GONE);

            // With an ad held, payment goes through RewardListener; with none, the reward is
            // granted directly (5 hp or 200 money) and a new ad is requested.
            if (mRewardedAd != null) {
                mRewardedAd.e(LogoGuessingNormalActivity.this, new RewardListener(val, this));
            } else {
                if (val == 1) {
                    dataStore.setHp(dataStore.getInt("Player", "hp") + 5);
                } else {
                    dataStore.setMoney(dataStore.getInt("Player", "money") + 200);
                }
                loadRewardedAd();
                updateUI();
            }
        } else {
            noConnection.setVisibility(View.VISIBLE);
            noMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Counts enabled answer buttons, from 0 to 4; buttons disabled by removeWrongAnswers are not
     * counted.
     */
    public final int countEnabledAnswers() {
        int count = 0;
        for (int j = 0; j < 4; j++) {
            if (buttonList[j].isEnabled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * For a logo not yet seen, a 30-second countdown is shown and TimerAction code 2 runs every
     * second after a one-second delay; for a seen logo the category hint is shown at once and no
     * timer starts.
     */
    public final void startHintTimer() {
        if (Boolean.FALSE.equals(dataStore.getBoolean("Level" + currentLevel, "see_logo" + currentLogo))) {
            hintCountdown = 30;
            DrawHint(2);
            logoTimer = new Timer();
            logoTimer.schedule(new TimerAction(this, 2), 1000, 1000);
        } else {
            DrawHint(1);
        }
    }

    /**
     * Any running countdown is cancelled before a new one starts, so only one of these timers
     * ticks at a time; TimerAction code 0 runs every second after one second.
     */
    public final void startCountdown() {
        timerInt = 0;
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
        timerCountDown = new Timer();
        timerCountDown.schedule(new TimerAction(this, 0), 1000, 1000);
    }

    /**
     * The buy button is enabled only when money is strictly above 100, so with exactly 100 it
     * stays faded at 0.3 alpha and disabled.
     */
    public final void showBuyDialog(final boolean show) {
        if (show) {
            dialogBuyPanel.setVisibility(View.VISIBLE);
            correctAnswerPanel.setVisibility(View.VISIBLE);
            if (dataStore.getInt("Player", "money") > 100) {
                buy.setAlpha(1.0f);
                buy.setEnabled(true);
            } else {
                buy.setAlpha(0.3f);
                buy.setEnabled(false);
            }
        } else {
            dialogBuyPanel.setVisibility(View.GONE);
            correctAnswerPanel.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space of the four action views while they are
     * hidden.
     */
    public final void setActionsVisible(final boolean visible) {
        if (visible) {
            hint.setVisibility(View.VISIBLE);
            correctBonus.setVisibility(View.VISIBLE);
            left2Bonus.setVisibility(View.VISIBLE);
            bonusLeft.setVisibility(View.VISIBLE);
        } else {
            hint.setVisibility(View.INVISIBLE);
            correctBonus.setVisibility(View.INVISIBLE);
            left2Bonus.setVisibility(View.INVISIBLE);
            bonusLeft.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enables each action only when it is affordable: left2Bonus needs 5 money and correctBonus 3
     * money, both also need more than two enabled answers, and bonusLeft needs 20 money whatever
     * the answers.
     */
    public final void updateButtons() {
        if (countEnabledAnswers() > 2 && dataStore.getInt("Player", "money") >= 5) {
            left2Bonus.setBackground(getDrawable(2131165645));
            left2Bonus.setEnabled(true);
        } else {
            left2Bonus.setBackground(getDrawable(2131165646));
            left2Bonus.setEnabled(false);
        }

        if (dataStore.getInt("Player", "money") < 20) {
            bonusLeft.setBackground(getDrawable(2131165646));
            bonusLeft.setEnabled(false);
        } else {
            bonusLeft.setBackground(getDrawable(2131165645));
            bonusLeft.setEnabled(true);
        }

        if (countEnabledAnswers() > 2 && dataStore.getInt("Player", "money") >= 3) {
            correctBonus.setBackground(getDrawable(2131165643));
            correctBonus.setEnabled(true);
        } else {
            correctBonus.setBackground(getDrawable(2131165644));
            correctBonus.setEnabled(false);
        }
    }

    /**
     * Hides both hamster views and loads the question image for the current level and logo into
     * image.
     */
    public final void showLogo() {
        buyPanel.setVisibility(View.VISIBLE);
        hamster.setVisibility(View.GONE);
        hamster1.setVisibility(View.GONE);
        C_2.e(getApplicationContext()).d(LevelData.questionLogo(currentLevel, currentLogo)).a(image);
    }

    /**
     * Disables up to countToRemove wrong, still-enabled slots, checking slots 0 to 3 in order, and
     * never leaves fewer than two enabled answers.
     */
    public final void removeWrongAnswers(final int countToRemove) {
        int removed = 0;
        for (int index = 0; index < 4; index++) {
            // Example: with all four enabled, the answer in slot 1 and countToRemove 2, slot 0 is
            // disabled, slot 1 is skipped, and slot 2 is disabled; slot 3 then fails the count
            // check because only two answers remain enabled.
            if (countEnabledAnswers() > 2 && removed < countToRemove && !answers[index].getText().equals(correctAnswer) && buttonList[index].isEnabled()) {
                switch (index) {
                    case 0:
                        buttonList[index].setImageResource(2131165592);
                        break;
                    case 1:
                        buttonList[index].setImageResource(2131165593);
                        break;
                    case 2:
                        buttonList[index].setImageResource(2131165594);
                        break;
                    case 3:
                        buttonList[index].setImageResource(2131165595);
                        break;
                }
                buttonList[index].setEnabled(false);
                removed++;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With no hp left the game is reset and the player goes back to level selection; otherwise
        // the logo state is saved and the level screen opens. super.onBackPressed is not called,
        // and both paths finish this activity.
        if (dataStore.getInt("Player", "hp") <= 0) {
            if (interstitialAd != null) {
                interstitialAd.f(LogoGuessingNormalActivity.this);
            }
            dataStore.resetGame();
            openScreen(SelectLevelActivity.class, true);
        }
        else {
            saveLogoState();
            openLevelScreen();
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.a();
        }
        // Passing null to both held ads goes with nulling the fields below, so this destroyed
        // activity keeps no ad objects.
        if(interstitialAd != null) {
            interstitialAd.d(null);
        }
        if(mRewardedAd != null) {
            mRewardedAd.d(null);
        }
        adView = null;
        interstitialAd = null;
        mRewardedAd = null;
    }

    /**
     * Type 1 shows "Category: " plus the logo's "hint_ENG" text, found with the same flat index as
     * in setupLevel; any other type shows hintCountdown followed by a string resource.
     */
    public final void DrawHint(final int type) {
        if (type == 1) {
            try {
                int i = 0;
                for (int k = 0; k < currentLevel; k++) {
                    i = i + LevelData.logoCount(k);
                }
                hint_Eng_Ital.setText("Category: " + logos.getJSONObject(i + currentLogo).getString("hint_ENG"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            hint_Eng_Ital.setText(hintCountdown + " " + getString(2131689500));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A horizontal swipe longer than 100 dp, measured from ACTION_DOWN to ACTION_UP or
        // ACTION_CANCEL, starts a slide. Example at density 2: down at x=100 and up at x=350 gives
        // a distance of 250 px, above 200 px, and a rightward swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xAxis = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(xAxis - event.getX()) > dpToPx(100)) {
                    // A negative difference means the finger moved right, which slides with +90
                    // degrees, +2000 px and code 1; a leftward swipe uses the negated values and
                    // code 2.
                    if (xAxis - event.getX() < 0) {
                        sliding(xScreen, 90, 2000, 1);
                    } else {
                        sliding(xScreen, -90, -2000, 2);
                    }
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The cast drops the fraction, so 5 dp at density 2.75 gives 13.75, returned as 13 px.
     */
    public final int dpToPx(int dp) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Runs two 200 ms animations together: correctCenter moves m pixels from its current
     * translation while image turns k degrees about its Y axis. Each has its own end action, built
     * with these arguments and a fixed code.
     */
    public final void sliding(int x, int k, int m, final int j) {
        correctCenter.animate().translationX(correctCenter.getTranslationX() + m).setDuration(200).
                withEndAction(new SlideEndAction(this, x, m, j, 1)).start();
        image.animate().rotationY(image.getRotationY() + k).setDuration(200).
                withEndAction(new RotationEndAction(k, 4, this)).start();
    }
}
