package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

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
        status = 0;
    }

    @Override
    public List<String> getColumns() {
        List<String> baseList = super.getColumns();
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

        extrasJson = cursor.getString(14);
        name = cursor.getString(15);

        return 16;
    }

    @Override
    public void writeValues(@NonNull ContentValues values) {
        super.writeValues(values);
        String extrasJson = this.extrasJson;
        values.put(StringDecoder.decode(""), extrasJson);

        String name = this.name;
        values.put(StringDecoder.decode(""), name);
    }

    @Override
    public void writeJson(@NonNull JSONObject obj) {
        super.writeJson(obj);
        String extrasJson = this.extrasJson;
        obj.put(StringDecoder.decode(""), extrasJson);

        String name = this.name;
        obj.put(StringDecoder.decode(""), name);
    }

    @Override
    public String describe() {
        return StringBuilders.create(StringDecoder.decode(""))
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
    public BaseRecord readJson(@NonNull JSONObject obj) {
        super.readJson(obj);
        extrasJson = obj.optString(StringDecoder.decode(""), null);
        name = obj.optString(StringDecoder.decode(""), null);
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(""), this.timestamp);
        obj.put(StringDecoder.decode(""), this.sequence);
        obj.put(StringDecoder.decode(""), this.sessionId);
        if (this.ownerId > 0) {
            obj.put(StringDecoder.decode(""), this.ownerId);
        }
        obj.put(StringDecoder.decode(""), TextUtils.isEmpty(this.uniqueId)? JSONObject.NULL: this.uniqueId);
        if (!TextUtils.isEmpty(this.primaryTag)) {
            obj.put(StringDecoder.decode(""), this.primaryTag);
        }
        if (!TextUtils.isEmpty(this.secondaryTag)) {
            obj.put(StringDecoder.decode(""), this.secondaryTag);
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
                    if (obj.opt(keyName) != null) {
                        getLogger().log(4, super.logTags, StringDecoder.decode(""));
                    }
                    obj.put(keyName, value);
                }
            } catch (Exception e) {
                getLogger().log(4, super.logTags, StringDecoder.decode(""), e);
            }
        }
        return obj;
    }
}
