/*
 * Performs one HTTP exchange through HttpURLConnection for the ApiClient. It sets up the
 * connection (SSL socket factory, timeouts, method, headers), announces the request through
 * Dispatcher, writes an optionally encrypted JSON body, then reads the reply. A 200 reply is
 * returned either as JSON text extended with cookie and header values or as raw bytes, depending
 * on contentType. Outcomes go to apiClient.recordResponse; non-200 replies throw, socket timeouts
 * are rethrown as another exception, and other failures end with the default result.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.applog.network.RangersHttpException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sender of http request
 */
public class HttpRequestSender implements HttpClient {

    public HttpRequestSender(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Supplies the app context (logger, debug flag, header holder), the encryptor for bodies and
     * recordResponse for outcomes.
     */
    public final ApiClient apiClient;

    @Override
    public byte[] send(byte method, String urlString, JSONObject data, Map<String, String> headers, byte contentType, boolean needEncryption, int timeoutMillis) throws RangersHttpException {
        apiClient.appContext.logger.log(11, StringDecoder.decode(""), new Object[]{urlString});
        // Headers are logged only in debug mode, and any error while logging is swallowed so it
        // cannot stop the request.
        if (apiClient.appContext.isDebugEnabled() && headers != null) {
            try {
                Set<Map.Entry<String, String>> entries = headers.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        apiClient.appContext.logger.log(11, StringDecoder.decode("") + entry.getKey() + StringDecoder.decode("") + entry.getValue());
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        long startElapsed = SystemClock.elapsedRealtime();
        long start = System.currentTimeMillis();
        // The random id ties the dispatched snapshot to the later recordResponse call for the same
        // request.
        String requestId = UUID.randomUUID().toString();

        HttpURLConnection conn = null;
        URL url = null;
        // Stays empty when the reply is too long to parse or when a caught failure is neither a
        // non-200 status nor a timeout, and is then what the method returns.
        byte[] result = new byte[0];
        InputStream in = null;
        BufferedReader reader = null;
        DataOutputStream out = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            // A socket factory from the header holder is applied only to HTTPS connections; plain
            // HTTP keeps the default.
            if (conn instanceof HttpsURLConnection) {
                HeaderHolder headerHolder = apiClient.appContext.getHeaderHolder();
                if (headerHolder != null) {
                    SSLSocketFactory sslSocketFactory = headerHolder.getSslSocketFactory();
                    if (sslSocketFactory != null) {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                        apiClient.appContext.logger.log(11, StringDecoder.decode(""), sslSocketFactory);
                    }
                }
            }
            // Zero or negative keeps the connection's default timeouts; a positive value sets both
            // connect and read timeouts to it.
            if (timeoutMillis > 0) {
                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);
            }
            // Only method codes 1 (output enabled) and 0 (no output) are accepted; any other code
            // logs a warning and returns null without sending.
            switch (method) {
                case 1:
                    conn.setDoOutput(true);
                    conn.setRequestMethod(StringDecoder.decode(""));
                    break;
                case 0:
                    conn.setDoOutput(false);
                    conn.setRequestMethod(StringDecoder.decode(""));
                    break;
                default:
                    apiClient.appContext.logger.logWarning(11, StringDecoder.decode(""));
                    return null;
            }
            if (headers != null && !headers.isEmpty()) {
                Set<Map.Entry<String, String>> entries = headers.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    // Entries with an empty key or value are skipped with a log line rather than
                    // added.
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    } else {
                        apiClient.appContext.logger.logInfo(11, StringDecoder.decode(""));
                    }
                }
            }
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            // The snapshot is dispatched before any body is written and carries the request id,
            // URL, JSON data, method code and wall-clock start.
            Dispatcher.dispatch(StringDecoder.decode(""), new RequestSnapshot(apiClient, conn, requestId, urlString, data, method, start));

            byte[] rawBytes = null;
            if (data != null) {
                final String jsonBlock = data.toString();
                // With encryption the JSON text goes through apiClient.encryptor; otherwise it is
                // encoded with a named charset. A null data object leaves no body, and an empty
                // body opens no output stream.
                if (needEncryption) {
                    rawBytes = apiClient.encryptor.encrypt(jsonBlock);
                } else {
                    rawBytes = jsonBlock.getBytes(StringDecoder.decode(""));
                }
            }

            if (rawBytes != null && rawBytes.length > 0) {
                out = new DataOutputStream(conn.getOutputStream());
                out.write(rawBytes);
                out.flush();
            }

            // getResponseCode sends the request and waits for the status, which is passed to
            // RequestReporter with the elapsed-time start.
            final int statusCode = conn.getResponseCode();
            final long end = System.currentTimeMillis();
            apiClient.appContext.logger.log(11, StringDecoder.decode(""), statusCode, conn.getResponseMessage());
            RequestReporter.reportRequest(apiClient.appContext.context, url, startElapsed, statusCode, conn.getResponseMessage());
            // Any status other than 200, including other 2xx codes, is recorded with the response
            // message and thrown; the catch block rethrows it unchanged without recording it
            // twice.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                apiClient.recordResponse(requestId, statusCode, null, conn.getResponseMessage(), end, conn);
                throw new RangersHttpException(statusCode, conn.getResponseMessage());
            }

