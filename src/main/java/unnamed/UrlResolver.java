package unnamed;

import org.json.JSONObject;

/** Reads typed values out of the header. */
public class UrlResolver {

    public <T> T getValue(JSONObject json, String key, T defaultValue, Class<T> type) {
        Object value = json == null ? null : json.opt(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
