package s3;

/**
 * Stand-in for an ads SDK object run by w1.f_2 (type 2). The app never runs it.
 */
public class da0 {

    public void x() {
    }
}
