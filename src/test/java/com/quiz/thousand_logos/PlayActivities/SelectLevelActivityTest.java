/*
 * Checks the level select screen's lock rules against the global guessed-logo total in the Score
 * preferences, with each test starting after resetAll. The activity exposes per-level lock flags,
 * lock overlays and left-count texts indexed by level. It also has views for the four special
 * levels 20 to 23, which tapLevel clicks to read which level the started LevelActivity was given.
 * Progress is read again when the screen resumes, so a test can change the stored totals, then
 * pause and resume the same controller. A separate test covers the daily present of coins and hp.
 */
package com.quiz.thousand_logos.PlayActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.billing.GamePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        new GamePrefs(app).resetAll();
    }

    /**
     * Writes the total of guessed logos across all levels, the figure the locks are compared with.
     */
    private void setGuessed(int total) {
        app.getSharedPreferences("Score", 0).edit().putInt("guessed_logos", total).apply();
    }

    /** Taps the view and returns the level the started LevelActivity was asked for. */
    private int tapLevel(SelectLevelActivity activity, View view) {
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        // -1 marks a start without the level extra, which no expected level equals.
        return next.getIntExtra("current_level", -1);
    }

    @Test
    public void afterResetOnlyLevelOneIsOpen() {
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        // Only level index 0 starts open.
        assertFalse(activity.levelLocked[0]);
        assertEquals(View.GONE, activity.levelLockOverlays[0].getVisibility());
        assertTrue(activity.levelLocked[1]);
        assertEquals(View.VISIBLE, activity.levelLockOverlays[1].getVisibility());
        // Level 1 needs 30 guessed logos, so with none guessed all 30 are left.
        assertEquals("30 logos left", activity.levelLogosLeftTexts[1].getText().toString());
        // The four special levels 20 to 23 are locked as well.
        for (int i = 20; i < 24; i++) {
            assertTrue(activity.levelLocked[i]);
        }
        // Tapping a locked level or the locked super final starts nothing.
        activity.levelButtons[1].performClick();
        activity.superFinalText.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A plain start after reset shows no present.
        assertEquals(View.GONE, activity.presentView.getVisibility());
    }

    @Test
    public void enoughGuessedOpensLevelTwoInTheGivenMode() {
        // 30 is exactly level 1's threshold, so the lock already lifts at equality.
        setGuessed(30);
        // The given game mode is passed on unchanged to the level screen.
        Intent start = new Intent(app, SelectLevelActivity.class).putExtra("current_game_mode", 2);
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class, start).setup().get();
        assertEquals(View.GONE, activity.levelLockOverlays[1].getVisibility());
        activity.levelButtons[1].performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("current_level", -1));
        assertEquals(2, next.getIntExtra("current_game_mode", -1));
    }

    @Test
    public void specialLevelsOpenAtTheirTotals() {
        // At 554 guessed, levels 20 and 22 stay locked. 555 together with Level5's 90 opens both,
        // while 21 waits for 750.
        setGuessed(554);
        app.getSharedPreferences("Level0", 0).edit().putInt("guessed_logos", 40).apply();
        ActivityController<SelectLevelActivity> controller = Robolectric.buildActivity(SelectLevelActivity.class).setup();
        SelectLevelActivity activity = controller.get();
        assertTrue(activity.levelLocked[20]);
        assertTrue(activity.levelLocked[22]);

        // Returning to the screen reads the progress again.
        setGuessed(555);
        app.getSharedPreferences("Level5", 0).edit().putInt("guessed_logos", 90).apply();
        // Pause then resume re-runs the resume step, which reloads the locks from the new totals.
        controller.pause().resume();
        assertFalse(activity.levelLocked[20]);
        assertFalse(activity.levelLocked[22]);
        assertTrue(activity.levelLocked[21]);

        setGuessed(750);
        controller.pause().resume();
        assertFalse(activity.levelLocked[21]);
        assertEquals(View.GONE, activity.lockIcon.getVisibility());
        assertTrue(activity.levelLocked[23]);

        // At 1670 all four special levels are open, and each special view starts LevelActivity
        // with its own index.
        setGuessed(1670);
        controller.pause().resume();
        assertEquals(20, tapLevel(activity, activity.secretLevel1Button));
        assertEquals(21, tapLevel(activity, activity.secretLevel2Button));
        assertEquals(22, tapLevel(activity, activity.superFinalText));
        assertEquals(23, tapLevel(activity, activity.megaFinalText));
    }

    @Test
    public void presentPaysOnceADayAndClosesOnTap() {
        // The last start is set one day plus one minute back, past the 86,400,000 ms of a day, so
        // this start is due a present.
        app.getSharedPreferences("Time", 0).edit()
                .putLong("time_last_start_app", System.currentTimeMillis() - 86400000L - 60000L).apply();
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.presentView.getVisibility());
        // The present adds 10 coins and 2 hp to the reset 300 and 5.
        assertEquals(310, app.getSharedPreferences("Player", 0).getInt("money", 0));
        assertEquals(7, app.getSharedPreferences("Player", 0).getInt("hp", 0));
        assertEquals("310", activity.moneyText.getText().toString());
        activity.backgroundView.performClick();
        assertEquals(View.GONE, activity.backgroundView.getVisibility());
        assertEquals(View.GONE, activity.presentView.getVisibility());

        // A second start within the same day shows no present and leaves the coins at 310.
        SelectLevelActivity again = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        assertEquals(View.GONE, again.presentView.getVisibility());
        assertEquals(310, app.getSharedPreferences("Player", 0).getInt("money", 0));
    }
}
