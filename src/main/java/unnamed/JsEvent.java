/*
 * Holds a custom event as a name plus a JSON text body, and keeps the text and the parsed params
 * object in step so the event can be stored as a database row or sent as JSON. The constructor
 * parses the body into params. Before each store or send, buildParams writes params back to the
 * body, so edits made to params after construction are what get saved.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A custom event: a name and a JSON body of parameters. */
public class JsEvent extends BaseRecord {

    public String eventName;
    public String jsonBody;

    public JsEvent() {
    }

    public JsEvent(String appId, String eventName, boolean isCustom, String jsonBody) {
        this.appId = appId;
        this.eventName = eventName;
        this.jsonBody = jsonBody;
        if (jsonBody != null) {
            try {
                // If the body is not valid JSON, the error is logged and params keeps its earlier
                // value, so the raw text stays as jsonBody until params is set.
                this.params = new JSONObject(jsonBody);
            } catch (JSONException e) {
                getLogger().logError(4, logTags, "params", e);
            }
        }
    }

    /** Brings {@link #jsonBody} up to date before the event is stored or sent; events that build their body override it. */
    protected void buildParams() throws JSONException {
        if (params != null) {
            jsonBody = params.toString();
        }
    }

    @NonNull
    @Override
    public String getTableName() {
        return "custom_events";
    }

    @Override
    public List<String> getColumnNames() {
        List<String> columns = super.getColumnNames();
        columns.add("event_name");
        columns.add("TEXT");
        columns.add("params");
        columns.add("TEXT");
        return columns;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        super.readFromCursor(cursor);
        // Columns 14 and 15 come right after the base record's columns and match the two name/type
        // pairs added in getColumnNames; the 16 returned is the index after them.
        eventName = cursor.getString(14);
        jsonBody = cursor.getString(15);
        return 16;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
        try {
            buildParams();
        } catch (JSONException e) {
            getLogger().logError(4, logTags, "params", e);
        }
        values.put("event_name", eventName);
        values.put("params", jsonBody);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        buildParams();
        JSONObject json = super.toJson();
        json.put("event", eventName);
        // A null or empty body leaves out the "params" key, while a non-empty body that is not
        // valid JSON throws JSONException here.
        if (jsonBody != null && !jsonBody.isEmpty()) {
            json.put("params", new JSONObject(jsonBody));
        }
        return json;
    }
}
