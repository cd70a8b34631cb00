/*
 * Hands a Runnable to a Handler on the main looper, to run later on the UI thread, or to a shared
 * thread pool; neither call waits for the work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread or in the background. */
public class AsyncExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts threads as needed and reuses idle ones, so background work is never
     * queued behind a fixed thread count.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
