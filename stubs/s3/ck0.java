package s3;

/**
 * Stand-in for the ads SDK's reward item. The app grants fixed rewards of its own and ignores
 * these values.
 */
public class ck0 {

    /** The reward amount. */
    public int e() {
        return 1;
    }

    /** The reward type. */
    public String f() {
        return "";
    }
}
