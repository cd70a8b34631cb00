package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/** Dumps all entries of a preferences file as one string, sorted by key. */
public final class PrefsReader {
    public static final PrefsReader INSTANCE = new PrefsReader();

    public String read(SharedPreferences preferences) {
        return preferences == null ? null : new TreeMap<String, Object>((Map<String, ?>) preferences.getAll()).toString();
    }
}
