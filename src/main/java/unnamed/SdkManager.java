package unnamed;

import org.json.JSONObject;

/** The static facade of the app's instance: events and values go to the first instance the engine made. */
public final class SdkManager {
    static volatile AppContext instance;

    /** Records a custom event with the JSON as its parameters. */
    public static void reportEvent(String name, JSONObject params) {
        report(name, params, 0);
    }

    /** Records a custom event of the given level with the JSON as its parameters. */
    public static void report(String name, JSONObject params, int level) {
        AppContext app = instance;
        if (app == null) {
            LoggerFactory.getLogger().warn(level, StringDecoder.decode(""), name);
            return;
        }
        app.engine.receive(new JsEvent(app.appId, name, false, params == null ? null : params.toString()));
    }

    /** Puts a value into the header every event of the instance carries. */
    public static void reportValue(String key, Object value) {
        AppContext app = instance;
        if (app != null) {
            app.engine.dataStore.put(key, String.valueOf(value));
        }
    }

    public static SdkConfig2 getConfig() {
        return instance;
    }

    public static void addObserver(ConfigObserver observer) {
        if (instance != null) {
            instance.addObserver(observer);
        }
    }

    public static void addListener(RemoteListener listener) {
        if (instance != null) {
            instance.addListener(listener);
        }
    }
}
