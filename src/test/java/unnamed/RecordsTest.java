/*
 * Tests how the record types map to content values, cursor rows and JSON, and also tests the batch
 * upload body, the session tracker and the event database with its packs. Cursor rows are built by
 * hand from a shared block of common columns followed by each type's own columns. The index that
 * readFromCursor returns shows how many columns the type consumed. The session and database tests
 * run a full SdkContext on the Robolectric application, and the database test uses a pack type
 * with its own table and column names so that the table can be created.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Records, sessions and the event database. Under the identity decoder every hidden column and
 * JSON key is "", so a row or JSON collapses to one "" entry holding the last value put.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    static SdkContext engine(String appId) {
        // Each call builds a new engine on the Robolectric application under the given app id.
        return new SdkContext(RuntimeEnvironment.getApplication(), new InitConfig(appId, "http://127.0.0.1:9"));
    }

    static MatrixCursor row(Object... values) {
        String[] names = new String[values.length];
        // The column names are placeholders, and the records still read their values, so only the
        // column order matters.
        for (int i = 0; i < names.length; i++) names[i] = "c" + i;
        MatrixCursor cursor = new MatrixCursor(names);
        cursor.addRow(values);
        // Moves onto the only row so that readers can take values at once.
        cursor.moveToFirst();
        return cursor;
    }

    static Object[] baseRow(long id, long time, String session) {
        // The 14 common columns, with the session id at index 3 and a record key made unique by
        // the id at index 12.
        return new Object[] {id, time, 7L, session, 3L, "uu", "ss", "ab", "app", 1, 2, "t", "key" + id, 0};
    }

    static Object[] concat(Object[] a, Object... b) {
        List<Object> all = new ArrayList<>(Arrays.asList(a));
        all.addAll(Arrays.asList(b));
        return all.toArray();
    }

    @Test
    public void pageRecordRowAndJson() throws Exception {
        PageRecord page = new PageRecord();
        page.url = "u";
        // A duration of -1 marks the page as a resume, as isResume confirms.
        page.duration = -1;
        page.category = "cat";
        page.eventTime = 555L;
        ContentValues values = new ContentValues();
        page.toContentValues(values);
        assertEquals(14, values.size()); // 13 named common columns + the 12 hidden ones collapsed to ""
        assertEquals(555L, (long) values.getAsLong(""));
        // The record key is read back here under a readable column name.
        assertEquals(page.key, values.getAsString("record_key"));
        assertTrue(page.isResume());

        PageRecord back = new PageRecord();
        int next = back.readFromCursor(row(concat(baseRow(9, 1000, "s"), "url", "title", 1500L, 2, "tag", "sum",
                "img", "au", "cat", 1, 0, 77L)));
        // 14 common columns plus 12 page columns, so the next index to read is 26.
        assertEquals(26, next);
        assertEquals("url", back.url);
        assertEquals(1500L, back.duration);
        assertTrue(back.enabled);
        assertEquals(77L, back.eventTime);
        assertEquals("s", back.sessionId);
        // The unique key joins the url and the duration: "url" + 1500.
        assertEquals("url1500", back.getUniqueKey());

        assertEquals("cat", page.toJson().get("")); // the merged page object's last value wins
        JSONObject fields = new JSONObject();
        page.putFields(fields);
        // readFields returns a base-typed record, hence the cast.
        PageRecord read = (PageRecord) new PageRecord().readFields(fields);
        assertEquals(page.key, read.key);
        assertEquals(page.timestamp, read.timestamp);
        assertEquals(555L, read.eventTime); // the last own field written under "" and the last one read
    }

    @Test
    public void profileEventRecordJsonAndRow() throws Exception {
        EventRecord record = new EventRecord("click", "{\"a\":1}");
        record.netState = com.bytedance.bdtracker.x4.a.b.a;
        JSONObject json = record.toJson();
        assertEquals(1, json.length());
        assertEquals("{\"a\":1}", json.get("")); // the payload is put last
        record.payload = null;
        assertEquals(0, record.toJson().length()); // put("", null) removes the one key

        ContentValues values = new ContentValues();
        record.toContentValues(values);
        assertEquals("click", values.getAsString("name"));
        EventRecord back = new EventRecord();
        // 14 common columns plus name and payload make 16.
        assertEquals(16, back.readFromCursor(row(concat(baseRow(4, 10, "s"), "view", "{}"))));
        assertEquals("view", back.name);
        assertEquals("{}", back.payload);
    }

    @Test
    public void namedExtraRecordRoundTrip() throws Exception {
        SyncRecord record = new SyncRecord("grp", new JSONObject("{\"x\":2}"));
        ContentValues values = new ContentValues();
        record.toContentValues(values);
        assertEquals("grp", values.getAsString(""));
        SyncRecord back = new SyncRecord();
        // The common columns, then the extras JSON and the name, make 16 again.
        assertEquals(16, back.readFromCursor(row(concat(baseRow(5, 10, "s"), "{\"y\":3}", "n"))));
        assertEquals("n", back.name);
        assertEquals(3, back.toJson().getInt("y")); // the extras are merged over the common slots

        JSONObject fields = new JSONObject();
        record.putFields(fields);
        SyncRecord read = (SyncRecord) new SyncRecord().readFields(fields);
        // The name and the key survive a round trip through putFields and readFields.
        assertEquals("grp", read.name);
        assertEquals(record.key, read.key);
    }

    @Test
    public void uploadBodyOfABatch() throws Exception {
        UploadBatch batch = new UploadBatch();
        SessionRecord launch = new SessionRecord();
        launch.sessionId = "s1";
        SessionRecord quietLaunch = new SessionRecord();
        quietLaunch.sessionId = "s2";
        PageRecord page = new PageRecord();
        page.enabled = true;
        page.url = "p";
        page.sessionId = "s1";
        JsEvent event = new JsEvent("a", "ev", false, "{\"k\":1}");
        SyncRecord sync = new SyncRecord("grp", new JSONObject("{\"x\":2}"));
        // Two launches, one page tied to s1, one event and one sync item.
        batch.sessionList = Arrays.asList(launch, quietLaunch);
        batch.pageList = Arrays.asList(page);
        batch.eventList = Arrays.asList(event);
        batch.mapItemList = Arrays.asList(sync);

        // toJson also fills idList with the key of each record it wrote.
        JSONObject body = batch.toJson();
        assertEquals(2, body.getJSONArray("").length()); // the items (page and event) are the last "" array
        assertEquals(2, body.getJSONArray("grp").getJSONObject(0).getInt("x"));
        for (BaseRecord r : new BaseRecord[] {launch, quietLaunch, page, event, sync}) {
            assertTrue(r.describe(), batch.idList.contains(r.key)); // a launch without pages is kept too
        }
        assertEquals(198, batch.remainingCapacity()); // 200 less the two launches (no instance: pages not counted)
        assertNull(batch.serialize()); // getBytes("") with the hidden charset throws
    }

    @Test
    public void sessionTracking() throws Exception {
        // A dedicated engine whose tracker, app context, data store and database the test drives
        // directly.
        SdkContext engine = engine("s-app");
        SessionTracker tracker = engine.sessionTracker;
        AppContext app = engine.appContext;
        engine.dataStore.userUniqueId = "u1"; // the app's user
        long t0 = System.currentTimeMillis();
        PageRecord resume = page("a", -1, t0);
        // receive stamps the record with the user, session and app id and queues it behind a new
        // session record.
        engine.receive(resume);
        // poll takes the queued records: the session launch first, then the page.
        List<BaseRecord> list = new ArrayList<>(engine.getEventDatabase().queue.poll());
        assertEquals("u1", resume.userUniqueId);
        assertEquals("u1", list.get(0).toJson().getString("user_unique_id"));
        String first = tracker.getSessionId();
        assertNotNull(first);
        assertTrue(list.get(0) instanceof SessionRecord);
        assertSame(resume, list.get(1));
        assertEquals(first, resume.sessionId);
        assertEquals("s-app", resume.appId);
        assertTrue(tracker.isActive());
        // under the identity decoder the first-launch flag (an int) and the pause limit (a long) share the key "":
        // put the limit back as a long, as its own key would hold it
        engine.dataSource.appPrefs.edit().putLong("", 30000L).commit();

        // A pause for page a with a duration of 2000 from t0, so the page was left at t0 + 2000.
        PageRecord pause = page("a", 2000, t0);
        // Each record here is fed to the tracker with handleEvent first and handleRecord second.
        tracker.handleEvent(app, pause, list);
        tracker.handleRecord(pause, list, app);
        assertFalse(tracker.isActive());
        assertEquals(first, tracker.getSessionId());

        PageRecord soon = page("b", -1, t0 + 2200); // less than 500 ms after page a was left: a is its title
        tracker.handleEvent(app, soon, list);
        tracker.handleRecord(soon, list, app);
        // Resuming after so short a gap keeps the first session id.
        assertEquals(first, tracker.getSessionId());
        assertEquals("a", soon.title);
        // With a minimum interval of 0, a bundle is built.
        Bundle bundle = tracker.buildBundle(t0 + 10000, 0);
        assertNotNull(bundle);
        assertNull(tracker.buildBundle(t0 + 10001, 5000)); // too soon after the last one

        // Ends page b's visit, so the tracker is paused when the late event arrives.
        tracker.handleRecord(page("b", 1000, t0 + 2200), list, app);
        JsEvent late = new JsEvent("s-app", "e", false, "{}"); // an event after a pause longer than 30 s
        late.timestamp = t0 + 2200 + 31000;
        list.clear();
        tracker.handleEvent(app, late, list);
        // The late event opens a new session, and the launch record it queues is marked as
        // background.
        assertNotEquals(first, tracker.getSessionId());
        assertTrue(((SessionRecord) list.get(0)).background);
        assertEquals(tracker.getSessionId(), late.sessionId);

        app.reportEvent("ev", new Bundle(), 1); // the engine takes an event through the tracker into its database
        // flush puts the queued event into the database before the query.
        app.flush();
        // Counts the rows in custom_events that carry the current session id: exactly one.
        assertEquals(1, DatabaseUtils.queryNumEntries(engine.getEventDatabase().dbHelper.getReadableDatabase(),
                "custom_events", "session_id = ?", new String[] {tracker.getSessionId()}));
    }

    static PageRecord page(String url, long duration, long time) {
        PageRecord page = new PageRecord();
        page.url = url;
        page.duration = duration;
        page.timestamp = time;
        return page;
    }

    @Test
    public void metricEvents() throws Exception {
        // Event id 13, type "cold" and value 5.
        LaunchEvent launch = new LaunchEvent(13L, "cold", 5L);
        launch.sequence = 2;
        JSONObject json = launch.toJson();
        assertEquals(5L, json.get("value"));
        assertEquals(6, json.getJSONArray("keys").length());
        assertEquals(2, json.get("")); // the sequence is the last hidden key put for event 13

        JSONObject error = new JSONObject();
        new ErrorInfo(new RuntimeException("x")).fillJson(error);
        // The error JSON holds the throwable's text, with its class name and message.
        assertTrue(error.getString("").contains("RuntimeException: x"));

        ReportPayload payload = new ReportPayload("t", "u", "n", "i", "sum", 1, 2, 3, 4,
                new ArrayList<>(Arrays.asList("tag")), null);
        JSONObject event = payload.toJson();
        // The summary ends up both in the raw body and in the params object of the built event.
        assertEquals("sum", new JSONObject(payload.jsonBody).get(""));
        assertEquals("sum", event.getJSONObject("params").get(""));
    }

    /** A pack table under names of its own: the pack's hidden names cannot make a table. */
    public static class NamedPack extends UploadBatch {
        @Override
        public String getTableName() {
            return "packs";
        }

        @Override
        public List<String> getColumnNames() {
            // Name and type pairs for seven columns; id is autoincremented and attempts defaults
            // to 0, so toContentValues does not write them.
            return Arrays.asList("id", "INTEGER PRIMARY KEY AUTOINCREMENT", "created", "INTEGER", "blob", "BLOB",
                    "attempts", "INTEGER DEFAULT 0", "flags", "INTEGER", "app", "TEXT", "ids", "TEXT");
        }

        @Override
        public void toContentValues(ContentValues values) {
            values.put("created", timestamp);
            // The serialized body goes into the blob column.
            values.put("blob", serialize());
            values.put("flags", flags);
            values.put("app", processName);
            values.put("ids", idList);
        }
    }

    @Test
    public void eventDatabasePacks() throws Exception {
        SdkContext engine = engine("db-app");
        // The pack prototype plus the record types that the database manages, under a test
        // database name.
        EventDatabase db = new EventDatabase(engine, "packs-test", new NamedPack(), new EventRecord(),
                new JsEvent(), new SessionRecord(), new PageRecord());
        JsEvent one = new JsEvent("db-app", "e1", false, "{}");
        JsEvent other = new JsEvent("other-app", "e2", false, "{}");
        SessionRecord launch = new SessionRecord();
        launch.appId = "db-app";
        // Records of two apps are queued together, so generatePack must select them by app id.
        db.queue.add(Arrays.<BaseRecord>asList(one, other, launch));
        assertEquals(-1, db.insert(new PageRecord())); // the hidden table name made no table

        // Returns true when matching records existed and were written into a new pack.
        assertTrue(db.generatePack("db-app", new JSONObject()));
        assertFalse(db.generatePack("db-app", new JSONObject())); // its records moved into the pack
        assertEquals(1, db.countPacks("db-app"));
        assertEquals(0, db.countPacks("other-app"));

        List<UploadBatch> packs = new ArrayList<>();
        // Every row of the packs table is read back into a plain batch.
        try (Cursor cursor = db.dbHelper.getReadableDatabase().query("packs", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                UploadBatch pack = new UploadBatch();
                pack.readFromCursor(cursor);
                packs.add(pack);
            }
        }
        assertEquals(1, packs.size());
        assertTrue(packs.get(0).idList.contains(one.key));
        assertTrue(packs.get(0).idList.contains(launch.key));
        // The other app's event stays out of this pack.
        assertFalse(packs.get(0).idList.contains(other.key));

        packs.get(0).attempts = 2;
        db.updatePacks(packs);
        // Two attempts is within the limit, so the pack stays.
        assertEquals(1, db.countPacks("db-app"));
        packs.get(0).attempts = EventDatabase.MAX_ATTEMPTS + 1;
        db.updatePacks(packs);
        // Past MAX_ATTEMPTS, the update deletes the pack.
        assertEquals(0, db.countPacks("db-app"));

        // With a null JSON argument, a pack is still made for the other app's queued event.
        assertTrue(db.generatePack("other-app", null));
        // clearPacks empties the table for every app.
        db.clearPacks();
        assertEquals(0, db.countPacks("other-app"));
    }
}
