package w1;

/**
 * Stand-in for the billing library's listener told when the client's setup has finished.
 */
public interface b_2 {

    /** Setup finished with this result. */
    void a(d_2 billingResult);
}
