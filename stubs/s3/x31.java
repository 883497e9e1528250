package s3;

/**
 * Stand-in for an ads SDK object run by w1.f_2 (type 4). The app never runs it.
 */
public class x31 {

    public void a() {
    }
}
