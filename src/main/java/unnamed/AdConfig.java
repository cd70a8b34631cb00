package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The app's parameters for one ad request. */
public class AdConfig {
    public long timeout;
    public String extra, category;
    public final Map<String, Object> extraParams = new HashMap<>();
}
