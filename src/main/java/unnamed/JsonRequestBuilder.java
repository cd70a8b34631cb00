package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.File;

import org.json.JSONObject;

/** A Volley request with a JSON object body whose answer is a JSON object, sent on the app's request queue. */
public class JsonRequestBuilder {
    private static RequestQueue queue;
    private static Context queueContext;

    private final Builder builder;

    private JsonRequestBuilder(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The one request queue of the app, built as Volley.newRequestQueue builds it on API 9 and later (that
     * method also names the Apache HTTP stack of older APIs, which newer platforms no longer ship).
     */
    static synchronized RequestQueue queue(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || queueContext != app) {
            queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
            queueContext = app;
        }
        return queue;
    }

    public void send() {
        queue(builder.context).add(new JsonObjectRequest(builder.method, builder.url, builder.body,
                builder.listener, builder.errorListener));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject body;
        private Response.Listener<JSONObject> listener;
        private Response.ErrorListener errorListener;
        private int method;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder onSuccess(Response.Listener<JSONObject> listener) {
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

        public JsonRequestBuilder build() {
            return new JsonRequestBuilder(this);
        }
    }
}
