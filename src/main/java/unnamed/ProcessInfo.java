package unnamed;

import android.content.Context;

/** A vendor id provider: whether its source is on the device, and what it reports. */
public interface ProcessInfo {

    boolean isInstalled(Context context);

    Result query(Context context);

    String getName();

    class Result {
        public String value;
        public boolean enabled;
    }
}
