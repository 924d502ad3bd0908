// Stand-in for the Mobile Ads executors (Play services ads): run each task at once on the calling thread.
package adsutil;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Runnable::run;
    public static final Executor alternateExecutor = Runnable::run;
}
