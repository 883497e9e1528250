/*
 * Builds the drawable resource ids for all logo levels and the free game once, in the static
 * initialiser. For each of the 24 levels it expands one asked and one answered placeholder into an
 * array as long as that level's logo count, so the per-level lookups return arrays indexed by logo
 * position. The free-game lookup returns the 16 fragments of logo 0, 1 or 2. The getters hand out
 * the stored arrays themselves, so a caller that writes into one changes what every later caller
 * sees.
 */
package app.data;

import com.quiz.thousand_logos.R;

import java.util.Arrays;

/**
 * Logo images of the 24 levels: 0..19 regular, 20 secret level 1, 21 secret level 2, 22 super
 * final, 23 mega final. All logos of one level share one asked and one answered placeholder. The
 * entries of R.raw.logos follow the same level order.
 */
public class LevelData {
    /** Whole images of the free-game logos. */
    public static final int[] logoDrawables = {
            R.drawable.free_game_logo1, R.drawable.free_game_logo2, R.drawable.free_game_logo3
    };

    /** The 16 fragments of each free-game logo in board order; 15 is the empty cell. */
    private static final int[][] freeGameFragments = {
            {
                    R.drawable.free_game_logo1_part0, R.drawable.free_game_logo1_part1, R.drawable.free_game_logo1_part2, R.drawable.free_game_logo1_part3,
                    R.drawable.free_game_logo1_part4, R.drawable.free_game_logo1_part5, R.drawable.free_game_logo1_part6, R.drawable.free_game_logo1_part7,
                    R.drawable.free_game_logo1_part8, R.drawable.free_game_logo1_part9, R.drawable.free_game_logo1_part10, R.drawable.free_game_logo1_part11,
                    R.drawable.free_game_logo1_part12, R.drawable.free_game_logo1_part13, R.drawable.free_game_logo1_part14, R.drawable.free_game_logo1_part15
            },
            {
                    R.drawable.free_game_logo2_part0, R.drawable.free_game_logo2_part1, R.drawable.free_game_logo2_part2, R.drawable.free_game_logo2_part3,
                    R.drawable.free_game_logo2_part4, R.drawable.free_game_logo2_part5, R.drawable.free_game_logo2_part6, R.drawable.free_game_logo2_part7,
                    R.drawable.free_game_logo2_part8, R.drawable.free_game_logo2_part9, R.drawable.free_game_logo2_part10, R.drawable.free_game_logo2_part11,
                    R.drawable.free_game_logo2_part12, R.drawable.free_game_logo2_part13, R.drawable.free_game_logo2_part14, R.drawable.free_game_logo2_part15
            },
            {
                    R.drawable.free_game_logo3_part0, R.drawable.free_game_logo3_part1, R.drawable.free_game_logo3_part2, R.drawable.free_game_logo3_part3,
                    R.drawable.free_game_logo3_part4, R.drawable.free_game_logo3_part5, R.drawable.free_game_logo3_part6, R.drawable.free_game_logo3_part7,
                    R.drawable.free_game_logo3_part8, R.drawable.free_game_logo3_part9, R.drawable.free_game_logo3_part10, R.drawable.free_game_logo3_part11,
                    R.drawable.free_game_logo3_part12, R.drawable.free_game_logo3_part13, R.drawable.free_game_logo3_part14, R.drawable.free_game_logo3_part15
            }
    };

    /** Number of logos per level; 2589 in all. */
    private static final int[] logoCounts = {
            40, 50, 60, 70, 80, 90, 100, 100, 110, 110,
            120, 120, 130, 130, 140, 140, 150, 150, 160, 160,
            60, 80, 100, 139
    };

