package com.velbeno.kuaishou.addfp.common.id;

import android.content.Context;
import android.provider.Settings;

/** Device ids for the fingerprint collector. */
public final class IdProvider {

    /** How long the manufacturer (vendor) id lookup may take. */
    public static final class Options {
        public long timeoutMillis = 500L;
    }

    private static final Options OPTIONS = new Options();

    private IdProvider() {
    }

    /** The Android id, or "" when unavailable. */
    public static String getId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    public static Options getOptions() {
        return OPTIONS;
    }
}
