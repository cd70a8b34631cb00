package unnamed;

/** Destination a pack is written to. */
public interface PackContext {
}
