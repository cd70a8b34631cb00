package com.yao.guang.relax;

import android.content.ContentResolver;
import android.provider.Settings;

/** The one place privacy-relevant settings are read, so the read can be hooked or audited. */
public final class MethodHook {

    private MethodHook() {
    }

    public static String getString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
