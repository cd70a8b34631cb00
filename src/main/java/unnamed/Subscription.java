package unnamed;

/** One handler subscribed to an {@link EventBus2} for a handler class. */
public class Subscription {
    final EventBus2 bus;
    final Class<? extends BaseHandler> handlerClass;
    final BaseHandler handler;

    public Subscription(EventBus2 bus, Class<? extends BaseHandler> handlerClass, BaseHandler handler) {
        this.bus = bus;
        this.handlerClass = handlerClass;
        this.handler = handler;
    }
}
