/*
 * Shows one level's logo grid. The level number and game mode come from the launching Intent, and
 * progress, score and per-logo done flags are read from GameDataStore under the key "Level" plus
 * the level number. getLevelValues must run before the badge switch and before loadDoneLogos,
 * because it is what sets currentLevel. The done flags fill doneLogos, which is given to a
 * LevelAdapter shown in a three-column grid. On every resume after the first, the flags, texts and
 * adapter are refreshed. The back, plus and settings clicks go to LevelClickListener with indices
 * 0, 1 and 2.
 */
package com.quiz.thousand_logos.GameActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LevelAdapter;

import base.BaseActivity;

import callbacks.ResultCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quiz.thousand_logos.R;

import gamedata.LevelData;

import java.util.ArrayList;

import listeners.LevelClickListener;

import managers.GameDataStore;
import managers.SoundManager;

public class LevelActivity extends BaseActivity {
    public int currentLevel;
    public int currentGameMode;
    public TextView moneyTextView;
    public TextView hpTextView;
    public RecyclerView levelRecycler;
    public LevelAdapter levelAdapter;
    public ImageView backButton;
    public View levelIcon;
    public TextView titleTextView;
    public TextView progressTextView;
    public TextView scoreTextView;
    public View startPlusImg;
    public View levelSetting;
    /**
     * One Boolean per logo of the level, in logo order. The list is final and is only cleared and
     * refilled, so the object passed to the adapter is the same one that later changes.
     */
    public final ArrayList doneLogos = new ArrayList();
    public GameDataStore gameDataStore;
    public SoundManager soundManager;
    /**
     * True until the first onResume. That first call follows onCreate directly, so it skips
     * loading the same data a second time.
     */
    public boolean firstResume = true;
    /**
     * Default for the current_level extra, so a missing extra opens level 0.
     */
    public static final int DEFAULT_MODE = 0;

    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adView = (AdView) findViewById(R.id.adView);
        backButton = (ImageView) findViewById(R.id.img_back);
        hpTextView = (TextView) findViewById(R.id.txt_hp_num);
        moneyTextView = (TextView) findViewById(R.id.txt_money_num);
        titleTextView = (TextView) findViewById(R.id.txt_title_level);
        progressTextView = (TextView) findViewById(R.id.txt_progress);
        scoreTextView = (TextView) findViewById(R.id.txt_score);
        levelRecycler = (RecyclerView) findViewById(R.id.levels);
        levelIcon = (View) findViewById(R.id.level_class);
        startPlusImg = (View) findViewById(R.id.plus);
        levelSetting = (View) findViewById(R.id.setting_class);

        gameDataStore = GameDataStore.getInstance(getApplicationContext());
        soundManager = SoundManager.getInstance(getApplicationContext());

        // Mode 2 hides the settings button; a missing extra counts as mode 1 and keeps the button
        // visible.
        if (getIntent().getIntExtra("current_game_mode", 1) == 2) {
            levelSetting.setVisibility(View.GONE);
        } else {
            levelSetting.setVisibility(View.VISIBLE);
        }

        // The banner is requested only while the stored no_ad flag is false.
        if (!gameDataStore.getBoolean("AD", "no_ad")) {
            adView.loadAd(new AdRequest.Builder().build());
        }

        updateMoneyText();

        // Must come before the switch and loadDoneLogos, since currentLevel stays 0 until this
        // reads the extra.
        getLevelValues();

