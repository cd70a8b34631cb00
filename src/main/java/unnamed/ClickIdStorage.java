/*
 * Stores advertising click ids in a private SharedPreferences file and returns them as ClickIdInfo
 * values. loadClickIds is the entry point. Until a stored flag is set, it parses ids from
 * PreferenceReader as JSON and passes them to saveClickIds tagged with the APK source. Otherwise
 * it falls back to readStoredClickIds. saveClickIds compares source ordinals, and keeps the stored
 * ids when their source ranks at or before the new one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.IClickIdReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickIdStorage {
    private static final String TAG = StringDecoder.decode("");

    /**
     * Each key is read on its own, and a missing key gives null. ClickIdInfo.fromString turns the
     * stored source text into the fourth constructor argument.
     */
    public static ClickIdInfo readStoredClickIds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
        String clickIdFromString = prefs.getString(StringDecoder.decode(""), null);
        return new ClickIdInfo(
                prefs.getString(StringDecoder.decode(""), null),
                prefs.getString(StringDecoder.decode(""), null),
                prefs.getString(StringDecoder.decode(""), null),
                ClickIdInfo.fromString(clickIdFromString));
    }

    /**
     * Load click ids from the APK as long as it yields data; once it yields none,
     * a flag is set and the stored click ids are read instead.
     */
    public static ClickIdInfo loadClickIds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
        boolean apkLoaded = prefs.getBoolean(StringDecoder.decode(""), false);
        // Once the flag is stored, every later call skips the preference source and returns only
        // what was saved earlier.
        if (apkLoaded) {
            return readStoredClickIds(context);
        }
        try {
            String result = PreferenceReader.readPreference(context).trim();
            if (!TextUtils.isEmpty(result)) {
                // optString gives an empty string for a missing key, so partial JSON still yields
                // an APK-sourced ClickIdInfo instead of an exception.
                JSONObject json = new JSONObject(result);
                ClickIdInfo clickIds = new ClickIdInfo(
                        json.optString(StringDecoder.decode("")),
                        json.optString(StringDecoder.decode("")),
                        json.optString(StringDecoder.decode("")),
                        IClickIdReceiver.ClickIdFrom.APK);
                // Saving lets readStoredClickIds return these ids after the flag is set. An
                // existing entry whose source ranks at or before APK is kept.
                saveClickIds(context, clickIds);
                return clickIds;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached both when the result is empty and when it fails to parse as JSON, so a malformed
        // value also ends further attempts. apply() writes asynchronously.
        prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();

        return readStoredClickIds(context);
    }

    /**
     * Store click ids. Does NOT replace the stored ids if their source has the same
     * or a lower ordinal than the source of the new ids.
     */
    public static void saveClickIds(Context context, ClickIdInfo clickIds) {
        SharedPreferences prefs = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
        String clickIdFromString = prefs.getString(StringDecoder.decode(""), null);
        IClickIdReceiver.ClickIdFrom clickIdFrom = ClickIdInfo.fromString(clickIdFromString);
        // Stored ids of unknown source are always replaced.
        boolean hasPriorityOverCurrentSource = (clickIdFrom != null &&
                clickIdFrom.ordinal() <= clickIds.from.ordinal());
        Log.d(TAG, StringDecoder.decode("")
                + hasPriorityOverCurrentSource
                + StringDecoder.decode("") + clickIdFromString
                + StringDecoder.decode("") + clickIds.from);

        if (hasPriorityOverCurrentSource) {
            return;
        }
        // All values go into one editor and one apply(), so they are stored together.
        prefs.edit()
                .putString(StringDecoder.decode(""), clickIds.clickId)
                .putString(StringDecoder.decode(""), clickIds.bdClickId())
                .putString(StringDecoder.decode(""), clickIds.msClickId)
                .putString(StringDecoder.decode(""), clickIds.wzClickId)
                .apply();
    }
}
