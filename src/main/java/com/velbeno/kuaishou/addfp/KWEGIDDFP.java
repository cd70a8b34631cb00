package com.velbeno.kuaishou.addfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the device's EGID on the device (SharedPreferences) for the fingerprint collector.
 */
public final class KWEGIDDFP {

    private static final String PREFS = "addfp_egid";
    private static final String KEY_EGID = "egid";

    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    private KWEGIDDFP() {
    }

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    /**
     * Returns the locally stored EGID, or "" when there is none. A non-empty {@code gid} is stored when
     * nothing is stored yet, or always when {@code overwrite} is set.
     */
    public String getEGidLocal(Context context, String gid, boolean overwrite) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_EGID, "");
        if (!TextUtils.isEmpty(gid) && (overwrite || TextUtils.isEmpty(stored))) {
            prefs.edit().putString(KEY_EGID, gid).apply();
            stored = gid;
        }
        return stored == null ? "" : stored;
    }
}
