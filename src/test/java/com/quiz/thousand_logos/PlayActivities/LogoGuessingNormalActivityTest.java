/*
 * Drives the normal-mode logo quiz screen for level 0 and checks what each action writes to shared
 * preferences and shows on screen. Each test starts from the player state that resetAll writes. It
 * opens a logo through open(), finds the answer slots with rightIndex and wrongIndex, and then
 * clicks buttons or feeds touch events. Coins, hp and the per-level done, seen and score keys are
 * read back from the Player, Level0, Score and AD preference files. Animations and timers only
 * take effect after the main looper is advanced, through runAnimations or idle.
 */
package com.quiz.thousand_logos.PlayActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quiz.thousand_logos.R;

import app.billing.GamePrefs;
import app.billing.LogoReader;

@RunWith(RobolectricTestRunner.class)
public class LogoGuessingNormalActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the coin totals below all count from the same start of 300: the
     * hint test's 301 after a one-coin answer shows it.
     */
    @Before
    public void resetPlayer() {
        new GamePrefs(app).resetAll();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and four answers
     * are filled before it returns.
     */
    private LogoGuessingNormalActivity open(int logo) {
        Intent intent = new Intent(app, LogoGuessingNormalActivity.class)
                .putExtra("current_level", 0).putExtra("current_logo", logo);
        return Robolectric.buildActivity(LogoGuessingNormalActivity.class, intent).setup().get();
    }

    /** The entry of level 0's logo in the logos file. */
    private JSONObject entry(int logo) throws Exception {
        return new JSONObject(new LogoReader(app).readLogos()).getJSONArray("logos").getJSONObject(logo);
    }

    /**
     * Looks for the slot whose shown text equals correctName. Bare calls use it only for its
     * assertion that the right answer is on screen.
     */
    private int rightIndex(LogoGuessingNormalActivity a) {
        for (int i = 0; i < 4; i++) {
            if (a.answerTexts[i].getText().toString().equals(a.correctName)) return i;
        }
        throw new AssertionError("right answer not shown");
    }

    /**
     * Takes the first enabled slot that isn't the right one, so repeated calls pass over answers
     * already disabled by wrong clicks or helps.
     */
    private int wrongIndex(LogoGuessingNormalActivity a) {
        for (int i = 0; i < 4; i++) {
            if (i != rightIndex(a) && a.answerButtons[i].isEnabled()) return i;
        }
        throw new AssertionError("no wrong answer left");
    }

    /**
     * Mode 0 is MODE_PRIVATE; the tests read the same named files the activity writes.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * Advances the paused main looper by 500 ms of its clock. That is enough here for the
     * logo-change animations to end and their callbacks to switch the logo.
     */
    private void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void rightAnswerMarksLogoDoneAndPays() throws Exception {
        LogoGuessingNormalActivity a = open(0);
        assertEquals(entry(0).getString("name"), a.correctName);
        // A right answer pays 2 coins (300 to 302) and 2 points, counts the logo in both the level
        // and the global guessed totals, and disables all four answers.
        a.answerButtons[rightIndex(a)].performClick();
        assertTrue(a.isLogoAnswered);
        assertTrue(prefs("Level0").getBoolean("done_logo0", false));
        assertEquals(302, prefs("Player").getInt("money", 0));
        assertEquals("302", a.moneyText.getText().toString());
        assertEquals(2, prefs("Level0").getInt("score", 0));
        assertEquals(1, prefs("Level0").getInt("guessed_logos", 0));
        assertEquals(1, prefs("Score").getInt("guessed_logos", 0));
        for (int i = 0; i < 4; i++) assertFalse(a.answerButtons[i].isEnabled());
    }

    @Test
    public void wrongAnswersCostHpUntilGameOver() {
        // Starting from 2 hp, the first wrong answer leaves 1 and opens the last-hp panel instead
        // of game over.
        prefs("Player").edit().putInt("hp", 2).apply();
        LogoGuessingNormalActivity a = open(0);
        int wrong = wrongIndex(a);
        a.answerButtons[wrong].performClick();
        assertFalse(a.answerButtons[wrong].isEnabled());
        assertEquals(1, prefs("Player").getInt("hp", 0));
        assertEquals("1", a.hpText.getText().toString());
        assertEquals(View.VISIBLE, a.lastHpView.getVisibility());
        assertEquals(View.GONE, a.gameOverView.getVisibility());
        // The free 5 hp of the last-hp panel comes through the rewarded ad.
        a.free5HpButton.performClick();
        // 1 hp plus the free 5 gives 6.
        assertEquals(6, prefs("Player").getInt("hp", 0));
        assertEquals(View.GONE, a.lastHpView.getVisibility());
        assertEquals(View.GONE, a.backgroundView.getVisibility());
        // Showing the rewarded ad leaves the interstitial loaded.
        assertNotNull(a.interstitialAd);

        // Forcing hp back to 1 makes the next wrong answer the last one.
        prefs("Player").edit().putInt("hp", 1).apply();
        a.answerButtons[wrongIndex(a)].performClick();
        assertEquals(0, prefs("Player").getInt("hp", 0));
        assertEquals(View.VISIBLE, a.gameOverView.getVisibility());
        assertEquals(View.GONE, a.lastHpView.getVisibility());
        // Buying 1 hp from game over costs 100 coins: 300 to 200.
        a.buy1HpButton.performClick();
        assertEquals(1, prefs("Player").getInt("hp", 0));
        assertEquals(200, prefs("Player").getInt("money", 0));
        assertEquals(View.GONE, a.gameOverView.getVisibility());
    }

    @Test
    public void helpsTakeCoinsAndRemoveWrongAnswers() throws Exception {
        // The right names lie in the slots the helps try first.
        prefs("SaveAnswers").edit()
                .putString("level0logo0", entry(0).getString("name") + "//" + entry(5).getString("name")
                        + "//" + entry(6).getString("name") + "//" + entry(7).getString("name"))
                .putString("level0logo1", entry(5).getString("name") + "//" + entry(1).getString("name")
                        + "//" + entry(6).getString("name") + "//" + entry(7).getString("name"))
                .apply();
        LogoGuessingNormalActivity a = open(0);
        assertEquals(0, rightIndex(a));
        // Show-correct costs 3 coins (300 to 297) and disables one wrong answer, taking the
        // enabled count from 4 to 3.
        a.helpShowCorrectView.performClick();
        assertEquals(297, prefs("Player").getInt("money", 0));
        assertEquals(3, a.countEnabledAnswers());
        assertTrue(a.answerButtons[rightIndex(a)].isEnabled());
        // With three answers left the bomb can only take one more, and both helps then close.
        a.helpBombView.performClick();
        assertEquals(292, prefs("Player").getInt("money", 0));
        assertEquals(2, a.countEnabledAnswers());
        assertTrue(a.answerButtons[rightIndex(a)].isEnabled());
        assertFalse(a.helpBombView.isEnabled());
        assertFalse(a.helpShowCorrectView.isEnabled());

        LogoGuessingNormalActivity b = open(1);
        assertEquals(1, rightIndex(b));
        // With all four answers enabled, the bomb disables two wrong ones for 5 coins (292 to
        // 287).
        b.helpBombView.performClick();
        assertEquals(287, prefs("Player").getInt("money", 0));
        assertEquals(2, b.countEnabledAnswers());
        assertTrue(b.answerButtons[rightIndex(b)].isEnabled());
        // The skip solves the logo for 20 coins and pays nothing.
        b.helpSkipView.performClick();
        assertEquals(267, prefs("Player").getInt("money", 0));
        assertTrue(prefs("Level0").getBoolean("done_logo1", false));
        // A skipped logo can't be answered again.
        int guessed = prefs("Score").getInt("guessed_logos", 0);
        View right = b.answerButtons[rightIndex(b)];
        // A real down/up pair goes through the view's touch handling, which a disabled view
        // ignores. performClick, by contrast, calls the click listener regardless. idle then runs
        // any click that was posted.
        long t = SystemClock.uptimeMillis();
        right.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guessed, prefs("Score").getInt("guessed_logos", 0));
        assertEquals(267, prefs("Player").getInt("money", 0));
    }

    @Test
    public void countdownTurnsIntoCategoryHint() throws Exception {
        LogoGuessingNormalActivity a = open(0);
        // Before the hint appears, the text is a countdown number followed by the addendum string.
        assertTrue(a.hintText.getText().toString().matches("\\d+ " + a.getString(R.string.addendum_to_hint)));
        // Zeroing the countdown lets the hint show without waiting out the full count.
        a.hintCountdown = 0;
        String category = "Category: " + entry(0).getString("hint_ENG");
        // The timer runs on real time, which Robolectric's clock does not follow.
        for (long end = System.currentTimeMillis() + 3000; !category.equals(a.hintText.getText().toString())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(category, a.hintText.getText().toString());
        // Showing the hint also marks the logo seen in Level0; the reopening check at the end
        // relies on that flag.
        assertTrue(prefs("Level0").getBoolean("see_logo0", false));
        // A logo answered after its hint pays one coin and one point.
        a.answerButtons[rightIndex(a)].performClick();
        assertEquals(301, prefs("Player").getInt("money", 0));
        assertEquals(1, prefs("Level0").getInt("score", 0));
        // Opened again, a seen logo shows its category at once.
        assertEquals(category, open(0).hintText.getText().toString());
    }

    @Test
    public void swipeMovesToNextUnsolvedLogo() throws Exception {
        // Logo 1 is marked solved, and the ad counter is seeded at 6, the value at which an
        // interstitial is expected on the next logo change.
        prefs("Level0").edit().putBoolean("done_logo1", true).apply();
        prefs("AD").edit().putInt("ad", 6).apply();
        LogoGuessingNormalActivity a = open(0);
        long t = SystemClock.uptimeMillis();
        // A 500 px right-to-left drag at one height counts as a swipe to the next logo.
        a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        a.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        runAnimations();
        // From 0 the next unsolved logo is 2, because 1 is solved.
        assertEquals(2, a.currentLogoIndex);
        assertEquals(entry(2).getString("name"), a.correctName);
        // Called only for its assertion that the new logo's right name is among the answers.
        rightIndex(a);
        // The due interstitial was shown and dropped; the rewarded ad stays.
        assertEquals(0, prefs("AD").getInt("ad", -1));
        assertNull(a.interstitialAd);
        assertNotNull(a.rewardedAd);
        // Backwards from 2 skips the solved 1; from 0 it wraps round to the level's last logo.
        a.previousButton.performClick();
        runAnimations();
        assertEquals(0, a.currentLogoIndex);
        a.previousButton.performClick();
        runAnimations();
        assertEquals(39, a.currentLogoIndex);
        // With every other logo solved, the next arrow leaves for the level screen.
        SharedPreferences.Editor level = prefs("Level0").edit();
        // Marks logos 0 to 38 solved, leaving only the current logo 39 open.
        for (int i = 0; i < 39; i++) level.putBoolean("done_logo" + i, true);
        level.apply();
        a.nextButton.performClick();
        runAnimations();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("current_game_mode", 0));
    }

    @Test
    public void answersStayTheSameWhenOpenedAgain() {
        LogoGuessingNormalActivity a = open(3);
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) shown[i] = a.answerTexts[i].getText().toString();
        // The four answers are four distinct names.
        assertEquals(4, new HashSet<>(Arrays.asList(shown)).size());
        rightIndex(a);
        // Reopening three times shows the order is kept, not just matched once by chance.
        for (int round = 0; round < 3; round++) {
            LogoGuessingNormalActivity b = open(3);
            String[] again = new String[4];
            for (int i = 0; i < 4; i++) again[i] = b.answerTexts[i].getText().toString();
            assertArrayEquals(shown, again);
        }
    }
}
