package unnamed;

/** Marker of the handlers that {@link EventBus2} delivers to. */
public interface BaseHandler {
}
