package com.bytedance.applog.monitor;

import java.util.UUID;

/** Stand-in for the outside analytics SDK's monitor sampling (not available here): one cold-launch id per process. */
public final class MonitorSampling {
    public static final MonitorSampling INSTANCE = new MonitorSampling();

    private final String coldLaunchId = UUID.randomUUID().toString();

    public String getGlobalColdLaunchId$agent_liteChinaRelease() {
        return coldLaunchId;
    }
}
