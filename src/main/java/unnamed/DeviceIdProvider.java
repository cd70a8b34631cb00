package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps each device id once it has been read, so the read (a privacy-relevant call) is made once per key. */
public final class DeviceIdProvider {

    public interface Callback {
        String get();
    }

    private static volatile DeviceIdProvider instance;

    private final ConcurrentHashMap<String, String> ids = new ConcurrentHashMap<>();

    private DeviceIdProvider() {
    }

    public static DeviceIdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    /** The id kept under {@code key}; else the callback's value, kept when it is not null. */
    public String getDeviceId(String key, Callback callback) {
        String id = ids.get(key);
        if (id == null) {
            id = callback.get();
            if (id != null) {
                ids.put(key, id);
            }
        }
        return id;
    }
}
