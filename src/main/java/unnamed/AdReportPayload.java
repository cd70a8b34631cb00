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
        JSONObject json = new JSONObject();
        String value = this.appId;
        json.put(StringDecoder.decode(""), value);
        value = this.platform;
        json.put(StringDecoder.decode(""), value);
        value = this.model;
        json.put(StringDecoder.decode(""), value);
        value = this.versionName;
        json.put(StringDecoder.decode(""), value);
        value = this.networkType;
        json.put(StringDecoder.decode(""), value);
        value = this.channel;
        json.put(StringDecoder.decode(""), value);
        value = this.osVersion;
        json.put(StringDecoder.decode(""), value);
        value = this.brand;
        json.put(StringDecoder.decode(""), value);
        value = this.manufacturer;
        json.put(StringDecoder.decode(""), value);
        value = this.language;
        json.put(StringDecoder.decode(""), value);
        value = this.carrier;
        json.put(StringDecoder.decode(""), value);
        value = this.screenSize;
        json.put(StringDecoder.decode(""), value);
        json.put(StringDecoder.decode(""), this.density);
        value = this.timezone;
        json.put(StringDecoder.decode(""), value);
        value = this.ua;
        json.put(StringDecoder.decode(""), value);
        value = this.connectionType;
        json.put(StringDecoder.decode(""), value);
        value = this.imei;
        json.put(StringDecoder.decode(""), value);
        value = this.oaid;
        json.put(StringDecoder.decode(""), value);
        value = this.sessionId;
        json.put(StringDecoder.decode(""), value);
        value = this.eventName;
        json.put(StringDecoder.decode(""), value);
        value = this.eventValue;
        json.put(StringDecoder.decode(""), value);
        return json;
    }

    @Override
    public void a(@Nullable JSONObject json) {
        if (json != null) {
            this.appId = json.optString(StringDecoder.decode(""), (String)null);
            this.platform = json.optString(StringDecoder.decode(""), (String)null);
            this.model = json.optString(StringDecoder.decode(""), (String)null);
            this.versionName = json.optString(StringDecoder.decode(""), (String)null);
            this.networkType = json.optString(StringDecoder.decode(""), (String)null);
            this.channel = json.optString(StringDecoder.decode(""), (String)null);
            this.osVersion = json.optString(StringDecoder.decode(""), (String)null);
            this.brand = json.optString(StringDecoder.decode(""), (String)null);
            this.manufacturer = json.optString(StringDecoder.decode(""), (String)null);
            this.language = json.optString(StringDecoder.decode(""), (String)null);
            this.carrier = json.optString(StringDecoder.decode(""), (String)null);
            this.screenSize = json.optString(StringDecoder.decode(""), (String)null);
            this.density = json.optInt(StringDecoder.decode(""));
            this.timezone = json.optString(StringDecoder.decode(""), (String)null);
            this.ua = json.optString(StringDecoder.decode(""), (String)null);
            this.connectionType = json.optString(StringDecoder.decode(""), (String)null);
            this.imei = json.optString(StringDecoder.decode(""), (String)null);
            this.oaid = json.optString(StringDecoder.decode(""), (String)null);
            this.sessionId = json.optString(StringDecoder.decode(""), (String)null);
            this.eventName = json.optString(StringDecoder.decode(""), (String)null);
            this.eventValue = json.optString(StringDecoder.decode(""), (String)null);
        }
    }

    @Nullable public final String getAppId() {
        return this.appId;
    }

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
