/*
 * Loads one key-value pair from the ProcessInfo on a worker thread and hands it on three ways: as
 * a new map in cachedValues, to the static callback, and as a Config to every registered observer.
 * init starts that worker once per instance and returns only after the worker owns lock, so code
 * that takes lock afterwards waits until the load ends. The cached map, the callback and the
 * observer set are static and shared by all instances.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Loads the values of the device's id provider once, on a worker thread under {@link #lock}, caches them in
 * {@link #cachedValues} and tells the callback and the observers.
 */
public class ConfigStore {
    /**
     * Replaced by a newly built map on each load; volatile makes the new map visible to other
     * threads.
     */
    static volatile Map<String, String> cachedValues;
    static volatile ConfigCallback callback;
    /**
     * A copy-on-write set, so observers can be added or removed while the worker iterates it, and
     * the same observer is kept only once.
     */
    private static final Set<ConfigObserver> observers = new CopyOnWriteArraySet<>();

    final Context context;
    final ProcessInfo processInfo;
    final boolean ready;
    final ReentrantLock lock = new ReentrantLock();
    private boolean started;

    public ConfigStore(Context context) {
        this(context, new InstalledAppChecker());
    }

    ConfigStore(Context context, ProcessInfo processInfo) {
        this.context = context;
        this.processInfo = processInfo;
        this.ready = processInfo.isInstalled(context);
    }

    static void addObserver(ConfigObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    static void removeObserver(ConfigObserver observer) {
        observers.remove(observer);
    }

    /** Starts the load once; returns when the worker holds the lock, so a caller can wait on it. */
    public synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        final CountDownLatch locked = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                lock.lock();
                locked.countDown();
                try {
                    ProcessInfo.Result result = processInfo.query(context);
                    if (result != null) {
                        Map<String, String> values = new HashMap<>();
                        values.put(processInfo.getName(), result.value);
                        cachedValues = values;
                        // Read once into a local, so a callback set to null between the check and
                        // the call cannot cause a NullPointerException.
                        ConfigCallback current = callback;
                        if (current != null) {
                            current.onConfigLoaded(values);
                        }
                        ConfigObserver.Config config = new ConfigObserver.Config();
                        config.customTag = result.value;
                        for (ConfigObserver observer : observers) {
                            observer.onConfigChanged(config);
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable from the query, the callback or an observer is logged and
                    // dropped; the finally block still releases lock.
                    LoggerFactory.getLogger().logThrowable(1, StringDecoder.decode(""), e);
                } finally {
                    lock.unlock();
                }
            }
        }).start();
        try {
            locked.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and init returns, possibly before the worker holds
            // lock.
            Thread.currentThread().interrupt();
        }
    }
}
