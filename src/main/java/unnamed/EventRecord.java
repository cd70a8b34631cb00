/*
 * An event row that adds a name and a payload to the base record. Three views must stay in step:
 * the column list, cursor positions 14 and 15, and the ContentValues keys. toJson builds the JSON
 * form from inherited fields, merges in the static defaults and adds the payload.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseRecord {

    /**
     * 默认字段
     */
    public static final JSONObject defaults;

    static {
        // If a put throws, the error is logged at INFO and defaults keeps only the keys added
        // before it.
        defaults = new JSONObject();
        try {
            defaults.put(StringDecoder.decode(""), 1);
            defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable e) {
            LoggerFactory.getLogger().log(Log.INFO, Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e, new Object[0]);
        }
    }

    public String name;

    /** The event's parameters as JSON text. */
    public String payload;

    public EventRecord() {
    }

    public EventRecord(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public List<String> getColumnNames() {
        List<String> columns = super.getColumnNames();
        // Entries alternate column name and SQL type, so this adds two columns. The list from
        // super must accept addAll, and this order must match the cursor indexes read below.
        columns.addAll(Arrays.asList("name", "TEXT", "payload", "TEXT"));
        return columns;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        super.readFromCursor(cursor);
        name = cursor.getString(14);
        payload = cursor.getString(15);
        // 16 is one past the last column index read.
        return 16;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        values.put("name", name);
        values.put("payload", payload);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject data = new JSONObject();
        data.put(StringDecoder.decode(""), timestamp);
        data.put(StringDecoder.decode(""), eventIndex);
        data.put(StringDecoder.decode(""), sessionId);
        // userId is written only when positive, so a zero or negative id leaves the key out.
        if (userId > 0) {
            data.put(StringDecoder.decode(""), userId);
        }

        // A null or empty userUniqueId still writes the key, with JSON null as its value.
        data.put(StringDecoder.decode(""), TextUtils.isEmpty(userUniqueId)?JSONObject.NULL:userUniqueId);

        if (!TextUtils.isEmpty(ssid)) {
            data.put(StringDecoder.decode(""), ssid);
        }

        if (!TextUtils.isEmpty(abSdkVersion)) {
            data.put(StringDecoder.decode(""), abSdkVersion);
        }

        data.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ViewUtils.mergeJsonInto(data, defaults);

        // netState is written only when it differs from this constant.
        if (netState != com.bytedance.bdtracker.x4.a.b.a) {
            data.put(StringDecoder.decode(""), netState);
        }

        // payload is put as a string, so its JSON appears quoted rather than as a nested object.
        data.put(StringDecoder.decode(""), payload);

        return data;
    }

    @Override
    @NonNull
    public String getTypeName() {
        return StringDecoder.decode("");
    }
}
