/*
 * Plays the free sliding-puzzle game under Robolectric. The screen's own timer is cancelled, and
 * GameTimerTask is run by hand to end the preview and count the game clock down. The tests cover a
 * board of sixteen cells with one empty cell, sliding only into a neighbouring cell, buying time
 * with coins, winning by laying out the correct fragments, and losing by time-out or cancel.
 * Results come back through static flags on the two guessing screens, so every test clears those
 * flags before it opens the game.
 */
package com.quiz.thousand_logos.PlayActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.quiz.thousand_logos.SecondActivities.StoreActivity;

import app.data.LevelData;
import app.listeners.GameTimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FreeGameActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screens read money and hp from the "Player" preferences, which the tests set and check.
     */
    private final SharedPreferences player = app.getSharedPreferences("Player", 0);
    private FreeGameActivity game;

    /** Opens the free game with its own timer stopped, so the test drives the time. */
    @Before
    public void open() {
        // Static flags live on between tests in the same process, so a result from one test would
        // otherwise leak into the next.
        LogoGuessingNormalActivity.isWinResult = LogoGuessingNormalActivity.isLoseResult = false;
        LogoGuessingExpertActivity.freeGameWon = LogoGuessingExpertActivity.freeGameLost = false;
        game = Robolectric.buildActivity(FreeGameActivity.class).setup().get();
        // Cancelling right after setup stops background ticks from changing secondsLeft while a
        // test runs.
        game.timer.cancel();
    }

    @After
    public void stopTimer() {
        // Cancelling a Timer a second time has no effect, so this is harmless after open already
        // cancelled it.
        if (game.timer != null) game.timer.cancel();
    }

    /** Ends the preview as its last tick does. */
    private void endPreview() {
        // With one second left, a mode-1 tick is the preview's last one and switches the screen to
        // the board.
        game.secondsLeft = 1;
        new GameTimerTask(game, 1).run();
    }

    /** Drags cell index by dx, dy pixels and releases it. */
    private void drag(int index, float dx, float dy) {
        View cell = game.logoViews[index];
        // The press at (100, 100) and the release 10 ms later at the shifted point give the cell
        // only the offset, dx and dy.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void previewEndsOnABoardOf15FragmentsAndOneEmptyCell() {
        assertEquals(View.VISIBLE, game.logoImageView.getVisibility());
        assertEquals(View.GONE, game.logoFragmentsView.getVisibility());
        endPreview();
        assertEquals(View.GONE, game.logoImageView.getVisibility());
        assertEquals(View.GONE, game.timeLeftText.getVisibility());
        assertEquals(View.VISIBLE, game.timeLeftView.getVisibility());
        assertEquals(View.VISIBLE, game.logoFragmentsView.getVisibility());
        int shown = 0;
        for (int i = 0; i < 15; i++) {
            // Only cells 0 to 14 are counted. They must be visible and hold an image.
            if (game.logoViews[i].getVisibility() == View.VISIBLE && game.logoViews[i].getDrawable() != null) shown++;
        }
        assertEquals(15, shown);
        // INVISIBLE keeps the empty cell's place in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, game.logoViews[15].getVisibility());
        // On the host's 320x470 dp screen every cell lies in the window, above both buttons.
        shadowOf(Looper.getMainLooper()).idle();
        View window = game.getWindow().getDecorView();
        int[] at = new int[2];
        game.cancelButton.getLocationOnScreen(at);
        int buttonsTop = at[1];
        game.plusTimeButton.getLocationOnScreen(at);
        // The smaller y is the higher button, so each cell must end above both buttons.
        buttonsTop = Math.min(buttonsTop, at[1]);
        for (View cell : game.logoViews) {
            cell.getLocationOnScreen(at);
            assertTrue(cell.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + cell.getWidth() <= window.getWidth() && at[1] + cell.getHeight() <= buttonsTop);
        }

        // One more mode-1 tick after the preview leaves the game clock at 600 seconds.
        new GameTimerTask(game, 1).run();
        assertEquals(600, game.secondsLeft);
        // The timer is cancelled again, so no background tick changes secondsLeft between setting
        // 66 and the check.
        game.timer.cancel();
        game.secondsLeft = 66;
        new GameTimerTask(game, 2).run();
        // A mode-2 tick counts 66 down to 65, which shows as minutes and two-digit seconds: 1 min
        // 5 s gives "1:05".
        assertEquals("1:05", game.timeLeftForGameText.getText().toString());
    }

    @Test
    public void onlyAFragmentNextToTheEmptyCellSlidesIntoIt() {
        endPreview();
        Drawable far = game.logoViews[0].getDrawable();
        // Cell 0 is far from the empty cell 15, so a diagonal drag moves nothing and the same
        // Drawable stays in cell 0.
        drag(0, 100, 100);
        assertEquals(View.VISIBLE, game.logoViews[0].getVisibility());
        assertSame(far, game.logoViews[0].getDrawable());
        assertEquals(View.INVISIBLE, game.logoViews[15].getVisibility());

        Drawable near = game.logoViews[14].getDrawable();
        // A 2-pixel drag is too short to count as a slide.
        drag(14, 2, 0);
        assertEquals(View.INVISIBLE, game.logoViews[15].getVisibility());
        // Cell 14 is next to the empty cell 15, so a 100-pixel drag to the right slides it in. Its
        // Drawable object moves to cell 15, and cell 14 becomes the empty cell.
        drag(14, 100, 0);
        assertEquals(View.INVISIBLE, game.logoViews[14].getVisibility());
        assertEquals(View.VISIBLE, game.logoViews[15].getVisibility());
        assertSame(near, game.logoViews[15].getDrawable());
        // A single slide does not solve the board, so the screen stays open.
        assertFalse(game.isFinishing());
    }

    @Test
    public void plusTimeCosts10CoinsAndNeedsThem() {
        player.edit().putInt("money", 15).apply();
        game.secondsLeft = 100;
        // With 15 coins one 10-coin purchase goes through: the clock goes from 100 to 120 and the
        // money from 15 to 5. The second click finds only 5 coins and changes nothing.
        game.plusTimeButton.performClick();
        assertEquals(120, game.secondsLeft);
        assertEquals(5, player.getInt("money", 0));
        assertEquals("5", game.moneyText.getText().toString());
        game.plusTimeButton.performClick();
        assertEquals(120, game.secondsLeft);
        assertEquals(5, player.getInt("money", 0));
    }

    @Test
    public void solvedBoardWinsAndTheGameScreenPaysTheChosenRewardOnce() {
        player.edit().putInt("hp", 3).putInt("money", 50).apply();
        ActivityController<LogoGuessingNormalActivity> normal =
                Robolectric.buildActivity(LogoGuessingNormalActivity.class).setup();
        // The reward is chosen on the normal guessing screen before the game, and pause stands for
        // leaving that screen.
        normal.get().freeGameWin5HpButton.performClick();
        normal.pause();

        endPreview();
        int[] parts = LevelData.getFreeGameLogoResources(game.correctLogoIndex);
        // Puts the correct logo's fragments into cells 0 to 14 in order, so the board is laid out
        // as solved.
        for (int i = 0; i < 15; i++) game.logoViews[i].setImageResource(parts[i]);
        // A release with no movement still runs the board check, which finds it solved and
        // finishes with both win flags set.
        drag(14, 0, 0);
        assertTrue(game.isFinishing());
        assertTrue(LogoGuessingNormalActivity.isWinResult);
        assertTrue(LogoGuessingExpertActivity.freeGameWon);

        // On resume the normal screen reads the win and pays the chosen 5 hp: 3 + 5 = 8.
        // freeGameWon is false afterwards.
        normal.resume();
        assertEquals(8, player.getInt("hp", 0));
        assertEquals(View.VISIBLE, normal.get().logoDoneView.getVisibility());
        assertFalse(LogoGuessingExpertActivity.freeGameWon);
        // A second resume pays nothing more: hp stays 8, and money stays 50 because hp was the
        // chosen reward.
        normal.pause().resume();
        assertEquals(8, player.getInt("hp", 0));
        assertEquals(50, player.getInt("money", 0));
    }

    @Test
    public void panelsOpenTheStoreAndBackLeavesWithoutAResult() {
        // The hp panel opens the store, and back then finishes the game with neither result flag
        // set.
        game.hpView.performClick();
        assertEquals(StoreActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.backImageView.performClick();
        assertTrue(game.isFinishing());
        assertFalse(LogoGuessingNormalActivity.isWinResult || LogoGuessingNormalActivity.isLoseResult);
    }

    @Test
    public void timeUpOrCancelLoses() {
        // A mode-2 tick at zero seconds ends the game as a loss on both screens' flags.
        game.secondsLeft = 0;
        new GameTimerTask(game, 2).run();
        assertTrue(game.isFinishing());
        assertTrue(LogoGuessingNormalActivity.isLoseResult);
        assertTrue(LogoGuessingExpertActivity.freeGameLost);
        assertFalse(LogoGuessingNormalActivity.isWinResult);

        // open clears the flags and builds a new game, so the cancel path is checked from a fresh
        // start.
        open();
        game.cancelButton.performClick();
        assertTrue(game.isFinishing());
        assertTrue(LogoGuessingNormalActivity.isLoseResult);
        assertTrue(LogoGuessingExpertActivity.freeGameLost);
    }
}
