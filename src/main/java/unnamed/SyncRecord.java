/*
 * Extends BaseRecord with a name and an extras JSON string, carrying both through database rows,
 * ContentValues and JSON. readFromCursor reads them from cursor columns 14 and 15 after the base
 * fields. toJson builds its own object from base fields, then merges the extras keys into its top
 * level.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncRecord extends BaseRecord {

    public String name = null;
    public String extrasJson = null;

    public SyncRecord() {
    }

    public SyncRecord(@NonNull String name, JSONObject extras) {
        this();
        this.name = name;
        if (extras != null) {
            this.extrasJson = extras.toString();
        }
        // New records start with status 0; null extras leave extrasJson null.
        status = 0;
    }

    @Override
    public List<String> getColumnNames() {
        List<String> baseList = super.getColumnNames();
        // A new list is filled so the base class's list is not modified by the added names.
        List<String> extendList = new ArrayList<>(baseList.size());
        extendList.addAll(baseList);

        String[] extColumns = {StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        extendList.addAll(Arrays.asList(extColumns));
        return extendList;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        super.readFromCursor(cursor);

        // Indexes 14 and 15 assume the base class has read the columns before them; the method
        // returns 16, one past the last column read here.
        extrasJson = cursor.getString(14);
        name = cursor.getString(15);

        return 16;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        values.put(StringDecoder.decode(""), extrasJson);

        values.put(StringDecoder.decode(""), name);
    }

    @Override
    public void putFields(@NonNull JSONObject obj) throws JSONException {
        super.putFields(obj);
        obj.put(StringDecoder.decode(""), extrasJson);

        obj.put(StringDecoder.decode(""), name);
    }

    @Override
    public String describe() {
        return MessageBuilder.create(StringDecoder.decode(""))
                .append(extrasJson)
                .append(StringDecoder.decode(""))
                .append(name)
                .toString();
    }

    @NonNull
    @Override
    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public BaseRecord readFields(@NonNull JSONObject obj) {
        super.readFields(obj);
        // optString with a null fallback keeps a missing key as null rather than an empty string.
        extrasJson = obj.optString(StringDecoder.decode(""), null);
        name = obj.optString(StringDecoder.decode(""), null);
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(""), this.timestamp);
        obj.put(StringDecoder.decode(""), this.eventIndex);
        obj.put(StringDecoder.decode(""), this.sessionId);
        // userId is written only when positive, so 0 or a negative value leaves the key out.
        if (this.userId > 0) {
            obj.put(StringDecoder.decode(""), this.userId);
        }
        // An empty or null userUniqueId becomes JSON null, so this key is always present; empty
        // ssid and abSdkVersion are left out.
        obj.put(StringDecoder.decode(""), TextUtils.isEmpty(this.userUniqueId)? JSONObject.NULL: this.userUniqueId);
        if (!TextUtils.isEmpty(this.ssid)) {
            obj.put(StringDecoder.decode(""), this.ssid);
        }
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            obj.put(StringDecoder.decode(""), this.abSdkVersion);
        }

        if (ViewUtils.isNotEmpty(this.extrasJson)) {
            try {
                JSONObject extrasObj = new JSONObject(this.extrasJson);
                Iterator<String> it = extrasObj.keys();
                String keyName;
                Object value;
                while (it.hasNext()) {
                    keyName = it.next();
                    value = extrasObj.get(keyName);
                    // A clash with a key already set is only logged; the extras value then
                    // overwrites it, for example extras {"x":2} replaces an existing x.
                    if (obj.opt(keyName) != null) {
                        getLogger().log(4, super.logTags, StringDecoder.decode(""));
                    }
                    obj.put(keyName, value);
                }
            } catch (Exception e) {
                // A malformed extras string is logged and the object is still returned, keeping
                // any extras keys merged before the failure.
                getLogger().log(4, super.logTags, StringDecoder.decode(""), e);
            }
        }
        return obj;
    }
}
