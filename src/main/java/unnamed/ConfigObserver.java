package unnamed;

/** Told when the instance's config changes. */
public interface ConfigObserver {

    class Config {
        public String customTag;
    }

    void onConfigChanged(Config config);
}
