/*
 * Checks the store screen where no Play Store is reachable and the billing manager holds no
 * product details. In that state no purchase view starts anything or changes coins, hp or the
 * no-ads flag. The YouTube reward runs through RewardActivity, which opens the channel page,
 * finishes itself and pays 30 coins. It records the payment in the Youtube preferences, so a
 * second launch pays nothing and the store's button stops starting it.
 */
package com.quiz.thousand_logos.SecondActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences player = app.getSharedPreferences("Player", 0);

    @Test
    public void buyButtonsBuyNothingWithoutAPlayStore() {
        player.edit().putInt("money", 100).putInt("hp", 5).apply();
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivity store = controller.get();
        // With no product details loaded, every buy click has nothing to launch.
        assertNull(store.billingManager.getSkuDetails());
        store.buyMoney1View.performClick();
        store.buyMoney2View.performClick();
        store.buyMoney3View.performClick();
        store.buyMoney4View.performClick();
        store.premiumView.performClick();
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals(100, player.getInt("money", 0));
        assertEquals(5, player.getInt("hp", 0));
        assertFalse(app.getSharedPreferences("AD", 0).getBoolean("no_ad", false));
        // Destroying the controller also takes the store through its teardown.
        controller.destroy();
    }

    @Test
    public void youtubeRewardGives30CoinsOnce() {
        player.edit().putInt("money", 100).apply();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        store.youtubeView.performClick();
        Intent reward = shadowOf(store).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());

        // The reward screen is started with the intent the store produced.
        RewardActivity first = Robolectric.buildActivity(RewardActivity.class, reward).setup().get();
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.youtube.com/channel/"));
        assertTrue(first.isFinishing());
        assertEquals(130, player.getInt("money", 0));
        assertTrue(app.getSharedPreferences("Youtube", 0).getBoolean("reward", false));

        // Same intent again: the reward flag is already set, so the coins stay at 130.
        Robolectric.buildActivity(RewardActivity.class, reward).setup();
        assertEquals(130, player.getInt("money", 0));
        // Started activities are queued for the whole application, so entries left by the second
        // reward launch are cleared before the store's click is checked.
        shadowOf(app).clearNextStartedActivities();
        StoreActivity again = Robolectric.buildActivity(StoreActivity.class).setup().get();
        again.youtubeView.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