        // Levels 0 to 23 each get their own badge; any other value leaves the layout's background
        // unchanged.
        switch (currentLevel) {
            case 0:
                levelIcon.setBackground(getDrawable(R.drawable.level_one));
                break;
            case 1:
                levelIcon.setBackground(getDrawable(R.drawable.level_two));
                break;
            case 2:
                levelIcon.setBackground(getDrawable(R.drawable.level_three));
                break;
            case 3:
                levelIcon.setBackground(getDrawable(R.drawable.level_4));
                break;
            case 4:
                levelIcon.setBackground(getDrawable(R.drawable.level_five));
                break;
            case 5:
                levelIcon.setBackground(getDrawable(R.drawable.level_six));
                break;
            case 6:
                levelIcon.setBackground(getDrawable(R.drawable.level_sever));
                break;
            case 7:
                levelIcon.setBackground(getDrawable(R.drawable.level_eight));
                break;
            case 8:
                levelIcon.setBackground(getDrawable(R.drawable.level_nine));
                break;
            case 9:
                levelIcon.setBackground(getDrawable(R.drawable.level_ten));
                break;
            case 10:
                levelIcon.setBackground(getDrawable(R.drawable.level_elevea));
                break;
            case 11:
                levelIcon.setBackground(getDrawable(R.drawable.level_twevea));
                break;
            case 12:
                levelIcon.setBackground(getDrawable(R.drawable.level_thirteen));
                break;
            case 13:
                levelIcon.setBackground(getDrawable(R.drawable.level_fourtevea));
                break;
            case 14:
                levelIcon.setBackground(getDrawable(R.drawable.levle_fifteen));
                break;
            case 15:
                levelIcon.setBackground(getDrawable(R.drawable.level_sixtevea));
                break;
            case 16:
                levelIcon.setBackground(getDrawable(R.drawable.level_sevenevea));
                break;
            case 17:
                levelIcon.setBackground(getDrawable(R.drawable.level_eighteen));
                break;
            case 18:
                levelIcon.setBackground(getDrawable(R.drawable.level_nineteen));
                break;
            case 19:
                levelIcon.setBackground(getDrawable(R.drawable.level_twenty));
                break;
            case 20:
                levelIcon.setBackground(getDrawable(R.drawable.level_x_x));
                break;
            case 21:
                levelIcon.setBackground(getDrawable(R.drawable.level_xi_xi));
                break;
            case 22:
                levelIcon.setBackground(getDrawable(R.drawable.level_super_final));
                break;
            case 23:
                levelIcon.setBackground(getDrawable(R.drawable.level_mega));
                break;
        }

        loadDoneLogos();

        // Three columns, so a level of 50 logos, for example, fills 17 rows.
        levelRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter receives doneLogos itself, the level index, and a ResultCallback built with
        // 15 and this activity.
        levelAdapter = new LevelAdapter(getApplicationContext(), doneLogos, currentLevel, new ResultCallback(15, this));
        levelRecycler.setAdapter(levelAdapter);

        backButton.setOnClickListener(new LevelClickListener(this, 0));

        startPlusImg.setOnClickListener(new LevelClickListener(this, 1));

        levelSetting.setOnClickListener(new LevelClickListener(this, 2));
    }

    /**
     * Starts activityClassName with the current level, passing bonusSet under current_logo. It
     * then fades and finishes this activity, so pressing back does not return to this grid.
     */
    public final void openActivity(Class activityClassName, int bonusSet) {
        startActivity(new Intent(getApplicationContext(), activityClassName)
                .putExtra("current_level", currentLevel)
                .putExtra("current_logo", bonusSet));
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        finish();
    }

    public final void updateMoneyText() {
        moneyTextView.setText(String.valueOf(gameDataStore.getInt("Player", "money")));
        hpTextView.setText(String.valueOf(gameDataStore.getInt("Player", "hp")));
    }

    public final void applySettings() {
        soundManager.playSound(1, gameDataStore.getBoolean("Settings", "sound"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        //hided navigate
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Only resumes after the first reload money, HP, done flags and texts, and then tell the
        // adapter that the whole list changed.
        if (firstResume) {
            firstResume = false;
        } else {
            updateMoneyText();
            loadDoneLogos();
            getLevelValues();
            levelAdapter.notifyDataSetChanged();
        }
    }

    public final void getLevelValues() {
        currentLevel = getIntent().getIntExtra("current_level", DEFAULT_MODE);
        currentGameMode = getIntent().getIntExtra("current_game_mode", 1);

        // Shows guessed over total; for example, 12/40 when Level3 stores guessed_logos 12 and
        // LevelData counts 40 logos for level 3.
        progressTextView.setText(gameDataStore.getInt("Level" + currentLevel, "guessed_logos") + "/" + LevelData.getLogoCount(currentLevel));
        scoreTextView.setText(String.valueOf(gameDataStore.getInt("Level" + currentLevel, "score")));

        // Levels 20 and 21 both read Level X, and 22 and 23 show the two finals. Any other index
        // is shown one-based, so level 4 reads Level 5.
        switch (currentLevel) {
            case 20:
                titleTextView.setText("Level X");
                break;
            case 21:
                titleTextView.setText("Level X");
                break;
            case 22:
                titleTextView.setText("Super Final");
                break;
            case 23:
                titleTextView.setText("Mega Final");
                break;
            default:
                titleTextView.setText("Level " + (currentLevel + 1));
                break;
        }
    }

    public final void loadDoneLogos() {

        //Clean logo list
        doneLogos.clear();

        // Keys run from done_logo0 up to one less than the logo count; a level of 3 logos reads
        // done_logo0, done_logo1 and done_logo2.
        for (int i = 0; i < LevelData.getLogoCount(currentLevel); i++) {
            doneLogos.add(gameDataStore.getBoolean("Level" + currentLevel, "done_logo" + i));
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroy releases the banner, and the field is cleared afterwards so the destroyed view
        // is not used again.
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }
}
