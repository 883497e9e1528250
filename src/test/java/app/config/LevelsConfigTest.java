/*
 * Checks that each regular level can be unlocked. Thresholds for levels 0 to 19 must start at 0
 * and rise strictly. For each threshold, the logos of all levels below it must add up to at least
 * that threshold. The same sum is checked for three fixed totals.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.LevelData;

import org.junit.Test;

public class LevelsConfigTest {

    /** Logos of the regular levels whose threshold lies below total. */
    private static int logosOpenBelow(int total) {
        int logos = 0;
        for (int level = 0; level < 20; level++) {
            if (LevelsConfig.LOGOS_TO_UNLOCK[level] < total) {
                logos += LevelData.getLevelLogoResources(level).length;
            }
        }
        return logos;
    }

    @Test
    public void thresholdsStartAtZeroRiseAndAreReachable() {
        int[] thresholds = LevelsConfig.LOGOS_TO_UNLOCK;
        assertTrue(thresholds.length >= 20);
        assertEquals(0, thresholds[0]);
        for (int level = 1; level < 20; level++) {
            assertTrue(thresholds[level] > thresholds[level - 1]);
            // Because thresholds rise, every earlier level is counted and this one is not. For
            // example, if level 0 holds 10 logos and threshold 1 is 8, the check passes.
            assertTrue("level " + level, logosOpenBelow(thresholds[level]) >= thresholds[level]);
        }
        // SelectLevelActivity's totals for super final, secret level 2 and mega final.
        for (int total : new int[] {555, 750, 1670}) {
            assertTrue("total " + total, logosOpenBelow(total) >= total);
        }
    }
}
