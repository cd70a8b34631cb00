package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record of the event pipeline: the 14 common slots every record stores in its table and JSON, with the
 * table, cursor and JSON mapping that the records extend.
 */
public abstract class BaseRecord {

    public long id;
    public long timestamp;
    public long eventIndex;
    public long userId;
    public long startTime;
    public String appId;
    public String sessionId;
    public String userUniqueId;
    public String ssid;
    public String abSdkVersion;
    public String tags;
    public String processName;
    /** The record's own id, reported when the record is sent. */
    public String key;
    public int netState;
    public int userType;
    public int status;
    public int flags;
    public JSONObject params;
    public List<String> logTags = Collections.singletonList(getClass().getSimpleName());

    public BaseRecord() {
        timestamp = System.currentTimeMillis();
        key = UUID.randomUUID().toString();
    }

    /** Table of the records of this kind (records without a table of their own share this one). */
    @NonNull
    public String getTableName() {
        return "records";
    }

    /** Names of the 14 common columns, and their types. */
    static final String[] COLUMNS = {"id", "timestamp", "event_index", "session_id", "user_id", "user_unique_id",
            "ssid", "ab_sdk_version", "app_id", "user_type", "net_state", "tags", "record_key", "status"};
    static final String[] TYPES = {"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER", "INTEGER", "TEXT", "INTEGER",
            "TEXT", "TEXT", "TEXT", "TEXT", "INTEGER", "INTEGER", "TEXT", "TEXT", "INTEGER"};

    /** Column name/type pairs, the 14 common ones first. */
    public List<String> getColumnNames() {
        List<String> pairs = new ArrayList<>(28);
        for (int i = 0; i < COLUMNS.length; i++) {
            pairs.add(COLUMNS[i]);
            pairs.add(TYPES[i]);
        }
        return pairs;
    }

    /** Reads the common columns 0-13; returns the index of the next column. */
    public int readFromCursor(@NonNull Cursor cursor) {
        id = cursor.getLong(0);
        timestamp = cursor.getLong(1);
        eventIndex = cursor.getLong(2);
        sessionId = cursor.getString(3);
        userId = cursor.getLong(4);
        userUniqueId = cursor.getString(5);
        ssid = cursor.getString(6);
        abSdkVersion = cursor.getString(7);
        appId = cursor.getString(8);
        userType = cursor.getInt(9);
        netState = cursor.getInt(10);
        tags = cursor.getString(11);
        key = cursor.getString(12);
        status = cursor.getInt(13);
        return 14;
    }

    /** Puts the common columns, all but the row id. */
    public void toContentValues(@NonNull ContentValues values) {
        values.put(COLUMNS[1], timestamp);
        values.put(COLUMNS[2], eventIndex);
        values.put(COLUMNS[3], sessionId);
        values.put(COLUMNS[4], userId);
        values.put(COLUMNS[5], userUniqueId);
        values.put(COLUMNS[6], ssid);
        values.put(COLUMNS[7], abSdkVersion);
        values.put(COLUMNS[8], appId);
        values.put(COLUMNS[9], userType);
        values.put(COLUMNS[10], netState);
        values.put(COLUMNS[11], tags);
        values.put(COLUMNS[12], key);
        values.put(COLUMNS[13], status);
    }

    /** The JSON sent for this record: the common slots. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("timestamp", timestamp);
        json.put("event_index", eventIndex);
        json.put("session_id", sessionId);
        if (userId > 0) {
            json.put("user_id", userId);
        }
        json.put("user_unique_id", userUniqueId == null || userUniqueId.isEmpty() ? JSONObject.NULL : userUniqueId);
        if (ssid != null && !ssid.isEmpty()) {
            json.put("ssid", ssid);
        }
        if (abSdkVersion != null && !abSdkVersion.isEmpty()) {
            json.put("ab_sdk_version", abSdkVersion);
        }
        return json;
    }

    /** {@link #toJson()}, logging a failure and giving null then. */
    public JSONObject buildJson() {
        try {
            return toJson();
        } catch (Throwable t) {
            getLogger().logError(4, logTags, "toJson", t);
            return null;
        }
    }

    /** Reads back what {@link #putFields} wrote. */
    public BaseRecord readFields(@NonNull JSONObject json) {
        timestamp = json.optLong("timestamp", 0L);
        eventIndex = json.optLong("event_index", 0L);
        sessionId = json.optString("session_id", null);
        userId = json.optLong("user_id", 0L);
        userUniqueId = json.optString("user_unique_id", null);
        ssid = json.optString("ssid", null);
        abSdkVersion = json.optString("ab_sdk_version", null);
        appId = json.optString("app_id", null);
        userType = json.optInt("user_type", 0);
        netState = json.optInt("net_state", 0);
        tags = json.optString("tags", null);
        key = json.optString("record_key", null);
        status = json.optInt("status", 0);
        return this;
    }

    /** Writes every common field, for {@link #readFields} to read back. */
    public void putFields(@NonNull JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("event_index", eventIndex);
        json.put("session_id", sessionId);
        json.put("user_id", userId);
        json.put("user_unique_id", userUniqueId);
        json.put("ssid", ssid);
        json.put("ab_sdk_version", abSdkVersion);
        json.put("app_id", appId);
        json.put("user_type", userType);
        json.put("net_state", netState);
        json.put("tags", tags);
        json.put("record_key", key);
        json.put("status", status);
    }

    public String getUniqueKey() {
        return key;
    }

    public String getTypeName() {
        return getTableName();
    }

    public String describe() {
        return getTypeName() + " " + key;
    }

    public Logger getLogger() {
        return LoggerFactory.getLogger();
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    @NonNull
    @Override
    public String toString() {
        return describe();
    }
}
