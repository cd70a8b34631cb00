/*
 * Captures the details of one outgoing request so that a Dispatcher can ask for them later as
 * JSON. The constructor fixes every field, and provide builds a new JSON object from those fields
 * on each call.
 */
package unnamed;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/** A request as it goes out, for {@link Dispatcher}. */
public class RequestSnapshot implements Dispatcher.DataProvider {

    public final ApiClient apiClient;
    public final HttpURLConnection connection;
    public final String requestId;
    public final String url;
    public final JSONObject data;
    public final byte method;
    public final long startTime;

    public RequestSnapshot(ApiClient apiClient, HttpURLConnection connection, String requestId, String url,
            JSONObject data, byte method, long startTime) {
        this.apiClient = apiClient;
        this.connection = connection;
        this.requestId = requestId;
        this.url = url;
        this.data = data;
        this.method = method;
        this.startTime = startTime;
    }

    @Override
    public Object provide() {
        // A JSONException from any put is swallowed, so the keys written before it stay and the
        // object is returned anyway.
        JSONObject json = new JSONObject();
        try {
            // The app id is read through the client when provide runs, not when the snapshot is
            // made.
            json.put("app_id", apiClient.appContext.appId);
            json.put("request_id", requestId);
            json.put("url", url);
            json.put("method", method);
            json.put("time", startTime);
            json.put("data", data);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
