package unnamed;

import java.util.Map;

/** Receives the values that {@link ConfigStore} loaded. */
public interface ConfigCallback {
    void onConfigLoaded(Map<String, String> values);
}
