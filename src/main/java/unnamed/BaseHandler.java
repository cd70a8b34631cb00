package unnamed;

/** Marker of the handlers that {@link EventBus} delivers to. */
public interface BaseHandler {
}
