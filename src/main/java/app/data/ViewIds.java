/*
 * Groups Android view resource ids from the app's R.id class into static Integer arrays, one array
 * per kind of widget, so a numbered widget can be reached by array index instead of by naming each
 * id. Arrays that share a length line up by position: the twenty per-level arrays all put the id
 * ending in 1 at index 0 and the one ending in 20 at index 19.
 */
package app.data;

import com.quiz.thousand_logos.R;

/**
 * Only static fields, so no instance is needed to read them.
 */
public class ViewIds {
    
    /**
     * Sixteen ids, fr1 at index 0 through fr16 at index 15; valid indices are 0 to 15.
     */
    public static final Integer[] freeGameImageViews =
            {R.id.image_view_free_game_fr1, R.id.image_view_free_game_fr2, R.id.image_view_free_game_fr3, R.id.image_view_free_game_fr4,
            R.id.image_view_free_game_fr5, R.id.image_view_free_game_fr6, R.id.image_view_free_game_fr7, R.id.image_view_free_game_fr8,
            R.id.image_view_free_game_fr9, R.id.image_view_free_game_fr10, R.id.image_view_free_game_fr11, R.id.image_view_free_game_fr12,
            R.id.image_view_free_game_fr13, R.id.image_view_free_game_fr14, R.id.image_view_free_game_fr15, R.id.image_view_free_game_fr16};
    /**
     * Twenty entries; level n sits at index n - 1, so level 7 is levelIds[6].
     */
    public static final Integer[] levelIds =
            {R.id.level1, R.id.level2, R.id.level3,  R.id.level4, R.id.level5,  R.id.level6,  R.id.level7,  R.id.level8,  R.id.level9,  R.id.level10,
            R.id.level11, R.id.level12, R.id.level13, R.id.level14, R.id.level15, R.id.level16, R.id.level17, R.id.level18, R.id.level19, R.id.level20};
    /**
     * Twenty entries in the same order as levelIds, so score view i shares its index with level
     * view i.
     */
    public static final Integer[] scoreTextViews =
            {R.id.text_view_score1, R.id.text_view_score2, R.id.text_view_score3, R.id.text_view_score4, R.id.text_view_score5, R.id.text_view_score6,
            R.id.text_view_score7, R.id.text_view_score8, R.id.text_view_score9, R.id.text_view_score10, R.id.text_view_score11, R.id.text_view_score12,
            R.id.text_view_score13, R.id.text_view_score14, R.id.text_view_score15, R.id.text_view_score16, R.id.text_view_score17, R.id.text_view_score18,
            R.id.text_view_score19, R.id.text_view_score20};
    /**
     * Twenty entries, guessed_logos1 at index 0 through guessed_logos20 at index 19, matching
     * levelIds by position.
     */
    public static final Integer[] guessedLogosTextViews =
            {R.id.text_view_guessed_logos1, R.id.text_view_guessed_logos2, R.id.text_view_guessed_logos3, R.id.text_view_guessed_logos4,
            R.id.text_view_guessed_logos5, R.id.text_view_guessed_logos6, R.id.text_view_guessed_logos7, R.id.text_view_guessed_logos8,
            R.id.text_view_guessed_logos9, R.id.text_view_guessed_logos10, R.id.text_view_guessed_logos11, R.id.text_view_guessed_logos12,
            R.id.text_view_guessed_logos13, R.id.text_view_guessed_logos14,R.id.text_view_guessed_logos15, R.id.text_view_guessed_logos16,
            R.id.text_view_guessed_logos17, R.id.text_view_guessed_logos18, R.id.text_view_guessed_logos19, R.id.text_view_guessed_logos20};
    /**
     * Twenty entries ordered like the other per-level arrays; index 19 holds logos_left20.
     */
    public static final Integer[] logosLeftTextViews =
            {R.id.text_view_logos_left1, R.id.text_view_logos_left2, R.id.text_view_logos_left3, R.id.text_view_logos_left4,
            R.id.text_view_logos_left5, R.id.text_view_logos_left6, R.id.text_view_logos_left7, R.id.text_view_logos_left8,
            R.id.text_view_logos_left9, R.id.text_view_logos_left10, R.id.text_view_logos_left11, R.id.text_view_logos_left12,
            R.id.text_view_logos_left13, R.id.text_view_logos_left14, R.id.text_view_logos_left15, R.id.text_view_logos_left16,
            R.id.text_view_logos_left17, R.id.text_view_logos_left18, R.id.text_view_logos_left19, R.id.text_view_logos_left20};
    /**
     * Twenty fragment ids, fragment_lock1 first; index i matches unlockFragments[i] and
     * levelIds[i].
     */
    public static final Integer[] lockFragments =
            {R.id.fragment_lock1, R.id.fragment_lock2, R.id.fragment_lock3, R.id.fragment_lock4,
            R.id.fragment_lock5, R.id.fragment_lock6, R.id.fragment_lock7, R.id.fragment_lock8,
            R.id.fragment_lock9, R.id.fragment_lock10, R.id.fragment_lock11, R.id.fragment_lock12,
            R.id.fragment_lock13, R.id.fragment_lock14,R.id.fragment_lock15, R.id.fragment_lock16,
            R.id.fragment_lock17, R.id.fragment_lock18, R.id.fragment_lock19, R.id.fragment_lock20};
    /**
     * Twenty entries paired index for index with lockFragments, so the lock and unlock fragment of
     * one level share an index.
     */
    public static final Integer[] unlockFragments =
            {R.id.fragment_unlock1, R.id.fragment_unlock2, R.id.fragment_unlock3, R.id.fragment_unlock4,
            R.id.fragment_unlock5, R.id.fragment_unlock6, R.id.fragment_unlock7, R.id.fragment_unlock8,
            R.id.fragment_unlock9, R.id.fragment_unlock10, R.id.fragment_unlock11, R.id.fragment_unlock12,
            R.id.fragment_unlock13, R.id.fragment_unlock14,R.id.fragment_unlock15, R.id.fragment_unlock16,
            R.id.fragment_unlock17, R.id.fragment_unlock18, R.id.fragment_unlock19, R.id.fragment_unlock20};
    /**
     * Twenty-four ids, symbol1 at index 0 through symbol24 at index 23; an index of 24 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] logoSymbolTextViews =
            {R.id.text_view_name_logo_symbol1, R.id.text_view_name_logo_symbol2, R.id.text_view_name_logo_symbol3,
            R.id.text_view_name_logo_symbol4, R.id.text_view_name_logo_symbol5, R.id.text_view_name_logo_symbol6,
            R.id.text_view_name_logo_symbol7, R.id.text_view_name_logo_symbol8, R.id.text_view_name_logo_symbol9,
            R.id.text_view_name_logo_symbol10, R.id.text_view_name_logo_symbol11, R.id.text_view_name_logo_symbol12,
            R.id.text_view_name_logo_symbol13, R.id.text_view_name_logo_symbol14, R.id.text_view_name_logo_symbol15,
            R.id.text_view_name_logo_symbol16, R.id.text_view_name_logo_symbol17, R.id.text_view_name_logo_symbol18,
            R.id.text_view_name_logo_symbol19, R.id.text_view_name_logo_symbol20, R.id.text_view_name_logo_symbol21,
            R.id.text_view_name_logo_symbol22, R.id.text_view_name_logo_symbol23, R.id.text_view_name_logo_symbol24};
    /**
     * Twenty-one ids, keyboard_symbol1 to keyboard_symbol21 at indices 0 to 20; its length differs
     * from both the logo-symbol array and the 26 entries of Alphabet.letters.
     */
    public static final Integer[] keyboardSymbolTextViews =
            {R.id.text_view_keyboard_symbol1, R.id.text_view_keyboard_symbol2, R.id.text_view_keyboard_symbol3, R.id.text_view_keyboard_symbol4,
            R.id.text_view_keyboard_symbol5, R.id.text_view_keyboard_symbol6, R.id.text_view_keyboard_symbol7, R.id.text_view_keyboard_symbol8,
            R.id.text_view_keyboard_symbol9, R.id.text_view_keyboard_symbol10, R.id.text_view_keyboard_symbol11, R.id.text_view_keyboard_symbol12,
            R.id.text_view_keyboard_symbol13, R.id.text_view_keyboard_symbol14, R.id.text_view_keyboard_symbol15, R.id.text_view_keyboard_symbol16,
            R.id.text_view_keyboard_symbol17, R.id.text_view_keyboard_symbol18, R.id.text_view_keyboard_symbol19, R.id.text_view_keyboard_symbol20,
            R.id.text_view_keyboard_symbol21};
    /**
     * Three ids, arrow1 to arrow3 at indices 0 to 2.
     */
    public static final Integer[] arrowImageViews = {
            R.id.image_view_arrow1, R.id.image_view_arrow2, R.id.image_view_arrow3};
    /**
     * Four ids with suffixes 1, 2, 3 and 5, so index 3 holds text_view_progress5; an index equals
     * suffix minus one only for the first three.
     */
    public static final Integer[] progressTextViews = {
            R.id.text_view_progress1, R.id.text_view_progress2, R.id.text_view_progress3, R.id.text_view_progress5};
    /**
     * Same suffix order as progressTextViews, so index 3 holds progress_score5 and the two arrays
     * line up by position.
     */
    public static final Integer[] progressScoreTextViews = {
            R.id.text_view_progress_score1, R.id.text_view_progress_score2, R.id.text_view_progress_score3, R.id.text_view_progress_score5};
    /**
     * Four progress bars in that same 1, 2, 3, 5 order, matching the two arrays above index for
     * index.
     */
    public static final Integer[] progressBars = {
            R.id.progress_bar_progress1, R.id.progress_bar_progress2, R.id.progress_bar_progress3, R.id.progress_bar_progress5};
    /**
     * Four ids, answer1 at index 0 through answer4 at index 3.
     */
    public static final Integer[] answerImageViews =
            {R.id.image_view_answer1, R.id.image_view_answer2, R.id.image_view_answer3, R.id.image_view_answer4};
    /**
     * Four ids in the same order as answerImageViews, so answer text i and answer image i share an
     * index.
     */
    public static final Integer[] answerTextViews =
            {R.id.text_view_answer1, R.id.text_view_answer2, R.id.text_view_answer3, R.id.text_view_answer4};
}
