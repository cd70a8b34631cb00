package unnamed;

import android.content.Context;

/** A stored counter of how often the network tip has been shown (0 until it is). */
public final class DeviceUtils {

    private static final String PREFS = "device_utils";
    private static final String KEY_COUNT = "tip_count";

    private DeviceUtils() {
    }

    public static int getCount(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0);
    }
}
