package q2;

/**
 * Stand-in for the ads SDK's initialisation status listener given to the settings manager.
 */
public class l2_2 {
    public final m2_2 a;

    public l2_2(m2_2 manager) {
        a = manager;
    }
}
