package p2;

/**
 * Stand-in for the ads SDK's registry of shared objects, read by DispatchRunnable (type 3). The app never
 * reaches it.
 */
public class r_2 {
    public static r_2 C;

    public Supplier g;
    public Checker m;

    /** Gives the settings (s2.e1_2). */
    public static class Supplier {

        public Object c() {
            return null;
        }
    }

    public static class Checker {

        public boolean f(Object target, String value, String expected) {
            return true;
        }
    }
}
