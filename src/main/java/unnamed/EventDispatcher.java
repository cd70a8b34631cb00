/*
 * Registry of app contexts by app id. A registered context becomes the SdkManager default when
 * none is set yet.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The instances by app id. */
public class EventDispatcher {

    private static final Map<String, AppContext> INSTANCES = new ConcurrentHashMap<>();

    static void register(AppContext appContext) {
        INSTANCES.put(appContext.appId, appContext);
        if (SdkManager.instance == null) {
            SdkManager.instance = appContext;
        }
    }

    public static AppContext getAppContext(String appId) {
        // ConcurrentHashMap rejects null keys, hence the null check.
        return appId == null ? null : INSTANCES.get(appId);
    }
}
