/*
 * Contract for objects that expose a key string and a value string.
 */
package unnamed;

public interface KeyValue {
    String getKey();
    String getValue();
}
