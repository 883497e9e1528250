package q2;

/**
 * Stand-in for the ads SDK's holder of client singletons; only its flag reader is used.
 */
public class n_2 {
    public static final n_2 d = new n_2();

    public final Flags c = new Flags();

    /** Reads flags; every flag is off. */
    public static class Flags {

        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
