/*
 * Builds the request side of one SDK instance: header JSON, query parameters, merged HTTP headers,
 * body encoding and JSON parsing of responses. The post method encodes a JSON body once and tries
 * each URL in turn until one answers 200. Headers come from the owning AppContext's HeaderHolder
 * and failures are logged through its logger with code 11.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The instance's requests: headers, body encoding, response parsing and the POST of upload bodies. */
public class ApiClient {

    /**
     * Sent as sdk_version by createHeader and returned by AppContext.getSdkVersion.
     */
    public static final String version = "1.0.0";

    /** Values every upload body carries. */
    public static final JSONObject commonJson = new JSONObject();

    /** Turns a body into the bytes sent (UTF-8 text). */
    public static class Encryptor {
        public byte[] encrypt(String text) {
            return text.getBytes(StandardCharsets.UTF_8);
        }

        /** The URL a request goes to (sent as it is). */
        public String encryptUrl(String url) {
            return url;
        }
    }

    /** Gives the URL a request goes to. */
    public interface UrlBuilder {
        String build(String url);
    }

    public final AppContext appContext;
    public Encryptor encryptor = new Encryptor();
    /**
     * By default a URL is used exactly as given.
     */
    public UrlBuilder urlBuilder = url -> url;
    public String baseUrl;

    public ApiClient(AppContext appContext) {
        this.appContext = appContext;
    }

    public static void appendParam(StringBuilder url, String key, String value) {
        // A pair with an empty key or value is dropped, so the URL gains no "key=" fragment.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // Each pair is URI-encoded. On "host/p", appending a=1 and then b=2 gives
        // "host/p?a=1&b=2", because the second call finds the '?'.
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(key)).append('=').append(Uri.encode(value));
    }

    public static JSONObject createHeader(String appKey, String versionName) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("app_key", appKey);
        header.put("app_version", versionName);
        header.put("sdk_version", version);
        return header;
    }

    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderHolder holder = appContext.getHeaderHolder();
        // With no holder the map is empty rather than null.
        if (holder != null) {
            headers.putAll(holder.headers);
        }
        return headers;
    }

    public JSONObject parseResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            // Malformed JSON is logged and turned into null, like an empty response.
            appContext.logger.logException(11, "parseResponse", e);
            return null;
        }
    }

    public void recordResponse(String requestId, int status, byte[] body, String message, long time,
            HttpURLConnection conn) {
        appContext.logger.log(11, "response", requestId, status, body == null ? 0 : body.length, message, time);
    }

    public JSONObject extractHeaders(HttpURLConnection conn) {
        JSONObject json = new JSONObject();
        if (conn == null) {
            return json;
        }
        for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
            // The status line comes back under a null key and is skipped. For a repeated header
            // only its first value is kept.
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                try {
                    json.put(entry.getKey(), entry.getValue().get(0));
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    /** POSTs the body to the first URL that takes it; returns the last status (200 when sent, -1 when none answered). */
    public int post(String[] urls, JSONObject body, DataSource2 settings) {
        // Stays -1 when the input is null or no attempt got a response code.
        int status = -1;
        if (urls == null || body == null) {
            return status;
        }
        // Encoded once before the loop, so every URL gets the same bytes.
        byte[] bytes = encryptor.encrypt(body.toString());
        for (String url : urls) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(urlBuilder.build(url)).openConnection();
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setDoOutput(true); // a request with a body goes out as a POST
                for (Map.Entry<String, String> header : getHeaders().entrySet()) {
                    conn.addRequestProperty(header.getKey(), header.getValue());
                }
                // Set after the holder's headers, so it replaces any Content-Type they supplied.
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
                status = conn.getResponseCode();
                // Any other status moves on to the next URL. With URLs A and B, if A answers 500
                // and B throws, 500 is returned.
                if (status == 200) {
                    return status;
                }
            } catch (Exception e) {
                appContext.logger.logException(11, "post", e);
            } finally {
                if (conn != null) {
                    // Each attempt's connection is closed, whether it succeeded or failed.
                    conn.disconnect();
                }
            }
        }
        return status;
    }
}
