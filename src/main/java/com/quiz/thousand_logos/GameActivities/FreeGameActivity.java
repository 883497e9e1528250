/*
 * Sets up one free-play round. It picks a random logo, shows it, and fills fifteen of the sixteen
 * tile views with that logo's tile images in shuffled order, while the sixteenth tile stays
 * hidden. Money and HP are read from the shared GameDataStore. A java.util.Timer fires a
 * CountdownTask every second, with timeRemaining starting at 3. Clicks and touches are handed to
 * listener objects that receive this activity and an index, which is why its views and counters
 * are public. The timer is cancelled in onDestroy so that its task stops once the activity is
 * gone.
 */
package com.quiz.thousand_logos.GameActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.quiz.thousand_logos.R;

import gamedata.LevelData;
import gamedata.ResourceIds;

import java.util.Timer;

import listeners.CountdownTask;
import listeners.FreeGameClickListener;
import listeners.TileTouchListener;

import managers.GameDataStore;
import managers.SoundManager;

public class FreeGameActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public View routeIcServ;
    public TextView txtMoneyNum;
    public TextView txtHPNum;

    public ImageView classBack;
    public ImageView imgAdd;
    public View imgRefache;
    public ImageView imgHelp;

    public ImageView imgCurrentLogo;

    /**
     * Sixteen tile views, found by position through ResourceIds.imgKeyboardIDs; the same position
     * is the index each TileTouchListener receives.
     */
    public final ImageView[] imgKeyboards = new ImageView[16];

    /**
     * Index into LevelData.logoImages and LevelData.getLogoTiles, chosen once in onCreate.
     */
    public int currentLogo;
    public int counter;

    public GameDataStore gameDataStore;
    public SoundManager soundManager;
    public Timer timer;
    public int timeRemaining;
    public TextView txtTitleGame;
    public View classSettingUp;
    public View levelIcon;

    public View classHelp;
    public TextView txtHelper;
    public TextView txtTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_game);
        levelIcon = findViewById(R.id.level_class);
        classSettingUp = findViewById(R.id.setting_class);
        imgRefache = findViewById(R.id.plus);
        classHelp = findViewById(R.id.help_class);
        routeIcServ = findViewById(R.id.img_route);
        imgAdd = findViewById(R.id.img_add);
        imgHelp = findViewById(R.id.img_help);
        txtHPNum = findViewById(R.id.txt_hp_num);
        txtMoneyNum = findViewById(R.id.txt_money_num);
        txtTitleGame = findViewById(R.id.txt_title_level);
        txtHelper = findViewById(R.id.txt_helper);
        txtTime = findViewById(R.id.txt_time);
        classBack = findViewById(R.id.img_back);

        //var for current logo
        imgCurrentLogo = findViewById(R.id.img_logo);

        classSettingUp.setVisibility(View.VISIBLE);

        int index = 0;

        //Add imgKeyboard
        while(index < 16){
            imgKeyboards[index] = findViewById(ResourceIds.imgKeyboardIDs[index]);
            index++;
        }

        gameDataStore = GameDataStore.getInstance(getApplicationContext());
        soundManager = SoundManager.getInstance(getApplicationContext());

        updateMoneyText();

        classSettingUp.setVisibility(View.VISIBLE);

        txtTitleGame.setText("Free Game");

        // Math.random() is below 1, so the product is below 19 and the cast gives 0 to 18.
        currentLogo = (int) (Math.random() * 19);

        imgCurrentLogo.setImageResource(LevelData.logoImages[currentLogo]);
        // Slot 15 is hidden, and the shuffle below fills only slots 0 to 14.
        imgKeyboards[15].setVisibility(View.INVISIBLE);

        //Shuffle tile images
        boolean[] generated = new boolean[16];
        int i = 0;
        while (i < 15) {
            // Math.random()*16 - 1 lies in [-1, 15). The int cast truncates toward zero, so values
            // between -1 and 0 become 0 and the result runs from 0 to 14, which are exactly
            // fifteen tile indices.
            int random = (int) (Math.random() * 16 - 1);
            if (!generated[random]) {
                imgKeyboards[i].setImageResource(LevelData.getLogoTiles(currentLogo)[random]);
                generated[random] = true;
            } else {
                // The tile was already placed, so i steps back and the following i++ retries the
                // same slot; the loop ends only after fifteen distinct tiles are set.
                i--;
            }
            i++;
        }

        levelIcon.setBackground(getDrawable(R.drawable.level_x_x));

        timeRemaining = 3;

        //start timer
        timer = new Timer();
        // The first run comes after 1000 ms and then every 1000 ms, on the Timer's own background
        // thread, until the timer is cancelled.
        timer.schedule(new CountdownTask(this, 1), 1000, 1000);

        //Button logic
        classBack.setOnClickListener(new FreeGameClickListener(this,0));

        imgRefache.setOnClickListener(new FreeGameClickListener(this,1));

        classSettingUp.setOnClickListener(new FreeGameClickListener(this,2));

        imgAdd.setOnClickListener(new FreeGameClickListener(this,3));

        imgHelp.setOnClickListener(new FreeGameClickListener(this,4));

        //Active btn logic for keyboard
        for (int keyboardIndex = 0; keyboardIndex < 16; keyboardIndex++) {
            imgKeyboards[keyboardIndex].setOnTouchListener(new TileTouchListener(this, keyboardIndex));
        }

    }

    public final void updateMoneyText() {
        // Both numbers are read fresh from the Player store on each call, so calling this again
        // after the stored values change shows the new amounts.
        txtMoneyNum.setText(String.valueOf(gameDataStore.getInt("Player", "money")));
        txtHPNum.setText(String.valueOf(gameDataStore.getInt("Player", "hp")));
    }

    public final void applySettings() {
        soundManager.playSound(1, gameDataStore.getBoolean("Settings", "sound"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop a timer
        if (timer != null) {
            // Cancelling and clearing the reference stops the countdown task from running on after
            // the activity is destroyed.
            timer.cancel();
            timer = null;
        }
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
    }
}
