/*
 * Shows one logo picked at random from LevelData.logoDrawables and spreads its fragments over 16
 * image cells, with 15 cells filled in shuffled order and the last one hidden. onCreate binds the
 * views, shows money and hp from the "Player" preferences, and starts a Timer that runs a
 * GameTimerTask every second, starting from secondsLeft = 3. Each cell gets a
 * FreeGameTouchListener holding its position, and the header buttons get click listeners. The
 * timer task and these listeners are all given this activity, so its public fields are the state
 * they share. onDestroy stops the timer and releases the sound player.
 */
package com.quiz.thousand_logos.PlayActivities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.thousand_logos.R;

import app.sound.SoundPlayer;
import app.billing.GamePrefs;
import app.data.LevelData;
import app.data.ViewIds;
import app.listeners.BackClickListener;
import app.listeners.CancelClickListener;
import app.listeners.FreeGameClickListener;
import app.listeners.FreeGameTouchListener;
import app.listeners.GameTimerTask;
import app.listeners.MenuClickListener;

import java.util.Timer;

@SuppressLint("StaticFieldLeak")
public class FreeGameActivity extends app.base.BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public View capLevelView, hpView, moneyView, logoFragmentsView, timeLeftView;
    public ImageView backImageView, plusTimeButton, cancelButton, logoImageView;
    public TextView hpText, levelNumberText, timeLeftText, moneyText, timeLeftForGameText;
    /**
     * Cell i is bound to ViewIds.freeGameImageViews[i], so the order of that id table sets the
     * cell positions that the touch listeners receive.
     */
    public final ImageView[] logoViews = new ImageView[16];
    /**
     * correctLogoIndex indexes both LevelData.logoDrawables and
     * LevelData.getFreeGameLogoResources, so the full logo and its fragments come from the same
     * entry.
     */
    public int touchStart, secondsLeft, correctLogoIndex;
    public GamePrefs gamePrefs;
    public SoundPlayer soundPlayer;
    /**
     * Created in onCreate and nulled in onDestroy; the null check there guards against a second
     * cancel.
     */
    public Timer timer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default window animation for a fade, matching the other transitions in these
        // screens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_game);

        capLevelView = findViewById(R.id.fragment_cap_level);
        hpView = findViewById(R.id.fragment_hp);
        moneyView = findViewById(R.id.fragment_money);
        timeLeftView = findViewById(R.id.fragment_time_left);

        logoFragmentsView = findViewById(R.id.image_view_free_game_logo_fragments);
        cancelButton = findViewById(R.id.button_cancel_free_game);
        plusTimeButton = findViewById(R.id.button_plus_time_free_game);

        hpText = findViewById(R.id.text_view_hp);
        moneyText = findViewById(R.id.text_view_money);
        levelNumberText = findViewById(R.id.text_view_number_level);
        timeLeftText = findViewById(R.id.text_view_time_left);
        timeLeftForGameText = findViewById(R.id.text_view_time_left_for_game);
        backImageView = findViewById(R.id.image_view_back);
        logoImageView = findViewById(R.id.image_view_free_game_logo);

        hpView.setVisibility(View.VISIBLE);

        for (int i = INITIAL_VALUE; i < logoViews.length; i++) {
            logoViews[i] = findViewById(ViewIds.freeGameImageViews[i]);
        }

        gamePrefs = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());

        // Must come after gamePrefs is created, since updateStats reads the preferences through
        // gamePrefs.context.
        updateStats();

        hpView.setVisibility(View.VISIBLE);
        levelNumberText.setText("Free Game");

        // Math.random() is in [0, 1), so the product truncates to an index from 0 to length - 1;
        // with 5 logos, 0.83 × 5 = 4.15 gives 4.
        correctLogoIndex = (int) (Math.random() * LevelData.logoDrawables.length);
        logoImageView.setImageResource(LevelData.logoDrawables[correctLogoIndex]);
        logoViews[15].setVisibility(View.INVISIBLE);

        // Fill the first 15 cells with the logo's fragments in random order; the last cell stays empty
        boolean[] occupied = new boolean[16];
        for (int i = INITIAL_VALUE; i < logoViews.length - 1; i++) {
            // When the drawn fragment is already placed, the else branch decrements i so the same
            // cell draws again; the loop ends only after 15 distinct fragments have been placed.
            int randomIndex = (int) ((Math.random() * 16) - 1);
            if (!occupied[randomIndex]) {
                logoViews[i].setImageResource(LevelData.getFreeGameLogoResources(correctLogoIndex)[randomIndex]);
                occupied[randomIndex] = true;
            } else {
                i--;
            }
        }

        capLevelView.setBackground(getDrawable(R.drawable.fragment_cap_level_secret1));

        secondsLeft = 3;

        timer = new Timer();
        int delay = 1000;
        int period = 1000;
        // The first tick comes one second after creation and then every second after that, on the
        // Timer's own background thread rather than the UI thread.
        timer.schedule(new GameTimerTask(this, 1), delay, period);

        backImageView.setOnClickListener(new BackClickListener(this, 0));
        moneyView.setOnClickListener(new MenuClickListener(this, 0));
        hpView.setOnClickListener(new MenuClickListener(this, 0));
        cancelButton.setOnClickListener(new CancelClickListener(this, 0));
        plusTimeButton.setOnClickListener(new FreeGameClickListener(this, 0));

        for (int i = INITIAL_VALUE; i < logoViews.length; i++) {
            logoViews[i].setOnTouchListener(new FreeGameTouchListener(this, i));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further GameTimerTask runs after the activity is gone; the task holds a
        // reference to this activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        soundPlayer.release();
    }

    public final void updateStats() {
        // Both values default to 0 when the key has never been written.
        moneyText.setText(String.valueOf(gamePrefs.context.getSharedPreferences("Player", MODE_PRIVATE).getInt("money", 0)));
        hpText.setText(String.valueOf(gamePrefs.context.getSharedPreferences("Player", MODE_PRIVATE).getInt("hp", 0)));
    }

    public final void playSound(int id) {
        // Sound stays off unless the "Settings" preference has been set to true; SoundPlayer.play
        // receives the flag along with the sound id.
        boolean soundOn = gamePrefs.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false);
        soundPlayer.play(id, soundOn);
    }
}