            if (contentType == 0) {
                // only responses below 10 KB are read as text and parsed as JSON
                if (conn.getContentLength() < 10240) {
                    InputStream inputStream = conn.getInputStream();
                    String contentEncoding = conn.getContentEncoding();
                    if (StringDecoder.decode("").equalsIgnoreCase(contentEncoding)) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                    }

                    // available() only sizes the builder; each line gets its newline back because
                    // readLine strips it.
                    StringBuilder responseString = new StringBuilder(inputStream.available());
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        responseString.append(line);
                        responseString.append("\n");
                    }
                    apiClient.appContext.logger.log(11, StringDecoder.decode(""), responseString.toString());
                    // The text must be one JSON object; otherwise the JSONException is caught
                    // below, recorded with status -1, and the empty result is returned.
                    JSONObject jsonObject = new JSONObject(responseString.toString());
                    Map<String, List<String>> map = conn.getHeaderFields();
                    StringBuilder cookieBuilder = new StringBuilder();
                    // Values of one response header field are each appended with a separator, and
                    // the joined string is stored in the JSON under a fixed key, even when empty.
                    if (map != null && map.containsKey(StringDecoder.decode(""))) {
                        List<String> cookies = map.get(StringDecoder.decode(""));
                        for (String item : cookies) {
                            cookieBuilder.append(item).append(StringDecoder.decode(""));
                        }
                    }
                    String cookieList = cookieBuilder.toString();
                    jsonObject.put(StringDecoder.decode(""), cookieList);
                    JSONObject responseHeaders = apiClient.extractHeaders(conn);
                    String pullUp = responseHeaders.optString(StringDecoder.decode(""));
                    // A header value is copied into the JSON only when it is non-empty, the URL
                    // contains a given substring and DataStore.validate rejects the parsed object.
                    if (!TextUtils.isEmpty(pullUp) && !TextUtils.isEmpty(urlString) && urlString.contains(StringDecoder.decode(""))) {
                        if (!DataStore.validate(jsonObject)) {
                            try {
                                jsonObject.put(StringDecoder.decode(""), pullUp);
                            } catch (JSONException e) {
                                apiClient.appContext.logger.logException(StringDecoder.decode(""), e);
                            }
                        }
                    }
                    result = jsonObject.toString().getBytes(StringDecoder.decode(""));
                } else {
                    apiClient.appContext.logger.logInfo(11, StringDecoder.decode(""));
                }
            } else {
                in = conn.getInputStream();
                final String contentEncoding = conn.getContentEncoding();
                // This path decompresses when the encoding matches and reads the whole stream in
                // 1024-byte chunks with no size limit.
                if (StringDecoder.decode("").equalsIgnoreCase(contentEncoding)) {
                    in = new GZIPInputStream(in);
                }
                byte[] buffer = new byte[1024];
                int len = 0;
                byteArrayOutputStream = new ByteArrayOutputStream();
                while ((len = in.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                result = byteArrayOutputStream.toByteArray();
                apiClient.appContext.logger.log(11, StringDecoder.decode(""), result.length);
            }
            // Success is recorded with the bytes and no error message, using the time taken right
            // after the status arrived.
            apiClient.recordResponse(requestId, statusCode, result, null, end, conn);
        } catch (Throwable t) {
            apiClient.appContext.logger.logError(11, StringDecoder.decode(""), t);
            if (t instanceof RangersHttpException) {
                throw (RangersHttpException) t;
            }
            // Other failures are recorded with status -1 and the current time; a socket timeout is
            // then thrown as a different exception, while anything else falls through to return
            // result.
            apiClient.recordResponse(requestId, -1, null, t.getMessage(), System.currentTimeMillis(), conn);
            if (t instanceof SocketTimeoutException) {
                throw new com.bytedance.bdtracker.k3(StringDecoder.decode(""));
            }
        } finally {
            ViewUtils.closeQuietly(out);
            ViewUtils.closeQuietly(reader);
            ViewUtils.closeQuietly(in);
            ViewUtils.closeQuietly(byteArrayOutputStream);
        }
        return result;
    }
}
