package unnamed;

/** Preference keys of the config sync. */
public final class PrefKeys {
    private PrefKeys() {
    }

    /** The largest code the state report returned today. */
    public static String dailyKey() {
        return "daily_max_code";
    }
}
