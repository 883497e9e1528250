/*
 * Handles three menu clicks chosen by action code. Action 0 opens the store from the free game
 * with a fade. Action 1 shares the current logo image from the normal screen. Any other code
 * starts the in-app review request from settings, using playEffect where the others use playSound.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.LevelData;
import app.settings.SettingsCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.quiz.thousand_logos.PlayActivities.FreeGameActivity;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingNormalActivity;
import com.quiz.thousand_logos.R;
import com.quiz.thousand_logos.SecondActivities.SettingsActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public MenuClickListener(app.base.BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ((FreeGameActivity) host).playSound(1);
                ((FreeGameActivity) host).startActivity(new Intent(((FreeGameActivity) host), StoreActivity.class));
                ((FreeGameActivity) host).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 1: {
                LogoGuessingNormalActivity activity = (LogoGuessingNormalActivity) host;
                activity.playSound(1);
                // Any exception while building or starting the share, such as an index outside the
                // level's logo array, is caught and ignored, so the click ends with just the
                // sound.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ("\n" + activity.getString(R.string.help_a_friend) + "\n\n"));
                    shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse(
                                    "android.resource://com.quiz.thousand_logos/"
                                            + LevelData.getLevelLogoResources(activity.currentLevel)[activity.currentLogoIndex]
                            )
                    );
                    // Lets the app the user picks read the stream URI for this share.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A null title leaves the chooser with its default heading.
                    activity.startActivity(Intent.createChooser(shareIntent, null));
                } catch (Exception ex) {
                }
                break;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) host;
                activity.playEffect(1);
                ReviewManager rateManager = ReviewManagerFactory.create(activity);
                // The manager is passed to SettingsCallback along with the activity, so the
                // callback can use it once the request completes.
                rateManager.requestReviewFlow().addOnCompleteListener(new SettingsCallback(activity, rateManager));
                break;
            }
        }
    }
}
