package unnamed;

/** A source of time handed to {@link TimeSentinel#now(TimeSource)}. */
public interface TimeSource {
}
