/*
 * Uses Robolectric to check that the level arrays and the bundled logos file agree, and that every
 * logo name fits the expert screen. The second test resets saved progress and opens the expert
 * activity on level 0. It then lays out the answer slots for each name in turn.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quiz.thousand_logos.PlayActivities.LogoGuessingExpertActivity;

import app.billing.GamePrefs;
import app.billing.LogoReader;
import app.util.TextUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelArraysAndLogosFileAgree() throws Exception {
        int total = 0;
        for (int level = 0; level < 24; level++) {
            assertEquals(LevelData.getLevelLogoResources(level).length, LevelData.getAnsweredLogoImages(level).length);
            total += LevelData.getLevelLogoResources(level).length;
        }
        // This is the expected logo count. Adding or removing a logo in any level means changing
        // this number and the JSON file together.
        assertEquals(2589, total);
        assertEquals(total, new JSONObject(new LogoReader(app).readLogos()).getJSONArray("logos").length());
    }

    @Test
    public void everyNameFitsTheExpertKeyboard() throws Exception {
        new GamePrefs(app).resetAll();
        LogoGuessingExpertActivity expert = Robolectric.buildActivity(LogoGuessingExpertActivity.class,
                new Intent(app, LogoGuessingExpertActivity.class).putExtra("current_level", 0)).setup().get();
        JSONArray logos = new JSONObject(new LogoReader(app).readLogos()).getJSONArray("logos");
        Set<String> names = new HashSet<>();
        for (int i = 0; i < logos.length(); i++) {
            String name = logos.getJSONObject(i).getString("name").toUpperCase();
            // Names are upper-cased first, so names differing only in case count as duplicates
            // below. The pattern allows only letters, with single spaces between words.
            assertTrue(name, name.matches("[A-Z]+( [A-Z]+)*") && TextUtil.letterCount(name) <= 21);
            assertTrue(name, names.add(name));
            // Hiding every slot first means the count below sees only what layoutAnswerSlots made
            // visible for this name.
            for (View slot : expert.answerSlots) {
                slot.setVisibility(View.GONE);
            }
            expert.layoutAnswerSlots(name);
            int shown = 0;
            for (View slot : expert.answerSlots) {
                shown += slot.getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(name, TextUtil.letterCount(name), shown);
        }
    }
}
