package com.yao.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Turns a fetched config body into JSON text: Base64 is decoded to UTF-8, plain JSON passes unchanged. */
public final class Convert {
    private Convert() {
    }

    public static String decode(String body) {
        String text = body.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
