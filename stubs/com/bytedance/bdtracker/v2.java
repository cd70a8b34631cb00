package com.bytedance.bdtracker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside analytics SDK's monitor metric interface (not available here): a metric has a
 * type, a category, keys, numbers, a name, a value and extra JSON; {@link huren#huren} turns one into JSON.
 */
public interface v2 {
    int c();

    String b();

    List<String> a();

    List<? extends Number> f();

    String e();

    JSONObject d();

    Object g();

    void a(JSONObject json) throws JSONException;

    final class huren {
        /** The metric as JSON: its name, category, value, keys and numbers, then the metric's own fields. */
        public static JSONObject huren(v2 metric) {
            JSONObject json = new JSONObject();
            try {
                json.put("name", metric.e());
                json.put("category", metric.b());
                json.put("value", metric.g());
                json.put("keys", new JSONArray(metric.a()));
                json.put("numbers", new JSONArray(metric.f()));
                metric.a(json);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
