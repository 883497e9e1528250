package s3;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (type 2). The app never runs it.
 */
public class da0 {

    public void x() {
    }
}
