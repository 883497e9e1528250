/*
 * Opens LevelActivity for a given level and mode and reads its grid one cell at a time. Each of
 * the 90 logos shows its asked or answered image, chosen by the done_logoN flags in that level's
 * preferences, and the grid is redrawn from those flags on resume. Tapping an unsolved cell starts
 * the normal or expert guessing screen with the level and logo index, while a solved cell starts
 * nothing.
 */
package com.quiz.thousand_logos.PlayActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quiz.thousand_logos.R;

import app.billing.GamePrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Runs before every test, so each test starts from the same stored state.
        new GamePrefs(app).resetAll();
    }

    private ActivityController<LevelActivity> open(int level, int mode) {
        // Levels are counted from 0: current_level 5 reads the "Level5" preferences and shows
        // "Level 6". Mode 1 opens the normal game and mode 2 opens the expert game.
        return Robolectric.buildActivity(LevelActivity.class, new Intent(app, LevelActivity.class)
                .putExtra("current_level", level).putExtra("current_game_mode", mode)).setup();
    }

    /** The grid's cells, row by row. */
    private static List<ImageView> cells(LevelActivity activity) {
        List<ImageView> cells = new ArrayList<>();
        // The recycler's children are rows, and each row holds the cell ImageViews, so the list
        // follows the grid row by row.
        for (int r = 0; r < activity.logosRecyclerView.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) activity.logosRecyclerView.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add((ImageView) row.getChildAt(c));
            }
        }
        return cells;
    }

    private static int imageOf(ImageView cell) {
        // The shadow gives the resource id the cell's drawable was made from, so the asked and
        // answered images can be told apart.
        return shadowOf(cell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsEveryLogoDoneOnesAnswered() {
        // done_logo2 in "Level5" marks logo 2 of the screen titled Level 6 as solved, so cell 2
        // should show the answered image.
        app.getSharedPreferences("Level5", 0).edit().putBoolean("done_logo2", true).apply();
        ActivityController<LevelActivity> controller = open(5, 1);
        LevelActivity activity = controller.get();
        List<ImageView> cells = cells(activity);
        assertEquals(90, cells.size());
        assertEquals(R.drawable.logo_level6_asked, imageOf(cells.get(0)));
        assertEquals(R.drawable.logo_level6_answered, imageOf(cells.get(2)));
        assertEquals("Level 6", activity.levelNumberText.getText().toString());

        // Coming back to the screen redraws the grid from the stored progress.
        app.getSharedPreferences("Level5", 0).edit().putBoolean("done_logo0", true).apply();
        // Progress changed while the screen is away must show after pause and resume.
        controller.pause().resume();
        assertEquals(R.drawable.logo_level6_answered, imageOf(cells(activity).get(0)));
        // The count stays at 90, so the redraw replaces the rows instead of adding to them.
        assertEquals(90, cells(activity).size());
    }

    @Test
    public void tapOpensTheGameOfTheModeUnlessDone() {
        app.getSharedPreferences("Level3", 0).edit().putBoolean("done_logo0", true).apply();
        Class<?>[] games = {LogoGuessingNormalActivity.class, LogoGuessingExpertActivity.class};
        for (int mode = 1; mode <= 2; mode++) {
            LevelActivity activity = open(3, mode).get();
            cells(activity).get(0).performClick();
            // Logo 0 of level 3 is done, so tapping it starts nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
            cells(activity).get(4).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(games[mode - 1].getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra("current_level", -1));
            // The defaults of -1 make a missing extra fail, since 3 and 4 are both valid values.
            assertEquals(4, next.getIntExtra("current_logo", -1));
        }
    }
}
