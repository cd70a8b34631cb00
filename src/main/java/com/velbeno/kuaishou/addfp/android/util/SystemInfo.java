package com.velbeno.kuaishou.addfp.android.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.StringDecoder;

/** Build, locale and boot values the fingerprint collector reads; "" when unavailable. */
public final class SystemInfo {

    /** Prefix of {@link #readAsyncValue(boolean)} while the value is still being read. */
    public static final String PENDING = StringDecoder.decode("");

    private static volatile String asyncValue;
    private static volatile boolean asyncStarted;

    private SystemInfo() {
    }

    /** {@code Build.HARDWARE} when {@code hardware}, else {@code Build.ID}. */
    public static String readIdentifier(boolean hardware) {
        return orEmpty(hardware ? Build.HARDWARE : Build.ID);
    }

    /** {@code Build.BOARD} when {@code board}, else {@code Build.DEVICE}. */
    public static String readAttribute(boolean board) {
        return orEmpty(board ? Build.BOARD : Build.DEVICE);
    }

    /** The supported ABIs (comma separated) when {@code abis}, else {@code Build.PRODUCT}. */
    public static String readProperty(boolean abis) {
        return orEmpty(abis ? TextUtils.join(",", Build.SUPPORTED_ABIS) : Build.PRODUCT);
    }

    /** The default time zone id when {@code timeZone}, else the default locale. */
    public static String readSetting(boolean timeZone) {
        return orEmpty(timeZone ? TimeZone.getDefault().getID() : Locale.getDefault().toString());
    }

    /**
     * The boot id, read once on a background thread. Until it is read, {@code settled} gives "" and
     * otherwise {@link #PENDING} is returned.
     */
    public static String readAsyncValue(boolean settled) {
        String value = asyncValue;
        if (value != null) {
            return value;
        }
        if (!asyncStarted) {
            asyncStarted = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    asyncValue = PayloadEncoder.resolve("/proc/sys/kernel/random/boot_id");
                }
            }).start();
        }
        return settled ? "" : PENDING;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
