/*
 * Stores and serializes a session's launch record. It appends seven columns after BaseRecord's,
 * writes them into ContentValues, reads them back from a cursor by position and renders JSON for
 * upload. The order of OWN, TYPES and the cursor indices must agree, because columns are read by
 * index.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The launch record: one per session, written when the session tracker starts a session. */
public class SessionRecord extends BaseRecord {

    /**
     * OWN and TYPES are parallel arrays: entry i of TYPES is the SQL type of column OWN[i].
     */
    private static final String[] OWN = {"background", "version_name", "version_code", "first_launch", "page_url",
            "page_summary", "timeout"};
    private static final String[] TYPES = {"INTEGER", "TEXT", "INTEGER", "INTEGER", "TEXT", "TEXT", "INTEGER"};

    public boolean background;
    public String versionName;
    public int versionCode;
    public int firstLaunch;
    public String pageUrl;
    public String pageSummary;
    public boolean timeout;

    /** The launch happened at the time of the event that started the session. */
    public void setLaunchTime(long time) {
        // This overwrites the base timestamp, which toJson later formats into the time field.
        this.timestamp = time;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "launches";
    }

    @Override
    public List<String> getColumnNames() {
        // The base list is extended in place with alternating name and type entries taken from the
        // two arrays.
        List<String> columns = super.getColumnNames();
        for (int i = 0; i < OWN.length; i++) {
            columns.add(OWN[i]);
            columns.add(TYPES[i]);
        }
        return columns;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        super.readFromCursor(cursor);
        // Indices 14 to 20 rely on the base class filling columns 0 to 13; a column added to the
        // base would shift all of them.
        background = cursor.getInt(14) == 1;
        versionName = cursor.getString(15);
        versionCode = cursor.getInt(16);
        firstLaunch = cursor.getInt(17);
        pageUrl = cursor.getString(18);
        pageSummary = cursor.getString(19);
        timeout = cursor.getInt(20) == 1;
        // Returns 21, the index after the last column read, so that a subclass can continue
        // reading from there.
        return 21;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        // Booleans are stored as 1 or 0 to fit the INTEGER columns and are read back by comparing
        // with 1.
        values.put(OWN[0], background ? 1 : 0);
        values.put(OWN[1], versionName);
        values.put(OWN[2], versionCode);
        values.put(OWN[3], firstLaunch);
        values.put(OWN[4], pageUrl);
        values.put(OWN[5], pageSummary);
        values.put(OWN[6], timeout ? 1 : 0);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("time", formatTime(timestamp));
        json.put(OWN[0], background);
        json.put(OWN[1], versionName);
        json.put(OWN[2], versionCode);
        json.put(OWN[3], firstLaunch);
        json.put(OWN[4], pageUrl);
        json.put(OWN[5], pageSummary);
        // timeout is written only when it is true, so a missing key means false.
        if (timeout) {
            json.put(OWN[6], true);
        }
        return json;
    }
}
