/*
 * Receives an EventStatus together with an untyped tag for each event.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventStatus status, Object tag);
}
