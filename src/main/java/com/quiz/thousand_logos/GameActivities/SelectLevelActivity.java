/*
 * Runs the level selection screen, with twenty regular level tiles and four bonus entries. Each
 * tile or entry is locked or opened by comparing the player's total guessed logos, or the count of
 * completed levels, with fixed thresholds. levelsLock holds the lock state of all 24 entries.
 * refreshLevelButtons sets entries 0 to 19 and refreshBonuses sets entries 20 to 23, both on
 * create and on every resume. On create, the screen also grants a daily bonus of 10 money and 2 HP
 * when more than a day has passed since the last recorded start, and then records the current
 * start time.
 */
package com.quiz.thousand_logos.GameActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.LevelViewListener;

import base.BaseActivity;

import com.quiz.thousand_logos.R;

import gamedata.LevelData;
import gamedata.LevelThresholds;
import gamedata.ResourceIds;

import java.util.Arrays;
import java.util.Date;

import listeners.SelectLevelClickListener;

import managers.GameDataStore;
import managers.SoundManager;

public class SelectLevelActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    //Init for view
    public final View[] arrayLevel = new View[20];
    public final View[] arrayLock = new View[20];
    /**
     * arrayLock and arrayCl are shown in turn: a locked level shows its arrayLock view, and an
     * opened level shows its arrayCl view.
     */
    public final View[] arrayCl = new View[20];
    public final TextView[] arrayScore = new TextView[20];
    public final TextView[] arrayProgress = new TextView[20];
    public final TextView[] arrayRemains = new TextView[20];
    public TextView txtAddOneHun;
    public TextView txtMoneyNum;
    public TextView txtAdd250;
    public ImageView classBack;
    public TextView txtAddF;
    public View classLevelRandom;
    public View classSuperLevel;
    public View imgAddAdd;
    public View clickDay;
    public View bounsDay;
    public ImageView imgLoke;
    /**
     * true means locked. Entries 0 to 19 match the regular levels, 20 is the random level, 21 the
     * super level, 22 the txtAddF entry and 23 the txtAdd250 entry.
     */
    public final boolean[] levelsLock = new boolean[24];
    public GameDataStore gameDataStore;
    public SoundManager soundManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        classBack = findViewById(R.id.img_back);
        imgLoke = findViewById(R.id.img_loke_level);
        txtAddF = findViewById(R.id.txt_free_game);
        txtAdd250 = findViewById(R.id.txt_two_level);
        txtAddOneHun = findViewById(R.id.txt_one_level);
        txtMoneyNum = findViewById(R.id.txt_money_num);
        imgAddAdd = findViewById(R.id.plus);
        bounsDay = findViewById(R.id.bouns_class);
        clickDay = findViewById(R.id.click_class);
        classLevelRandom = findViewById(R.id.random_level_class);
        classSuperLevel = findViewById(R.id.super_level_class);

        int index = 0;
        //Add text to array and get id from res
        while (index < 20) {

            arrayLevel[index] = findViewById(ResourceIds.arrLevels[index]);
            arrayScore[index] = findViewById(ResourceIds.arrScores[index]);
            arrayProgress[index] = findViewById(ResourceIds.arrProgress[index]);
            arrayRemains[index] = findViewById(ResourceIds.arrTxtRemains[index]);

            arrayLock[index] = findViewById(ResourceIds.arrLock[index]);
            arrayCl[index] = findViewById(ResourceIds.arrCl[index]);

            index++;
        }

        gameDataStore = GameDataStore.getInstance(getApplicationContext());
        soundManager = SoundManager.getInstance(getApplicationContext());

        // Every entry starts unlocked until the refresh calls below set it.
        Arrays.fill(levelsLock, false);

        //Settings for bonus day
        if (new Date().getTime() - gameDataStore.context.getSharedPreferences("Time", MODE_PRIVATE).getLong("time_last_start_app", 0L) > 86400000L) {
            bounsDay.setVisibility(View.VISIBLE);
            clickDay.setVisibility(View.VISIBLE);
            // The bonus is stored before updateMoneyText below runs, so the header already
            // includes it.
            gameDataStore.setMoney(gameDataStore.getInt("Player", "money") + 10);
            gameDataStore.setHp(gameDataStore.getInt("Player", "hp") + 2);
        }
        else {
            bounsDay.setVisibility(View.GONE);
            clickDay.setVisibility(View.GONE);
        }

        //Save time of last start
        gameDataStore.context.getSharedPreferences("Time", MODE_PRIVATE).edit().putLong("time_last_start_app", new Date().getTime()).apply();

        updateMoneyText();

        //update level view
        refreshLevelButtons();

        //update button
        refreshBonuses();

        // Each control gets this activity and its own action index, 0 to 6.
        classBack.setOnClickListener(new SelectLevelClickListener(this,0));

        txtAddF.setOnClickListener(new SelectLevelClickListener(this,1));

        txtAdd250.setOnClickListener(new SelectLevelClickListener(this,2));

        classLevelRandom.setOnClickListener(new SelectLevelClickListener(this,3));

        classSuperLevel.setOnClickListener(new SelectLevelClickListener(this,4));

        imgAddAdd.setOnClickListener(new SelectLevelClickListener(this,5));

        //Bonus day button
        bounsDay.setOnClickListener(new SelectLevelClickListener(this,6));

        int btnIndex = 0;
        //Button logic and open for level
        while (btnIndex < 20) {
            arrayLevel[btnIndex].setOnClickListener(new LevelViewListener(btnIndex, 2 , this));
            btnIndex++;
        }

    }

    /**
     * Forwards this screen's own game mode, defaulting to 1, together with the chosen level. This
     * screen does not finish itself, so it stays behind LevelActivity.
     */
    public final void openLevel(final int levelNum) {
        startActivity(new Intent(this, LevelActivity.class)
                .putExtra("current_level", levelNum)
                .putExtra("current_game_mode", getIntent().getIntExtra("current_game_mode", 1)));
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);

    }

    public final void refreshLevelButtons() {

        int levelIndex = 0;
        // Covers only the twenty regular levels; refreshBonuses sets the bonus entries.
        while (levelIndex < 20) {

            //Update lock and set number scores
            if (LevelThresholds.arrScoreOpenLevel[levelIndex] - gameDataStore.getInt("Score", "guessed_logos") <= 0) {
                // Score and guessed/total progress are written only for opened levels.
                arrayScore[levelIndex].setText(String.valueOf(gameDataStore.getInt("Level" + levelIndex, "score")));
                arrayProgress[levelIndex].setText(gameDataStore.getInt("Level" + levelIndex, "guessed_logos") + "/" + LevelData.getLogoCount(levelIndex));
                switch (levelIndex){
                    case 0:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_one));
                        break;
                    case 1:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_two));
                        break;
                    case 2:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_three));
                        break;
                    case 3:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_4));
                        break;
                    case 4:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_five));
                        break;
                    case 5:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_six));
                        break;
                    case 6:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_sever));
                        break;
                    case 7:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_eight));
                        break;
                    case 8:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_nine));
                        break;
                    case 9:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_ten));
                        break;
                    case 10:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_elevea));
                        break;
                    case 11:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_twevea));
                        break;
                    case 12:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_thirteen));
                        break;
                    case 13:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_fourtevea));
                        break;
                    case 14:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_levle_fifteen));
                        break;
                    case 15:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_sixtevea));
                        break;
                    case 16:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_sevenevea));
                        break;
                    case 17:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_eighteen));
                        break;
                    case 18:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_nineteen));
                        break;
                    case 19:
                        arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.select_level_twenty));
                        break;
                }
                arrayLock[levelIndex].setVisibility(View.GONE);
                arrayCl[levelIndex].setVisibility(View.VISIBLE);
                levelsLock[levelIndex] = false;
            } else {
                // Shows the shortfall; a threshold of 30 with 25 guessed reads "5 logos left".
                arrayRemains[levelIndex].setText(LevelThresholds.arrScoreOpenLevel[levelIndex] - gameDataStore.getInt("Score", "guessed_logos") + " logos left");
                arrayLevel[levelIndex].setBackground(getDrawable(R.drawable.lock_level));
                arrayLock[levelIndex].setVisibility(View.VISIBLE);
                arrayCl[levelIndex].setVisibility(View.GONE);
                levelsLock[levelIndex] = true;
            }

            levelIndex++;
        }
    }

    public final void refreshBonuses() {
        int doneCount = 0;

        int doneCounter = 0;
        // Counts fully guessed levels among indices 0 to 20 inclusive, and stops as soon as two
        // are found because two are all that is needed.
        while (doneCounter <= 20 && doneCount < 2) {
            // A level counts as done when its stored guessed_logos equals LevelData's logo count
            // for that level.
            if (LevelData.getLogoCount(doneCounter) - gameDataStore.getInt("Level" + doneCounter, "guessed_logos") == 0) {
                doneCount++;
            }
            doneCounter++;
        }

        //Update bonus level
        if (doneCount >= 2) {
            classLevelRandom.setBackground(getDrawable(R.drawable.unlock_level));
            txtAddOneHun.setVisibility(View.GONE);
            levelsLock[20] = false;
        } else {
            classLevelRandom.setBackground(getDrawable(R.drawable.lock_level));
            levelsLock[20] = true;
        }
        // The other three bonus entries depend only on total guessed logos: 750 opens entry 21,
        // 555 entry 22 and 1670 entry 23. For example, 800 guessed opens entries 21 and 22 but not
        // 23.
        if (gameDataStore.getInt("Score", "guessed_logos") >= 750) {
            classSuperLevel.setBackground(getDrawable(R.drawable.bg_img_add));
            imgLoke.setVisibility(View.GONE);
            levelsLock[21] = false;
        } else {
            classSuperLevel.setBackground(getDrawable(R.drawable.img_original));
            imgLoke.setVisibility(View.VISIBLE);
            levelsLock[21] = true;
        }

        //Update bonus
        if (gameDataStore.getInt("Score", "guessed_logos") >= 555) {
            txtAddF.setBackground(getDrawable(R.drawable.backgroud_bg_players));
            levelsLock[22] = false;
        } else {
            txtAddF.setBackground(getDrawable(R.drawable.lock_class));
            levelsLock[22] = true;
        }

        if (gameDataStore.getInt("Score", "guessed_logos") >= 1670) {
            txtAdd250.setBackground(getDrawable(R.drawable.backgroup_yellow));

            levelsLock[23] = false;
        } else {
            txtAdd250.setBackground(getDrawable(R.drawable.lock_class));
            levelsLock[23] = true;
        }
    }

    public final void updateMoneyText() {
        // Only money is shown on this screen, since it has no HP view.
        txtMoneyNum.setText(gameDataStore.getInt("Player", "money") + "");
    }

    public final void applySettings() {
        // Plays sound 1 and passes the stored sound setting along with it.
        soundManager.playSound(1, gameDataStore.getBoolean("Settings", "sound"));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onResume() {
        super.onResume();
        //hided navigate
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //resettedn value
        Arrays.fill(levelsLock, false);

        updateMoneyText();

        refreshLevelButtons();

        refreshBonuses();

    }
}
