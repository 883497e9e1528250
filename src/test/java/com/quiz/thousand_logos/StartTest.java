/*
 * Starts the app through its launcher intent and checks what the splash screen does on a first and
 * a later start. start() builds the launcher activity and polls for the intent it starts next,
 * returning null if none comes within 5 s. A first start writes the starting 5 hp and 300 coins
 * and records today's date in FirstStart. Once first_start_day is stored, the player's values and
 * that date are left as they are.
 */
package com.quiz.thousand_logos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity and waits for its timer to hand over. */
    private Intent start() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        Intent next = null;
        // Polls every 20 ms on the real clock and gives up after 5 s with next still null.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstStartResetsThePlayerAndOpensHome() throws Exception {
        Intent next = start();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences player = app.getSharedPreferences("Player", 0);
        assertEquals(5, player.getInt("hp", 0));
        assertEquals(300, player.getInt("money", 0));
        SharedPreferences firstStart = app.getSharedPreferences("FirstStart", 0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH), firstStart.getInt("first_start_day", 0));
        assertEquals(today.get(Calendar.YEAR), firstStart.getInt("first_start_year", 0));
    }

    @Test
    public void laterStartKeepsStoredValues() throws Exception {
        // A stored first_start_day marks the app as started before.
        app.getSharedPreferences("FirstStart", 0).edit().putInt("first_start_day", 3).apply();
        app.getSharedPreferences("Player", 0).edit().putInt("hp", 2).putInt("money", 45).apply();
        // Checks only that some screen was started; the target isn't pinned here.
        assertTrue(start() != null);
        assertEquals(2, app.getSharedPreferences("Player", 0).getInt("hp", 0));
        assertEquals(45, app.getSharedPreferences("Player", 0).getInt("money", 0));
        assertEquals(3, app.getSharedPreferences("FirstStart", 0).getInt("first_start_day", 0));
    }
}
