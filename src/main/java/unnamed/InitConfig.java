package unnamed;

/** What an instance is started with: app id, host of every URL, flags, debug-login callback. */
public class InitConfig {

    public final String appId;
    public final String host;
    public int flags;
    public boolean mode = true;
    public long uploadInterval;
    public SimulateCallback callback;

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
}
