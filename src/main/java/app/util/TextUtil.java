package app.util;

import java.util.ArrayList;
import java.util.Collections;

import app.data.Alphabet;

/**
 * Helpers for the letters of a logo name in the expert game.
 */
public class TextUtil {
    /**
     * The name without ' ' and '-', the characters that get no answer slot.
     */
    public static String stripSpaces(String name) {
        return name.replace(" ", "").replace("-", "");
    }

    /**
     * Number of letters that need a slot.
     */
    public static int letterCount(String name) {
        return stripSpaces(name).length();
    }

    /**
     * The 21 keyboard letters: every letter of the stripped name (with repeats), filled up with
     * random letters and shuffled.
     */
    public static String generateChoices(String name) {
        ArrayList<Character> keys = new ArrayList<>();
        for (char letter : stripSpaces(name).toCharArray()) {
            keys.add(letter);
        }
        while (keys.size() < 21) {
            keys.add(Alphabet.letters[(int) (Math.random() * Alphabet.letters.length)]);
        }
        Collections.shuffle(keys);
        StringBuilder choices = new StringBuilder();
        for (char letter : keys) {
            choices.append(letter);
        }
        return choices.toString();
    }
}
