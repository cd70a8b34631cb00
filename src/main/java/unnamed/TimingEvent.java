package unnamed;

import com.bytedance.bdtracker.v2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/** Monitor event: how long a timed stage took, in the duration buckets of {@link NetworkEvent}. */
public final class TimingEvent implements v2 {
    public final long duration;

    public TimingEvent(long duration) {
        this.duration = duration;
    }

    @Override
    public int c() {
        return 23;
    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public List<String> a() {
        return Collections.emptyList();
    }

    @Override
    public List<? extends Number> f() {
        return Arrays.asList(0, 500, 1000, 1500, 2000, 2500, 5000);
    }

    @Override
    public String e() {
        return "duration";
    }

    @Override
    public JSONObject d() {
        return v2.huren.huren(this);
    }

    @Override
    public Object g() {
        return duration;
    }

    @Override
    public void a(JSONObject json) {
    }
}
