/*
 * Keeps the game's state in Android SharedPreferences files picked by name, each opened in private
 * mode on every call. The get and put helpers underlie everything else: counters are built as a
 * read followed by a write, and resetAll clears the game files before writing fresh defaults.
 * recordLevelLogo updates a level's file and then calls recordScore, so level totals and global
 * totals move together.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GamePrefs {
    public final Context context;

    public GamePrefs(Context context) {
        this.context = context;
    }
//ПОЛУЧЕНИЕ ИЗ PREFERENCES
    public boolean getBoolean(String prefName, String key) {
        // A missing key reads as false here, and getInt below reads a missing key as 0, which is
        // why every counter starts from zero.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public int getInt(String prefName, String key) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public String getString(String prefName, String key) {
        // A missing key returns the four-letter text "null" rather than a null reference, so an
        // absent value and a stored "null" look the same.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "null");
    }

    //ЗАПИСЬ В СОЗДАННЫЕ PREFERENCES
    public final void putBoolean(String prefName, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value but no write failure is reported.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public final void putInt(String prefName, String key, int value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }


    /**
     * Writes the defaults after the deletes: 5 lives, 300 money, sound and vibration on, and
     * today's day, month and year. Time and AD are not in the delete list, so countTimeInApp adds
     * one to their existing counters. Level0 to Level23 are deleted last.
     */
    @SuppressLint("SimpleDateFormat")
    public void resetAll() {
        context.deleteSharedPreferences("Player");
        context.deleteSharedPreferences("SaveAnswers");
        context.deleteSharedPreferences("OpenLevel");
        context.deleteSharedPreferences("FirstStart");
        context.deleteSharedPreferences("Settings");
        context.deleteSharedPreferences("Score");
        context.deleteSharedPreferences("Bonus");
        context.deleteSharedPreferences("Hamster");
        context.deleteSharedPreferences("HamsterNormal");

        putInt("Player", "hp", 5); //кол-во жизней
        putInt("Player", "money", 300); //кол-во денег
        putBoolean("Settings", "sound", true);
        putBoolean("Settings", "vibration", true);
        putInt("FirstStart", "first_start_day", Integer.parseInt(new SimpleDateFormat("dd").format(new Date())));
        putInt("FirstStart", "first_start_month", Integer.parseInt(new SimpleDateFormat("MM").format(new Date())));
        putInt("FirstStart", "first_start_year", Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())));
        countTimeInApp();
        saveStartTime();

        for (int i = 0; i < 24; i++) {
            context.deleteSharedPreferences("Level" + i);
        }

    }

    public void setMoney(int value) {
        putInt("Player", "money", value);
    }


    public void setHp(int value) {
        putInt("Player", "hp", value);
    }


    /**
     * Adds one to each of three counters in the Time file; a counter that does not exist yet reads
     * as 0, so the first call stores 1.
     */
    public void countTimeInApp(){

        putInt("Time", "time_in_app_for_ad" , getInt("Time", "time_in_app_for_ad")+1);
        putInt("Time", "time_in_app_for_ad_in_game" , getInt("Time", "time_in_app_for_ad_in_game")+1);
        putInt("Time", "time_in_app" , getInt("Time", "time_in_app")+1);

    }

    /**
     * True adds one to the stored value, and false resets it to 0; the other count methods below
     * follow the same pattern for their own file and key.
     */
    public void countHelp(boolean increment) {
        if (increment)
            putInt("Hamster", "help", getInt("Hamster", "help") + 1);
        else putInt("Hamster", "help", 0);
    }

    public void countPeekedOut(boolean increment) {
        if (increment)
            putInt("Hamster", "peeked_out", context.getSharedPreferences("Hamster", Context.MODE_PRIVATE).getInt("peeked_out", 0) + 1);
        else
            putInt("Hamster", "peeked_out", 0);
    }

    public void countPeekedOutNormal(boolean increment) {
        if(increment)
            putInt("HamsterNormal", "peeked_out", context.getSharedPreferences("HamsterNormal", Context.MODE_PRIVATE).getInt("peeked_out", 0)+1);
        else
            putInt("HamsterNormal", "peeked_out", 0);
    }

    public void countAd(boolean increment) {
        if(increment)
            putInt("AD", "ad" , getInt("AD", "ad")+1);
        else
            putInt("AD", "ad", 0);
    }

    /**
     * Stored as a long in milliseconds since the epoch, so it has to be read with getLong rather
     * than this class's getInt.
     */
    public void saveStartTime() {
        long currentTime = new Date().getTime();
        context.getSharedPreferences("Time", Context.MODE_PRIVATE).edit().putLong("time_last_start_app", currentTime).apply();
    }

    public void countBonus(boolean increment) {
        if(increment)
            putInt("Bonus", "bonus",context.getSharedPreferences("Bonus", Context.MODE_PRIVATE).getInt("bonus", 0) + 1 );
        else
            putInt("Bonus", "bonus", 0);

    }

    public final void recordScore(boolean guessedByPuzzle){
        putInt("Score", "guessed_logos" , context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("guessed_logos", 0) + 1);
        if(guessedByPuzzle) {

            putInt("Score", "score",  context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("score", 0) + 2);
            putInt("Score", "bullseye" , context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("bullseye", 0)+1);
        }
        else  putInt("Score", "score", context.getSharedPreferences("Score", Context.MODE_PRIVATE).getInt("score", 0) + 1);

    }

    public void markLogoSeen(int level, int logoNum) {
        putBoolean("Level" + level, "see_logo" + logoNum, true);
    }
    /**
     * An unseen logo gives the level 2 points and calls recordScore(true), and a seen one gives 1
     * point and calls recordScore(false). For example, logo 5 of level 3, never seen, with all
     * totals at 0, ends with Level3 score 2, global score 2 and bullseye 1. done_logo is set but
     * not checked, so a second call counts the logo again.
     */
    public void recordLevelLogo(int level, int logoNum) {
        putBoolean("Level"+level, "done_logo"+logoNum, true);

        putInt("Level"+level, "guessed_logos", getInt("Level"+level, "guessed_logos")+1);
        if(getBoolean("Level"+level, "see_logo"+logoNum)) {
            putInt("Level"+level, "score" , getInt("Level"+level, "score")+1);
            recordScore(false);
        }
        else {
            putInt("Level"+level, "score" , getInt("Level"+level, "score")+2);
            recordScore(true);
        }

    }




}
