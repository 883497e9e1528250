package app.config;

/**
 * Unlock thresholds of the 20 regular levels.
 */
public class LevelsConfig {
    /**
     * Entry i is the total of guessed logos (Score/guessed_logos) that opens level i. Each entry
     * is at most the number of logos in the levels before it.
     */
    public static final int[] LOGOS_TO_UNLOCK = {
            0, 30, 65, 110, 160, 220, 285, 360, 435, 515,
            600, 690, 780, 875, 975, 1075, 1180, 1290, 1400, 1515
    };
}
