package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Re-runs the conversion report of {@link EventReporter3} whenever the instance's ids or config change. */
public class ContextCallback implements ConfigObserver, RemoteListener {
    private final Context context;
    private final SdkConfig2 config;

    public ContextCallback(Context context, SdkConfig2 config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onConfigChanged(Config config) {
        EventReporter3.customTag = config.customTag;
        EventReporter3.initInBackground(context, this.config);
    }

    @Override
    public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
            String oldSsid, String newSsid) {
        EventReporter3.initInBackground(context, config);
    }

    @Override
    public void onRemoteConfigGet(boolean changed, JSONObject config) {
        EventReporter3.initInBackground(context, this.config);
    }

    @Override
    public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {
        EventReporter3.initInBackground(context, config);
    }

    @Override
    public void onAbVidsChange(String vids, String extVids) {
        EventReporter3.initInBackground(context, config);
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        EventReporter3.initInBackground(context, config);
    }
}
