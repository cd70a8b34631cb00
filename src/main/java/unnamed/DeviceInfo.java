package unnamed;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/** A package event of one app (ids, channel, version, tags, extra), and the device id it is sent with. */
public class DeviceInfo {
    private static volatile String deviceId;

    final String appId;
    final String packageName;
    final String channel;
    final String version;
    final String eventId;
    final String userId;
    final String tags;
    final String extra;
    final long time = System.currentTimeMillis();

    public DeviceInfo(String packageName, String eventId) {
        this(packageName, packageName, null, null, eventId, null, null, null);
    }

    public DeviceInfo(String appId, String packageName, String channel, String version, String eventId,
                      String userId, String tags, String extra) {
        this.appId = appId;
        this.packageName = packageName;
        this.channel = channel;
        this.version = version;
        this.eventId = eventId;
        this.userId = userId;
        this.tags = tags;
        this.extra = extra;
    }

    /** The package event of this app, with the device id read from the system settings. */
    public static DeviceInfo from(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new DeviceInfo(context.getPackageName(), null);
    }

    /** The device id that {@link #from} read last. */
    public static String getDeviceId() {
        return deviceId;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("appId", appId).put("packageName", packageName).put("channel", channel)
                .put("version", version).put("eventId", eventId).put("userId", userId).put("tags", tags)
                .put("extra", extra).put("deviceId", deviceId).put("time", time);
    }
}
