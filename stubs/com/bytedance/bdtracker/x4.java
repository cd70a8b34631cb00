package com.bytedance.bdtracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the outside analytics SDK's network-type helper (not available here), read from ConnectivityManager. */
public final class x4 {

    /** Network types; {@code b} is "unknown", {@code c} "no network". */
    public enum a {
        b(0), c(1), d(2), e(4);

        public final int a;

        a(int value) {
            this.a = value;
        }

        /** Whether a network is there. */
        public boolean a() {
            return this != c;
        }
    }

    private static volatile a last = a.b;

    /** The current network type; with {@code fresh} false the last value read is returned when there is one. */
    public static a leiting(Context context, boolean fresh) {
        if (!fresh && last != a.b) {
            return last;
        }
        a type = a.b;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                type = a.c;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = a.e;
            } else {
                type = a.d;
            }
        } catch (Throwable ignored) {
        }
        last = type;
        return type;
    }

    /** The current network type as text. */
    public static String huojian(Context context, boolean fresh) {
        return leiting(context, fresh).name();
    }
}
