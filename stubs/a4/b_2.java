package a4;

/**
 * Stand-in for the billing library's empty immutable list.
 */
public final class b_2 extends u_2 {
    public static final b_2 s = new b_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
