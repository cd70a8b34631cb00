package com.kwad.sdk.api;

/** Stand-in for the second ad SDK's privacy controller (the SDK can't be had here); the app overrides it. */
public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }

    public boolean canUseOaid() { return true; }

    public boolean canReadInstalledPackages() { return true; }

    public boolean canUsePhoneState() { return true; }

    public boolean canUseNetworkState() { return true; }

    public String getOaid() { return null; }

    public String getAndroidId() { return null; }

    public String getImei() { return null; }
}
