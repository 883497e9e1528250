package s3;

/**
 * Stand-in for the ads SDK's flags choosing the initialisation thread. Both are off, so
 * initialisation runs on the calling thread.
 */
public class es {
    public static final es a = new es();
    public static final es b = new es();

    public Object e() {
        return Boolean.FALSE;
    }
}
