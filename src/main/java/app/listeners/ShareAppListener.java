/*
 * Shares the current logo image with a help-a-friend text through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.LevelData;
import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;
import com.quiz.thousand_logos.R;

public final class ShareAppListener implements View.OnClickListener {

    public final LogoGuessingExpertActivity activity;

    public ShareAppListener(LogoGuessingExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(1);
        // Any exception, such as an out-of-range logo index or no app to handle the share, is
        // caught and ignored, so a failed share does nothing visible.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "\n" + activity.getString(R.string.help_a_friend) + "\n\n");
            // The stream URI uses the android.resource scheme with the app's package and the
            // resource id of the current logo in the current level's logo list.
            String uri = "android.resource://com.quiz.thousand_logos/"
                    + LevelData.getLevelLogoResources(activity.currentLevel)[activity.currentLogo];
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            // Lets the receiving app read the resource URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            // Ignore sharing errors
        }
    }
}
