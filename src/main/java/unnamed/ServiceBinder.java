/*
 * Makes one blocking call to a service. getResult binds with the given intent, waits on a one-slot
 * queue for the binder that the connection callback delivers, passes it to the Parser and unbinds
 * in a finally block. A refused bind, a timeout and a parser exception all give null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Binds a service once, reads one result from its binder through a {@link Parser}, and unbinds. */
public class ServiceBinder<T> {

    public interface Parser<T> {
        T parse(IBinder binder) throws Exception;
    }

    private static final long TIMEOUT_MS = 3000L;

    private final Context context;
    private final Intent intent;
    private final Parser<T> parser;

    public ServiceBinder(Context context, Intent intent, Parser<T> parser) {
        this.context = context;
        this.intent = intent;
        this.parser = parser;
    }

    /** Binds, waits for the binder (at most 3 s), parses it and unbinds; null on any failure. Not on the main thread. */
    public T getResult() {
        // With a capacity of one, a second onServiceConnected after a reconnect makes offer drop
        // the extra binder instead of blocking the callback.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The bound flag makes sure unbindService runs only after bindService reported success.
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                return null;
            }
            // ServiceConnection callbacks arrive on the main thread, so calling this on that
            // thread leaves poll waiting the full 3000 ms and returning null.
            IBinder binder = binders.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return binder == null ? null : parser.parse(binder);
        } catch (Throwable e) {
            LoggerFactory.getLogger().log(1, StringDecoder.decode(""), e);
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
