package unnamed;

/** Listener of an ad's events; a {@link BaseHandler}, so the event bus delivers to it. */
public interface AdListener extends BaseHandler {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }
}
