package unnamed;

/** Looks up a string by id, giving a default when there is none. */
public interface StringResolver {
    String getStringOrDefault(String id, String defaultValue);
}
