/*
 * Drives the expert guessing screen for level 0 under Robolectric. Letters are typed by tapping
 * the 21 keys into the answer slots, and the tests follow the coins, scores and done flags written
 * to the preferences. They cover solving and moving on, giving a letter back, the three paid
 * helps, the hamster that peeks out and reveals a letter on real-time timers, and moving between
 * unsolved logos with the ad count. They also cover the x2 bonus and the free game offered after a
 * solve, with its paid restart and its reward. Each test starts from the state GamePrefs.resetAll
 * leaves.
 */
package com.quiz.thousand_logos.PlayActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.billing.GamePrefs;

@RunWith(RobolectricTestRunner.class)
public class LogoGuessingExpertActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last opened screen, so a test can pause and resume it.
     */
    private ActivityController<LogoGuessingExpertActivity> controller;

    @Before
    public void resetPlayer() {
        new GamePrefs(app).resetAll();
    }

    /** Opens logo `logo` of level 0; logo 12 is "Nan Drund" (slots 0-2 and 8-12). */
    private LogoGuessingExpertActivity start(int logo) {
        Intent intent = new Intent(app, LogoGuessingExpertActivity.class)
                .putExtra("current_level", 0).putExtra("current_logo", logo);
        controller = Robolectric.buildActivity(LogoGuessingExpertActivity.class, intent).setup();
        return controller.get();
    }

    private int pref(String file, String key) {
        return app.getSharedPreferences(file, 0).getInt(key, 0);
    }

    private void put(String file, String key, int value) {
        // commit writes before returning, so a screen built right after reads the new value.
        app.getSharedPreferences(file, 0).edit().putInt(key, value).commit();
    }

    /** Lets the 200 ms slide end. */
    private static void idle() {
        // idleFor moves the looper clock 300 ms ahead, past the 200 ms slide, and runs what falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps, for each letter, the first unused key that shows it. */
    private static void type(LogoGuessingExpertActivity a, String letters) {
        for (char c : letters.toCharArray()) {
            for (int i = 0; i < 21; i++) {
                // Skipping used and hidden keys makes each repeated letter take a separate key, so
                // typing "NANDRUND" needs three N keys.
                if (!a.choiceUsed[i] && a.choiceLetters[i].getVisibility() == View.VISIBLE
                        && a.choiceLetters[i].getText().toString().equals(c + "")) {
                    a.choiceLetters[i].performClick();
                    break;
                }
            }
        }
    }

    /** The visible slots, '_' for an empty one. */
    private static String board(LogoGuessingExpertActivity a) {
        StringBuilder s = new StringBuilder();
        for (TextView slot : a.answerSlots) {
            if (slot.getVisibility() == View.VISIBLE) {
                // Hidden slots are left out, so logo 12 yields eight characters: slots 0 to 2 and
                // 8 to 12.
                s.append(slot.getText().length() == 0 ? "_" : slot.getText());
            }
        }
        return s.toString();
    }

    private static void assertKeysHold(LogoGuessingExpertActivity a, String letters) {
        StringBuilder keys = new StringBuilder();
        for (TextView key : a.choiceLetters) {
            // Hidden keys become '.', and each matched key is then set to '.', so a repeated
            // letter must be present once for each time it appears.
            keys.append(key.getVisibility() == View.VISIBLE ? key.getText() : ".");
        }
        for (char c : letters.toCharArray()) {
            int at = keys.indexOf(c + "");
            assertTrue(keys + " lacks " + c, at >= 0);
            keys.setCharAt(at, '.');
        }
    }

    private static void swipe(LogoGuessingExpertActivity a, float fromX, float toX) {
        // The events go to the activity's onTouchEvent and not to a view. Only x changes, at a
        // fixed y of 100.
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        a.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
        idle();
    }

    @Test
    public void keyboardHoldsTheNameAndTypingItSolvesTheLogo() {
        LogoGuessingExpertActivity a = start(12);
        assertEquals("________", board(a));
        // Slot 8 is visible although slots 3 to 7 are hidden, because the gap in the name sits in
        // those slots.
        assertEquals(View.VISIBLE, a.answerSlots[8].getVisibility());
        assertEquals(21, a.countVisibleLetters());
        assertKeysHold(a, "NANDRUND");

        type(a, "NANDRUND");
        // The solve pays 2 coins (300 to 302), adds 2 to the score and counts one guessed logo in
        // both "Score" and "Level0".
        assertEquals(302, pref("Player", "money"));
        assertEquals("302", a.moneyText.getText().toString());
        assertEquals(1, pref("Score", "guessed_logos"));
        assertEquals(2, pref("Score", "score"));
        assertEquals(1, pref("Level0", "guessed_logos"));
        assertTrue(app.getSharedPreferences("Level0", 0).getBoolean("done_logo12", false));
        assertEquals(View.VISIBLE, a.doneMoneyImage.getVisibility());
        assertEquals(View.INVISIBLE, a.keyboardView.getVisibility());

        // The done button goes on to the next logo with a fresh board.
        a.doneMoneyImage.performClick();
        idle();
        // The done button moves on to logo 13 once the slide has ended.
        assertEquals(13, a.currentLogo);
        assertEquals(View.GONE, a.doneMoneyImage.getVisibility());
        assertEquals(View.VISIBLE, a.keyboardView.getVisibility());
    }

    @Test
    public void slotTapGivesItsLetterBackAndAWrongBoardDoesNotSolve() {
        LogoGuessingExpertActivity a = start(12);
        type(a, "NA");
        // N and A fill the first two slots. Tapping slot 0 gives the N back and moves A to the
        // front, so one key stays used.
        a.answerSlots[0].performClick();
        assertEquals("A_______", board(a));
        int used = 0;
        for (boolean u : a.choiceUsed) {
            used += u ? 1 : 0;
        }
        assertEquals(1, used);

        // Eight letters fill the board in the wrong order, so nothing is paid and the logo is not
        // marked done.
        type(a, "DNURDNN");
        assertEquals("ADNURDNN", board(a));
        assertEquals(View.GONE, a.doneMoneyImage.getVisibility());
        assertEquals(300, pref("Player", "money"));
        assertFalse(app.getSharedPreferences("Level0", 0).getBoolean("done_logo12", false));
    }

    @Test
    public void eachHelpTakesItsCoinsAndDoesItsOneThing() {
        LogoGuessingExpertActivity a = start(12);
        a.helpShowSymbolView.performClick();
        // The reveal costs 3 coins: 300 to 297.
        assertEquals(297, pref("Player", "money"));
        int shown = -1;
        // Scans all 24 slots and checks that exactly one of them was filled.
        for (int i = 0; i < 24; i++) {
            if (a.slotFilled[i]) {
                assertEquals(-1, shown);
                shown = i;
            }
        }
        // The expected letter is the name's letter at that slot index. '_' covers the hidden slots
        // 3 to 7, which are never chosen.
        String letter = "NAN_____DRUND".charAt(shown) + "";
        assertEquals(letter, a.answerSlots[shown].getText().toString());
        // A revealed letter can't be tapped back.
        a.answerSlots[shown].performClick();
        assertEquals(letter, a.answerSlots[shown].getText().toString());

        a.helpBombView.performClick();
        // The bomb costs 5 (297 to 292) and hides 3 keys (21 to 18), but every letter of the name
        // stays available.
        assertEquals(292, pref("Player", "money"));
        assertEquals(18, a.countVisibleLetters());
        assertKeysHold(a, "NANDRUND");

        a.helpSkipView.performClick();
        // Skip costs 20 (292 to 272), fills the whole name and marks the logo done.
        assertEquals(272, pref("Player", "money"));
        assertEquals("NANDRUND", board(a));
        assertEquals(View.VISIBLE, a.doneMoneyImage.getVisibility());
        assertTrue(app.getSharedPreferences("Level0", 0).getBoolean("done_logo12", false));

        // Each help is offered only while its price can be paid.
        put("Player", "money", 4);
        // The new screen reads 4 coins when it opens, which covers the 3-coin reveal but not the
        // 5-coin bomb or the 20-coin skip.
        LogoGuessingExpertActivity poor = start(14);
        assertTrue(poor.helpShowSymbolView.isEnabled());
        assertFalse(poor.helpBombView.isEnabled());
        assertFalse(poor.helpSkipView.isEnabled());
    }

    @Test
    public void revealThatCompletesTheNamePaysOnce() {
        LogoGuessingExpertActivity a = start(12);
        for (int i = 0; i < 8; i++) {
            a.helpShowSymbolView.performClick();
        }
        assertEquals("NANDRUND", board(a));
        // Eight reveals cost 8 × 3 = 24. The one that completes the name pays 2 only once: 300 −
        // 24 + 2 = 278.
        assertEquals(300 - 8 * 3 + 2, pref("Player", "money"));
        assertEquals(1, pref("Score", "guessed_logos"));
        assertEquals(1, pref("Bonus", "bonus"));
    }

    /** Runs the main looper until `done` holds: the screen's timers run on real time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 5 s of real time and idles the main looper on each pass, so
        // work the timers post runs. The test fails if time runs out first.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void hamsterPeeksOutAt20sAndRevealsItsSlotForFreeAt40s() throws Exception {
        put("Hamster", "help", 2);
        // These values set the hamster state the screen reads when it opens, before it is started.
        put("Hamster", "peeked_out", 10);
        LogoGuessingExpertActivity a = start(12);
        // From 10 peeks the hamster peeks out at 20 s, the count restarts and the counter goes on.
        a.secondsElapsed = 19;
        waitFor(() -> a.peekedOutImage.getVisibility() == View.VISIBLE);
        // The peek resets the stored count from 10 to 0.
        assertEquals(0, pref("Hamster", "peeked_out"));
        assertNotNull(a.secondTimer);
        // At 40 s the hamster flies to an empty slot; passing its row puts the letter there.
        a.secondsElapsed = 38;
        waitFor(() -> pref("Hamster", "help") == 0);
        assertNotNull(a.peekAnimation);
        // Putting the image at targetY places it on the slot row, which the timer looks for before
        // writing the letter.
        a.animImage.setY(a.targetY);
        waitFor(() -> a.slotFilled[a.selectedSlot]);
        int at = 0;
        // Counts the visible slots before selectedSlot to find the letter's place in the board
        // string. For example, slot 9 has 0, 1, 2 and 8 before it, so it is place 4, holding 'R'.
        for (int i = 0; i < a.selectedSlot; i++) {
            if (a.answerSlots[i].getVisibility() == View.VISIBLE) at++;
        }
        assertEquals("________".substring(0, at) + "NANDRUND".charAt(at) + "________".substring(at + 1), board(a));
        // The hamster's letter is free, so the money stays at 300.
        assertEquals(300, pref("Player", "money"));
    }

    @Test
    public void swipeMovesToTheNextUnsolvedLogo() {
        // Logo 39 is done, so going back from logo 0 skips it and lands on 38.
        app.getSharedPreferences("Level0", 0).edit().putBoolean("done_logo39", true).commit();
        put("AD", "ad", 4);
        LogoGuessingExpertActivity a = start(0);
        a.previousImage.performClick();
        idle();
        assertEquals(38, a.currentLogo);
        assertEquals("BRAEL GROUSK PLESK", a.answerName);
        // The board shows 16 empty slots, one for each letter of the 16-letter name once spaces
        // are left out.
        assertEquals("________________", board(a));
        // Every fourth solve an interstitial shows at the switch; the spent ad is dropped.
        assertEquals(0, pref("AD", "ad"));
        assertNull(a.interstitialAd);

        // From logo 38 the next unsolved logo wraps past the solved 39 to logo 0.
        swipe(a, 400, 50);
        assertEquals(0, a.currentLogo);

        // Marks every logo but 0 as done. The swipe away from 0 finds no other unsolved logo, so
        // the screen returns to the level grid in expert mode and finishes.
        for (int i = 1; i < 40; i++) {
            app.getSharedPreferences("Level0", 0).edit().putBoolean("done_logo" + i, true).commit();
        }
        swipe(a, 50, 400);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("current_level", -1));
        assertEquals(2, next.getIntExtra("current_game_mode", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void x2PaysTenMoreAndGoesOn() {
        put("Bonus", "bonus", 29);
        LogoGuessingExpertActivity a = start(12);
        type(a, "NANDRUND");
        // This solve pays 12 coins (300 to 312), and the x2 image is then offered.
        assertEquals(312, pref("Player", "money"));
        assertEquals(View.VISIBLE, a.x2Image.getVisibility());
        a.x2Image.performClick();
        idle();
        // x2 adds 10 more coins (312 to 322), updates the shown money and moves on to logo 13.
        assertEquals(322, pref("Player", "money"));
        assertEquals("322", a.moneyText.getText().toString());
        assertEquals(13, a.currentLogo);
    }

    @Test
    public void levelUpOffersTheFreeGameItsRestartCostsAndItsWinPays() {
        // With 28 guesses already stored, this solve brings up the free-game offer.
        put("Score", "guessed_logos", 28);
        LogoGuessingExpertActivity a = start(12);
        type(a, "NANDRUND");
        assertEquals(View.VISIBLE, a.freeGameView.getVisibility());
        // Start stays disabled until a reward is chosen. Choosing 100 coins enables it.
        assertFalse(a.startGameImage.isEnabled());
        a.freeGameWin100moneyImage.performClick();
        a.startGameImage.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FreeGameActivity.class.getName(), next.getComponent().getClassName());

        // A loss offers a restart for 100.
        LogoGuessingExpertActivity.freeGameLost = true;
        // Resuming reads the lost flag and offers the restart.
        controller.pause().resume();
        assertEquals(View.VISIBLE, a.restartFreeGameImage.getVisibility());
        a.restartFreeGameImage.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(FreeGameActivity.class.getName(), next.getComponent().getClassName());
        // The restart costs 100: the 302 after the solve drops to 202.
        assertEquals(202, pref("Player", "money"));
        assertEquals("202", a.moneyText.getText().toString());

        LogoGuessingExpertActivity.freeGameWon = true;
        controller.pause().resume();
        // The win pays the chosen 100 coins on resume: 202 to 302.
        assertEquals(302, pref("Player", "money"));
        assertEquals("302", a.moneyText.getText().toString());
    }
}
