package s3;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's executors. Each runs its task on the calling thread.
 */
public class u80 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
