/*
 * Holds executors for delivering image results. direct calls listeners synchronously.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ImageExecutors {

    /**
     * Runs each task at once, on the calling thread.
     */
    public static final Executor direct = Runnable::run;
}
