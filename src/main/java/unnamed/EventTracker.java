/*
 * Builders create price requests and ad events. Each becomes a JSON body with the position id
 * added and is POSTed from a task handed to AsyncExecutor. Price replies reach the AdCallback on
 * that background thread. Loaded and impression events get no reply handling beyond logging
 * failures. Until setServerUrl is called, the address begins with "null", and the request ends in
 * the same error path as a network failure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the ad server: asks it for a source's price and sends it the ad events (loaded, impression).
 * Each call runs in the background; the price answer comes on that thread.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();
    /**
     * Volatile, so a URL set on one thread is seen by the executor threads that send the requests.
     */
    private static volatile String serverUrl;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Base URL of the ad server. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static PriceRequest.Builder priceRequest() {
        return new PriceRequest.Builder();
    }

    public static AdEvent.Builder adEvent() {
        return new AdEvent.Builder();
    }

    public static ReportRequest.Builder reportRequest() {
        return new ReportRequest.Builder();
    }

    /** Asks the server for the position's price: {@code onSuccess} on 200, else {@code onFailure}. */
    public void requestPrice(final String positionId, final PriceRequest request, final AdCallback callback) {
        AsyncExecutor.execute(() -> {
            try {
                // The timeout is used for both connect and read. The builder's default of 0 means
                // no limit.
                Object[] reply = post("/price", request.toJson().put("positionId", positionId), (int) request.timeout);
                // reply[0] holds the status code and reply[1] the body text, which is empty when
                // the server sent none.
                int code = (Integer) reply[0];
                // Any status other than 200, including other 2xx codes, goes to onFailure with the
                // body text as the message.
                if (code != HttpURLConnection.HTTP_OK) {
                    callback.onFailure(code, (String) reply[1]);
                    return;
                }
                JSONObject json = new JSONObject((String) reply[1]);
                callback.onSuccess(new AdResult(json.has("price") ? json.getDouble("price") : null));
            } catch (IOException | JSONException e) {
                // Network errors, JSON building errors and unparseable answers all report code -1
                // with the exception text.
                callback.onFailure(-1, e.toString());
            }
        });
    }

    public void sendLoaded(String positionId, AdEvent event) {
        // Loaded and impression events share one path; the type field set by the builder
        // distinguishes them in the body.
        send("/event", positionId, event);
    }

    public void sendImpression(String positionId, AdEvent event) {
        send("/event", positionId, event);
    }

    private void send(final String path, final String positionId, final AdEvent event) {
        AsyncExecutor.execute(() -> {
            try {
                // A timeout of 0 sets no connect or read limit, and the answer is discarded.
                post(path, event.toJson().put("positionId", positionId), 0);
            } catch (IOException | JSONException e) {
                // Failures are only logged, tagged with the event type, and nothing is retried.
                LogUtils.error(TAG, event.type, e);
            }
        });
    }

    /** POSTs the JSON body; returns the status and the body of the answer. */
    private static Object[] post(String path, JSONObject body, int timeoutMs) throws IOException {
        // The base URL and path are concatenated as is; no slash is added or removed.
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Status 400 and above is read from the error stream, which may be null; hence the
            // check below.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    is.transferTo(text);
                }
            }
            // The status is boxed into the array, and callers cast element 0 to Integer and
            // element 1 to String.
            return new Object[] {code, text.toString("UTF-8")};
        } finally {
            // Disconnects even when writing or reading throws.
            conn.disconnect();
        }
    }

    /** A request for a source's price. */
    public static class PriceRequest {
        final String requestId, slotId, extra, category;
        final long timeout;

        PriceRequest(Builder b) {
            requestId = b.requestId;
            slotId = b.slotId;
            timeout = b.timeout;
            extra = b.extra;
            category = b.category;
        }

        /**
         * Null fields are left out, because JSONObject.put with a null value removes the key.
         */
        JSONObject toJson() throws JSONException {
            return new JSONObject().put("requestId", requestId).put("slotId", slotId).put("timeout", timeout)
                    .put("extra", extra).put("category", category);
        }

        /**
         * Fields left unset stay null, and the timeout stays 0. build performs no validation.
         */
        public static class Builder {
            private String requestId, slotId, extra, category;
            private long timeout;

            public Builder requestId(String v) { requestId = v; return this; }

            public Builder slotId(String v) { slotId = v; return this; }

            public Builder timeout(long v) { timeout = v; return this; }

            public Builder extra(String v) { extra = v; return this; }

            public Builder category(String v) { category = v; return this; }

            public PriceRequest build() {
                return new PriceRequest(this);
            }
        }
    }

    /** An ad event (loaded or impression) of one source. */
    public static class AdEvent {
        final String type, requestId, slotId, sourceType;
        final int priority, ecpmCent;

        AdEvent(Builder b) {
            type = b.type;
            requestId = b.requestId;
            slotId = b.slotId;
            sourceType = b.sourceType;
            priority = b.priority;
            ecpmCent = b.ecpmCent;
        }

        /**
         * Without loaded() or impression(), type stays null and the body has no type key. priority
         * and ecpmCent default to 0.
         */
        JSONObject toJson() throws JSONException {
            return new JSONObject().put("type", type).put("requestId", requestId).put("slotId", slotId)
                    .put("sourceType", sourceType).put("priority", priority).put("ecpmCent", ecpmCent);
        }

        public static class Builder {
            private String type, requestId, slotId, sourceType;
            private int priority, ecpmCent;

            public Builder loaded() { type = "loaded"; return this; }

            public Builder impression() { type = "impression"; return this; }

            public Builder requestId(String v) { requestId = v; return this; }

            public Builder slotId(String v) { slotId = v; return this; }

            public Builder sourceType(String v) { sourceType = v; return this; }

            public Builder priority(int v) { priority = v; return this; }

            public Builder ecpmCent(int v) { ecpmCent = v; return this; }

            public AdEvent build() {
                return new AdEvent(this);
            }
        }
    }
}
