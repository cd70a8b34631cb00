/*
 * Records reach the tables through insert or through the queue. generatePack and loadEvents both
 * drain the queue first, so queued records are included. generatePack moves rows of six kinds into
 * one new pack row inside a transaction, and updatePacks later deletes or re-counts pack rows by
 * their attempts. EventRecord rows are never packed: markSending removes them and markFailed puts
 * them back. All table and column names come from the kinds given to the constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * The records of an instance in SQLite: one table per record kind and the pack table, each built from the
 * record's own {@link BaseRecord#getTableName()} and {@link BaseRecord#getColumnNames()}. Records wait in
 * their tables until {@link #generatePack} moves them into an {@link UploadBatch}; profile records
 * ({@link EventRecord}) are read by the profile uploader instead.
 */
public class EventDatabase {

    /** Packs that failed more often than this are dropped. */
    public static final int MAX_ATTEMPTS = 5;

    public final SdkContext context;
    /**
     * Database version 1. The first getWritableDatabase or getReadableDatabase call runs onCreate,
     * which creates the pack table first and then each record table.
     */
    public final SQLiteOpenHelper dbHelper;
    /** Records handed over by other threads, stored by {@link #saveQueued()}. */
    public final ConcurrentLinkedQueue<List<BaseRecord>> queue = new ConcurrentLinkedQueue<>();
    /** The kind of the pack table, and the kinds of the record tables. */
    public final UploadBatch pack;
    /**
     * Fixed-size view of the constructor's array. Its order is the order in which generatePack
     * fills a pack.
     */
    public final List<BaseRecord> tables;

    public EventDatabase(SdkContext context, String name) {
        this(context, name, new UploadBatch(), new EventRecord(), new PageRecord(), new SyncRecord(), new JsEvent(),
                new SessionRecord(), new LogRecord(), new ExtraRecord());
    }

