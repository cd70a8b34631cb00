package com.velbeno.kuaishou.addfp.android;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.velbeno.kuaishou.addfp.common.id.IdProvider;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import unnamed.InstalledAppChecker;
import unnamed.ProcessInfo;

/** Device readings and the payload wrapper of the fingerprint collector; readings are "" when unavailable. */
public final class Orange {

    private static final Orange INSTANCE = new Orange();

    private Orange() {
    }

    public static Orange getInstance() {
        return INSTANCE;
    }

    /** The radio (baseband) version. */
    public String gRdi() {
        return orEmpty(Build.getRadioVersion());
    }

    /** The build fingerprint. */
    public String gProps() {
        return orEmpty(Build.FINGERPRINT);
    }

    /** The kernel version. */
    public String gKpsd() {
        return orEmpty(System.getProperty("os.version"));
    }

    /** The hardware serial (the permission-checked one where it may be read). */
    @SuppressWarnings("deprecation")
    public String gSer() {
        try {
            return orEmpty(Build.getSerial());
        } catch (Throwable t) {
            return orEmpty(Build.SERIAL);
        }
    }

    /** Debug state: "1" when a debugger is attached, or (given a Context and {@code checkAdb}) adb is on; else "0". */
    public String sted(Object context, boolean checkAdb) {
        boolean debug = Debug.isDebuggerConnected();
        if (!debug && checkAdb && context instanceof Context) {
            debug = Settings.Global.getInt(((Context) context).getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        }
        return debug ? "1" : "0";
    }

    /** The manufacturer's (vendor) id from the settings-based provider, waited for at most the options' timeout. */
    public String gManu(final Context context, IdProvider.Options options) {
        try {
            final InstalledAppChecker checker = new InstalledAppChecker();
            checker.isInstalled(context);
            FutureTask<ProcessInfo.Result> task = new FutureTask<>(() -> checker.query(context));
            new Thread(task).start();
            ProcessInfo.Result result = task.get(options.timeoutMillis, TimeUnit.MILLISECONDS);
            return result == null ? "" : orEmpty(result.value);
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Wraps {@code data}: a 6-byte header (version 1, the mode, the data length big-endian) followed by
     * the gzip of {@code data}.
     */
    public byte[] getMagicWrapper(Context context, byte[] data, int mode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(mode);
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write(data.length >>> shift);
        }
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
