/*
 * Shows one level's logos in a three-column grid, with each logo marked by whether it has been
 * guessed. The level index and game mode come from the launching Intent. Per-level progress is
 * read from GamePrefs groups named "Level" plus the index, and money and hp come from the "Player"
 * preferences. onCreate binds the views, loads an ad unless "no_ad" is set, fills the header and
 * doneLogos, and hands that list to the DialogCallbacks adapter. onResume refreshes all of this,
 * except on the resume that directly follows onCreate. openLogoActivity starts the chosen logo
 * screen and finishes this one.
 */
package com.quiz.thousand_logos.PlayActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quiz.thousand_logos.R;

import app.dialogs.DialogCallbacks;
import app.sound.SoundPlayer;
import app.billing.GamePrefs;
import app.data.LevelData;
import app.listeners.CoinsClickListener;
import app.listeners.LevelCallbackHolder;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;

import java.util.ArrayList;

public class LevelActivity extends app.base.BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * One entry per logo of the level, true when that logo is done. The list is cleared and
     * refilled in place, never reassigned, so the adapter built from it in onCreate can simply be
     * notified after a reload.
     */
    public final ArrayList<Boolean> doneLogos = new ArrayList<>();
    public TextView hpText, moneyText, levelNumberText, scoreText, guessedLogosText;
    public RecyclerView logosRecyclerView;
    public DialogCallbacks logoAdapter;
    public GamePrefs progressStore;
    public SoundPlayer soundPlayer;
    public View capLevelView, hpView, moneyView, gameView;
    public AdView adView;
    public ImageView backImageView;
    /**
     * Holds 0 until updateLevelInfo reads "current_level" from the Intent.
     */
    public int levelIndex;
    public int gameMode;
    /**
     * Starts true because onResume also runs right after onCreate, which has already loaded
     * everything.
     */
    public boolean skipNextResume = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        // 화면 켜짐 유지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adView = findViewById(R.id.adView);

        backImageView = findViewById(R.id.image_view_back);
        hpText = findViewById(R.id.text_view_hp);
        moneyText = findViewById(R.id.text_view_money);
        levelNumberText = findViewById(R.id.text_view_number_level);
        guessedLogosText = findViewById(R.id.text_view_guessed_logos);
        scoreText = findViewById(R.id.text_view_score);
        logosRecyclerView = findViewById(R.id.recycler_view_logos);
        capLevelView = findViewById(R.id.fragment_cap_level);
        moneyView = findViewById(R.id.fragment_money);
        hpView = findViewById(R.id.fragment_hp);
        gameView = findViewById(R.id.fragment_game);

        progressStore = new GamePrefs(getApplicationContext());
        soundPlayer = new SoundPlayer(getApplicationContext());

        // A missing extra gives mode 1. Mode 2 hides the hp counter and every other mode shows it.
        gameMode = getIntent().getIntExtra("current_game_mode", 1);
        if (gameMode == 2) {
            hpView.setVisibility(View.GONE);
        } else {
            hpView.setVisibility(View.VISIBLE);
        }


        // An ad is requested unless the "AD" preference "no_ad" is true. In that case the game
        // view's padding, presumably space left for the banner, is set to zero.
        if (!progressStore.context.getSharedPreferences("AD", Context.MODE_PRIVATE).getBoolean("no_ad", false)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            gameView.setPadding(0, 0, 0, 0);
        }

        updateStats();
        // Must run before the switch and loadDoneLogos below, because it is what sets levelIndex
        // from the Intent. Without it every level would show as level 0.
        updateLevelInfo();

        // Indices 0–19 map to the numbered cap drawables 1–20, for example index 4 to
        // fragment_cap_level5. Indices 20 and 21 use the two secret caps, 22 the super cap and 23
        // the mega cap. Any other index leaves the layout's background as it is.
        switch (levelIndex) {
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

        loadDoneLogos();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        logosRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the level index and a LevelCallbackHolder wrapping this activity, which
        // lets it call back into this activity.
        logoAdapter = new DialogCallbacks(getApplicationContext(), doneLogos, levelIndex, new LevelCallbackHolder(this));
        logosRecyclerView.setAdapter(logoAdapter);
        backImageView.setOnClickListener(new CoinsClickListener(this, 0));
        moneyView.setOnClickListener(new NavigationClickListener(this, 0));
        hpView.setOnClickListener(new NavClickListener(this, 0));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Skips only the first resume. Every later resume re-reads stats, done flags and level
        // info before redrawing the grid.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        updateStats();
        loadDoneLogos();
        updateLevelInfo();
        // A full refresh is used because any of the done flags may have changed while another
        // screen was in front.
        logoAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public final void loadDoneLogos() {
        doneLogos.clear();
        // The count comes from the level's logo resources. For level 3, entries come from the
        // "Level3" group under keys "done_logo0", "done_logo1" and so on, one per resource.
        for (int logoIndex = INITIAL_VALUE; logoIndex < LevelData.getLevelLogoResources(levelIndex).length; logoIndex++) {
            boolean done = progressStore.getBoolean("Level" + levelIndex, "done_logo" + logoIndex);
            doneLogos.add(done);
        }
    }

    public final void updateStats() {
        // Same "Player" reads as in the free game screen, each defaulting to 0.
        moneyText.setText(String.valueOf(progressStore.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0)));
        hpText.setText(String.valueOf(progressStore.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("hp", 0)));
    }

    public final void playSound(int id) {
        boolean soundOn = progressStore.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false);
        soundPlayer.play(id, soundOn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is destroyed only if it was bound, then cleared so it is not used after
        // destruction.
        soundPlayer.release();
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }

    /**
     * Passes the current level and the chosen logo position as "current_level" and "current_logo".
     * It then finishes this activity, so returning to the level view means starting LevelActivity
     * again.
     */
    public final void openLogoActivity(Class<?> targetActivity, int logoIndex) {
        Intent intent = new Intent(getApplicationContext(), targetActivity)
                .putExtra("current_level", levelIndex)
                .putExtra("current_logo", logoIndex);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @SuppressLint("SetTextI18n")
    public final void updateLevelInfo() {
        levelIndex = getIntent().getIntExtra("current_level", 0);
        gameMode = getIntent().getIntExtra("current_game_mode", 1);
        // Shows the guessed count over the level's total, for example 7 guessed of 30 logos gives
        // "7/30".
        guessedLogosText.setText(progressStore.getInt("Level" + levelIndex, "guessed_logos") + "/" +
                LevelData.getLevelLogoResources(levelIndex).length);
        scoreText.setText(String.valueOf(progressStore.getInt("Level" + levelIndex, "score")));
        // Indices 20 and 21 share the label "Level X". Regular levels are shown 1-based, so index
        // 0 shows "Level 1" and index 19 shows "Level 20".
        switch (levelIndex) {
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
                levelNumberText.setText("Level " + (levelIndex + 1));
                break;
        }
    }
}
