package w1;

/**
 * Holds a single string, which stays null until assigned.
 */
public final class e_2 {
    public String a;
}
