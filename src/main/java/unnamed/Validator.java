/*
 * Adds each key of the header's "custom" object to a request URL through ApiClient.appendParam.
 * Nothing is added when that entry is missing or is not a JSON object.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

/** Adds the header's custom values to a request URL. */
public class Validator {

    public static void appendExtras(UrlResolver resolver, StringBuilder url, JSONObject header) {
        JSONObject custom = resolver.getValue(header, "custom", null, JSONObject.class);
        if (custom == null) {
            return;
        }
        for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
            String key = keys.next();
            ApiClient.appendParam(url, key, custom.optString(key, null));
        }
    }
}
