/*
 * Sends a JSON object through Volley and hands the reply, parsed as a JSON array, to a success or
 * an error listener. The Builder collects the context, device info, URL, body, listeners and
 * method. send adds the device info's JSON under "device" and adds the request to the shared queue
 * from JsonRequestBuilder.queue, so no request is sent until send is called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Volley request whose JSON object body also carries the device info (under "device") and whose answer is
 * a JSON array, sent on the app's request queue.
 */
public class JsonPostRequest {
    private final Builder builder;

    private JsonPostRequest(Builder builder) {
        this.builder = builder;
    }

    public void send() {
        JSONObject body = builder.body;
        try {
            // The entry goes into the caller's own JSONObject, so that object still holds "device"
            // after send; if toJson fails, the error is logged and the request goes out without
            // the entry.
            body.put("device", builder.deviceInfo.toJson());
        } catch (JSONException e) {
            LogUtils.error("JsonPostRequest", e.toString());
        }
        JsonRequestBuilder.queue(builder.context).add(new JsonRequest<JSONArray>(builder.method, builder.url,
                body.toString(), builder.listener, builder.errorListener) {
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The reply bytes are decoded with the charset named in the response headers,
                    // or with Volley's protocol charset (UTF-8) when the headers name none.
                    String json = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException | JSONException e) {
                    // A charset that cannot be used, or a reply that is not a JSON array, becomes
                    // a ParseError, which Volley delivers to the error listener.
                    return Response.error(new ParseError(e));
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final DeviceInfo deviceInfo;
        private String url;
        private JSONObject body;
        private Response.Listener<JSONArray> listener;
        private Response.ErrorListener errorListener;
        /**
         * Stays 0 unless requestMethod is called, and 0 is Volley's GET.
         */
        private int method;

        public Builder(Context context, DeviceInfo deviceInfo) {
            this.context = context;
            this.deviceInfo = deviceInfo;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder onSuccess(Response.Listener<JSONArray> listener) {
            this.listener = listener;
            return this;
        }

        public Builder onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /** A {@link com.android.volley.Request.Method} value (1 is POST). */
        public Builder requestMethod(int method) {
            this.method = method;
            return this;
        }

        public JsonPostRequest build() {
            return new JsonPostRequest(this);
        }
    }
}
