package unnamed;

import com.bytedance.bdtracker.v2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/** Takes the monitor events and queues their JSON in {@link #events}. */
public class TrackerDispatcher implements MessageListener {
    public final Queue<JSONObject> events = new ConcurrentLinkedQueue<>();

    public void trackEvent(v2 event) {
        events.add(event.d());
    }
}
