/*
 * Holds the 26 uppercase Latin letters, A at index 0 and Z at 25.
 */
package app.data;

public class Alphabet {
    public static final char[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
}
