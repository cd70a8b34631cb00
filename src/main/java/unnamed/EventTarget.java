package unnamed;

/** An event that {@link EventBus#dispatch} hands to every handler subscribed for its handler class. */
public interface EventTarget {
    Class<? extends BaseHandler> handlerClass();

    void deliver(BaseHandler handler);
}
