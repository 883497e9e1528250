/*
 * Checks that TextUtil.generateChoices always returns 21 capital letters from which each letter of
 * the name can be drawn.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void choicesAreTwentyOneLettersHoldingTheName() {
        // The second name has 10 + 11 = 21 letters once stripped, so it fills every key and leaves
        // no room for extra letters.
        for (String name : new String[] {"ZOO-BAAR QIX", "ABCDEFGHIJ KLMNOPQRSTU"}) {
            StringBuilder choices = new StringBuilder(TextUtil.generateChoices(name));
            assertEquals(21, choices.length());
            assertTrue(choices.toString().matches("[A-Z]+"));
            // Each letter of the name, repeats included, takes its own key.
            for (char letter : TextUtil.stripSpaces(name).toCharArray()) {
                int key = choices.indexOf(String.valueOf(letter));
                assertTrue(name + " " + choices, key >= 0);
                choices.deleteCharAt(key);
            }
        }
    }
}