    /**
     * Indexed by level 0..23 in the order of logoCounts. It must be at least as long as
     * logoCounts, because the static loop reads askedImages[level] for every level there.
     */
    private static final int[] askedImages = {
            R.drawable.logo_level1_asked, R.drawable.logo_level2_asked, R.drawable.logo_level3_asked,
            R.drawable.logo_level4_asked, R.drawable.logo_level5_asked, R.drawable.logo_level6_asked,
            R.drawable.logo_level7_asked, R.drawable.logo_level8_asked, R.drawable.logo_level9_asked,
            R.drawable.logo_level10_asked, R.drawable.logo_level11_asked, R.drawable.logo_level12_asked,
            R.drawable.logo_level13_asked, R.drawable.logo_level14_asked, R.drawable.logo_level15_asked,
            R.drawable.logo_level16_asked, R.drawable.logo_level17_asked, R.drawable.logo_level18_asked,
            R.drawable.logo_level19_asked, R.drawable.logo_level20_asked, R.drawable.logo_secret1_asked,
            R.drawable.logo_secret2_asked, R.drawable.logo_super_final_asked, R.drawable.logo_mega_final_asked
    };

    /**
     * Follows the same level order and length rule as askedImages.
     */
    private static final int[] answeredImages = {
            R.drawable.logo_level1_answered, R.drawable.logo_level2_answered, R.drawable.logo_level3_answered,
            R.drawable.logo_level4_answered, R.drawable.logo_level5_answered, R.drawable.logo_level6_answered,
            R.drawable.logo_level7_answered, R.drawable.logo_level8_answered, R.drawable.logo_level9_answered,
            R.drawable.logo_level10_answered, R.drawable.logo_level11_answered, R.drawable.logo_level12_answered,
            R.drawable.logo_level13_answered, R.drawable.logo_level14_answered, R.drawable.logo_level15_answered,
            R.drawable.logo_level16_answered, R.drawable.logo_level17_answered, R.drawable.logo_level18_answered,
            R.drawable.logo_level19_answered, R.drawable.logo_level20_answered, R.drawable.logo_secret1_answered,
            R.drawable.logo_secret2_answered, R.drawable.logo_super_final_answered, R.drawable.logo_mega_final_answered
    };

    /**
     * Sized by logoCounts. Adding a level therefore means adding entries to logoCounts,
     * askedImages and answeredImages together; otherwise the loop throws
     * ArrayIndexOutOfBoundsException during class initialisation.
     */
    private static final int[][] levelLogos = new int[logoCounts.length][];
    private static final int[][] answeredLogos = new int[logoCounts.length][];

    static {
        // Runs once, when the class is first used. Level 0 gets 40 copies of logo_level1_asked,
        // and level 23 gets 139 copies of logo_mega_final_asked.
        for (int level = 0; level < logoCounts.length; level++) {
            levelLogos[level] = repeat(askedImages[level], logoCounts[level]);
            answeredLogos[level] = repeat(answeredImages[level], logoCounts[level]);
        }
    }

    /**
     * The logos of a level as asked; the length is the level's logo count.
     */
    public static int[] getLevelLogoResources(int level) {
        // There is no range check: a level outside 0..23 throws ArrayIndexOutOfBoundsException.
        // Entry i of the result is the asked image of logo i.
        return levelLogos[level];
    }

    /**
     * The logos of a level once answered, in the same order as getLevelLogoResources.
     */
    public static int[] getAnsweredLogoImages(int level) {
        // Has the same length as the asked array, so DialogCallbacks can index either with the
        // same position.
        return answeredLogos[level];
    }

    /**
     * The 16 fragments of a free-game logo in board order.
     */
    public static int[] getFreeGameLogoResources(int logo) {
        // Any logo other than 0, 1 or 2 throws ArrayIndexOutOfBoundsException; the row returned
        // matches logoDrawables[logo].
        return freeGameFragments[logo];
    }

    /**
     * Returns count copies of id; a count of 0 gives an empty array.
     */
    private static int[] repeat(int id, int count) {
        int[] ids = new int[count];
        Arrays.fill(ids, id);
        return ids;
    }
}
