package unnamed;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

import org.json.JSONObject;

/** Sends one request: method 0 GET, 1 POST; a status other than 200 raises RangersHttpException. */
public interface HttpClient {
    byte[] send(byte method, String url, JSONObject data, Map<String, String> headers, byte contentType,
            boolean needEncryption, int timeoutMillis) throws RangersHttpException;
}
