/*
 * Uploads stored event packs as a retryable network task. doAttempt reports any session bundle,
 * records the network type, copies the header, applies a windowed rate limit, tops the database up
 * to eight packs, reads the pack rows, posts each non-empty blob through uploadBatch and writes
 * the packs back. uploadBatch turns each HTTP result into rate-limiter feedback, a batch attempt
 * count and an id report sent through reportIds. The rateLimiter window, count and level persist
 * across attempts of one instance; overrides supply the task name, a single backoff step, the
 * network requirement and the default delay.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventUploadTask extends unnamed.RetryTask {
    /**
     * doAttempt reads and updates its window and count directly, while uploadBatch adjusts it
     * through onSuccess and onServerError.
     */
    public final RateLimiter rateLimiter;
    /**
     * A single backoff entry of 10 * 1000 = 10,000 ms.
     */
    public static final long[] intervalsMillis = new long[] { 10 * 1000L };

    public EventUploadTask(SdkContext sdkContext) {
        super(sdkContext);
        this.rateLimiter = new RateLimiter(StringDecoder.decode(""),
                sdkContext.dataSource);
    }

    @Override
    public String getTaskName() {
        return StringDecoder.decode("");
    }

    @Override
    public long[] getBackoffSchedule() {
        return intervalsMillis;
    }

    @Override
    public boolean needsNetwork() {
        return true;
    }

    @Override
    public long getDefaultDelay() {
        DataSource2 configuration = context.dataSource;
        // Uses uploadInterval only when isValidInterval accepts it; otherwise reads a long from
        // appPrefs, passing 60 * 1000 = 60,000 ms as the default.
        return configuration.isValidInterval(configuration.uploadInterval) ? configuration.uploadInterval : configuration.appPrefs.getLong(StringDecoder.decode(""),
                60 * 1000L);
    }

    @Override
    public boolean doAttempt() {
        // Stays true on every path past the header check; false is returned only when the store
        // state is 0 or the header is null.
        boolean ret = true;
        SessionTracker sessionTracker = context.sessionTracker;
        if (sessionTracker != null) {

            // A null bundle means nothing is reported or flushed for the session.
            Bundle sessionBundle = sessionTracker.buildBundle(System.currentTimeMillis(), 50000L);
            if (sessionBundle != null) {
                context.appContext.logger.info(4, StringDecoder.decode(""));
                app.reportEvent(StringDecoder.decode(""), sessionBundle, 1);
                app.flush();
            }
        }
        DataStore dataStore = this.context.dataStore;
        // A state of 0 ends the attempt before any header, throttling or database work.
        if (dataStore.getState() == 0) {
            return false;
        }
        boolean isForeground = sessionTracker != null && sessionTracker.isActive();
        String networkType = com.bytedance.bdtracker.x4.huojian(dataStore.appContext, isForeground);
        dataStore.put(StringDecoder.decode(""), networkType);
        // getHeader is called twice; a null from the first call yields a null header and the
        // warning path below.
        JSONObject header = dataStore.getHeader() == null ? null : ViewUtils.copyJsonInto(dataStore.getHeader(), new JSONObject());
        if (header == null) {
            context.appContext.logger.warn(4, StringDecoder.decode(""));
            return false;
        }
        ResponseListener listener = app.getResponseListener();
        if (listener != null) {
            listener.onHeader(header);
        }
        context.appContext.logger.info(4, StringDecoder.decode(""), header);

        EventDatabase database = context.getEventDatabase();
        String appId = app.appId;
        // Window-based throttling: at most LIMITS[level][2] submissions per LIMITS[level][0] ms
        boolean canSubmit;
        if (rateLimiter.isActive()) {
            long now = System.currentTimeMillis();
            long[][] limits = RateLimiter.LIMITS;
            int level = rateLimiter.level;
            // Example with limits[level] = {60000, x, 3}: a call 60,000 ms or more after
            // windowStart resets count to 1 and opens a new window; inside the window, counts 1
            // and 2 rise to 2 and 3, and the next call is refused since 3 >= 3.
            if (now - rateLimiter.windowStart >= limits[level][0]) {
                rateLimiter.count = 1;
                rateLimiter.windowStart = now;
                canSubmit = true;
            } else if (rateLimiter.count >= limits[level][2]) {
                canSubmit = false;
            } else {
                rateLimiter.count++;
                canSubmit = true;
            }
        } else {
            canSubmit = true;
        }
        // A refused attempt returns true, so throttling counts as success with nothing generated
        // or sent.
        if (!canSubmit) {
            return ret;
        }

        // Example: with 5 packs stored, toAdd is 3; with 8 or more stored, none are generated.
        int maxCount = 8;
        int toAdd = 0;

        int count = database.countPacks(appId);
        if (count < maxCount) {
            toAdd = maxCount - count;
        }
        for (int i = 0; i < toAdd; ++i) {
            if (!database.generatePack(appId, header)) {
                break; // Stop when no more packs can be generated
            }
        }

        List<UploadBatch> batches = new ArrayList<>();
        Cursor cursor = null;
        boolean tooBig = false;
        try {
            // Peek into the database and take a copy of database entries,
            // but not delete it.
            cursor = database.dbHelper.getReadableDatabase().rawQuery(
                    StringDecoder.decode(""), new String[] { appId });
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    UploadBatch batch = new UploadBatch();
                    batch.readFromCursor(cursor);
                    batches.add(batch);
                }
            }
        } catch (Throwable th) {
            // Any failure is logged and reported; only SQLiteBlobTooBigException sets tooBig, and
            // batches keeps any rows read before the failure.
            tooBig = th instanceof SQLiteBlobTooBigException;
            database.context.appContext.logger.error(5, StringDecoder.decode(""), th);
            MonitorReporter.reportError(database.context.monitor, th);
        } finally {
            ViewUtils.closeCursorQuietly(cursor);
        }
        // Rows too large to read are cleared
        if (tooBig) {
            database.clearPacks();
        }

        context.appContext.logger.info(4, StringDecoder.decode(""), batches.size());

        if (batches.size() > 0) {
            int sentCount = 0;
            for (UploadBatch batch : batches) {
                boolean submitRet;
                // A null or empty blob counts as sent without a network call and has its attempts
                // reset to 0.
                if (batch.blob != null && batch.blob.length > 0) {
                    submitRet = uploadBatch(batch);
                } else {
                    submitRet = true;
                    batch.attempts = 0;
                }
                if (submitRet) {
                    ++sentCount;
                }

            }
            // Runs after the loop so each batch's attempts value, 0 after success or incremented
            // after a non-200 response, is saved in one call.
            database.updatePacks(batches);
            context.appContext.logger.info(4, StringDecoder.decode("") + StringDecoder.decode("") + sentCount +
                    StringDecoder.decode("") + batches.size() + StringDecoder.decode(""));
        }

        return ret;
    }


    public final void reportIds(final Set<String> ids, final boolean isSuccess) {
        // A null or empty id set dispatches nothing.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        Dispatcher.DataProvider provider = new Dispatcher.DataProvider() {
            @Override
            public Object provide() {
                // The JSON is assembled when provide is called, not when reportIds runs; a
                // JSONException keeps whatever keys were already put.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), app.appId);
                    JSONArray jsonArray = new JSONArray();
                    for (String id : ids) {
                        jsonArray.put(id);
                    }
                    jsonObject.put(StringDecoder.decode(""), jsonArray);
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(isSuccess ? "" : ""));
                } catch (JSONException ignored) {

                }
                return jsonObject;
            }
        };
        Dispatcher.dispatch(StringDecoder.decode(""), provider);
    }

    public boolean uploadBatch(UploadBatch batch) {
        boolean result = false;
        // Upload URLs depend on the context, the current header and the batch flags.
        String[] urls = app.urls.getUploadUrls(context, this.context.dataStore.getHeader(), batch.flags);
        try {
            // The blob is decoded with the platform default charset and parsed as JSON; a parse
            // error goes to the catch block.
            JSONObject body = new JSONObject(new String(batch.blob));
            body.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
            int statusCode = app.apiClient.post(urls, body, context.dataSource);
            // Only 200 is success: the limiter is told, attempts reset, ids are reported as
            // succeeded and the body goes to onPackSent.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                rateLimiter.onSuccess();
                result = true;
                batch.attempts = 0;
                reportIds(batch.getIds(), true);
                context.getEventDatabase().onPackSent(body);
            } else {
                // Codes 500 to 599 also notify the limiter; any other non-200, such as 404, only
                // reports the status, logs and increments attempts.
                if (statusCode >= 500 && statusCode < 600) {
                    rateLimiter.onServerError();
                }
                MonitorReporter.reportStatus(context.monitor, 13L, context.getTag(), statusCode);
                context.appContext.logger.warn(4, StringDecoder.decode(""), statusCode);
                result = false;
                ++batch.attempts;
                reportIds(batch.getIds(), false);
            }
        } catch (Throwable th) {
            // A thrown error leaves result false and reports the ids as failed, but unlike a
            // non-200 response it does not increment attempts.
            context.appContext.logger.error(4, StringDecoder.decode(""), th);
            reportIds(batch.getIds(), false);
        }
        return result;
    }
}
