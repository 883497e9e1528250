/*
 * Drives the home screen under Robolectric. The mode buttons unlock Play, and every button plays
 * the click sound before starting its screen. A timer task, run by hand, rereads the stored money
 * and adds one to the time counter until the screen's timer is cancelled on destroy.
 */
package com.quiz.thousand_logos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.SelectLevelActivity;
import com.quiz.thousand_logos.SecondActivities.SettingsActivity;
import com.quiz.thousand_logos.SecondActivities.StatisticsActivity;
import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.callbacks.UpdateTimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks the view and returns the screen it opened; the click sound must play first. */
    private Intent click(MainActivity home, View view) {
        // clearPlayed empties the pool's record, so the sound_click check sees only this click and
        // not one from an earlier call.
        ShadowSoundPool sounds = shadowOf(home.soundPlayer.soundPool);
        sounds.clearPlayed();
        view.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_click));
        // Takes the newest started intent off the shadow's queue, so each click's result is read
        // only once.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void playStaysLockedUntilAModeIsChosenAndPassesExpert() {
        // setup runs create, start and resume, which leaves the screen in the state a user would
        // see.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertFalse(home.playButton.isEnabled());

        click(home, home.normalModeButton);
        assertTrue(home.playButton.isEnabled());
        // Leaving the screen drops the choice.
        controller.pause().resume();
        assertFalse(home.playButton.isEnabled());

        click(home, home.expertModeButton);
        assertTrue(home.playButton.isEnabled());
        Intent play = click(home, home.playButton);
        assertEquals(SelectLevelActivity.class.getName(), play.getComponent().getClassName());
        // Expert mode travels as 2 under current_game_mode. The default of 0 makes a missing extra
        // fail the check.
        assertEquals(2, play.getIntExtra("current_game_mode", 0));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(StatisticsActivity.class.getName(), click(home, home.statisticsButton).getComponent().getClassName());
        assertEquals(StoreActivity.class.getName(), click(home, home.storeButton).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(home, home.settingsButton).getComponent().getClassName());
        // The money panel also leads to the store, like the store button.
        assertEquals(StoreActivity.class.getName(), click(home, home.moneyFragment).getComponent().getClassName());
    }

    @Test
    public void timerTaskRedrawsMoneyAndCountsUseUntilTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // A fresh install shows 300 coins.
        assertEquals("300", home.moneyText.getText().toString());
        // apply updates the in-memory preferences at once, so the task run below already reads 77.
        app.getSharedPreferences("Player", 0).edit().putInt("money", 77).apply();
        int used = app.getSharedPreferences("Time", 0).getInt("time_in_app", 0);
        // run is called on the test thread and not through the timer. It adds exactly one to
        // time_in_app.
        new UpdateTimerTask(home).run();
        assertEquals(used + 1, app.getSharedPreferences("Time", 0).getInt("time_in_app", 0));
        // The money text is checked only after the main looper is idled, so any redraw the task
        // posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", home.moneyText.getText().toString());

        // The destroyed screen's timer is cancelled: it takes no more tasks.
        controller.pause().stop().destroy();
        // java.util.Timer throws IllegalStateException from schedule once it has been cancelled.
        // This proves destroy cancelled the timer.
        assertThrows(IllegalStateException.class, () -> home.timer.schedule(new UpdateTimerTask(home), 1000));
    }
}
