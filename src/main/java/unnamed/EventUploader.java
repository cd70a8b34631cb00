/*
 * Serializes the events into one JSON array, POSTs it to url with three-second connect and read
 * timeouts, and returns whether the server answered HTTP 200. Any exception on the way is logged
 * and becomes false, and the connection is disconnected in every outcome.
 */
package unnamed;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;

/** Posts package events as one JSON array. */
public class EventUploader {
    /** Where the events go. */
    public static String url = StringDecoder.decode("");

    /** @return whether the server answered 200 */
    public static boolean upload(Context context, List<DeviceInfo> events) {
        // Declared outside the try so the finally block can still disconnect it when an exception
        // is thrown after the connection is opened.
        HttpURLConnection connection = null;
        try {
            JSONArray array = new JSONArray();
            for (DeviceInfo event : events) {
                array.put(event.toJson());
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only status 200 counts as success; any other status, including other 2xx codes,
            // gives false.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
