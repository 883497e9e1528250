package s3;

/**
 * Stand-in for an ads SDK object run by DispatchRunnable (type 4). The app never runs it.
 */
public class x31 {

    public void a() {
    }
}
