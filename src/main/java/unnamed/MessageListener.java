package unnamed;

/** Marker of what monitor events are handed to (the {@link TrackerDispatcher}). */
public interface MessageListener {
}
