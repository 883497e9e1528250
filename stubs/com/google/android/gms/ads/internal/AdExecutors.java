package com.google.android.gms.ads.internal;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's executors. Each runs its task on the calling thread.
 */
public class AdExecutors {
    public static final Executor BACKGROUND = Runnable::run;
    public static final Executor SINGLE_BACKGROUND = Runnable::run;
}
