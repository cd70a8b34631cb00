package unnamed;

/** The host app's feature switches; {@code mode() == 0} sends the config sync to its other server. */
public interface FeatureFlags {
    int mode();
}
