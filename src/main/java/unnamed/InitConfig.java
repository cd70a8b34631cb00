package unnamed;

/** What an instance is started with: app id, host of every URL, flags, debug-login callback. */
public class InitConfig {

    public final String appId;
    public final String host;
    public int flags;
    public boolean mode = true;
    public long uploadInterval;
    public SimulateCallback callback;
    /** The app header's values (AppInfoCollector); empty or 0 means the collector's fallback. */
    public String appName, osVersion, version, channel, releaseBuild;
    public int versionCode, manifestVersionCode, updateVersionCode;

    public InitConfig(String appId, String host) {
        this.appId = appId;
        this.host = host;
    }

    public SimulateCallback getCallback() {
        return callback;
    }

    public int getFlags() {
        return flags;
    }

    public String getAppName() { return appName; }
    public String getOSV() { return osVersion; }
    public String getVersion() { return version; }
    public String getChannel() { return channel; }
    public String getReleaseBuild() { return releaseBuild; }
    public int getVersionCode() { return versionCode; }
    public int getManifestVersionCode() { return manifestVersionCode; }
    public int getUpdateVersionCode() { return updateVersionCode; }
}
