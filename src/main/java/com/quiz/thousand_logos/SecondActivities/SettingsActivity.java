/*
 * Settings screen that shows the stored sound and vibration flags on two switches and flips them
 * in the "Settings" preferences. It routes taps to statistics, sharing, outside links and a
 * confirmed full game reset. All state lives in named SharedPreferences files opened through
 * preferences.context, and it is read fresh on every use rather than cached in fields. playEffect
 * reads the sound flag at call time, so a toggle affects the very next effect. soundPlayer is
 * created in onCreate and released in onDestroy.
 */
package com.quiz.thousand_logos.SecondActivities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;

import com.quiz.thousand_logos.R;

import app.billing.GamePrefs;

import app.base.BaseActivity;

import app.sound.SoundPlayer;

@SuppressLint("UseSwitchCompatOrMaterialCode")
public class SettingsActivity extends BaseActivity {

    public ImageView backButton;

    public Switch soundSwitch;
    public Switch vibrationSwitch;

    public View statisticsView;
    public View shareAppView;
    public View likeFacebookView;
    public View rateUsView;
    public View moreAppsView;
    public View resetGameView;

    /**
     * Only its context field is used here, to open the named SharedPreferences files.
     */
    public GamePrefs preferences;

    public SoundPlayer soundPlayer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade. It follows super.onBackPressed, which
        // finishes the activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = findViewById(R.id.image_view_back);
        soundSwitch = findViewById(R.id.switch_sound);
        vibrationSwitch = findViewById(R.id.switch_vibration);
        statisticsView = findViewById(R.id.fragment_statistics);
        shareAppView = findViewById(R.id.fragment_share_app);
        likeFacebookView = findViewById(R.id.fragment_like_on_facebook);
        rateUsView = findViewById(R.id.fragment_rate_us);
        moreAppsView = findViewById(R.id.fragment_more_apps);
        resetGameView = findViewById(R.id.fragment_reset_game);
        preferences = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());
        // Both switches show off when the key has never been written, matching the false default
        // used everywhere else.
        soundSwitch.setChecked(preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false));
        vibrationSwitch.setChecked(preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("vibration", false));
        backButton.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_normal);
                    finish();
                }
        );
        // The handler flips the stored value instead of reading the switch, so storage and switch
        // agree only because each click also toggles the switch. On enabling, the effect plays
        // after the write; apply updates the in-memory value at once, so playEffect already sees
        // sound as true.
        soundSwitch.setOnClickListener(v -> {
                    if (preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false)) {
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("sound", false).apply();
                    } else {
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("sound", true).apply();
                        playEffect(R.raw.hamster_longest);
                    }
                }
        );
        vibrationSwitch.setOnClickListener(v -> {
                    if (preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("vibration", false)) {
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("vibration", false).apply();
                    } else {
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("vibration", true).apply();
                    }
                    // Plays in both branches, but it is still gated by the sound flag, not the
                    // vibration flag.
                    playEffect(R.raw.hamster_normal);
                }
        );
        statisticsView.setOnClickListener(v -> {
                    startActivity(new Intent(this, StatisticsActivity.class));
                    playEffect(R.raw.hamster_longest);
                }
        );
        resetGameView.setOnClickListener(view -> {
            // The reset runs only from the positive button. Cancelling leaves every stored value
            // as it was.
            new AlertDialog.Builder(SettingsActivity.this, R.style.alertDialogTheme)
                    .setTitle(getString(R.string.alert_title_reset_game))
                    .setMessage(getString(R.string.alert_message_reset_game))
                    .setPositiveButton(getString(R.string.alert_positive_reset), (dialog, which) -> {
                        playEffect(R.raw.hamster_longest);
                        // Starting counts come from integer resources, so a reset restores the
                        // configured defaults rather than zero.
                        int numberCoins = getResources().getInteger(R.integer.NUMBER_COINS);
                        int numberBullseye = getResources().getInteger(R.integer.NUMBER_BULLSEYE);
                        int numberGuesses = getResources().getInteger(R.integer.NUMBER_GUESSES);
                        preferences.context.getSharedPreferences("Levels", MODE_PRIVATE).edit().putInt("guess_logo", getResources().getInteger(R.integer.GUESS_LOGO)).apply();
                        preferences.context.getSharedPreferences("Levels", MODE_PRIVATE).edit().putInt("freeze_time", getResources().getInteger(R.integer.FREEZE_TIME)).apply();
                        preferences.context.getSharedPreferences("Levels", MODE_PRIVATE).edit().putInt("open_letters", getResources().getInteger(R.integer.OPEN_LETTERS)).apply();
                        preferences.context.getSharedPreferences("Player", MODE_PRIVATE).edit().putInt("money", numberCoins).apply();
                        // The pack string is overwritten with a fixed ten-character value.
                        preferences.context.getSharedPreferences("Levels", MODE_PRIVATE).edit().putString("pack", "0000000000").apply();
                        // A reset clears donation, the YouTube reward and the no-ads purchase as
                        // well as progress.
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("donation", false).apply();
                        preferences.context.getSharedPreferences("Youtube", MODE_PRIVATE).edit().putBoolean("reward", false).apply();
                        // score and level drop to 0, while bullseye and guessed_logos get the
                        // resource values read above.
                        preferences.context.getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("score", 0).apply();
                        preferences.context.getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("level", 0).apply();
                        preferences.context.getSharedPreferences("AD", MODE_PRIVATE).edit().putBoolean("no_ad", false).apply();
                        // Sound and vibration are turned off in storage and on the switches.
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("sound", false).apply();
                        preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("vibration", false).apply();
                        // setChecked changes the switches without a click, so the toggle handlers
                        // do not run and the stored values just written stay false.
                        soundSwitch.setChecked(false);
                        vibrationSwitch.setChecked(false);

                        // Each apply commits a separate one-key edit. Edits to the same file take
                        // effect in call order.
                        preferences.context.getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("bullseye", numberBullseye).apply();
                        preferences.context.getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("guessed_logos", numberGuesses).apply();
                    })
                    .setNegativeButton(getString(R.string.alert_negative_reset), (dialog, which) -> {
                        playEffect(R.raw.hamster_longest);
                    })
                    .show();
            // Plays as the dialog opens. The positive and negative buttons each play another
            // effect when pressed.
            playEffect(R.raw.hamster_longest);

        });
        shareAppView.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package name is appended directly after the text_share_download_app string.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_download_app) + getPackageName());
            sendIntent.setType(getString(R.string.text_share_text_type));
            startActivity(sendIntent);
            playEffect(R.raw.hamster_longest);
        });
        likeFacebookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playEffect(R.raw.hamster_longest);
                Uri uriUrl = Uri.parse(getString(R.string.url_facebook));
                Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(intent);
            }
        });
        rateUsView.setOnClickListener(view -> {
            playEffect(R.raw.hamster_longest);
            // A market: details URI keyed by this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });
        moreAppsView.setOnClickListener(view -> {
            playEffect(R.raw.hamster_longer);
            Uri uriUrl = Uri.parse(getString(R.string.url_more_apps));
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
        });
    }

    /**
     * Reads the sound flag on each call and passes it to soundPlayer.play together with the clip.
     */
    public final void playEffect(int resource) {
        soundPlayer.play(resource, preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy. No effect plays after this point, because every caller
        // is a listener on this activity's views.
        soundPlayer.release();
    }
}
