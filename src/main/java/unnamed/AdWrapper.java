package unnamed;

/** A loaded ad as the app holds it. */
public interface AdWrapper {
    void registerShowListener(AdShowListener listener);
}
