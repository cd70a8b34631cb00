package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's ids and keys for the ad SDKs. */
public class AppConfig {
    public String appId, appKey, appWebKey, appName;
    public boolean debug;
    /** Further app ids per source type. */
    public final Map<String, List<String>> appIds = new HashMap<>();

    public String getAppId() { return appId; }

    public String getAppKey() { return appKey; }

    public String getAppWebKey() { return appWebKey; }

    public String getAppName() { return appName; }

    public List<String> getAppIds(String sourceType) {
        return appIds.get(sourceType);
    }

    public boolean isDebug() { return debug; }
}
