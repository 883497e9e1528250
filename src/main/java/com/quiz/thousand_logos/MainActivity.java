/*
 * Home screen that shows the player's money, lets the player pick one of two modes and unlocks
 * play only once a mode is picked. onCreate binds the views, creates GamePrefs and SoundPlayer on
 * the application context, shows the money and starts a one-second Timer running UpdateTimerTask.
 * selectedMode is the shared state the mode buttons are drawn from: 0 for none, 1 for normal, 2
 * for expert. onPause clears it, and onResume redraws money and buttons.
 */
package com.quiz.thousand_logos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.GamePrefs;

import app.callbacks.ExpertModeClickListener;
import app.callbacks.MoneyClickListener;
import app.callbacks.NormalModeClickListener;
import app.callbacks.PlayClickListener;
import app.callbacks.SettingsClickListener;
import app.callbacks.StatisticsClickListener;
import app.callbacks.StoreClickListener;
import app.callbacks.UpdateTimerTask;

import app.sound.SoundPlayer;

import java.util.Timer;

public class MainActivity extends app.base.BaseActivity {

    /**
     * selectedMode value for no mode chosen, which locks the play button.
     */
    public static final int INITIAL_STATE = 0;

    public ImageView statisticsButton, settingsButton, storeButton, normalModeButton, expertModeButton;
    public TextView playButton;
    public TextView moneyText;
    public View moneyFragment;

    public SoundPlayer soundPlayer;
    public GamePrefs playerRepo;

    public int selectedMode;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        statisticsButton = findViewById(R.id.image_view_statistics);
        settingsButton = findViewById(R.id.image_view_settings);
        storeButton = findViewById(R.id.image_view_store);
        normalModeButton = findViewById(R.id.image_view_mode_normal);
        expertModeButton = findViewById(R.id.image_view_mode_expert);
        playButton = findViewById(R.id.text_view_play);
        moneyText = findViewById(R.id.text_view_money);
        moneyFragment = findViewById(R.id.fragment_money);

        playerRepo = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());

        // Money is shown at once, since the timer's first run comes only after 1000 ms.
        updateMoneyText();
        timer = new Timer();
        // Timer runs the task on its own background thread, not the UI thread, first after 1000 ms
        // and then every 1000 ms.
        timer.schedule(new UpdateTimerTask(this), 1000, 1000);

        playButton.setOnClickListener(new PlayClickListener(this, 0));
        normalModeButton.setOnClickListener(new NormalModeClickListener(this, 0));
        expertModeButton.setOnClickListener(new ExpertModeClickListener(this, 0));
        statisticsButton.setOnClickListener(new StatisticsClickListener(this, 0));
        storeButton.setOnClickListener(new StoreClickListener(this, 0));
        settingsButton.setOnClickListener(new SettingsClickListener(this, 0));
        moneyFragment.setOnClickListener(new MoneyClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A stored hp of 0 or below resets all player data. So does having no hp stored at all,
        // since the default is 0.
        int hp = playerRepo.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0);
        if (hp <= 0) {
            playerRepo.resetAll();
        }

        // Redrawn after any reset so the screen shows the data as it now stands.
        updateMoneyText();
        updateModeButtons();
    }

    /**
     * Shows the player's current amount of money
     */
    public final void updateMoneyText() {
        // Reads the "Player" prefs on each call; a missing key shows 0.
        int money = playerRepo.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
        moneyText.setText(Integer.toString(money));
    }

    /**
     * Plays a certain sound, depending on sound settings
     * @param sound sound you want to play
     */
    public final void playSound(int sound) {
        SharedPreferences prefs = playerRepo.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Sound counts as off unless "sound" is stored as true. play is still called and is given
        // the flag.
        final boolean soundOn = prefs.getBoolean("sound", false);
        soundPlayer.play(sound, soundOn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the money redraws, so no tick reaches the destroyed screen.
        timer.cancel();
        // soundPlayer is released after the timer is cancelled and is not recreated here.
        soundPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen forgets the chosen mode, so the next onResume shows both modes
        // unselected and play locked.
        selectedMode = INITIAL_STATE;
    }

    /**
     * Opens a new activity with a fade in and fade out animation
     * @param target target activity
     */
    public final void openActivity(Class target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
        // The fade pair replaces the default transition for this start only.
        overridePendingTransition(android.R.anim.fade_in,
            android.R.anim.fade_out);
    }

    /**
     * Updates the mode buttons
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateModeButtons() {

        // Any value other than 1 or 2 takes the default branch as well, so an unknown mode also
        // locks play; for example, 3 draws like 0.
        switch (selectedMode) {
            case (INITIAL_STATE):
            default: {
                normalModeButton.setImageResource(R.drawable.button_mode_easy_normal);
                expertModeButton.setImageResource(R.drawable.button_mode_expert_normal);

                playButton.setBackground(getDrawable(R.drawable.custom_button_play_lock));
                playButton.setEnabled(false);

                break;
            }
            case (1): {
                normalModeButton.setImageResource(R.drawable.button_mode_easy_selected);
                expertModeButton.setImageResource(R.drawable.button_mode_expert_normal);

                playButton.setBackground(getDrawable(R.drawable.button_play));
                playButton.setEnabled(true);

                break;
            }
            case (2): {

                normalModeButton.setImageResource(R.drawable.button_mode_easy_normal);
                expertModeButton.setImageResource(R.drawable.button_mode_expert_selected);

                playButton.setBackground(getDrawable(R.drawable.button_play));
                playButton.setEnabled(true);

                break;
            }
        }
    }
}
