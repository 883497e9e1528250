package com.quiz.thousand_logos.SecondActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.base.BaseActivity;
import app.billing.GamePrefs;

/**
 * The store's YouTube reward: opens the channel page and, the first time only, adds 30 coins.
 * It has no layout and finishes at once.
 */
public class RewardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL?app=desktop"));
        startActivity(intent);
        // Once paid, the stored Youtube/reward flag stays true, so repeat visits pay nothing.
        GamePrefs preferences = new GamePrefs(getApplicationContext());
        if (!preferences.context.getSharedPreferences("Youtube", MODE_PRIVATE).getBoolean("reward", false)) {
            preferences.setMoney(preferences.context.getSharedPreferences("Player", MODE_PRIVATE).getInt("money", 0) + 30);
            preferences.putBoolean("Youtube", "reward", true);
        }
        finish();
    }
}
