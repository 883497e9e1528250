package a4;

import java.util.AbstractList;

/**
 * Stand-in for the billing library's immutable list, whose iterator is an a4.s_2.
 */
public abstract class u_2 extends AbstractList<Object> {
    public static final h_2 p = new h_2();

    @Override
    public s_2 iterator() {
        return new s_2(this);
    }
}
