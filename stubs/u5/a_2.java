package u5;

/**
 * Stand-in for the Play task's completion listener.
 */
public interface a_2 {

    void b(o_2 task);
}
