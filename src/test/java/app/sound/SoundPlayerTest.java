/*
 * Checks that SoundPlayer.play takes both a small sound code and a raw resource id, and plays
 * neither while its second argument is false.
 */
package app.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quiz.thousand_logos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void playsCodesAndRawIdsOnlyWhenEnabled() {
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        // Code 3 is expected to reach R.raw.sound_solved, as the later assertions show. Neither
        // call with false may leave a record in the pool.
        player.play(3, false);
        player.play(R.raw.hamster_longest, false);
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.sound_solved));
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.hamster_longest));
        player.play(3, true);
        player.play(R.raw.hamster_longest, true);
        // The same player is reused, so the true calls add to the pool's played record that the
        // shadow reads back.
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.sound_solved));
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.hamster_longest));
    }
}
