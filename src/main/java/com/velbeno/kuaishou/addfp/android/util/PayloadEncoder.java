package com.velbeno.kuaishou.addfp.android.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;

/** Field encoding and small readers for the fingerprint payload. */
public final class PayloadEncoder {

    private PayloadEncoder() {
    }

    /** Base64 (no wrap) of the UTF-8 value; "" for null or empty. */
    public static String encode(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The first line of the file at {@code path}, trimmed; "" when it cannot be read. */
    public static String resolve(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path), 1024)) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Throwable t) {
            return "";
        }
    }

    /** The throwable as class name and message. */
    public static String describe(Throwable t) {
        return String.valueOf(t);
    }
}
