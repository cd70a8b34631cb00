/*
 * Holds a launch record (event id, tag and value, all final) plus a mutable sequence, exposed
 * through the EventPayload accessors. Keys and field names come from StringDecoder. fillJson
 * writes the id, the tag and the global cold-launch id from MonitorSampling, and for event id 13
 * it also writes the sequence. toJson passes the event to an external static helper.
 */
package unnamed;

import com.bytedance.applog.monitor.MonitorSampling;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchEvent implements EventPayload {
    public final long eventId;
    public final String tag;
    public final long value;
    public int sequence;

    public LaunchEvent(long eventId, @Nullable String tag, long value) {
        this.eventId = eventId;
        this.tag = tag;
        this.value = value;
        // -1 marks the sequence as unset; getKeys returns five keys while it stays -1 and six once
        // it is set.
        sequence = -1;
    }

    @Override
    public int getType() {
        return 7;
    }

    @NotNull
    @Override
    public String getCategory() {
        return StringDecoder.decode("");
    }

    @NotNull
    @Override
    public List<String> getKeys() {
        if (sequence == -1) {
            return CollectionsKt.listOf(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return CollectionsKt.listOf(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @NotNull
    @Override
    public List<Number> getNumbers() {
        // No numeric values go with this event; the empty list comes from ViewUtils.
        return ViewUtils.getEmptyList();
    }

    @NotNull
    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @NotNull
    @Override
    public JSONObject toJson() {
        return com.bytedance.bdtracker.v2.huren.huren(this);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void fillJson(@NotNull JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), eventId);
        json.put(StringDecoder.decode(""), tag);
        json.put(StringDecoder.decode(""), MonitorSampling.INSTANCE.getGlobalColdLaunchId$agent_liteChinaRelease());
        // Only event id 13 carries the sequence, and it is written even while it is still -1.
        if (eventId == 13L) {
            json.put(StringDecoder.decode(""), sequence);
        }
    }
}
