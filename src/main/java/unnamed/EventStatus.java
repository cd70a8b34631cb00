package unnamed;

/** Status handed to {@link EventCallback}. */
public enum EventStatus {
}
