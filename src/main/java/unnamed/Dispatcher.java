package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands pipeline data (sessions, requests, sent ids) to whoever listens; the data is built only when someone does. */
public class Dispatcher {

    public interface DataProvider {
        Object provide();
    }

    public interface Listener {
        void onData(String topic, Object data);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void dispatch(String topic, DataProvider provider) {
        if (LISTENERS.isEmpty() || provider == null) {
            return;
        }
        Object data = provider.provide();
        for (Listener listener : LISTENERS) {
            listener.onData(topic, data);
        }
    }
}
