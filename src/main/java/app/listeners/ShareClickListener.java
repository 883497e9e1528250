/*
 * Mode-selected click handler. Mode 0 starts the free game from the expert screen. Any other value
 * opens a channel page from the store and grants a one-time coin reward. The host must be of the
 * class its mode casts to.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.billing.GamePrefs;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;
import app.util.NetworkUtil;
import app.base.BaseActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public ShareClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LogoGuessingExpertActivity expertActivity = (LogoGuessingExpertActivity) host;
                expertActivity.playSound(1);
                int money = expertActivity.gameStorage.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0);
                // Below 100 coins the click only plays the sound; nothing is deducted on this
                // path, even when the free game opens.
                if (money < 100) return;
                expertActivity.freeGameView.setVisibility(View.GONE);
                if (NetworkUtil.isOnline(expertActivity.getApplicationContext())) {
                    expertActivity.openActivity(FreeGameActivity.class, false);
                    expertActivity.backgroundView.setVisibility(View.GONE);
                } else {
                    expertActivity.noConnectionView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                StoreActivity storeActivity = (StoreActivity) host;
                storeActivity.playEffect(1);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL?app=desktop"));
                storeActivity.startActivity(intent);
                // The 30-coin reward is given only while the reward flag in the Youtube
                // preferences is false, and the flag is then set, so later taps only open the
                // page. If startActivity throws, this block is skipped and no reward is given.
                if (!storeActivity.preferences.context.getSharedPreferences("Youtube", Context.MODE_PRIVATE).getBoolean("reward", false)) {
                    GamePrefs prefs = storeActivity.preferences;
                    prefs.setMoney(prefs.context.getSharedPreferences("Player", Context.MODE_PRIVATE).getInt("money", 0) + 30);
                    storeActivity.preferences.putBoolean("Youtube", "reward", true);
                }
                storeActivity.updateYoutubeButton();
                break;
        }
    }
}
