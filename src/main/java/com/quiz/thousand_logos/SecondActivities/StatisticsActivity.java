/*
 * Statistics screen that reads the progress counters from the "Score" preferences and fills four
 * rows, each with a raw value, a percent label and a progress bar. The percentages use integer
 * division, so they truncate toward zero. countAchievements supplies the fourth row by comparing
 * guessed_logos against level thresholds and fixed milestones. The first-start date and the time
 * spent in the app come from the "FirstStart" and "Time" files. Everything is read once in
 * onCreate, so the screen does not change while it is open.
 */
package com.quiz.thousand_logos.SecondActivities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quiz.thousand_logos.R;

import app.billing.GamePrefs;

import app.data.ViewIds;

import app.base.BaseActivity;

import app.config.LevelsConfig;

import app.sound.SoundPlayer;

public class StatisticsActivity extends BaseActivity {

    public ImageView backButton;

    public TextView firstStartText;
    public TextView usageText;

    /**
     * Parallel rows indexed 0 guessed logos, 1 score, 2 bullseye ratio, 3 achievements. Each
     * ViewIds array must hold at least four ids.
     */
    public final TextView[] percentTexts = new TextView[4];
    public final TextView[] valueTexts = new TextView[4];
    public final ProgressBar[] progressBars = new ProgressBar[4];

    public GamePrefs preferences;
    public SoundPlayer soundPlayer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = findViewById(R.id.image_view_back);
        firstStartText = findViewById(R.id.text_view_first_start);
        usageText = findViewById(R.id.text_view_usage);
        for (int i = 0; i < percentTexts.length; i++) {
            percentTexts[i] = findViewById(ViewIds.progressTextViews[i]);
            valueTexts[i] = findViewById(ViewIds.progressScoreTextViews[i]);
            progressBars[i] = findViewById(ViewIds.progressBars[i]);
        }
        preferences = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());
        valueTexts[0]
                .setText(String.valueOf(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0)));
        valueTexts[1]
                .setText(String.valueOf(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("score", 0)));
        valueTexts[2]
                .setText(String.valueOf(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("bullseye", 0)));
        valueTexts[3]
                .setText(String.valueOf(countAchievements()));
        // Truncated percent of 2589. For example, 1294 guessed gives 129400 / 2589 = 49.
        progressBars[0]
                .setProgress(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) * 100 / 2589);
        // The value is truncated first and then doubled, so only even percents appear. For
        // example, score 1300 gives 130000 / 2589 = 50, and times 2 that is 100.
        progressBars[1]
                .setProgress(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("score", 0) * 100 / 2589 * 2);
        // Avoids dividing by zero when nothing is guessed. For example, 30 bullseye out of 40
        // guessed gives 75.
        if (preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) != 0) {
            progressBars[2]
                    .setProgress(preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("bullseye", 0) * 100
                            / preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0));
        } else {
            progressBars[2].setProgress(0);
        }
        // countAchievements returns at most 24 (20 thresholds plus four extras), so this reaches
        // 100 at most.
        progressBars[3]
                .setProgress(countAchievements() * 100 / 24);
        // Each label repeats its bar's computation, so the text and the bar always agree.
        percentTexts[0].setText(
                (preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) * 100 / 2589) + "%");
        percentTexts[1].setText(
                (preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("score", 0) * 100 / 2589 * 2) + "%");
        if (preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) != 0) {
            percentTexts[2]
                    .setText((preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("bullseye", 0) * 100
                            / preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0)) + "%");
        } else {
            percentTexts[2]
                    .setText("0%");
        }
        percentTexts[3]
                .setText(((countAchievements() * 100 / 24)) + "%");
        int seconds = preferences.context.getSharedPreferences("Time", MODE_PRIVATE).getInt("time_in_app", 0);
        // Shows day.month.year as stored integers without zero padding. Missing keys read as 0,
        // giving 0.0.0.
        firstStartText.setText(preferences.context.getSharedPreferences("FirstStart", MODE_PRIVATE).getInt("first_start_day", 0) + "."
                + preferences.context.getSharedPreferences("FirstStart", MODE_PRIVATE).getInt("first_start_month", 0) + "."
                + preferences.context.getSharedPreferences("FirstStart", MODE_PRIVATE).getInt("first_start_year", 0));
        // Usage time is stored in seconds
        if (seconds / 86400 > 0) {
            usageText.setText((seconds / 86400) + "d " +
                    (seconds % 86400) / 3600 + "h " +
                    ((seconds % 86400) % 3600) / 60 + "m");
        } else {
            if (seconds / 3600 > 0) {
                usageText.setText((seconds % 86400) / 3600 + "h " +
                        ((seconds % 86400) % 3600) / 60 + "m");
            } else {
                if (seconds / 60 > 0) {
                    usageText.setText(((seconds % 86400) % 3600) / 60 + "m");
                } else {
                    // Any time under a minute, including 0, still shows 1m.
                    usageText.setText("1m");
                }
            }
        }
        backButton.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_normal);
                    finish();
                }
        );
    }

    /**
     * Reads the sound flag on each call and passes it to soundPlayer.play along with the clip.
     */
    private void playEffect(int resource) {
        soundPlayer.play(resource, preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false));
    }

    // One achievement per reached level threshold, plus the milestone achievements
    public final int countAchievements() {
        int achievements = 0;
        boolean achievement;

        // Reads the first 20 LOGOS_TO_UNLOCK entries. A threshold counts once guessed_logos is at
        // least its value.
        for (int i = 0; i < 20; i++) {
            // Requires LOGOS_TO_UNLOCK to have at least 20 entries. guessed_logos is re-read from
            // preferences on every iteration.
            if ((LevelsConfig.LOGOS_TO_UNLOCK[i] - preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0)) <= 0) {
                achievements++;
            }
        }

        int exactThresholds = 0;

        // Counts thresholds exactly equal to guessed_logos. The extra achievement needs two such
        // matches, which happens only when the first 20 entries contain a repeated value.
        for (int i = 0; i < 20; i++) {
            if ((LevelsConfig.LOGOS_TO_UNLOCK[i] - preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0)) == 0) {
                exactThresholds++;
            }
        }

        achievement = exactThresholds >= 2;

        if (achievement) {
            achievements++;
        }

        // Three fixed milestones, each adding one once reached. For example, 800 guessed adds two
        // (555 and 750).
        achievement = preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 555;

        if (achievement) {
            achievements++;
        }

        achievement = preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 750;

        if (achievement) {
            achievements++;
        }

        achievement = preferences.context.getSharedPreferences("Score", MODE_PRIVATE).getInt("guessed_logos", 0) >= 1670;

        if (achievement) {
            achievements++;
        }

        return achievements;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy. Only the back button's listener plays effects here.
        soundPlayer.release();
    }

}
