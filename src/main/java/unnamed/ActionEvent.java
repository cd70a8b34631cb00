/*
 * Carries a task key and a measured duration as an event for the v2 interface. The key and
 * duration are fixed at construction and the overrides only read them. Building the JSON is handed
 * to v2.huren.huren, and the override that takes a JSONObject leaves the event unchanged.
 */
package unnamed;

import com.bytedance.bdtracker.v2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/** Monitor event: how long the task named by its key took, in the duration buckets of {@link NetworkEvent}. */
public class ActionEvent implements v2 {
    public final String taskKey;
    public final long duration;

    public ActionEvent(String taskKey, long duration) {
        this.taskKey = taskKey;
        this.duration = duration;
    }

    @Override
    public int c() {
        return 23;
    }

    @Override
    public String b() {
        // A null key is reported as "" so this never returns null.
        return taskKey == null ? "" : taskKey;
    }

    @Override
    public List<String> a() {
        return Collections.emptyList();
    }

    @Override
    public List<? extends Number> f() {
        // A new fixed list in ascending order is built on every call.
        return Arrays.asList(0, 500, 1000, 1500, 2000, 2500, 5000);
    }

    @Override
    public String e() {
        return "action_duration";
    }

    @Override
    public JSONObject d() {
        return v2.huren.huren(this);
    }

    @Override
    public Object g() {
        // The long is boxed to a Long on return.
        return duration;
    }

    @Override
    public void a(JSONObject json) {
    }
}
