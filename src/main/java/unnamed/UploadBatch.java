/*
 * Packs collected log, session, page, sync, event and extra records into one upload body and
 * stores that batch as a database row. toJson builds the body from the metadata,
 * ApiClient.commonJson and each non-empty list, and as a side effect rewrites idList with the key
 * of every record it wrote; getIds splits that string back into a set. collectItems supplies the
 * mixed page, event and extra array, and remainingCapacity counts room against a limit of 200.
 * toContentValues stores the timestamp, the serialize() bytes, flags, processName and idList,
 * while readFromCursor reads a row back by column position, filling blob rather than the record
 * lists.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadBatch
extends BaseRecord {
    /**
     * Read from cursor column 3; toString shows it only when above zero.
     */
    public int attempts;
    public List<JsEvent> eventList;
    public List<LogRecord> logList;
    public JSONObject metaJson;
    public List<ExtraRecord> extraList;
    /**
     * Stored body bytes as read back by readFromCursor; toJson does not use it.
     */
    public byte[] blob;
    public List<SyncRecord> mapItemList;
    public List<PageRecord> pageList;
    /**
     * Record keys joined with a decoded separator; set by toJson and readFromCursor, split again
     * by getIds.
     */
    public String idList;
    public List<SessionRecord> sessionList;

    @Override
    public JSONObject toJson() throws JSONException {
        // Looked up once per call, so every session record in this body shares the same context
        // and its pending count.
        AppContext appContext = EventDispatcher.getAppContext(this.processName);
        JSONObject body = new JSONObject();
        body.put(StringDecoder.decode(""), StringDecoder.decode(""));
        body.put(StringDecoder.decode(""), this.metaJson);
        body.put(StringDecoder.decode(""), ApiClient.commonJson);
        // A set, so a key seen in more than one list is recorded once, and the order of keys in
        // the joined string is not fixed.
        HashSet<String> ids = new HashSet<String>();
        List<LogRecord> logs = this.logList;
        if (logs != null && !logs.isEmpty()) {
            JSONArray jSONArray = new JSONArray();
            Iterator<LogRecord> iterator = this.logList.iterator();
            while (iterator.hasNext()) {
                LogRecord logRecord = iterator.next();
                jSONArray.put(logRecord.buildJson());
                ids.add(logRecord.key);
            }
            body.put(StringDecoder.decode(""), jSONArray);
        }
        List<SessionRecord> sessions = this.sessionList;
        if (sessions != null && !sessions.isEmpty()) {
            JSONArray jSONArray = new JSONArray();
            Iterator<SessionRecord> iterator = this.sessionList.iterator();
            while (iterator.hasNext()) {
                SessionRecord sessionRecord = iterator.next();
                JSONObject sessionJson = sessionRecord.buildJson();
                // The pending count goes only on the first session record reached while it is
                // above zero, because it is reset to 0 right after; e.g. a count of 3 with two
                // sessions gives 3 to the first and nothing to the second.
                if (appContext != null) {
                    int pendingCount = appContext.pendingCount;
                    if (pendingCount > 0) {
                        sessionJson.put(StringDecoder.decode(""), pendingCount);
                        appContext.pendingCount = 0;
                    }
                }
                // pages of the same session as this session record
                ArrayList<PageRecord> matches = new ArrayList<PageRecord>();
                // With no page list the loop walks the still-empty matches list, so a session
                // simply gets no pages.
                Iterator<PageRecord> pageIterator = this.pageList == null ? matches.iterator() : this.pageList.iterator();
                while (pageIterator.hasNext()) {
                    PageRecord page = pageIterator.next();
                    if (ViewUtils.objectsEqual(page.sessionId, sessionRecord.sessionId)) {
                        matches.add(page);
                    }
                }
                int size = matches.size();
                JSONArray pagePairs = new JSONArray();
                long latest = 0L;
                // Each matching page adds a [url, seconds] pair; the title and url of the page
                // with the largest timestamp above 0 are copied onto the session, and a later page
                // with an equal timestamp does not replace an earlier one.
                for (int i = 0; i < size; i++) {
                    PageRecord page = matches.get(i);
                    JSONArray pair = new JSONArray();
                    pair.put(0, page.url);
                    // duration rounded up to whole seconds
                    pair.put(1, (page.duration + 999L) / 1000L);
                    pagePairs.put(pair);
                    long createdAt = page.timestamp;
                    if (createdAt > latest) {
                        sessionJson.put(StringDecoder.decode(""), ViewUtils.toStringOrEmpty(page.title));
                        sessionJson.put(StringDecoder.decode(""), ViewUtils.toStringOrEmpty(page.url));
                        latest = createdAt;
                    }
                }
                // The pairs entry is left out when no page shares the session ID.
                if (size > 0) sessionJson.put(StringDecoder.decode(""), pagePairs);
                jSONArray.put(sessionJson);
                ids.add(sessionRecord.key);
            }
            body.put(StringDecoder.decode(""), jSONArray);
        }
        // Passing ids adds the page, event and extra keys to the same set.
        JSONArray jSONArray = this.collectItems(ids);
        if (jSONArray.length() > 0) {
            body.put(StringDecoder.decode(""), jSONArray);
        }
        List<SyncRecord> mapItems = this.mapItemList;
        if (mapItems != null && !mapItems.isEmpty()) {
            // Groups sync records by name, keeping list order within each group; each name then
            // becomes its own top-level key of the body, in HashMap order.
            HashMap<String, JSONArray> hashMap = new HashMap<String, JSONArray>();
            for (SyncRecord syncRecord : this.mapItemList) {
                JSONArray group = hashMap.get(syncRecord.name);
                if (group == null) {
                    group = new JSONArray();
                    hashMap.put(syncRecord.name, group);
                }
                group.put(syncRecord.buildJson());
                ids.add(syncRecord.key);
            }
            for (Map.Entry<String, JSONArray> entry : hashMap.entrySet()) {
                String name = entry.getKey();
                JSONArray items = entry.getValue();
                body.put(name, items);
            }
        }
        // Overwritten on each call, so idList reflects only the lists as they were at the last
        // toJson.
        this.idList = TextUtils.join(StringDecoder.decode(""), ids);
        this.getLogger().logInfo(4, this.logTags, StringDecoder.decode(""), new Object[]{Long.valueOf(this.timestamp)});
        return body;
    }

    @Override
    public List<String> getColumnNames() {
        // Arrays.asList gives a fixed-size list, so callers can read or set entries but not add or
        // remove them.
        return Arrays.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
    }

    // Gathers track, event and extra records into one array and records their keys in the set, if given.
    public final JSONArray collectItems(Set<String> set) {
        AppContext appContext = EventDispatcher.getAppContext(this.processName);
        JSONArray jSONArray = new JSONArray();
        // With sync enabled every page is sent unless an init config exists whose flags lack flag
        // 2; with sync off only pages whose enabled field is true are sent.
        if (appContext != null && appContext.isSyncEnabled()) {
            if (this.pageList != null) {
                boolean pagesAllowed = appContext.getInitConfig() == null || FlagChecker.hasFlag(appContext.getInitConfig().getFlags(), 2);
                if (pagesAllowed) {
                    Iterator<PageRecord> iterator = this.pageList.iterator();
                    while (iterator.hasNext()) {
                        PageRecord page = iterator.next();
                        jSONArray.put(page.buildJson());
                        // A null set is allowed; records are then added to the array without
                        // collecting keys.
                        if (set == null) continue;
                        set.add(page.key);
                    }
                }
            }
        } else {
            List<PageRecord> pages = this.pageList;
            if (pages != null) {
                Iterator<PageRecord> iterator = pages.iterator();
                while (iterator.hasNext()) {
                    PageRecord page = iterator.next();
                    if (!page.enabled) continue;
                    jSONArray.put(page.buildJson());
                    if (set == null) continue;
                    set.add(page.key);
                }
            }
        }
        // Events and extras are added whatever the sync state, after the pages.
        List<JsEvent> events = this.eventList;
        if (events != null && !events.isEmpty()) {
            Iterator<JsEvent> iterator = this.eventList.iterator();
            while (iterator.hasNext()) {
                JsEvent jsEvent = iterator.next();
                jSONArray.put(jsEvent.buildJson());
                if (set == null) continue;
                set.add(jsEvent.key);
            }
        }
        List<ExtraRecord> extras = this.extraList;
        if (extras != null && !extras.isEmpty()) {
            Iterator<ExtraRecord> iterator = this.extraList.iterator();
            while (iterator.hasNext()) {
                ExtraRecord extraRecord = iterator.next();
                jSONArray.put(extraRecord.buildJson());
                if (set == null) continue;
                set.add(extraRecord.key);
            }
        }
        return jSONArray;
    }

    // Room left in a batch of at most 200 records.
    public int remainingCapacity() {
        // Only logs, sessions and, when sync is enabled, pages count here; e.g. 50 logs, 10
        // sessions and 30 pages with sync on leave 110, and more than 200 such records gives a
        // negative result.
        int n = 200;
        List<LogRecord> logs = this.logList;
        if (logs != null) {
            n -= logs.size();
        }
        List<SessionRecord> sessions = this.sessionList;
        if (sessions != null) {
            n -= sessions.size();
        }
        AppContext appContext = EventDispatcher.getAppContext(this.processName);
        if (appContext != null && appContext.isSyncEnabled() && this.pageList != null) {
            n -= this.pageList.size();
        }
        return n;
    }

    public Set<String> getIds() {
        HashSet<String> hashSet = new HashSet<String>();
        // A null or empty idList yields an empty set; otherwise a new set of the split pieces with
        // duplicates merged.
        if (TextUtils.isEmpty(this.idList)) {
            return hashSet;
        }
        // String.split treats its argument as a regular expression and drops trailing empty
        // pieces.
        hashSet.addAll(Arrays.asList(this.idList.split(StringDecoder.decode(""))));
        return hashSet;
    }

    // Stores the first non-empty primary key of the records in the metadata.
    public void fillKeys() {
        if (this.metaJson == null) {
            return;
        }
        // Removing first means that when no record has an ssid the metadata ends with no such
        // entry rather than a stale one.
        this.metaJson.remove(StringDecoder.decode(""));
        try {
            // Lists are searched in the order logs, pages, sync records, events, and the first
            // non-empty ssid wins; sessions and extras are not searched.
            List<LogRecord> logs = this.logList;
            if (logs != null) {
                for (LogRecord logRecord : logs) {
                    if (ViewUtils.isNotEmpty(logRecord.ssid)) {
                        this.metaJson.put(StringDecoder.decode(""), logRecord.ssid);
                        return;
                    }
                }
            }
            List<PageRecord> pages = this.pageList;
            if (pages != null) {
                for (PageRecord page : pages) {
                    if (ViewUtils.isNotEmpty(page.ssid)) {
                        this.metaJson.put(StringDecoder.decode(""), page.ssid);
                        return;
                    }
                }
            }
            List<SyncRecord> mapItems = this.mapItemList;
            if (mapItems != null) {
                for (SyncRecord syncRecord : mapItems) {
                    if (ViewUtils.isNotEmpty(syncRecord.ssid)) {
                        this.metaJson.put(StringDecoder.decode(""), syncRecord.ssid);
                        return;
                    }
                }
            }
            List<JsEvent> events = this.eventList;
            if (events != null) {
                for (JsEvent jsEvent : events) {
                    if (ViewUtils.isNotEmpty(jsEvent.ssid)) {
                        this.metaJson.put(StringDecoder.decode(""), jsEvent.ssid);
                        return;
                    }
                }
            }
        }
        catch (Throwable throwable) {
            // Any throwable, such as a JSONException from put, is logged rather than thrown.
            this.getLogger().logError(4, this.logTags, StringDecoder.decode(""), throwable, new Object[0]);
        }
    }

    // Stores the first non-empty secondary key of the records in the metadata.
    public void fillSecondaryKeys() {
        if (this.metaJson == null) {
            return;
        }
        // Same order and rules as fillKeys, using abSdkVersion instead of ssid.
        this.metaJson.remove(StringDecoder.decode(""));
        try {
            List<LogRecord> logs = this.logList;
            if (logs != null) {
                for (LogRecord logRecord : logs) {
                    if (ViewUtils.isNotEmpty(logRecord.abSdkVersion)) {
                        this.metaJson.put(StringDecoder.decode(""), logRecord.abSdkVersion);
                        return;
                    }
                }
            }
            List<PageRecord> pages = this.pageList;
            if (pages != null) {
                for (PageRecord page : pages) {
                    if (ViewUtils.isNotEmpty(page.abSdkVersion)) {
                        this.metaJson.put(StringDecoder.decode(""), page.abSdkVersion);
                        return;
                    }
                }
            }
            List<SyncRecord> mapItems = this.mapItemList;
            if (mapItems != null) {
                for (SyncRecord syncRecord : mapItems) {
                    if (ViewUtils.isNotEmpty(syncRecord.abSdkVersion)) {
                        this.metaJson.put(StringDecoder.decode(""), syncRecord.abSdkVersion);
                        return;
                    }
                }
            }
            List<JsEvent> events = this.eventList;
            if (events != null) {
                for (JsEvent jsEvent : events) {
                    if (ViewUtils.isNotEmpty(jsEvent.abSdkVersion)) {
                        this.metaJson.put(StringDecoder.decode(""), jsEvent.abSdkVersion);
                        return;
                    }
                }
            }
        }
        catch (Throwable throwable) {
            this.getLogger().logError(4, this.logTags, StringDecoder.decode(""), throwable, new Object[0]);
        }
    }

    public final byte[] serialize() {
        byte[] bytes = null;
        try {
            JSONObject jSONObject = this.buildJson();
            // The JSON text is encoded with the charset named by the decoded string; an unknown
            // name throws, which lands in the catch.
            bytes = jSONObject.toString().getBytes(StringDecoder.decode(""));
        }
        catch (Throwable throwable) {
            this.getLogger().logError(4, this.logTags, StringDecoder.decode(""), throwable, new Object[0]);
        }
        // Null when building or encoding fails, after logging.
        return bytes;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        // Columns are read by position, so the query must select id, timestamp, blob, attempts,
        // flags, processName and idList in this order.
        this.id = cursor.getLong(0);
        this.timestamp = cursor.getLong(1);
        this.blob = cursor.getBlob(2);
        this.attempts = cursor.getInt(3);
        this.flags = cursor.getInt(4);
        this.processName = cursor.getString(5);
        this.idList = cursor.getString(6);
        // sessionId is not read from the row and is reset to empty.
        this.sessionId = "";
        // The number of columns consumed.
        return 7;
    }

    @Override
    public BaseRecord readFields(@NonNull JSONObject jSONObject) {
        // Only logs a warning and returns null, so callers must handle a null result.
        this.getLogger().logWarning(4, this.logTags, StringDecoder.decode(""), new Object[0]);
        return null;
    }

    @Override
    public void toContentValues(@NonNull ContentValues contentValues) {
        contentValues.put(StringDecoder.decode(""), this.timestamp);
        // serialize may return null, in which case the blob column is given null.
        byte[] bytes = this.serialize();
        contentValues.put(StringDecoder.decode(""), bytes);
        contentValues.put(StringDecoder.decode(""), this.flags);
        contentValues.put(StringDecoder.decode(""), this.processName);
        contentValues.put(StringDecoder.decode(""), this.idList);
    }

    @Override
    public String getUniqueKey() {
        // The row id as decimal text, e.g. 42 gives "42".
        return String.valueOf(this.id);
    }

    @Override
    @NonNull
    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public void putFields(@NonNull JSONObject jSONObject) {
        // Only logs a warning; the given object is left unchanged.
        this.getLogger().logWarning(4, this.logTags, StringDecoder.decode(""), new Object[0]);
    }

    @Override
    @NonNull
    public String toString() {
        // Events and sync records are counted together under one label, and each part is appended
        // only when its count is above zero; e.g. 3 events and 2 sync records add one entry with
        // 5.
        int n = 0;
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        List<JsEvent> events = this.eventList;
        if (events != null) {
            n = 0 + events.size();
        }
        List<SyncRecord> mapItems = this.mapItemList;
        if (mapItems != null) {
            n += mapItems.size();
        }
        if (n > 0) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(n);
        }
        List<PageRecord> pages = this.pageList;
        if (pages != null && !pages.isEmpty()) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.pageList.size());
        }
        List<LogRecord> logs = this.logList;
        if (logs != null && !logs.isEmpty()) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.logList.size());
        }
        List<SessionRecord> sessions = this.sessionList;
        if (sessions != null && !sessions.isEmpty()) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.sessionList.size());
        }
        List<ExtraRecord> extras = this.extraList;
        if (extras != null && !extras.isEmpty()) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.extraList.size());
        }
        if (this.attempts > 0) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.attempts);
        }
        return stringBuilder.toString();
    }
}
