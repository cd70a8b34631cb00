/*
 * Sends one of two kinds of report, chosen by type, which indexes SEGMENT_KEYS, LAST_HASHES and
 * LAST_TIMES, so only 0 and 1 are valid. Unless forced, a call within a minute of the last success
 * for that type fails with code 4, and an unchanged or null body succeeds without sending.
 * Otherwise did, appId and host must be present. The method then builds a URL and a body wrapping
 * a filtered header, the caller's body and an info object, and runs a ReportTask posted to the
 * Handler or inline. Only a successful task updates the stored hash and time.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class ReportSender {
    public static final String[] HEADER_KEYS = {
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode(""),
            DataUtils.decode("")
    };

    public static final String[] SEGMENT_KEYS = {
            DataUtils.decode(""),
            DataUtils.decode("")
    };

    /**
     * Holds the string hash of the last body sent successfully for each type; -1 until the first
     * success.
     */
    public static final int[] LAST_HASHES = {-1, -1};

    /**
     * Starts at -1 so the first call of each type is always more than a minute past the stored
     * time.
     */
    public static final long[] LAST_TIMES = {-1, -1};

    public static void send(final SdkContext sdkContext,
                            final int type,
                            final JSONObject body,
                            final Callback callback,
                            final Handler handler,
                            final boolean force) {
        boolean isNewJson;

        // Unless forced, report at most once a minute per type and only when the body changed.
        if (!force) {
            // For example, with a last success at 100000 and now 130000, the 30000 ms gap is not
            // over 60000, so the call stops with error 4 even if the body changed.
            boolean overMinute = (System.currentTimeMillis() - LAST_TIMES[type]) > TimeUnit.MINUTES.toMillis(1);

            // A null body never counts as new here, so an unforced call with null ends in
            // onSuccess without a request.
            isNewJson = body != null && LAST_HASHES[type] != body.toString().hashCode();

            sdkContext.appContext.logger.log(9, DataUtils.decode("") + type
                    + DataUtils.decode("") + overMinute
                    + DataUtils.decode("") + isNewJson);

            if (!overMinute) {
                if (callback != null) {
                    callback.onError(4);
                }

                return;
            }
        } else {
            // Forcing skips both the one-minute check and the unchanged-body check.
            isNewJson = true;
        }

        if (isNewJson) {
            final AppContext appContext = sdkContext.appContext;
            Application application = appContext.context;
            String did = appContext.getDid();
            final String appId = appContext.appId;
            String host = sdkContext.getUrls().getReportUrl();

            // Each value must be non-null and non-empty; if any is missing, error 3 is reported
            // and nothing is sent.
            if (TextUtils.isEmpty(did)
                    || TextUtils.isEmpty(appId)
                    || TextUtils.isEmpty(host)) {

                if (callback != null) {
                    callback.onError(3);
                }

                return;
            }

            String url = host + String.format(DataUtils.decode(""),
                    appId,
                    SEGMENT_KEYS[type]);

            JSONObject header = appContext.getHeader();
            JSONObject newBody = new JSONObject();

            JSONObject headerNew;
            if (header != null) {
                try {
                    // This constructor copies only the names in HEADER_KEYS that the header
                    // actually has; two entries are then replaced with values passed through
                    // ViewUtils.sanitizeValue.
                    headerNew = new JSONObject(header, HEADER_KEYS);
                    headerNew.put(DataUtils.decode(""), ViewUtils.sanitizeValue(header.optString(DataUtils.decode(""))));
                    headerNew.put(DataUtils.decode(""), ViewUtils.sanitizeValue(header.opt(DataUtils.decode(""))));
                } catch (JSONException e) {
                    appContext.logger.logException(9, DataUtils.decode(""), e, new Object[0]);
                    // A failure while filtering falls back to an empty header rather than aborting
                    // the report.
                    headerNew = new JSONObject();
                }
            } else {
                headerNew = new JSONObject();
            }

            try {
                newBody.put(DataUtils.decode(""), headerNew);
                newBody.put(DataUtils.decode(""), body);

                JSONObject headerInfo = new JSONObject();
                if (header != null) {
                    headerInfo.put(DataUtils.decode(""), header.opt(DataUtils.decode(""))); //NON-NLS
                    headerInfo.put(DataUtils.decode(""), header.opt(DataUtils.decode("")));
                    headerInfo.put(DataUtils.decode(""), header.opt(DataUtils.decode(""))); //NON-NLS
                }

                newBody.put(DataUtils.decode(""), headerInfo);
            } catch (JSONException e) {
                // A failure here is only logged; the report is still sent with whatever entries
                // were added before the exception.
                appContext.logger.logException(9, DataUtils.decode(""), e, new Object[0]);
            }

            Callback reportCallback = new Callback() {
                @Override
                public void onSuccess() {
                    // String.valueOf(body) matches body.toString() for a non-null body, so the
                    // next unforced call compares against this hash; failed sends leave hash and
                    // time unchanged and do not start a new minute.
                    LAST_HASHES[type] = String.valueOf(body).hashCode();
                    LAST_TIMES[type] = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code) {
                    if (callback != null) {
                        callback.onError(code);
                    }
                }
            };
            ReportTask task = new ReportTask(appContext, url, appId, newBody, reportCallback, application);

            // With a handler the task runs on that handler's thread; otherwise it runs
            // synchronously on the caller's thread, and a log entry is written when that is the
            // main thread.
            if (handler != null) {
                handler.post(task);
            } else {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    appContext.logger.log(9, DataUtils.decode(""), new Object[0]);
                }

                task.run();
            }

        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
