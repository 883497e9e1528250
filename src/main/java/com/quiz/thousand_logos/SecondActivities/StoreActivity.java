/*
 * Store screen that maps five purchase buttons to entries in the SKU list held by a
 * BillingManager, and links to RewardActivity for a one-time reward. The billing connection opens
 * in onCreate and ends in onDestroy, and soundPlayer follows the same lifecycle. Each button reads
 * getSkuDetails at tap time, so a tap before details arrive, while the list is null, only plays a
 * sound. The reward flag in the "Youtube" preferences decides both the button's background and
 * whether a tap opens the reward screen.
 */
package com.quiz.thousand_logos.SecondActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.billingclient.api.SkuDetails;
import com.quiz.thousand_logos.R;

import java.util.ArrayList;

import app.billing.BillingManager;
import app.billing.GamePrefs;

import app.base.BaseActivity;

import app.sound.SoundPlayer;

public class StoreActivity extends BaseActivity {

    public ImageView backButton;
    public View buyMoney1View;
    public View buyMoney2View;
    public View buyMoney3View;
    public View buyMoney4View;
    public View premiumView;
    public View youtubeView;

    public SoundPlayer soundPlayer;
    public BillingManager billingManager;
    public GamePrefs preferences;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = findViewById(R.id.image_view_back);
        buyMoney1View = findViewById(R.id.fragment_buy_money1);
        buyMoney2View = findViewById(R.id.fragment_buy_money2);
        buyMoney3View = findViewById(R.id.fragment_buy_money3);
        buyMoney4View = findViewById(R.id.fragment_buy_money4);
        premiumView = findViewById(R.id.fragment_buy_premium);
        youtubeView = findViewById(R.id.fragment_youtube);
        soundPlayer = new SoundPlayer(getApplicationContext());
        billingManager = new BillingManager(this);
        preferences = new GamePrefs(getApplicationContext());
        // The connection starts before any listener is set, but the SKU list may still be null
        // when the first tap comes.
        billingManager.startConnection();
        // Called once here, after youtubeView has been found, since it sets that view's
        // background.
        updateYoutubeButton();
        backButton.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_normal);
                    finish();
                }
        );
        // Fixed indices tie each view to a list position: 0 to 3 for coins, 4 for premium. The
        // list must keep that order and hold at least five entries.
        buyMoney1View.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_longest);
                    ArrayList<SkuDetails> skuDetailsList = billingManager.getSkuDetails();
                    if (skuDetailsList != null) {
                        billingManager.purchase(this, skuDetailsList.get(0));
                    }
                }
        );
        buyMoney2View.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_longest);
                    ArrayList<SkuDetails> skuDetailsList = billingManager.getSkuDetails();
                    if (skuDetailsList != null) {
                        billingManager.purchase(this, skuDetailsList.get(1));
                    }
                }
        );
        buyMoney3View.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_longest);
                    ArrayList<SkuDetails> skuDetailsList = billingManager.getSkuDetails();
                    if (skuDetailsList != null) {
                        billingManager.purchase(this, skuDetailsList.get(2));
                    }
                }
        );
        buyMoney4View.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_longest);
                    ArrayList<SkuDetails> skuDetailsList = billingManager.getSkuDetails();
                    if (skuDetailsList != null) {
                        billingManager.purchase(this, skuDetailsList.get(3));
                    }
                }
        );
        premiumView.setOnClickListener(v -> {
                    playEffect(R.raw.hamster_longest);
                    ArrayList<SkuDetails> skuDetailsList = billingManager.getSkuDetails();
                    if (skuDetailsList != null) {
                        billingManager.purchase(this, skuDetailsList.get(4));
                    }
                }
        );
        youtubeView.setOnClickListener(view -> {
            // Once the reward is true, a tap does nothing, not even a sound.
            if (!preferences.context.getSharedPreferences("Youtube", MODE_PRIVATE).getBoolean("reward", false)) {
                playEffect(R.raw.hamster_longest);
                startActivity(new Intent(this, RewardActivity.class));
            }
        });

    }

    /**
     * Shows the unlock drawable while the reward is still false, and the lock drawable after it is
     * granted.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateYoutubeButton() {
        if (!preferences.context.getSharedPreferences("Youtube", MODE_PRIVATE).getBoolean("reward", false)) {
            youtubeView.setBackground(getDrawable(R.drawable.button_youtube_unlock));
        } else {
            youtubeView.setBackground(getDrawable(R.drawable.button_youtube_lock));
        }
    }

    /**
     * Reads the sound flag on each call and passes it to soundPlayer.play with the clip.
     */
    public final void playEffect(int resource) {
        soundPlayer.play(resource, preferences.context.getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("sound", false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing connection ends before the sound player is released, both after
        // super.onDestroy.
        billingManager.endConnection();
        soundPlayer.release();
    }
  
}
