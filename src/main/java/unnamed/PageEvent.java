package unnamed;

/** Handler kind that {@link EventBus2} subscribes by its own class. */
public interface PageEvent extends BaseHandler {
}
