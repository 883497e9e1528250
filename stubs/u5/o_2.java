package u5;

/**
 * Stand-in for a Play task. It is complete and successful from the start.
 */
public class o_2 {
    private final Object result;

    public o_2(Object result) {
        this.result = result;
    }

    /** Adds a completion listener; it is told at once. */
    public void a(a_2 listener) {
        listener.b(this);
    }

    /** The result. */
    public Object b() {
        return result;
    }

    /** Whether the task succeeded. */
    public boolean c() {
        return true;
    }
}
