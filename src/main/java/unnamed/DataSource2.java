/*
 * Holds one instance's settings: the InitConfig, two private SharedPreferences files named by its
 * app id, an upload interval that starts from the config, and session and enable switches that
 * start true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of an instance: its init config, preferences, upload interval and switches. */
public class DataSource2 {

    public final InitConfig config;
    public final SharedPreferences appPrefs;
    public final SharedPreferences sessionPrefs;
    public long uploadInterval;
    public boolean sessionEnabled = true;
    public boolean enabled = true;

    public DataSource2(Context context, InitConfig config) {
        this.config = config;
        // Both file names include appId, so instances with different app ids keep separate
        // preferences.
        this.appPrefs = context.getSharedPreferences("unnamed_" + config.appId, Context.MODE_PRIVATE);
        this.sessionPrefs = context.getSharedPreferences("unnamed_session_" + config.appId, Context.MODE_PRIVATE);
        this.uploadInterval = config.uploadInterval;
    }

    public boolean isValidInterval(long interval) {
        // Only positive intervals pass; 0 and negative values are rejected.
        return interval > 0;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    /** Whether duration events are sent. */
    public boolean isEnabled() {
        return enabled;
    }
}
