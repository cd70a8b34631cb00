/*
 * Holds device, app and event details and converts them to and from a flat JSONObject through the
 * two a methods inherited from p. a() writes all twenty-one fields, each under its own decoded
 * key. a(JSONObject) reads them back by key, so a round trip restores values only while both
 * methods use the same key for each field. Fields are public and nullable; only a few have
 * accessors.
 */
package unnamed;

import com.bytedance.bdtracker.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdReportPayload extends p {
    @Nullable public String sessionId;
    @Nullable public String model;
    @Nullable public String ua;
    @Nullable public String oaid;
    @Nullable public String versionName;
    @Nullable public String platform;
    @Nullable public String channel;
    @Nullable public String manufacturer;
    @Nullable public String imei;
    @Nullable public String osVersion;
    /**
     * The only non-String field. After a(JSONObject) it is never null, because optInt gives 0 for
     * a missing key.
     */
    @Nullable public Integer density;
    @Nullable public String eventName;
    @Nullable public String networkType;
    @Nullable public String language;
    @Nullable public String appId;
    @Nullable public String brand;
    @Nullable public String connectionType;
    @Nullable public String screenSize;
    @Nullable public String carrier;
    @Nullable public String timezone;
    @Nullable public String eventValue;

    @NotNull
    @Override
    public JSONObject a() throws JSONException {
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // output.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), this.appId);
        json.put(StringDecoder.decode(""), this.platform);
        json.put(StringDecoder.decode(""), this.model);
        json.put(StringDecoder.decode(""), this.versionName);
        json.put(StringDecoder.decode(""), this.networkType);
        json.put(StringDecoder.decode(""), this.channel);
        json.put(StringDecoder.decode(""), this.osVersion);
        json.put(StringDecoder.decode(""), this.brand);
        json.put(StringDecoder.decode(""), this.manufacturer);
        json.put(StringDecoder.decode(""), this.language);
        json.put(StringDecoder.decode(""), this.carrier);
        json.put(StringDecoder.decode(""), this.screenSize);
        // Put as an Integer, so it becomes a JSON number while the other fields stay strings.
        json.put(StringDecoder.decode(""), this.density);
        json.put(StringDecoder.decode(""), this.timezone);
        json.put(StringDecoder.decode(""), this.ua);
        json.put(StringDecoder.decode(""), this.connectionType);
        json.put(StringDecoder.decode(""), this.imei);
        json.put(StringDecoder.decode(""), this.oaid);
        json.put(StringDecoder.decode(""), this.sessionId);
        json.put(StringDecoder.decode(""), this.eventName);
        json.put(StringDecoder.decode(""), this.eventValue);
        return json;
    }

    @Override
    public void a(@Nullable JSONObject json) {
        // A null argument leaves every field as it was; otherwise all fields are overwritten, so
        // keys missing from the input clear earlier values.
        if (json != null) {
            // The null fallback keeps a missing key as null instead of an empty string.
            this.appId = json.optString(StringDecoder.decode(""), null);
            this.platform = json.optString(StringDecoder.decode(""), null);
            this.model = json.optString(StringDecoder.decode(""), null);
            this.versionName = json.optString(StringDecoder.decode(""), null);
            this.networkType = json.optString(StringDecoder.decode(""), null);
            this.channel = json.optString(StringDecoder.decode(""), null);
            this.osVersion = json.optString(StringDecoder.decode(""), null);
            this.brand = json.optString(StringDecoder.decode(""), null);
            this.manufacturer = json.optString(StringDecoder.decode(""), null);
            this.language = json.optString(StringDecoder.decode(""), null);
            this.carrier = json.optString(StringDecoder.decode(""), null);
            this.screenSize = json.optString(StringDecoder.decode(""), null);
            // Unlike the string reads, a missing or non-numeric density becomes 0, not null.
            this.density = json.optInt(StringDecoder.decode(""));
            this.timezone = json.optString(StringDecoder.decode(""), null);
            this.ua = json.optString(StringDecoder.decode(""), null);
            this.connectionType = json.optString(StringDecoder.decode(""), null);
            this.imei = json.optString(StringDecoder.decode(""), null);
            this.oaid = json.optString(StringDecoder.decode(""), null);
            this.sessionId = json.optString(StringDecoder.decode(""), null);
            this.eventName = json.optString(StringDecoder.decode(""), null);
            this.eventValue = json.optString(StringDecoder.decode(""), null);
        }
    }

    @Nullable public final String getAppId() {
        return this.appId;
    }

    /**
     * Setters exist only for versionName, networkType, platform and channel; other fields are
     * assigned directly.
     */
    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }

    public final void setNetworkType(@Nullable String networkType) {
        this.networkType = networkType;
    }

    public final void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    @Nullable
    public final String getEventName() {
        return this.eventName;
    }

    @Nullable
    public final String getEventValue() {
        return this.eventValue;
    }
}
