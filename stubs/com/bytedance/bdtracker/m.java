// Stand-in for the outside analytics SDK's obfuscated API result (com.bytedance.bdtracker.m), not available
// here: the bean parsed from a response body (a), or the failure that stopped the request (b).
package com.bytedance.bdtracker;

import org.json.JSONObject;

public final class m<T> {
    public final T a;
    public final Throwable b;

    private m(T value, Throwable error) {
        this.a = value;
        this.b = error;
    }

    public static final class c {
        /** A new bean of the type, filled from the JSON object of the body; the failure when that fails. */
        public static <T extends p> m<T> huren(String body, Class<T> type) {
            try {
                T value = type.getDeclaredConstructor().newInstance();
                value.a(new JSONObject(body));
                return new m<>(value, null);
            } catch (Exception e) {
                return huojian(e);
            }
        }

        public static <T> m<T> huojian(Throwable error) {
            return new m<>(null, error);
        }
    }
}
