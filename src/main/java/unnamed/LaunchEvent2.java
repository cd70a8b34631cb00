package unnamed;

/** Handler kind that {@link EventBus} subscribes by its own class. */
public interface LaunchEvent2 extends BaseHandler {
}
