/*
 * Holds one shared single-thread executor. Tasks run in the order they are submitted, so waiting
 * on an empty task also waits for every earlier one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs file writing off the main thread, one task after another.
 */
public final class BackgroundExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
