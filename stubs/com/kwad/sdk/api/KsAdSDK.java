package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the second ad SDK's entry point (the SDK can't be had here): it serves no ads and only
 * records how it was set up (the config it was initialised with, start, the personal-recommend switch).
 */
public class KsAdSDK {
    public static volatile SdkConfig config;
    public static volatile boolean started;
    public static volatile Boolean personalRecommend;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start() {
        started = true;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
