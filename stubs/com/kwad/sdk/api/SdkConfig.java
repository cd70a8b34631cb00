/*
 * Copies each builder value into a final field; build() checks nothing, so anything left unset
 * stays null or false.
 */
package com.kwad.sdk.api;

/** Stand-in for the second ad SDK's init config (the SDK can't be had here). */
public class SdkConfig {
    public final String appId, appName, appKey, appWebKey;
    public final boolean showNotification, debug;
    public final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        appKey = b.appKey;
        appWebKey = b.appWebKey;
        showNotification = b.showNotification;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        private String appId, appName, appKey, appWebKey;
        private boolean showNotification, debug;
        private KsCustomController customController;

        public Builder appId(String v) { appId = v; return this; }

        public Builder appName(String v) { appName = v; return this; }

        public Builder appKey(String v) { appKey = v; return this; }

        public Builder appWebKey(String v) { appWebKey = v; return this; }

        public Builder showNotification(boolean v) { showNotification = v; return this; }

        public Builder debug(boolean v) { debug = v; return this; }

        public Builder customController(KsCustomController v) { customController = v; return this; }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