    public EventDatabase(SdkContext context, String name, UploadBatch pack, BaseRecord... tables) {
        this.context = context;
        this.pack = pack;
        this.tables = Arrays.asList(tables);
        this.dbHelper = new SQLiteOpenHelper(context.getContext(), name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                create(db, EventDatabase.this.pack);
                for (BaseRecord table : EventDatabase.this.tables) {
                    create(db, table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private void create(SQLiteDatabase db, BaseRecord kind) {
        List<String> columns = kind.getColumnNames();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(kind.getTableName()).append(" (");
        // The column list alternates name and SQL type, so each step takes one pair. For example,
        // a list of four entries gives two definitions joined by a comma. The list must have an
        // even length.
        for (int i = 0; i < columns.size(); i += 2) {
            sql.append(i == 0 ? "" : ", ").append(columns.get(i)).append(' ').append(columns.get(i + 1));
        }
        try {
            db.execSQL(sql.append(')').toString());
        } catch (RuntimeException e) {
            // A failed CREATE is logged rather than thrown, so onCreate goes on to the other
            // tables.
            logger().logError(5, kind.logTags, "create table", e);
        }
    }

    private Logger logger() {
        return context.appContext.logger;
    }

    private static BaseRecord newRecord(BaseRecord kind) {
        try {
            // Every kind needs a no-argument constructor; a fresh instance of the same class
            // receives each cursor row.
            return kind.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> append(List<T> list, T item) {
        // The list is created lazily, so a pack's list stays null for any kind that contributed
        // nothing.
        List<T> result = list == null ? new ArrayList<T>() : list;
        result.add(item);
        return result;
    }

    private static boolean isPacked(BaseRecord kind) {
        // EventRecord is not in this set, so profile rows never move into packs.
        return kind instanceof PageRecord || kind instanceof JsEvent || kind instanceof SyncRecord
                || kind instanceof SessionRecord || kind instanceof LogRecord || kind instanceof ExtraRecord;
    }

    /** Stores a record; returns its row id (-1 when it could not be stored). */
    public long insert(BaseRecord record) {
        ContentValues values = new ContentValues();
        record.toContentValues(values);
        // The row id is written back into the record. SQLiteDatabase.insert gives -1 on failure,
        // which generatePack checks for the pack row.
        record.id = dbHelper.getWritableDatabase().insert(record.getTableName(), null, values);
        return record.id;
    }

    /** Stores the records waiting in {@link #queue}. */
    public void saveQueued() {
        List<BaseRecord> list;
        // Each polled list is stored record by record. A failing insert leaves that record's id at
        // -1, and the loop continues.
        while ((list = queue.poll()) != null) {
            for (BaseRecord record : list) {
                insert(record);
            }
        }
    }

    private List<BaseRecord> query(SQLiteDatabase db, BaseRecord kind, String appId, String limit) {
        List<BaseRecord> records = new ArrayList<>();
        List<String> columns = kind.getColumnNames();
        Cursor cursor = null;
        try {
            // Selects rows whose column at index 16 of the name/type list equals appId, ordered by
            // the first column, which is also the id column used in deletes. A null limit returns
            // every row.
            cursor = db.query(kind.getTableName(), null, columns.get(16) + " = ?", new String[] {appId}, null, null,
                    columns.get(0), limit);
            while (cursor.moveToNext()) {
                BaseRecord record = newRecord(kind);
                record.readFromCursor(cursor);
                records.add(record);
            }
        } catch (RuntimeException e) {
            // On error, the rows read so far are returned, so callers get a shorter list instead
            // of an exception.
            logger().logError(5, kind.logTags, "query", e);
        } finally {
            ViewUtils.closeCursorQuietly(cursor);
        }
        return records;
    }

    /** Moves up to a batch's room of the app's records into a new pack; false when there was nothing to pack. */
    public boolean generatePack(String appId, JSONObject header) {
        saveQueued();
        // A new instance of the pack's class, so a subclass passed to the constructor is kept.
        UploadBatch batch = (UploadBatch) newRecord(pack);
        batch.processName = appId;
        batch.metaJson = header;
        int count = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (BaseRecord kind : tables) {
                // Room is asked anew for each kind and passed as the query LIMIT, so no query asks
                // for more rows than the batch reports space for. At zero or below, the kind is
                // skipped.
                int room = batch.remainingCapacity();
                if (!isPacked(kind) || room <= 0) {
                    continue;
                }
                String idColumn = kind.getColumnNames().get(0);
                for (BaseRecord record : query(db, kind, appId, String.valueOf(room))) {
                    if (record instanceof PageRecord) {
                        batch.pageList = append(batch.pageList, (PageRecord) record);
                    } else if (record instanceof JsEvent) {
                        batch.eventList = append(batch.eventList, (JsEvent) record);
                    } else if (record instanceof SyncRecord) {
                        batch.mapItemList = append(batch.mapItemList, (SyncRecord) record);
                    } else if (record instanceof SessionRecord) {
                        batch.sessionList = append(batch.sessionList, (SessionRecord) record);
                    } else if (record instanceof LogRecord) {
                        batch.logList = append(batch.logList, (LogRecord) record);
                    } else {
                        // isPacked admits six kinds and five are tested above, so only ExtraRecord
                        // reaches this branch.
                        batch.extraList = append(batch.extraList, (ExtraRecord) record);
                    }
                    // Each row is deleted in the same transaction as the pack insert, so the rows
                    // and the pack commit or roll back together.
                    db.delete(kind.getTableName(), idColumn + " = ?", new String[] {String.valueOf(record.id)});
                    count++;
                }
            }
            if (count > 0) {
                batch.fillKeys();
                batch.fillSecondaryKeys();
                // Returning here skips setTransactionSuccessful, so ending the transaction rolls
                // back the deletes and the records stay for the next try.
                if (insert(batch) < 0) {
                    return false;
                }
            }
            // This is also reached with count 0: the empty transaction commits and no pack row is
            // written.
            db.setTransactionSuccessful();
        } finally {
            ViewUtils.endTransactionSafely(db);
        }
        return count > 0;
    }

    public int countPacks(String appId) {
        try {
            // Counts pack rows whose column at index 10 equals appId. A database error counts as
            // 0.
            return (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), pack.getTableName(),
                    pack.getColumnNames().get(10) + " = ?", new String[] {appId});
        } catch (RuntimeException e) {
            logger().logError(5, pack.logTags, "countPacks", e);
            return 0;
        }
    }

    /** After an upload round: sent packs (no attempts left to count) and packs past the retry limit go, the rest keep their count. */
    public void updatePacks(List<UploadBatch> packs) {
        List<String> columns = pack.getColumnNames();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (UploadBatch batch : packs) {
            String[] id = {String.valueOf(batch.id)};
            // Attempts of 0 means sent, and more than MAX_ATTEMPTS means dropped. For example, a
            // pack at 6 is deleted, while a pack at 3 has 3 written back to the column at index 6.
            if (batch.attempts == 0 || batch.attempts > MAX_ATTEMPTS) {
                db.delete(pack.getTableName(), columns.get(0) + " = ?", id);
            } else {
                ContentValues values = new ContentValues();
                values.put(columns.get(6), batch.attempts);
                db.update(pack.getTableName(), values, columns.get(0) + " = ?", id);
            }
        }
    }

    public void clearPacks() {
        dbHelper.getWritableDatabase().delete(pack.getTableName(), null, null);
    }

    public void onPackSent(JSONObject body) {
        logger().debug(5, "pack sent", body.length());
    }

    /** The app's stored profile records, by user. */
    public Map<String, List<EventRecord>> loadEvents(String appId) {
        saveQueued();
        Map<String, List<EventRecord>> events = new LinkedHashMap<>();
        for (BaseRecord kind : tables) {
            // Exact class match, so a subclass of EventRecord in tables would be skipped.
            if (kind.getClass() != EventRecord.class) {
                continue;
            }
            for (BaseRecord record : query(dbHelper.getReadableDatabase(), kind, appId, null)) {
                // Records with no user id are grouped under the empty key. The LinkedHashMap keeps
                // users in the order their first record was read.
                String user = record.userUniqueId == null ? "" : record.userUniqueId;
                events.put(user, append(events.get(user), (EventRecord) record));
            }
        }
        return events;
    }

    /** The records go out: they leave the table. */
    public void markSending(List<EventRecord> records) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (EventRecord record : records) {
            // Deletes by the record's own id, so each record must still carry the id it was read
            // with.
            db.delete(record.getTableName(), record.getColumnNames().get(0) + " = ?",
                    new String[] {String.valueOf(record.id)});
        }
    }

    /** The records could not be sent: they go back into the table. */
    public void markFailed(List<EventRecord> records) {
        for (EventRecord record : records) {
            // Re-inserting gives each record a new row id, which insert stores back into
            // record.id.
            insert(record);
        }
    }
}
