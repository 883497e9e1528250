/*
 * Checks the settings screen's effect on stored preferences: the sound and vibration switches, the
 * reset dialog and the share action. Switch states are loaded from the Settings preferences when
 * the screen opens, and each click flips both the switch and the stored flag. Reset acts only
 * after the confirmation dialog's positive button. It restores the coin count from the
 * NUMBER_COINS integer resource and clears the no-ads flag. Share starts a plain-text send whose
 * text ends with the package name.
 */
package com.quiz.thousand_logos.SecondActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.quiz.thousand_logos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesFlipSoundAndVibration() {
        // sound is left absent, so it reads as off, while vibration is stored as on.
        SharedPreferences settings = app.getSharedPreferences("Settings", 0);
        settings.edit().putBoolean("vibration", true).apply();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(screen.soundSwitch.isChecked());
        assertTrue(screen.vibrationSwitch.isChecked());

        // Each click writes the flag at once, so the stored value can be read straight after the
        // click.
        screen.soundSwitch.performClick();
        assertTrue(settings.getBoolean("sound", false));
        assertTrue(screen.soundSwitch.isChecked());
        screen.soundSwitch.performClick();
        assertFalse(settings.getBoolean("sound", true));

        screen.vibrationSwitch.performClick();
        assertFalse(settings.getBoolean("vibration", true));
        assertFalse(screen.vibrationSwitch.isChecked());
    }

    @Test
    public void resetRestoresTheStartingCoinsAndClearsNoAds() {
        app.getSharedPreferences("Player", 0).edit().putInt("money", 777).apply();
        app.getSharedPreferences("AD", 0).edit().putBoolean("no_ad", true).apply();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.resetGameView.performClick();
        // The latest dialog is the confirmation the reset click just opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the dialog click posted before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Coins return to the NUMBER_COINS resource value, not the 777 stored before.
        assertEquals(app.getResources().getInteger(R.integer.NUMBER_COINS),
                app.getSharedPreferences("Player", 0).getInt("money", 0));
        assertFalse(app.getSharedPreferences("AD", 0).getBoolean("no_ad", true));
    }

    @Test
    public void shareSendsTheTextWithThePackageName() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.shareAppView.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the string resource with the package name appended directly.
        assertEquals(app.getString(R.string.text_share_download_app) + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
