/*
 * Holds one instance's device and user state: a JSON header filled through put, the device id
 * whose presence decides getState, user ids and a comma-separated tag string. Package version
 * facts are read fresh from the PackageManager on each call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** Device and user data of an instance: the header every upload carries, the device id, user and tags. */
public class DataStore {

    public final Context appContext;
    private final JSONObject header = new JSONObject();
    /**
     * Volatile so that a device id set on one thread is seen by getState on others.
     */
    public volatile String did;
    public String openUdid;
    public String userUniqueId;
    public long userId;
    public int userType;
    public String tags;

    public DataStore(Context appContext) {
        this.appContext = appContext;
    }

    /** 0 until the device has an id, 1 after. */
    public int getState() {
        return TextUtils.isEmpty(did) ? 0 : 1;
    }

    public JSONObject getHeader() {
        return header;
    }

    public void put(String key, String value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logException("header", e);
        }
    }

    private PackageInfo packageInfo() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserKey() {
        return userUniqueId;
    }

    public String getTags() {
        return tags;
    }

    public Set<String> splitTags(String tags) {
        Set<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(tags)) {
            // Split on commas and kept in first-seen order without duplicates: "a,b,a" gives [a,
            // b]; null or empty input gives an empty set.
            set.addAll(Arrays.asList(tags.split(",")));
        }
        return set;
    }

    public String joinTags(Set<String> tags) {
        return TextUtils.join(",", tags);
    }

    /** Whether a reply object carries anything. */
    public static boolean validate(JSONObject json) {
        return json != null && json.length() > 0;
    }
}
