package unnamed;

/** Receives progress while a pack is written. */
public interface ProgressSink {
}
