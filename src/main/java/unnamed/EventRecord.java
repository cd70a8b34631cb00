package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseRecord {

    /**
     * 默认字段
     */
    public static final JSONObject defaults;

    static {
        defaults = new JSONObject();
        try {
            defaults.put(StringDecoder.decode(""), 1);
            defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable e) {
            LoggerFactory.getLogger().log(Log.INFO, Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e, new Object[0]);
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject data = new JSONObject();
        data.put(StringDecoder.decode(""), timestamp);
        data.put(StringDecoder.decode(""), eventIndex);
        data.put(StringDecoder.decode(""), sessionId);
        if (userId > 0) {
            data.put(StringDecoder.decode(""), userId);
        }

        data.put(StringDecoder.decode(""), TextUtils.isEmpty(userUniqueId)?JSONObject.NULL:userUniqueId);

        if (!TextUtils.isEmpty(ssid)) {
            data.put(StringDecoder.decode(""), ssid);
        }

        if (!TextUtils.isEmpty(abSdkVersion)) {
            data.put(StringDecoder.decode(""), abSdkVersion);
        }

        data.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mergeJson(data, defaults);

        if (networkType != com.bytedance.bdtracker.x4.a.b.a) {
            data.put(StringDecoder.decode(""), networkType);
        }

        data.put(StringDecoder.decode(""), extraInfo);

        return data;
    }

    @Override
    @NonNull
    public String getTypeName() {
        return StringDecoder.decode("");
    }
}
