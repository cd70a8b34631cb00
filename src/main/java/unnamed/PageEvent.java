package unnamed;

/** Handler kind that {@link EventBus} subscribes by its own class. */
public interface PageEvent extends BaseHandler {
}
