/*
 * Seeds the Score, FirstStart and Time preferences and checks the numbers, percents, first-start
 * date and usage time the statistics screen shows. Percents use integer division, so fractions are
 * cut off rather than rounded. The second test covers the empty case: with no guessed logos the
 * bullseye percent shows 0, and usage under a day leaves out the day part.
 */
package com.quiz.thousand_logos.SecondActivities;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsStoredProgressFirstStartAndUsage() {
        app.getSharedPreferences("Score", 0).edit()
                .putInt("guessed_logos", 120).putInt("score", 150).putInt("bullseye", 30).apply();
        app.getSharedPreferences("FirstStart", 0).edit()
                .putInt("first_start_day", 5).putInt("first_start_month", 3).putInt("first_start_year", 2021).apply();
        app.getSharedPreferences("Time", 0).edit().putInt("time_in_app", 90061).apply();
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();

        assertEquals("120", screen.valueTexts[0].getText().toString());
        assertEquals("150", screen.valueTexts[1].getText().toString());
        assertEquals("30", screen.valueTexts[2].getText().toString());
        // 120 of 2589 logos; score 150 * 100 / 2589 * 2; 30 bullseye of 120 guessed.
        assertEquals("4%", screen.percentTexts[0].getText().toString());
        assertEquals("10%", screen.percentTexts[1].getText().toString());
        assertEquals("25%", screen.percentTexts[2].getText().toString());
        // The bullseye bar takes the same 25 as its text.
        assertEquals(25, screen.progressBars[2].getProgress());
        // Levels 1 to 4 are open at 120 guessed logos: 4 of 24 achievements.
        assertEquals("4", screen.valueTexts[3].getText().toString());
        // 4 * 100 / 24 = 16.67, cut to 16.
        assertEquals("16%", screen.percentTexts[3].getText().toString());
        // Day, month and year are joined by dots, without zero padding.
        assertEquals("5.3.2021", screen.firstStartText.getText().toString());
        // 90061 s is 86400 + 3600 + 60 + 1, so one day, one hour and one minute, with the leftover
        // second dropped.
        assertEquals("1d 1h 1m", screen.usageText.getText().toString());
    }

    @Test
    public void freshStatisticsShowZeroBullseyeAndShortUsage() {
        app.getSharedPreferences("Time", 0).edit().putInt("time_in_app", 3660).apply();
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // No guessed logo: the bullseye percent is not divided by zero.
        assertEquals("0%", screen.percentTexts[2].getText().toString());
        // 3660 s is one hour and one minute; zero days are left out.
        assertEquals("1h 1m", screen.usageText.getText().toString());
    }
}
