package unnamed;

/** One handler subscribed to an {@link EventBus} for a handler class. */
public class Subscription {
    final EventBus bus;
    final Class<? extends BaseHandler> handlerClass;
    final BaseHandler handler;

    public Subscription(EventBus bus, Class<? extends BaseHandler> handlerClass, BaseHandler handler) {
        this.bus = bus;
        this.handlerClass = handlerClass;
        this.handler = handler;
    }
}
