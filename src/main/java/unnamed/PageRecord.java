/*
 * Stores one page-view record: the page's url, title, duration and display details, on top of the
 * base record's fields. It moves these between a database row (readFromCursor, getColumnNames,
 * toContentValues), the upload JSON (toJson) and a JSON copy of the record (putFields,
 * readFields). Every path that writes the url out passes it through ViewUtils.normalizeUrl first.
 * The row and upload paths use eventTime in place of the base timestamp when eventTime is above
 * zero. getUniqueKey ties a record to its normalized url and duration.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRecord extends BaseRecord {

    public String url;

    public String title;

    /**
     * Time on the page; the value -1 marks a resume record (see isResume), and the duration is
     * part of getUniqueKey.
     */
    public long duration;

    public int priority;

    public String tag;

    public String summary;

    public String imagePath;

    public String author;

    public String category;

    /**
     * Stored as 1 or 0 in the row, like hidden; when read back from a cursor, only 1 counts as
     * true.
     */
    public boolean enabled;

    public boolean hidden;

    /**
     * When zero or negative, toContentValues and toJson use the base record's timestamp instead.
     */
    public long eventTime;

    public Class<?> entityClass;

    @NonNull
    @Override
    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        // The base fields are read first, then this record's twelve values from columns 14 through
        // 25.
        super.readFromCursor(cursor);
        this.url = cursor.getString(14);
        this.title = cursor.getString(15);
        this.duration = cursor.getLong(16);
        this.priority = cursor.getInt(17);
        this.tag = cursor.getString(18);
        this.summary = cursor.getString(19);
        this.imagePath = cursor.getString(20);
        this.author = cursor.getString(21);
        this.category = cursor.getString(22);
        // Any stored value other than 1 gives false.
        this.enabled = cursor.getInt(23) == 1;
        this.hidden = cursor.getInt(24) == 1;
        this.eventTime = cursor.getLong(25);
        // 26 is one past the last column read here (25).
        return 26;
    }

    @Override
    public List<String> getColumnNames() {
        // The base names are copied into a new list, so the additions below never change the list
        // the base returned.
        List<String> baseColumns = super.getColumnNames();
        List<String> columns = new ArrayList<>(baseColumns.size());
        columns.addAll(baseColumns);
        columns.addAll(Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        return columns;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        // The url is normalized before storage, so the row holds the same form that getUniqueKey
        // uses.
        values.put(StringDecoder.decode(""), ViewUtils.normalizeUrl(this.url));
        values.put(StringDecoder.decode(""), this.title);
        values.put(StringDecoder.decode(""), this.duration);
        values.put(StringDecoder.decode(""), this.priority);
        values.put(StringDecoder.decode(""), this.tag);
        values.put(StringDecoder.decode(""), this.summary);
        values.put(StringDecoder.decode(""), this.imagePath);
        values.put(StringDecoder.decode(""), this.author);
        values.put(StringDecoder.decode(""), this.category);
        values.put(StringDecoder.decode(""), this.enabled ? 1 : 0);
        values.put(StringDecoder.decode(""), this.hidden ? 1 : 0);
        // Example: eventTime 0 and timestamp 1500 stores 1500; eventTime 1800 stores 1800.
        values.put(StringDecoder.decode(""), this.eventTime > 0 ? this.eventTime : this.timestamp);
    }

    public boolean isResume() {
        // Only exactly -1 counts; 0 or any other negative duration is not a resume.
        return this.duration == -1;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        // This uses the same fallback as toContentValues, so the uploaded number and the formatted
        // time string both come from one value.
        long timestamp = this.eventTime > 0 ? this.eventTime : this.timestamp;
        jo.put(StringDecoder.decode(""), timestamp);
        String timeString = formatTime(timestamp);
        jo.put(StringDecoder.decode(""), timeString);
        jo.put(StringDecoder.decode(""), this.eventIndex);
        jo.put(StringDecoder.decode(""), this.sessionId);
        // A userId of 0 or below is left out entirely rather than sent.
        if (this.userId > 0) {
            jo.put(StringDecoder.decode(""), this.userId);
        }
        // An empty or null unique id is sent as an explicit JSON null, so this key is present in
        // every upload.
        jo.put(StringDecoder.decode(""), TextUtils.isEmpty(this.userUniqueId) ? JSONObject.NULL : this.userUniqueId);
        if (!TextUtils.isEmpty(this.ssid)) {
            jo.put(StringDecoder.decode(""), this.ssid);
        }
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            jo.put(StringDecoder.decode(""), this.abSdkVersion);
        }
        jo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        jo.put(StringDecoder.decode(""), 1);
        // The page fields go into a second object that mergeJsonInto folds into the top-level one;
        // tag, enabled, hidden and eventTime are not part of it.
        JSONObject jo2 = new JSONObject();
        jo2.put(StringDecoder.decode(""), ViewUtils.normalizeUrl(this.url));
        jo2.put(StringDecoder.decode(""), this.title);
        jo2.put(StringDecoder.decode(""), this.priority);
        jo2.put(StringDecoder.decode(""), this.duration);
        jo2.put(StringDecoder.decode(""), this.summary);
        jo2.put(StringDecoder.decode(""), this.imagePath);
        jo2.put(StringDecoder.decode(""), this.author);
        jo2.put(StringDecoder.decode(""), this.category);
        ViewUtils.mergeJsonInto(jo, jo2);
        return jo;
    }

    @Override
    public BaseRecord readFields(@NonNull JSONObject jo) {
        super.readFields(jo);
        // Missing keys fall back to defaults: url and summary to an empty string; title,
        // imagePath, author and category to null; numbers to 0; flags to false.
        this.url = jo.optString(StringDecoder.decode(""), "");
        this.title = jo.optString(StringDecoder.decode(""), null);
        this.duration = jo.optLong(StringDecoder.decode(""), 0L);
        this.priority = jo.optInt(StringDecoder.decode(""), 0);
        this.summary = jo.optString(StringDecoder.decode(""), "");
        this.imagePath = jo.optString(StringDecoder.decode(""), null);
        this.author = jo.optString(StringDecoder.decode(""), null);
        this.category = jo.optString(StringDecoder.decode(""), null);
        this.enabled = jo.optBoolean(StringDecoder.decode(""), false);
        this.hidden = jo.optBoolean(StringDecoder.decode(""), false);
        // An absent eventTime stays 0, so later writes fall back to the base timestamp.
        this.eventTime = jo.optLong(StringDecoder.decode(""), 0L);
        return this;
    }

    @Override
    public void putFields(@NonNull JSONObject jo) throws JSONException {
        super.putFields(jo);
        // Writes the same eleven fields that readFields reads (tag is in neither); the url goes
        // out normalized, while readFields stores it as read.
        jo.put(StringDecoder.decode(""), ViewUtils.normalizeUrl(this.url));
        jo.put(StringDecoder.decode(""), this.title);
        jo.put(StringDecoder.decode(""), this.duration);
        jo.put(StringDecoder.decode(""), this.priority);
        jo.put(StringDecoder.decode(""), this.summary);
        jo.put(StringDecoder.decode(""), this.imagePath);
        jo.put(StringDecoder.decode(""), this.author);
        jo.put(StringDecoder.decode(""), this.category);
        jo.put(StringDecoder.decode(""), this.enabled);
        jo.put(StringDecoder.decode(""), this.hidden);
        jo.put(StringDecoder.decode(""), this.eventTime);
    }

    @Override
    public String getUniqueKey() {
        // Example: a resume record (duration -1) and a later record for the same url with duration
        // 3000 get different keys, because the duration follows the separator.
        return ViewUtils.normalizeUrl(this.url) + StringDecoder.decode("") + this.duration;
    }
}
